/*
 * Implements InstallTracker with Room queries over the installed_app table. Lookups match pid and
 * state with LIKE, inserts replace rows that conflict, and the companion's type converters turn
 * InstallState into its name string and back, so the state column holds text.
 */
package com.brinetia.timetracking.database

import androidx.room.Dao
import androidx.room.EntityInsertionAdapter
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverter
import com.brinetia.hex.InstallTracker
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.models.install.InstalledApp.InstallState.INSTALLED
import com.brinetia.timetracking.model.models.install.InstalledApp.InstallState.REMOVED
import com.brinetia.timetracking.model.models.install.InstalledApp.InstallState.UNKNOWN

/**
 * Data access object (DAO) for apps installed on the device.
 */
@Dao
internal abstract class InstalledAppDao(@JvmField val database: AppDatabase) : InstallTracker {
    @JvmField
    val insertAdapter: EntityInsertionAdapter<InstalledApp> = InstalledAppInsertAdapter(this, database)

    @Query("SELECT * FROM installed_app")
    abstract override suspend fun getAll(): List<InstalledApp>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insertAll(installedApps: Array<InstalledApp>)

    /**
     * Under LIKE, % and _ in the argument act as wildcards and ASCII case is ignored, so several
     * rows can match.
     */
    @Query("SELECT * FROM installed_app WHERE pid LIKE :pid AND state LIKE :state")
    abstract override suspend fun findByPidAndState(
        pid: String?,
        state: InstalledApp.InstallState?
    ): List<InstalledApp>

    /**
     * If LIKE matches several rows, Room returns the first one the query yields.
     */
    @Query("SELECT * FROM installed_app WHERE pid LIKE :pid")
    abstract override suspend fun findByPid(pid: String?): InstalledApp?

    companion object {
        @TypeConverter
        @JvmStatic
        fun stateToString(state: InstalledApp.InstallState?): String? {
            // These strings must match what stateFromString accepts; otherwise saved rows throw
            // when read back.
            return when (state) {
                INSTALLED -> "INSTALLED"
                UNKNOWN -> "UNKNOWN"
                REMOVED -> "REMOVED"
                null -> null
                else -> throw IllegalArgumentException(
                    "Can't convert enum to string, unknown enum value: $state")
            }
        }

        @TypeConverter
        @JvmStatic
        fun stateFromString(value: String?): InstalledApp.InstallState? {
            // Text other than the three names throws, failing whatever query reads the row; null
            // passes through as null.
            return when (value) {
                "INSTALLED" -> INSTALLED
                "UNKNOWN" -> UNKNOWN
                "REMOVED" -> REMOVED
                null -> null
                else -> throw IllegalArgumentException(
                    "Can't convert value to enum, unknown value: $value")
            }
        }
    }
}
