package com.brinetia.hex

import android.app.ActivityManager
import android.content.Context

object ForegroundUtils {
    /** Whether this app's process is in the foreground. */
    @JvmStatic
    fun isAppInForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
        return manager.runningAppProcesses?.any {
            it.processName == context.packageName
                    && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }
}
