package com.brinetia.hex;

@kotlin.Deprecated(message = "Use BrinetiaTextView with app:textWeight=\"bold\"")
public class LegacyTextView extends WeightedTextView {
}
