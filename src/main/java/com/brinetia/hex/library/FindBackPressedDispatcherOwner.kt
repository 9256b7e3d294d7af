/*
 * Reads the back-press dispatcher owner stored as a tag on a view, returning null when the tag is
 * missing or holds another type.
 */
package com.brinetia.hex.library

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import com.brinetia.hex.R

internal object FindBackPressedDispatcherOwner : (View) -> OnBackPressedDispatcherOwner? {
    override fun invoke(view: View): OnBackPressedDispatcherOwner? {
        val owner = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
        return owner as? OnBackPressedDispatcherOwner
    }
}
