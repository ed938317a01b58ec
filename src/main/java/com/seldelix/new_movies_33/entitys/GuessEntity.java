/*
 * Room entity for one guessing item. It holds a title, a cover image reference, text content and
 * an unlock flag, plus an id the database assigns. Being Serializable, a whole row can be
 * serialized as one object.
 */
package com.seldelix.new_movies_33.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class GuessEntity implements Serializable {

    /**
     * If the id is left at zero on a new object, Room assigns the next id on insert; a nonzero id
     * is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String title;
    private String cover_img;
    private String content;
    /**
     * Defaults to false, so a new item starts locked until setUnlock(true) is saved.
     */
    private boolean unlock;

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }



    public String getContent() {
        return content;
    }

    public String getCover_img() {
        return cover_img;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
