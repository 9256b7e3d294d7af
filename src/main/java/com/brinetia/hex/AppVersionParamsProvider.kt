package com.brinetia.hex

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * The host app's package and version and the device's OS version, sent with every API request.
 */
class AppVersionParamsProvider(private val context: Context) {

    fun getParams(): Map<String, String> {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return mapOf(
            "X-App-Package" to context.packageName,
            "X-App-Version" to (packageInfo.versionName ?: ""),
            "X-App-Version-Code" to PackageInfoCompat.getLongVersionCode(packageInfo).toString(),
            "X-Os" to "android",
            "X-Os-Version" to Build.VERSION.SDK_INT.toString()
        )
    }
}
