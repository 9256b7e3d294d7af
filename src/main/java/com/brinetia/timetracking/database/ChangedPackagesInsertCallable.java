package com.brinetia.timetracking.database;

import com.brinetia.timetracking.model.models.install.ChangedPackages;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ChangedPackagesInsertCallable implements Callable<Unit> {
    public final ChangedPackagesDaoImpl dao;
    public final ChangedPackages[] changedPackages;

    public ChangedPackagesInsertCallable(ChangedPackagesDaoImpl changedPackagesDaoImpl, ChangedPackages[] changedPackagesArr) {
        this.dao = changedPackagesDaoImpl;
        this.changedPackages = changedPackagesArr;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.changedPackages);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
