/*
 * Defines the app palette as Compose colors. Each color is built once at class load from a 32-bit
 * ARGB literal and stored in a public static long field. Static getters return some of those same
 * values.
 */
package com.brinetia.hex;

import androidx.compose.ui.graphics.ColorKt;

public final class BrinetiaColors {
    /**
     * Each field holds the packed value that ColorKt.Color returns for its literal, and callers
     * pass it wherever Compose expects a Color.
     */
    public static final long mint;
    public static final long aqua;
    public static final long teal;
    public static final long blue;
    public static final long darkBlue;
    public static final long periwinkle;
    public static final long green;
    public static final long red;
    public static final long darkRed;
    public static final long white;
    /**
     * The neutral ramp darkens as the number rises: neutral50 comes from 0xFFF2F2FA and neutral600
     * from 0xFF111425.
     */
    public static final long neutral50;
    public static final long neutral100;
    public static final long neutral200;
    public static final long neutral300;
    public static final long neutral400;
    public static final long neutral500;
    public static final long neutral600;
    public static final long scrim;
    public static final long accentTeal;
    public static final long surfaceDark;
    public static final long surfaceDeep;
    public static final long lavender;
    public static final long pinkSoft;
    public static final long coralRed;
    public static final long warmAmber;
    public static final long closeButtonTint;

    static {
        // Every static final field must be assigned exactly once in this block or the class will
        // not compile; the assignments run in textual order during class initialization. The long
        // overload of Color reads the literal as 0xAARRGGBB, so a 0xFF high byte makes the color
        // fully opaque.
        ColorKt.Color(0xFF9AFFEFL);
        mint = ColorKt.Color(0xFF64F8E1L);
        aqua = ColorKt.Color(0xFF26F1D2L);
        teal = ColorKt.Color(0xFF00CFB5L);
        accentTeal = ColorKt.Color(0xFF01B4C4L);
        ColorKt.Color(0xFF98CDFEL);
        ColorKt.Color(0xFF6BB4FDL);
        blue = ColorKt.Color(0xFF2E8DEDL);
        darkBlue = ColorKt.Color(0xFF1264B0L);
        periwinkle = ColorKt.Color(0xFFCCD0FCL);
        ColorKt.Color(0xFFA4ACF3L);
        surfaceDark = ColorKt.Color(0xFF7681E5L);
        surfaceDeep = ColorKt.Color(0xFF3F3FA1L);
        ColorKt.Color(0xFF1E0F63L);
        ColorKt.Color(0xFFDDC2FFL);
        lavender = ColorKt.Color(0xFFD1A3FFL);
        ColorKt.Color(0xFFB87BE6L);
        ColorKt.Color(0xFF9948DAL);
        ColorKt.Color(0xFFB9B2FFL);
        ColorKt.Color(0xFF9E8EFFL);
        ColorKt.Color(0xFF8868FFL);
        ColorKt.Color(0xFF5734C8L);
        ColorKt.Color(0xFFA7EE5EL);
        ColorKt.Color(0xFF88E22CL);
        green = ColorKt.Color(0xFF66CB17L);
        ColorKt.Color(0xFF4AA810L);
        pinkSoft = ColorKt.Color(0xFFFFB0A5L);
        coralRed = ColorKt.Color(0xFFFE7974L);
        red = ColorKt.Color(0xFFFB4955L);
        darkRed = ColorKt.Color(0xFFDC323DL);
        ColorKt.Color(0xFFFFE297L);
        ColorKt.Color(0xFFFFD25EL);
        warmAmber = ColorKt.Color(0xFFFBBA14L);
        ColorKt.Color(0xFFE59C0EL);
        white = ColorKt.Color(0xFFFFFFFFL);
        neutral50 = ColorKt.Color(0xFFF2F2FAL);
        neutral100 = ColorKt.Color(0xFFD8D8ECL);
        neutral200 = ColorKt.Color(0xFFB5B5D2L);
        neutral300 = ColorKt.Color(0xFF8384A5L);
        neutral400 = ColorKt.Color(0xFF5A5C81L);
        neutral500 = ColorKt.Color(0xFF343557L);
        neutral600 = ColorKt.Color(0xFF111425L);
        // Literals without the L suffix call the int overload of Color, which reads the same
        // 0xAARRGGBB layout.
        ColorKt.Color(0x14191E37);
        ColorKt.Color(0x1A191E37);
        ColorKt.Color(0x29191E37);
        // Alpha 0x40 is 64 of 255, about 25 percent opacity, over the same RGB as scrim.
        closeButtonTint = ColorKt.Color(0x40191E37);
        // Alpha 0xB3 is 179 of 255, about 70 percent opacity, so content behind the scrim stays
        // partly visible.
        scrim = ColorKt.Color(0xB3191E37L);
    }

    /**
     * Getters return the same values as the public fields; there is no getter for mint,
     * accentTeal, surfaceDark, surfaceDeep, lavender, pinkSoft, coralRed, warmAmber, neutral500 or
     * closeButtonTint.
     */
    public static long getBlue() {
        return blue;
    }

    public static long getDarkBlue() {
        return darkBlue;
    }

    public static long getGreen() {
        return green;
    }

    public static long getWhite() {
        return white;
    }

    public static long getNeutral50() {
        return neutral50;
    }

    public static long getNeutral100() {
        return neutral100;
    }

    public static long getNeutral200() {
        return neutral200;
    }

    public static long getNeutral300() {
        return neutral300;
    }

    public static long getNeutral400() {
        return neutral400;
    }

    public static long getNeutral600() {
        return neutral600;
    }

    public static long getRed() {
        return red;
    }

    public static long getDarkRed() {
        return darkRed;
    }

    public static long getPeriwinkle() {
        return periwinkle;
    }

    public static long getScrim() {
        return scrim;
    }

    public static long getAqua() {
        return aqua;
    }

    public static long getTeal() {
        return teal;
    }
}
