/*
 * Tags a view with a SavedStateRegistryOwner under the view-tree saved-state id. A null owner
 * leaves null under that key.
 */
package com.brinetia.hex

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

object ViewTreeSavedStateUtil {
    fun setSavedStateOwner(view: View, owner: SavedStateRegistryOwner?) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
    }
}
