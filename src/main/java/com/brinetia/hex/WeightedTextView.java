/*
 * AppCompatTextView whose typeface can be set from a numeric weight through
 * FontWeightTypefaces.forWeight.
 */
package com.brinetia.hex;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

public class WeightedTextView extends AppCompatTextView {

    public final void setTextWeight(int textWeight) {
        // In the layout editor's edit mode the font lookup is skipped, so the preview keeps its
        // default typeface.
        if (!this.isInEditMode()) {
            Typeface typeface = FontWeightTypefaces.forWeight(textWeight);
            this.setTypeface(typeface);
        }
    }

    public WeightedTextView(Context context) {
        super(context);
    }
}
