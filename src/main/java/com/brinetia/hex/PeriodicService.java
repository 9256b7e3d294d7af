package com.brinetia.hex;

import android.content.Intent;

import java.util.Date;
import java.util.Timer;

public abstract class PeriodicService extends ServiceBase {
    public ServiceTimerTask timerTask;
    public Timer timer;

    public void onTick() {
    }

    public long getPeriodMillis() {
        return 0;
    }

    public void onDestroy() {
        super.onDestroy();
        ServiceTimerTask serviceTimerTask = this.timerTask;
        if (serviceTimerTask != null) {
            serviceTimerTask.cancel();
        }
        this.timerTask = null;
        Timer existingTimer = this.timer;
        if (existingTimer != null) {
            existingTimer.cancel();
        }
        this.timer = null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (this.timer != null) {
            return START_STICKY;
        }
        ServiceTimerTask serviceTimerTask = this.timerTask;
        if (serviceTimerTask != null) {
            serviceTimerTask.cancel();
        }
        if (getPeriodMillis() <= 0) {
            // Without a period there is nothing to tick (Timer rejects a period of 0)
            return START_STICKY;
        }
        Timer newTimer = new Timer();
        this.timerTask = new ServiceTimerTask(this);
        long currentTimeMillis = System.currentTimeMillis();
        newTimer.scheduleAtFixedRate(this.timerTask, new Date(currentTimeMillis), getPeriodMillis());
        this.timer = newTimer;
        return START_STICKY;
    }
}
