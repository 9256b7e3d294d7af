/*
 * Base for deprecated bottom-sheet dialogs. Subclasses do non-view setup in initData, which
 * onCreate calls, and view setup in initView, which onCreateView calls once the superclass has
 * inflated contentLayoutId. Each lifecycle step passes the class's simple name with a suffix such
 * as _RESUME to checkTag. show adds the sheet unless its activity is finishing or its tag is
 * already taken.
 */
package com.brinetia.hex

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Deprecated("Migrate UI to Compose")
abstract class BaseBottomSheetFragment(@LayoutRes contentLayoutId: Int = 0) : BottomSheetDialogFragment(contentLayoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext()
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The fragment's view property stays null until this method returns, so view is still null
        // inside initView.
        initView()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.checkTag(javaClass.simpleName, "_DESTROY")
    }

    override fun onPause() {
        super.onPause()
        context?.checkTag(javaClass.simpleName, "_PAUSE")
    }

    override fun onResume() {
        super.onResume()
        context?.checkTag(javaClass.simpleName, "_RESUME")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.checkTag(javaClass.simpleName, "_CREATE")
        isCancelable = true
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                context?.checkTag(javaClass.simpleName, "_DIALOG_NEGATIVE")
                dismiss()
                true
            } else {
                false
            }
        }
    }

    abstract fun initData()

    abstract fun initView()

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        (context as? Activity)
            ?.takeIf { it.isFinishing }
            ?.let { return@show }
        fragmentManager.findFragmentByTag(tag)?.let { return@show }

        try {
            fragmentManager.beginTransaction().let { transaction ->
                transaction.add(this, tag)
                // Allowing state loss lets a commit made after state saving go through instead of
                // throwing; any IllegalStateException still raised is caught and reported with
                // _DIALOG_SHOW_EX.
                transaction.commitAllowingStateLoss()
                context?.checkTagAndName(
                    javaClass.simpleName,
                    "_DIALOG_SHOW"
                )
            }
        } catch (e: IllegalStateException) {
            context?.checkTagAndName(
                javaClass.simpleName,
                "_DIALOG_SHOW_EX"
            )
        }
    }

}
