package com.brinetia.timetracking.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile InstalledAppDao _installedAppDao;
    private volatile ChangedPackagesDao _changedPackagesDao;

    public AppDatabase_Impl() {
    }

    public static List<? extends RoomDatabase.Callback> callbacksForDropCheck(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> callbacksForDropSize(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> callbacksForDrop(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> callbacksForCreateCheck(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> callbacksForCreateSize(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> callbacksForCreate(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> callbacksForOpenCheck(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> callbacksForOpenSize(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> callbacksForOpen(AppDatabase_Impl appDatabase_Impl) {
        return appDatabase_Impl.mCallbacks;
    }

    public static void setDatabase(AppDatabase_Impl appDatabase_Impl, SupportSQLiteDatabase _db) {
        appDatabase_Impl.mDatabase = _db;
    }

    public static void initInvalidationTracker(AppDatabase_Impl appDatabase_Impl, SupportSQLiteDatabase _db) {
        appDatabase_Impl.internalInitInvalidationTracker(_db);
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenCallback(this), "1cb52c50808e4284382f253895f61702", "1cb52c50808e4284382f253895f61702");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "installed_app", "changed_packages");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `installed_app`");
            _db.execSQL("DELETE FROM `changed_packages`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(InstalledAppDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChangedPackagesDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.brinetia.timetracking.database.AppDatabase
    public InstalledAppDao installedAppDao() {
        if (this._installedAppDao != null) {
            return this._installedAppDao;
        }
        synchronized (this) {
            if (this._installedAppDao == null) {
                this._installedAppDao = new InstalledAppDao_Impl(this);
            }
            return this._installedAppDao;
        }
    }

    @Override // com.brinetia.timetracking.database.AppDatabase
    public ChangedPackagesDao changedPackagesDao() {
        if (this._changedPackagesDao != null) {
            return this._changedPackagesDao;
        }
        synchronized (this) {
            if (this._changedPackagesDao == null) {
                this._changedPackagesDao = new ChangedPackagesDaoImpl(this);
            }
            return this._changedPackagesDao;
        }
    }
}
