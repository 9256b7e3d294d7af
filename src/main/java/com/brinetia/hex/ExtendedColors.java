package com.brinetia.hex;

import androidx.compose.ui.graphics.Color;

public final class ExtendedColors {
    public final long secondaryBackground;
    public final long secondaryOnBackground;
    public final long tertiaryBackground;
    public final long tertiaryOnBackground;
    public final long onDark;

    public ExtendedColors(long brandPrimary, long secondaryOnBackground, long tertiaryBackground,
                          long tertiaryOnBackground, long onDark) {
        this.secondaryBackground = brandPrimary;
        this.secondaryOnBackground = secondaryOnBackground;
        this.tertiaryBackground = tertiaryBackground;
        this.tertiaryOnBackground = tertiaryOnBackground;
        this.onDark = onDark;
    }

    public final long getSecondaryBackground() {
        return secondaryBackground;
    }

    public final long getSecondaryOnBackground() {
        return secondaryOnBackground;
    }

    public final long getTertiaryBackground() {
        return tertiaryBackground;
    }

    public final long getTertiaryOnBackground() {
        return tertiaryOnBackground;
    }

    public final long getOnDark() {
        return onDark;
    }

    @Override
    public final String toString() {
        return "ExtendedColors(secondaryBackground=" + Color.toString_impl(secondaryBackground) + ", secondaryOnBackground=" + Color.toString_impl(secondaryOnBackground) + ", tertiaryBackground=" + Color.toString_impl(tertiaryBackground) + ", tertiaryOnBackground=" + Color.toString_impl(tertiaryOnBackground) + ", onDark=" + Color.toString_impl(onDark) + ")";
    }

    @Override
    public final int hashCode() {
        int result = Color.hashCode_impl(this.secondaryBackground);
        result = result * 31 + Color.hashCode_impl(this.secondaryOnBackground);
        result = result * 31 + Color.hashCode_impl(this.tertiaryBackground);
        result = result * 31 + Color.hashCode_impl(this.tertiaryOnBackground);
        result = result * 31 + Color.hashCode_impl(this.onDark);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExtendedColors)) {
            return false;
        } else {
            ExtendedColors that = (ExtendedColors) other;
            if (!Color.equals_impl0(this.secondaryBackground, that.secondaryBackground)) {
                return false;
            } else if (!Color.equals_impl0(this.secondaryOnBackground, that.secondaryOnBackground)) {
                return false;
            } else if (!Color.equals_impl0(this.tertiaryBackground, that.tertiaryBackground)) {
                return false;
            } else if (!Color.equals_impl0(this.tertiaryOnBackground, that.tertiaryOnBackground)) {
                return false;
            } else {
                return Color.equals_impl0(this.onDark, that.onDark);
            }
        }
    }
}
