/*
 * Robolectric content provider installed under the MediaStore authority. install clears the static
 * row list and registers the provider, and add appends one row per file. query matches the URI
 * path against the "/video/" and "/images/" segments to pick rows, then returns only the requested
 * columns. Bundle-based queries with a limit get every row only on the first page. Insert, update
 * and delete change nothing.
 */
package com.seldelix.new_movies_33;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The device's media store (the host's part) for tests: rows a test adds, for any media URI. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Static, so it is shared by every provider instance and outlives a test until the next
     * install clears it.
     */
    private static final List<ContentValues> ROWS = new ArrayList<>();

    public static void install() {
        ROWS.clear();
        Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY);
    }

    public static void add(File file, String mimeType, long durationMs) {
        ContentValues v = new ContentValues();
        // Ids and dates are the 1-based insertion index, so the second file added gets _id 2.
        v.put("_id", ROWS.size() + 1);
        v.put("_display_name", file.getName());
        v.put("_data", file.getAbsolutePath());
        v.put("mime_type", mimeType);
        // These are the media store's type codes: 3 for video, 1 for image. Any MIME type not
        // starting with "video" counts as image.
        v.put("media_type", mimeType.startsWith("video") ? 3 : 1);
        v.put("duration", durationMs);
        v.put("_size", file.length());
        v.put("width", 64);
        v.put("height", 64);
        v.put("bucket_id", 1);
        v.put("bucket_display_name", "Camera");
        v.put("date_added", ROWS.size() + 1);
        v.put("date_modified", ROWS.size() + 1);
        ROWS.add(v);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String path = uri.getPath();
        // With no projection, the columns are the first row's keys, or only "_id" when there are
        // no rows.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection
                : ROWS.isEmpty() ? new String[]{"_id"} : ROWS.get(0).keySet().toArray(new String[0]));
        for (ContentValues v : ROWS) {
            boolean video = v.getAsString("mime_type").startsWith("video");
            // A "/video/" URI keeps only video rows and an "/images/" URI only the others. Any
            // other path, such as the files table, gets every row.
            if (path.contains("/video/") && !video || path.contains("/images/") && video) continue;
            Object[] row = new Object[cursor.getColumnCount()];
            // A requested column absent from a row is filled with null.
            for (int i = 0; i < row.length; i++) row[i] = v.get(cursor.getColumnName(i));
            cursor.addRow(row);
        }
        return cursor;
    }

    // Paged queries (a limit with an offset, as PictureSelector asks) get all rows on the first page.
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal cancel) {
        // A limit not ending in " 0", meaning a later offset, gets an empty cursor so paging
        // stops. No limit, or offset 0, falls through to the default, which reaches the
        // five-argument query above.
        String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        return limit != null && !limit.endsWith(" 0") ? new MatrixCursor(projection) : super.query(uri, projection, args, cancel);
    }

    @Override
    public boolean onCreate() {
        // Nothing to set up; returning true marks the provider as loaded.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are ignored; tests add rows only through add.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
