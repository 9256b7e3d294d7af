/*
 * Describes a text range, given by start and end offsets, that appends its own span to an
 * AnnotatedString builder.
 */
package com.brinetia.hex;

import androidx.compose.ui.text.AnnotatedString;

public interface AnnotatedSpan {
    int getStart();

    int getEnd();

    void appendSpan(AnnotatedString.Builder builder, AnnotatedString text);
}
