package com.brinetia.hex

import android.graphics.Typeface
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeightedTextViewTest {
    @Test
    fun setTextWeightSetsTheWeightsTypeface() {
        val view = LegacyTextView(ApplicationProvider.getApplicationContext())
        view.setTextWeight(Typeface.BOLD)
        assertSame(Typeface.DEFAULT_BOLD, view.typeface)
        view.setTextWeight(Typeface.NORMAL)
        assertSame(Typeface.DEFAULT, view.typeface)
    }
}
