package com.brinetia.timetracking.database;

import com.brinetia.timetracking.model.models.install.InstalledApp;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InstalledAppInsertCallable implements Callable<Unit> {
    public final InstalledAppDao dao;
    public final InstalledApp[] installedApps;

    public InstalledAppInsertCallable(InstalledAppDao installedAppDao, InstalledApp[] installedAppArr) {
        this.dao = installedAppDao;
        this.installedApps = installedAppArr;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.installedApps);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
