package com.brinetia.hex;

public final class DimensionsInit {

    /**
     * Referencing DimensionsMarker does not run the outer static block.
     */
    public static final class DimensionsMarker {
    }

    // Evaluated at class load; the results are not kept
    static {
        TimeConversions.hoursToMillis(72);
        TimeConversions.hoursToMillis(48);
        TimeConversions.hoursToMillis(24);
        TimeConversions.hoursToMillis(12);
        TimeConversions.minutesToMillis(1);
        TimeConversions.hoursToMinutes();
        TimeConversions.daysToHours();
    }
}
