/*
 * PeriodicService base in which subclasses supply only showNotification: the period is zero, ticks
 * do nothing, and each start command shows the notification unless the intent opts out.
 */
package com.brinetia.hex;

import android.content.Intent;

public abstract class NotificationService extends PeriodicService {
    public static final class NotificationMarker {
    }

    public abstract void showNotification();

    @Override
    public final long getPeriodMillis() {
        return 0L;
    }

    @Override
    public final void onTick() {
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent, as on a sticky restart, and a missing extra both mean showing; only
        // SHOW_NOTIFICATION_EXTRA set to false skips it.
        boolean shouldShow = intent == null || intent.getBooleanExtra("SHOW_NOTIFICATION_EXTRA", true);
        if (shouldShow)
            showNotification();
        // START_STICKY asks the system to recreate the service after it is killed, and the
        // recreated service receives a null intent.
        return START_STICKY;
    }
}
