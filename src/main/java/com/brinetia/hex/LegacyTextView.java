/*
 * Deprecated WeightedTextView subclass that only forwards the context to its superclass
 * constructor.
 */
package com.brinetia.hex;

@kotlin.Deprecated(message = "Use BrinetiaTextView with app:textWeight=\"bold\"")
public class LegacyTextView extends WeightedTextView {

    public LegacyTextView(android.content.Context context) {
        super(context);
    }
}
