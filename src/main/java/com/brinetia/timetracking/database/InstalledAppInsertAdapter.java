package com.brinetia.timetracking.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetia.timetracking.model.models.install.InstalledApp;

class InstalledAppInsertAdapter extends EntityInsertionAdapter<InstalledApp> {
    public final InstalledAppDao dao;

    public InstalledAppInsertAdapter(InstalledAppDao installedAppDao, AppDatabase database) {
        super(database);
        this.dao = installedAppDao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `installed_app` (`pid`,`state`,`last_state_update`,`when_installed`,`day_one`,`day_seven`,`day_thirty`,`timestamp`,`launch_count`,`last_used`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, InstalledApp value) {
        if (value.getPackageName() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getPackageName());
        }
        if (value.getState() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, this.dao.stateToString(value.getState()));
        }
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getFirstPlay());
        stmt.bindLong(5, value.getDay1Time());
        stmt.bindLong(6, value.getDay7Time());
        stmt.bindLong(7, value.getDay30Time());
        stmt.bindLong(8, value.getTimestamp());
        stmt.bindLong(9, value.getLaunchCount());
        stmt.bindLong(10, value.getLastUpdate());
    }
}
