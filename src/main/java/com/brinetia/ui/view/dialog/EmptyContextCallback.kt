/*
 * A callback value that accepts a Context and does nothing with it.
 */
package com.brinetia.ui.view.dialog

import android.content.Context

internal val EmptyContextCallback: (Context) -> Unit = {}
