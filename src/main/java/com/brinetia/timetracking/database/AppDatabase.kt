package com.brinetia.timetracking.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brinetia.timetracking.model.models.install.ChangedPackages
import com.brinetia.timetracking.model.models.install.InstalledApp

/**
 * The app's Room database: the installed_app and changed_packages tables.
 * Its implementation is [AppDatabase_Impl]; get it with [getDatabase].
 */
@Database(entities = [InstalledApp::class, ChangedPackages::class], version = 1)
internal abstract class AppDatabase : RoomDatabase() {
    abstract fun installedAppDao(): InstalledAppDao

    abstract fun changedPackagesDao(): ChangedPackagesDao

    companion object {
        private const val DATABASE_NAME = "app_database"

        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                ).build().also { INSTANCE = it }
            }
        }
    }
}
