/*
 * Video-history access: insert, delete and a list in id order.
 */
package com.seldelix.new_movies_33.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_movies_33.entitys.HistoryVideoEntitys;

import java.util.List;

@Dao
public interface HistoryVideoDao {
    @Insert
    void insert(HistoryVideoEntitys entity);

    /**
     * Room deletes the row whose primary key matches the entity; the other fields are not
     * compared.
     */
    @Delete
    void delete(HistoryVideoEntitys entity);

    @Query("SELECT * FROM HistoryVideoEntitys ORDER BY id")
    List<HistoryVideoEntitys> getAll();
}
