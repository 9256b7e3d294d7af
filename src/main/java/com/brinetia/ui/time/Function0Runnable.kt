/*
 * Wraps a no-argument Kotlin function as a Runnable so a Handler can post it.
 */
package com.brinetia.ui.time

internal class Function0Runnable(private val function: () -> Unit) : Runnable {

    override fun run() { function() }
}
