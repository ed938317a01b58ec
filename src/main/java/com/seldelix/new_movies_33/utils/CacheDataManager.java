/*
 * Measures and empties the app's internal and external cache folders. Sizing adds up file lengths
 * by recursion over both roots, and clearing deletes children depth-first.
 */
package com.seldelix.new_movies_33.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and, if present, external).
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Bytes to megabytes with one decimal. 13,107,200 bytes gives 13107200 / 1048576 = 12.5,
        // shown as "12.5M". Locale.US keeps the decimal point a dot.
        return String.format(Locale.US, "%.1fM", size / (1024.0 * 1024.0));
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        // getExternalCacheDir can return null when external storage is unavailable; that root then
        // counts as 0.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error or for a non-directory, and such an entry adds
        // nothing.
        if (children != null) for (File f : children) size += sizeOf(f);
        return size;
    }

    // Deletes what the folder holds, keeping the folder itself.
    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            // A subfolder's contents go first, because File.delete fails on a non-empty directory.
            // Failed deletes are ignored.
            clear(f);
            f.delete();
        }
    }
}
