/*
 * Appends history rows, letting Room assign each id, and reads them back oldest first by id.
 */
package com.seldelix.new_movies_33.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_movies_33.entitys.HistoryHttpEntitys;

import java.util.List;

@Dao
public interface HistoryHttpDao {
    @Insert
    void insert(HistoryHttpEntitys entity);

    @Query("SELECT * FROM HistoryHttpEntitys ORDER BY id")
    List<HistoryHttpEntitys> queryAll();
}
