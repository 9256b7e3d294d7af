/*
 * Holds five theme colors as packed Compose Color longs, with value semantics. Equality and
 * hashing compare the five longs in declaration order, and toString renders each one through
 * ColorBlends.describe.
 */
package com.brinetia.hex;

import androidx.compose.ui.graphics.Color;

public final class ExtendedColors {
    public final long secondaryBackground;
    public final long secondaryOnBackground;
    public final long tertiaryBackground;
    public final long tertiaryOnBackground;
    public final long onDark;

    /**
     * All five arguments are positional longs, so swapping two of them still compiles; keep call
     * sites in declaration order.
     */
    public ExtendedColors(long secondaryBackground, long secondaryOnBackground, long tertiaryBackground,
                          long tertiaryOnBackground, long onDark) {
        this.secondaryBackground = secondaryBackground;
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
        return "ExtendedColors(secondaryBackground=" + ColorBlends.describe(secondaryBackground) + ", secondaryOnBackground=" + ColorBlends.describe(secondaryOnBackground) + ", tertiaryBackground=" + ColorBlends.describe(tertiaryBackground) + ", tertiaryOnBackground=" + ColorBlends.describe(tertiaryOnBackground) + ", onDark=" + ColorBlends.describe(onDark) + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual multiply-by-31 step in declaration order: fields a to e
        // give ((((h(a)*31+h(b))*31+h(c))*31+h(d))*31+h(e), and int overflow wraps silently.
        // Long.hashCode reduces each value to (int)(v ^ (v >>> 32)).
        int result = Long.hashCode(this.secondaryBackground);
        result = result * 31 + Long.hashCode(this.secondaryOnBackground);
        result = result * 31 + Long.hashCode(this.tertiaryBackground);
        result = result * 31 + Long.hashCode(this.tertiaryOnBackground);
        result = result * 31 + Long.hashCode(this.onDark);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true; null and any other type return false, since instanceof
        // is false for null.
        if (this == other) {
            return true;
        } else if (!(other instanceof ExtendedColors)) {
            return false;
        } else {
            ExtendedColors that = (ExtendedColors) other;
            // Fields are compared as raw longs, so two colors match only when their packed bits
            // are identical; a new field must be added here and in hashCode together.
            if (this.secondaryBackground != that.secondaryBackground) {
                return false;
            } else if (this.secondaryOnBackground != that.secondaryOnBackground) {
                return false;
            } else if (this.tertiaryBackground != that.tertiaryBackground) {
                return false;
            } else if (this.tertiaryOnBackground != that.tertiaryOnBackground) {
                return false;
            } else {
                return this.onDark == that.onDark;
            }
        }
    }
}
