package com.brinetia.hex

import android.content.Context
import android.content.pm.PackageManager

/**
 * True when the host app declares that its users are onboarded without the terms prompt:
 * `<meta-data android:name="com.brinetia.hex.onboarding_no_prompt" android:value="true" />` in its manifest.
 */
fun Context.isOnboardingNoPrompt(): Boolean =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        .metaData?.getBoolean("com.brinetia.hex.onboarding_no_prompt", false) ?: false
