/*
 * Declares the Room database: five entity tables at schema version 1, with no exported schema
 * file. Each abstract accessor is implemented by Room's generated code and returns that table's
 * DAO.
 */
package com.seldelix.new_movies_33.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.seldelix.new_movies_33.entitys.GuessEntity;
import com.seldelix.new_movies_33.entitys.HistoryHttpEntitys;
import com.seldelix.new_movies_33.entitys.HistoryVideoEntitys;
import com.seldelix.new_movies_33.entitys.PrivateDataBean;
import com.seldelix.new_movies_33.entitys.VideoBean;

/**
 * Changing any listed entity's columns while keeping version 1 makes Room reject an existing
 * database file on open, because its stored schema hash no longer matches.
 */
@Database(entities = {HistoryVideoEntitys.class, HistoryHttpEntitys.class, PrivateDataBean.class,
        VideoBean.class, GuessEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract HistoryVideoDao historyVideoDao();

    public abstract HistoryHttpDao historyHttpDao();

    public abstract PrivateDataDao privateDataDao();

    public abstract VideoDao videoDao();

    public abstract GuessDao guessDao();
}
