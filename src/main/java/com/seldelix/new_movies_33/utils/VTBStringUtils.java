package com.seldelix.new_movies_33.utils;

import android.content.Context;

import com.lhzgytd.kkysbfq.R;

public class VTBStringUtils {
    // Why storage permission is asked, shown before the system request.
    public static String getPersmissionsPrompt(Context context) {
        return "「" + context.getString(R.string.app_name) + "」需要使用存储权限，用于读取您设备上的视频和图片，拒绝后相关功能将无法使用。";
    }
}
