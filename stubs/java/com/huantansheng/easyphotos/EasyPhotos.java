// Stand-in for EasyPhotos (not served): the album builder; the album is ui.EasyPhotosActivity.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {
    public static ImageEngine engine;
    public static SelectCallback callback;
    public static int count = 1;
    private final Context context;

    private EasyPhotos(Context context) {
        this.context = context;
    }

    /** showCamera and useWidth are not supported by this stand-in. */
    public static EasyPhotos createAlbum(Context context, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        engine = imageEngine;
        return new EasyPhotos(context);
    }

    /**
     * Here setCount returns this object; in EasyPhotos, createAlbum returns an AlbumBuilder, which
     * carries setCount and start.
     */
    public EasyPhotos setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    public void start(SelectCallback selectCallback) {
        callback = selectCallback;
        Intent intent = new Intent(context, EasyPhotosActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
