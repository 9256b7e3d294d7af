package com.brinetia.hex;

import android.os.Bundle;

import java.util.TimerTask;

public final class ServiceTimerTask extends TimerTask {
    public final PeriodicService service;

    public ServiceTimerTask(PeriodicService periodicService) {
        super();
        this.service = periodicService;
    }

    public final void run() {
        try {
            this.service.onTick();
        } catch (Throwable th) {
            th.printStackTrace();
            new Bundle().putString("EXCEPTION", th.toString());
        }
    }
}
