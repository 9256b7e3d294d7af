package com.brinetia.timetracking.database;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.brinetia.timetracking.model.models.install.ChangedPackages;

import kotlin.coroutines.Continuation;

public final class ChangedPackagesDaoImpl implements ChangedPackagesDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChangedPackages> insertAdapter;

    public ChangedPackagesDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new ChangedPackagesInsertAdapter(database);
    }

    @Override // com.brinetia.timetracking.database.ChangedPackagesDao
    public Object saveAll(ChangedPackages[] changedPackages, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ChangedPackagesInsertCallable(this, changedPackages), continuation);
    }

    @Override // com.brinetia.timetracking.database.ChangedPackagesDao
    public Object loadLatest(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ChangedPackagesQueryCallable(this, RoomSQLiteQuery.acquire("SELECT `changed_packages`.`sequence_number` AS `sequence_number`, `changed_packages`.`changed_packages` AS `changed_packages`, `changed_packages`.`request_time` AS `request_time` FROM changed_packages ORDER BY request_time DESC LIMIT 1", 0)), continuation);
    }
}
