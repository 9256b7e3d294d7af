package com.brinetia.hex

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetFragmentTest {
    class Sheet : BaseBottomSheetFragment() {
        override fun initData() {}
        override fun initView() {}
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(requireContext()).apply { text = "sheet" }
    }

    class LayoutSheet : BaseBottomSheetFragment(android.R.layout.simple_list_item_1) {
        override fun initData() {}
        override fun initView() {}
    }

    private fun fragmentManager() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get().supportFragmentManager

    @Test
    fun showsOneSheetPerTagAndBackDismissesIt() {
        val fm = fragmentManager()
        val first = Sheet()
        first.show(fm, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        Sheet().show(fm, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(first), fm.fragments.filterIsInstance<Sheet>())
        assertTrue(first.dialog!!.isShowing)

        first.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        first.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Sheet>(), fm.fragments.filterIsInstance<Sheet>())
        // its lifecycle steps are logged under its class name
        val logged = ShadowLog.getLogsForTag("Sheet").map { it.msg }
        assertTrue(logged.toString(), logged.containsAll(listOf("Sheet_CREATE", "Sheet_RESUME", "Sheet_PAUSE", "Sheet_DESTROY")))
    }

    @Test
    fun aSheetShowsTheLayoutItIsGiven() {
        val sheet = LayoutSheet()
        sheet.show(fragmentManager(), "layout")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.dialog!!.isShowing)
        assertTrue(sheet.requireView() is TextView)
    }
}
