/*
 * Plain serializable holder for one movie's title, cover image reference and content text.
 * MovieAdapter reads it to fill a row.
 */
package com.seldelix.new_movies_33.entitys;

import java.io.Serializable;

public class MoviesEntity implements Serializable {
    /**
     * Title and content may carry list-style wrapping, which MovieAdapter strips before display.
     */
    private String title;
    private String cover_img;
    private String content;

    public String getContent() {
        return content;
    }

    public String getCover_img() {
        return cover_img;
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


    public void setTitle(String title) {
        this.title = title;
    }
}
