/*
 * One video found on the device. FileManager fills name, path and duration, and id stays 0 until
 * Room inserts the row.
 */
package com.seldelix.new_movies_33.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class VideoBean {

    /**
     * A bean fresh from FileManager has id 0, so insertAll gives each one a new id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String name;
    private String path;
    // milliseconds
    private long duration;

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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
