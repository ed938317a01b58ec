// Stand-in for the downloader library's DownloadSettings (not served): settings kept per download
// id, with global settings for downloads that have none of their own.
package com.ss.android.socialbase.downloader.settings;

import java.util.HashMap;
import java.util.Map;

public class DownloadSettings {
    private static final Map<Integer, DownloadSettings> BY_ID = new HashMap<>();
    private static DownloadSettings global = new DownloadSettings(new HashMap<>());

    private final Map<String, Integer> values;

    private DownloadSettings(Map<String, Integer> values) {
        this.values = values;
    }

    public static synchronized DownloadSettings obtain(int id) {
        DownloadSettings settings = BY_ID.get(id);
        return settings != null ? settings : global;
    }

    /** Sets the settings of one download, as the downloader does when it reads its task config. */
    public static synchronized void setTaskSettings(int id, Map<String, Integer> values) {
        BY_ID.put(id, new DownloadSettings(new HashMap<>(values)));
    }

    /** Sets the settings used by downloads that have none of their own. */
    public static synchronized void setGlobalSettings(Map<String, Integer> values) {
        global = new DownloadSettings(new HashMap<>(values));
    }

    public int optInt(String key) {
        Integer value = values.get(key);
        return value == null ? 0 : value;
    }
}
