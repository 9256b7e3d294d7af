package com.brinetia.hex;

import java.util.concurrent.TimeUnit;

public final class TimeConversions {
    public static final long daysToMillis(int days) {
        return TimeUnit.DAYS.toMillis(days);
    }

    public static final long hoursToMillis(int hours) {
        return TimeUnit.HOURS.toMillis(hours);
    }

    public static final void minutesToMillis(int minutes) {
        TimeUnit.MINUTES.toMillis(minutes);
    }

    public static final long secondsToMillis(int seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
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

    public static final int floorToFive(double value) {
        return (int) (Math.floor(value / 5) * 5);
    }
}
