package com.brinetia.timetracking.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class AppDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl appDatabase;

    public AppDatabaseOpenCallback(AppDatabase_Impl appDatabase_Impl) {
        super(1);
        this.appDatabase = appDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `installed_app` (`pid` TEXT NOT NULL, `state` TEXT NOT NULL, `last_state_update` INTEGER NOT NULL, `when_installed` INTEGER NOT NULL, `day_one` INTEGER NOT NULL, `day_seven` INTEGER NOT NULL, `day_thirty` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `launch_count` INTEGER NOT NULL, `last_used` INTEGER NOT NULL, PRIMARY KEY(`pid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `changed_packages` (`sequence_number` INTEGER NOT NULL, `changed_packages` TEXT NOT NULL, `request_time` INTEGER NOT NULL, PRIMARY KEY(`request_time`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cb52c50808e4284382f253895f61702')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `installed_app`");
        _db.execSQL("DROP TABLE IF EXISTS `changed_packages`");
        if (AppDatabase_Impl.callbacksForDropCheck(this.appDatabase) != null) {
            int _size = AppDatabase_Impl.callbacksForDropSize(this.appDatabase).size();
            for (int _i = 0; _i < _size; _i++) {
                AppDatabase_Impl.callbacksForDrop(this.appDatabase).get(_i).onDestructiveMigration(_db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.callbacksForCreateCheck(this.appDatabase) != null) {
            int _size = AppDatabase_Impl.callbacksForCreateSize(this.appDatabase).size();
            for (int _i = 0; _i < _size; _i++) {
                AppDatabase_Impl.callbacksForCreate(this.appDatabase).get(_i).onCreate(_db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase _db) {
        AppDatabase_Impl.setDatabase(this.appDatabase, _db);
        AppDatabase_Impl.initInvalidationTracker(this.appDatabase, _db);
        if (AppDatabase_Impl.callbacksForOpenCheck(this.appDatabase) != null) {
            int _size = AppDatabase_Impl.callbacksForOpenSize(this.appDatabase).size();
            for (int _i = 0; _i < _size; _i++) {
                AppDatabase_Impl.callbacksForOpen(this.appDatabase).get(_i).onOpen(_db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> _columnsInstalledApp = new HashMap<>(10);
        _columnsInstalledApp.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, 1));
        _columnsInstalledApp.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsInstalledApp.put("last_state_update", new TableInfo.Column("last_state_update", "INTEGER", true, 0, null, 1));
        _columnsInstalledApp.put("when_installed", new TableInfo.Column("when_installed", "INTEGER", true, 0, null, 1));
        _columnsInstalledApp.put("day_one", new TableInfo.Column("day_one", "INTEGER", true, 0, null, 1));
        _columnsInstalledApp.put("day_seven", new TableInfo.Column("day_seven", "INTEGER", true, 0, null, 1));
        _columnsInstalledApp.put("day_thirty", new TableInfo.Column("day_thirty", "INTEGER", true, 0, null, 1));
        _columnsInstalledApp.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsInstalledApp.put("launch_count", new TableInfo.Column("launch_count", "INTEGER", true, 0, null, 1));
        _columnsInstalledApp.put("last_used", new TableInfo.Column("last_used", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysInstalledApp = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesInstalledApp = new HashSet<>(0);
        TableInfo _infoInstalledApp = new TableInfo("installed_app", _columnsInstalledApp, _foreignKeysInstalledApp, _indicesInstalledApp);
        TableInfo _existingInstalledApp = TableInfo.read(_db, "installed_app");
        if (!_infoInstalledApp.equals(_existingInstalledApp)) {
            return new RoomOpenHelper.ValidationResult(false, "installed_app(com.brinetia.timetracking.model.models.install.InstalledApp).\n Expected:\n" + _infoInstalledApp + "\n Found:\n" + _existingInstalledApp);
        }
        HashMap<String, TableInfo.Column> _columnsChangedPackages = new HashMap<>(3);
        _columnsChangedPackages.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, 1));
        _columnsChangedPackages.put("changed_packages", new TableInfo.Column("changed_packages", "TEXT", true, 0, null, 1));
        _columnsChangedPackages.put("request_time", new TableInfo.Column("request_time", "INTEGER", true, 1, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysChangedPackages = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesChangedPackages = new HashSet<>(0);
        TableInfo _infoChangedPackages = new TableInfo("changed_packages", _columnsChangedPackages, _foreignKeysChangedPackages, _indicesChangedPackages);
        TableInfo _existingChangedPackages = TableInfo.read(_db, "changed_packages");
        if (!_infoChangedPackages.equals(_existingChangedPackages)) {
            return new RoomOpenHelper.ValidationResult(false, "changed_packages(com.brinetia.timetracking.model.models.install.ChangedPackages).\n Expected:\n" + _infoChangedPackages + "\n Found:\n" + _existingChangedPackages);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
