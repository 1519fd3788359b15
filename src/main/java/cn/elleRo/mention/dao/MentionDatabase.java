package cn.elleRo.mention.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Holds the users picked for mention until the screen that publishes them reads and clears them.
 * Built like ColumnIdDatabase: Room finds MentionDatabase_Impl by name.
 */
public abstract class MentionDatabase extends RoomDatabase {

    public abstract MentionUserDao mentionUserDao();

    private static MentionDatabase instance;

    /**
     * Returns one shared instance, created under the class lock. It is in-memory, so its rows last
     * only as long as this process. name is not used.
     */
    public static MentionDatabase getInstance(Context context, String name) {
        synchronized (MentionDatabase.class) {
            if (instance == null) {
                instance = Room.inMemoryDatabaseBuilder(context, MentionDatabase.class)
                        .build();
            }
            return instance;
        }
    }
}
