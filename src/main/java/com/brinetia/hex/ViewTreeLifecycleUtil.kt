/*
 * Tags a view with a LifecycleOwner under the view-tree lifecycle owner id. A null owner leaves
 * null under that key.
 */
package com.brinetia.hex

import android.view.View
import androidx.lifecycle.LifecycleOwner

object ViewTreeLifecycleUtil {
    fun setLifecycleOwner(view: View, owner: LifecycleOwner?) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner)
    }
}
