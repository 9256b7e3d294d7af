package com.brinetia.timetracking.database;

import com.brinetia.timetracking.model.models.install.InstalledApp;

import java.util.List;
import java.util.concurrent.Callable;

class InstalledAppSingleQueryCallable implements Callable<InstalledApp> {
    public final InstalledAppQueryCallable rows;

    public InstalledAppSingleQueryCallable(InstalledAppQueryCallable installedAppQueryCallable) {
        this.rows = installedAppQueryCallable;
    }

    @Override // java.util.concurrent.Callable
    public InstalledApp call() {
        List<InstalledApp> _result = this.rows.call();
        return _result.isEmpty() ? null : _result.get(0);
    }
}
