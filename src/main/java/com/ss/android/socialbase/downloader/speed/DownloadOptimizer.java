/*
 * Reads two per-download switches from DownloadSettings, keyed by the download's id. Each method
 * returns true only when its setting is the integer 1, and false for a null DownloadInfo or any
 * other value.
 */
package com.ss.android.socialbase.downloader.speed;

import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadOptimizer {

    public static boolean isOptimizeSavePath(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        return DownloadSettings.obtain(downloadInfo.getId()).optInt("optimize_save_path") == 1;
    }

    public static boolean isOptimizeHeadRequest(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        return DownloadSettings.obtain(downloadInfo.getId()).optInt("optimize_head_request") == 1;
    }

}
