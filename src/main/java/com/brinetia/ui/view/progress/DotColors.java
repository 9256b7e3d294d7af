/*
 * Holds two fixed color values for progress dots, active and inactive, each exposed through a
 * static getter.
 */
package com.brinetia.ui.view.progress;

import com.brinetia.hex.ColorTokens;

final class DotColors {
    public static final long activeColor = ColorTokens.brandPrimary;
    public static final long inactiveColor = ColorTokens.silverGray;

    public static long getInactiveColor() {
        return inactiveColor;
    }

    public static long getActiveColor() {
        return activeColor;
    }
}
