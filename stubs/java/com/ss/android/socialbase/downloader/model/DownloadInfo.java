// Stand-in for the downloader library's DownloadInfo (not served): a download known by its id.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    private final int id;

    public DownloadInfo(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
