package com.brinetia.timetracking.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.brinetia.timetracking.model.models.install.InstalledApp;

import kotlin.coroutines.Continuation;

public final class InstalledAppDao_Impl extends InstalledAppDao {
    private static final String SELECT_COLUMNS = "SELECT `installed_app`.`pid` AS `pid`, `installed_app`.`state` AS `state`, `installed_app`.`last_state_update` AS `last_state_update`, `installed_app`.`when_installed` AS `when_installed`, `installed_app`.`day_one` AS `day_one`, `installed_app`.`day_seven` AS `day_seven`, `installed_app`.`day_thirty` AS `day_thirty`, `installed_app`.`timestamp` AS `timestamp`, `installed_app`.`launch_count` AS `launch_count`, `installed_app`.`last_used` AS `last_used` FROM installed_app";

    public InstalledAppDao_Impl(AppDatabase database) {
        super(database);
    }

    @Override // com.brinetia.hex.InstallTracker
    public Object getAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new InstalledAppQueryCallable(this, RoomSQLiteQuery.acquire(SELECT_COLUMNS, 0)), continuation);
    }

    @Override // com.brinetia.hex.InstallTracker
    public Object insertAll(InstalledApp[] installedApps, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new InstalledAppInsertCallable(this, installedApps), continuation);
    }

    @Override // com.brinetia.hex.InstallTracker
    public Object findByPidAndState(String pid, InstalledApp.InstallState state, Continuation continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_COLUMNS + " WHERE pid LIKE ? AND state LIKE ?", 2);
        if (pid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, pid);
        }
        String _tmp = stateToString(state);
        if (_tmp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, _tmp);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new InstalledAppQueryCallable(this, _statement), continuation);
    }

    @Override // com.brinetia.hex.InstallTracker
    public Object findByPid(String pid, Continuation continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_COLUMNS + " WHERE pid LIKE ?", 1);
        if (pid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, pid);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new InstalledAppSingleQueryCallable(new InstalledAppQueryCallable(this, _statement)), continuation);
    }
}
