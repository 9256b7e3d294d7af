/*
 * Room access to changed_packages rows: a batch save that replaces conflicting rows, and a read of
 * the newest row; the factory fetches the DAO from the shared AppDatabase.
 */
package com.brinetia.timetracking.database

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinetia.timetracking.model.models.install.ChangedPackages

@Dao
internal interface ChangedPackagesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(packages: Array<ChangedPackages>)

    /**
     * Null when the table holds no rows.
     */
    @Query("SELECT * FROM changed_packages ORDER BY request_time DESC LIMIT 1")
    suspend fun loadLatest(): ChangedPackages?

    object ChangedPackagesDaoFactory {
        fun create(context: Context): ChangedPackagesDao {
            val database = AppDatabase.getDatabase(context)

            return database.changedPackagesDao()
        }
    }
}
