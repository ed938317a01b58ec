/*
 * Room table for stored items: a path, a name and a type code, keyed by the generated int column
 * aa.
 */
package com.seldelix.new_movies_33.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PrivateDataBean {

    /**
     * An int key, unlike the long ids of the other entities. PrivateDataDao.insert still returns
     * the new row id as a long.
     */
    @PrimaryKey(autoGenerate = true)
    private int aa;

    private String path;
    private String name;
    // 1 photo, 2 video
    private int type;

    public int getAa() {
        return aa;
    }

    public void setAa(int aa) {
        this.aa = aa;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
