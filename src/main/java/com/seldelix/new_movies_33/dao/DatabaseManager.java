package com.seldelix.new_movies_33.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * The app's one Room database; the screens query it on the main thread.
 */
public class DatabaseManager {
    public static final String DB_NAME = "app_data.db";
    private static DatabaseManager instance;
    private final Context context;
    private final AppDatabase db;

    private DatabaseManager(Context context) {
        this.context = context;
        db = Room.databaseBuilder(context, AppDatabase.class, DB_NAME).allowMainThreadQueries().build();
    }

    // Built once per application (a new application, as in a fresh test, gets its own).
    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            if (instance != null) instance.db.close();
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public HistoryVideoDao getHistoryVideoDao() {
        return db.historyVideoDao();
    }

    public HistoryHttpDao getHistoryHttpDao() {
        return db.historyHttpDao();
    }

    public PrivateDataDao getPrivateDataDao() {
        return db.privateDataDao();
    }

    public VideoDao getVideoDao() {
        return db.videoDao();
    }

    public GuessDao getGuessDao() {
        return db.guessDao();
    }
}
