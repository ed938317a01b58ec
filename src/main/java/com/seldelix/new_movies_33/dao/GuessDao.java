/*
 * Stores the guess-game levels: a bulk insert, a read of all levels and an update of one row
 * matched by its primary key.
 */
package com.seldelix.new_movies_33.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.new_movies_33.entitys.GuessEntity;

import java.util.List;

@Dao
public interface GuessDao {
    @Insert
    void insertAll(List<GuessEntity> list);

    /**
     * Ordering by id fixes each level's position, which the activities use as its level number.
     */
    @Query("SELECT * FROM GuessEntity ORDER BY id")
    List<GuessEntity> getAll();

    @Update
    void update(GuessEntity entity);
}
