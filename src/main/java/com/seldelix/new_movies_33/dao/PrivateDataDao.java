/*
 * Rows of PrivateDataBean. insert returns the new row id, and both queries return every row
 * ordered by the key aa.
 */
package com.seldelix.new_movies_33.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_movies_33.entitys.PrivateDataBean;

import java.util.List;

@Dao
public interface PrivateDataDao {
    @Insert
    long insert(PrivateDataBean bean);

    @Query("SELECT * FROM PrivateDataBean ORDER BY aa")
    List<PrivateDataBean> queryAll();

    /**
     * Same query as queryAll.
     */
    @Query("SELECT * FROM PrivateDataBean ORDER BY aa")
    List<PrivateDataBean> getAll();
}
