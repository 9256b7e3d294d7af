package com.brinetia.hex;

import androidx.room.RoomDatabase;

public abstract class RoomDatabaseHolder<T extends RoomDatabase> {
}
