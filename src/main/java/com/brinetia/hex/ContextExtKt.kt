package com.brinetia.hex

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

fun Context.checkName(name: String) = Unit

fun Context.checkTagAndName(tag: String, name: String) = Unit

fun Context.checkTag(tag: String, name: String) = Unit
