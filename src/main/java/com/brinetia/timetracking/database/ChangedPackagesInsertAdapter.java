package com.brinetia.timetracking.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetia.hex.StringListConverter;
import com.brinetia.timetracking.model.models.install.ChangedPackages;

class ChangedPackagesInsertAdapter extends EntityInsertionAdapter<ChangedPackages> {
    public ChangedPackagesInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `changed_packages` (`sequence_number`,`changed_packages`,`request_time`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ChangedPackages value) {
        stmt.bindLong(1, value.getVersion());
        String _tmp = StringListConverter.toJsonString(value.getChangedPackages());
        if (_tmp == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTimestamp());
    }
}
