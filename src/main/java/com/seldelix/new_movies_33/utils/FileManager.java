/*
 * Singleton that queries the media store's external video table for name, file path and duration.
 * Each cursor row becomes one VideoBean with id 0, not yet saved.
 */
package com.seldelix.new_movies_33.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.seldelix.new_movies_33.entitys.VideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's videos from the media store.
 */
public class FileManager {
    private static FileManager instance;
    private Context context;

    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) instance = new FileManager();
        // Reset on every call to the application context, so the long-lived instance never holds
        // an Activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public List<VideoBean> getVideos() {
        List<VideoBean> list = new ArrayList<>();
        // Array order matters: the loop reads projection[0..2] as name, path and duration.
        String[] projection = {MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // A null selection returns every video; a null sort leaves the order to the provider.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // query returns null when the provider cannot be reached; the caller then gets an empty
        // list.
        if (cursor == null) return list;
        try {
            while (cursor.moveToNext()) {
                VideoBean bean = new VideoBean();
                // getColumnIndexOrThrow throws if the provider omits a requested column. The
                // cursor is still closed by the finally block.
                bean.setName(cursor.getString(cursor.getColumnIndexOrThrow(projection[0])));
                bean.setPath(cursor.getString(cursor.getColumnIndexOrThrow(projection[1])));
                bean.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(projection[2])));
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
