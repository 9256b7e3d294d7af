/*
 * Stores in a MutableState the TextUnit that DensityProvider.textUnit builds from a raw long
 * value.
 */
package com.brinetia.hex;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnit;

public final class TextUnitState {
    public static final void setTextUnit(MutableState<? super TextUnit> $this$textUnit, long value) {
        $this$textUnit.setValue(DensityProvider.textUnit(value));
    }
}
