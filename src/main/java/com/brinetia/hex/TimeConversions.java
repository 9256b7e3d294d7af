package com.brinetia.hex;

import java.util.concurrent.TimeUnit;

public final class TimeConversions {
    public static final long daysToMillis(int i) {
        return TimeUnit.DAYS.toMillis(i);
    }

    public static final long hoursToMillis(int i) {
        return TimeUnit.HOURS.toMillis(i);
    }

    public static final void minutesToMillis(int i) {
        TimeUnit.MINUTES.toMillis(i);
    }

    public static final long secondsToMillis(int i) {
        return TimeUnit.SECONDS.toMillis(i);
    }

    public static final int millisToDays(long millis) {
        return (int) TimeUnit.MILLISECONDS.toDays(millis);
    }

    public static final int millisToHours(long millis) {
        return (int) TimeUnit.MILLISECONDS.toHours(millis);
    }

    public static final int millisToSeconds(long millis) {
        return (int) TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    public static final void daysToHours() {
        TimeUnit.DAYS.toHours(1);
    }

    public static final void hoursToMinutes() {
        TimeUnit.HOURS.toMinutes(1);
    }

    public static final int floorToFive(double d) {
        return (int) (Math.floor(d / (double) 5) * ((double) 5));
    }
}
