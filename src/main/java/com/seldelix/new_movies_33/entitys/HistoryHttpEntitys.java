/*
 * Room table with one column for a stored path and a generated key.
 */
package com.seldelix.new_movies_33.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class HistoryHttpEntitys {

    /**
     * With autoGenerate, an id of 0 counts as unset on insert, and SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String path;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
