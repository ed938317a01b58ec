// Stand-in for EasyPhotos (not served): a picture from the media store.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public String path;
    public Uri uri;

    public Photo(String name, String path, Uri uri) {
        this.name = name;
        this.path = path;
        this.uri = uri;
    }
}
