package com.brinetia.hex;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class ServiceBase extends Service {
    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }
}
