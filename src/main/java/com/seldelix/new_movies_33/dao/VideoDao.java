/*
 * Stores device videos in bulk and reads them back in insertion (id) order.
 */
package com.seldelix.new_movies_33.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_movies_33.entitys.VideoBean;

import java.util.List;

@Dao
public interface VideoDao {
    @Insert
    void insertAll(List<VideoBean> list);

    @Query("SELECT * FROM VideoBean ORDER BY id")
    List<VideoBean> getAll();
}
