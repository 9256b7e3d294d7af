/*
 * Tags a view with a ViewModelStoreOwner, taking the key id from the lifecycle viewmodel library's
 * own R. A null owner leaves null under that key.
 */
package com.brinetia.hex

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner

object ViewTreeViewModelUtil {
    fun setViewModelStoreOwner(view: View, owner: ViewModelStoreOwner?) {
        view.setTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner, owner)
    }
}
