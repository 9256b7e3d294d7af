package com.brinetia.timetracking.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.brinetia.hex.StringListConverter;
import com.brinetia.timetracking.model.models.install.ChangedPackages;

import java.util.concurrent.Callable;

class ChangedPackagesQueryCallable implements Callable<ChangedPackages> {
    public final ChangedPackagesDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ChangedPackagesQueryCallable(ChangedPackagesDaoImpl changedPackagesDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = changedPackagesDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public ChangedPackages call() {
        ChangedPackages _result;
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                int _tmpSequenceNumber = _cursor.getInt(0);
                String _tmp = null;
                if (!_cursor.isNull(1)) {
                    _tmp = _cursor.getString(1);
                }
                _result = new ChangedPackages(_tmpSequenceNumber, StringListConverter.parseStringList(_tmp), _cursor.getLong(2));
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            this.statement.release();
        }
        return _result;
    }
}
