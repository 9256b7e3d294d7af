package com.brinetia.timetracking.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.brinetia.timetracking.model.models.install.InstalledApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class InstalledAppQueryCallable implements Callable<List<InstalledApp>> {
    public final InstalledAppDao dao;
    public final RoomSQLiteQuery statement;

    public InstalledAppQueryCallable(InstalledAppDao installedAppDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = installedAppDao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<InstalledApp> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            List<InstalledApp> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                InstalledApp _item = new InstalledApp(_cursor.isNull(0) ? null : _cursor.getString(0), this.dao.stateFromString(_cursor.getString(1)));
                _item.setCreatedAt(_cursor.getLong(2));
                _item.setFirstPlay(_cursor.getLong(3));
                _item.setDay1Time(_cursor.getLong(4));
                _item.setDay7Time(_cursor.getLong(5));
                _item.setDay30Time(_cursor.getLong(6));
                _item.setTimestamp(_cursor.getLong(7));
                _item.setLaunchCount(_cursor.getInt(8));
                _item.setLastUpdate(_cursor.getLong(9));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            this.statement.release();
        }
    }
}
