/*
 * Provides one shared Room database for ColumnId rows through getInstance, with the DAO obtained
 * from columnIdDao. The database is built in memory, so its rows are lost when the process ends.
 * Locking on the class ensures that concurrent first calls build only one instance, and every
 * later call returns that instance.
 */
package cn.elleRo.cloudmeet.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class ColumnIdDatabase extends RoomDatabase {

    public abstract ColumnIdDao columnIdDao();

    private static ColumnIdDatabase instance;

    public static ColumnIdDatabase getInstance(Context context,String name) {
        synchronized (ColumnIdDatabase.class) {
            if (instance == null) {
                instance = Room.inMemoryDatabaseBuilder(context, ColumnIdDatabase.class)
                        .build();
            }
            return instance;
        }
    }
}
