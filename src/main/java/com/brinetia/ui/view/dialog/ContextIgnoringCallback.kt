package com.brinetia.ui.view.dialog

import android.content.Context

internal val ContextIgnoringAction: (Context) -> Unit = {}
