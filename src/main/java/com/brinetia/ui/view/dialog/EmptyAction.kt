/*
 * A callback value that does nothing, for use wherever a no-argument listener is required.
 */
package com.brinetia.ui.view.dialog

internal val EmptyAction: () -> Unit = {}
