/*
 * findActivity follows ContextWrapper base contexts until it reaches an Activity, or returns null.
 * The check functions write debug logs; two of them prepend tag to name.
 */
package com.brinetia.hex

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log

fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

fun Context.checkName(name: String) { Log.d("Hex", name) }

fun Context.checkTagAndName(tag: String, name: String) { Log.d(tag, tag + name) }

fun Context.checkTag(tag: String, name: String) { Log.d(tag, tag + name) }
