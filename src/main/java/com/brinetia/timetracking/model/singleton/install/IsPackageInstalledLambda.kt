/*
 * Captures a Context, a package name and a userPresent flag. When invoked, it returns
 * InstalledAppManager.isPackageInstalled for them, typed as Any?.
 */
package com.brinetia.timetracking.model.singleton.install

import android.content.Context

internal class IsPackageInstalledLambda(
    private val context: Context?,
    private val packageName: String?,
    private val userPresent: Boolean
) {
    suspend operator fun invoke(): Any? {
        return InstalledAppManager.isPackageInstalled(context, packageName, userPresent)
    }
}
