// Stand-in for EasyPhotos (not served): the album screen, a grid of the media store's pictures.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    private final ArrayList<Photo> photos = new ArrayList<>();
    private final ArrayList<Photo> picks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only images are read, newest first, and each photo gets just a name, path and URI, where
        // the library's photos also carry size, dimensions, type and time.
        String[] cols = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                photos.add(new Photo(c.getString(2), c.getString(1),
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0))));
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            EasyPhotos.callback.onResult(new ArrayList<>(picks), false);
            finish();
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return photos.size();
            }

            public Object getItem(int i) {
                return photos.get(i);
            }

            public long getItemId(int i) {
                return i;
            }

            public View getView(int i, View view, ViewGroup parent) {
                ImageView iv = view == null ? new ImageView(EasyPhotosActivity.this) : (ImageView) view;
                iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setPadding(4, 4, 4, 4);
                iv.setBackgroundColor(picks.contains(photos.get(i)) ? Color.rgb(0x3F, 0x9E, 0xFF) : Color.TRANSPARENT);
                EasyPhotos.engine.loadPhoto(EasyPhotosActivity.this, photos.get(i).uri, iv);
                return iv;
            }
        });
        grid.setOnItemClickListener((parent, view, i, id) -> {
            Photo photo = photos.get(i);
            if (!picks.remove(photo) && picks.size() < EasyPhotos.count) picks.add(photo);
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        });
        root.addView(done);
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EasyPhotos.callback.onCancel();
    }
}
