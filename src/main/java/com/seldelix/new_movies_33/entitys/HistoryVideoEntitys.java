/*
 * Room table for watched videos: name, path, a time string and a type code, under a generated key.
 */
package com.seldelix.new_movies_33.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class HistoryVideoEntitys {

    /**
     * Left at 0 before insert so that SQLite assigns the id. Delete later finds the row by this
     * value.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String name;
    private String path;
    /**
     * Stored as given; nothing here parses or checks its format, so ordering by it would be
     * textual.
     */
    private String time;
    // 1 network, 2 local
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
