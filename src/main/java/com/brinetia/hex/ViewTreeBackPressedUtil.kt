/*
 * Stores an OnBackPressedDispatcherOwner as a tag on a view, under the view-tree back-pressed
 * owner id.
 */
package com.brinetia.hex

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner

object ViewTreeBackPressedUtil {
    fun setOnBackPressedOwner(view: View, onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
    }
}
