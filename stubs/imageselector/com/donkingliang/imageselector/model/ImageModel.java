// Stand-in for ImageSelector (com.donkingliang.imageselector, not served): reads the device's
// pictures or videos from the MediaStore on a background thread and hands them over grouped by
// folder, the first folder holding them all.
package com.donkingliang.imageselector.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.donkingliang.imageselector.entry.Folder;
import com.donkingliang.imageselector.entry.Image;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One shared instance runs each load on a new thread and calls onSuccess on that thread. The
 * MediaStore is queried newest first, and items are grouped by bucket, after a leading folder
 * holding all items, which is added only when there are any. Dispose drops only the loads already
 * running, since each new load clears the flag.
 */
public class ImageModel {
    private static final ImageModel INSTANCE = new ImageModel();
    private volatile boolean disposed;

    public interface DataCallback {
        void onSuccess(ArrayList<Folder> folders);
    }

    public static ImageModel getInstance() {
        return INSTANCE;
    }

    public void loadImageForSDCard(Context context, DataCallback callback) {
        load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, callback);
    }

    public void loadVideoForSDCard(Context context, DataCallback callback) {
        load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, callback);
    }

    /** Results of loads still running are dropped. */
    public void dispose() {
        disposed = true;
    }

    private void load(Context context, Uri store, boolean video, DataCallback callback) {
        disposed = false;
        Context app = context.getApplicationContext();
        new Thread(() -> {
            ArrayList<Folder> folders = query(app, store, video);
            if (!disposed) callback.onSuccess(folders);
        }).start();
    }

    private static ArrayList<Folder> query(Context context, Uri store, boolean video) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DURATION};
        Folder all = new Folder(video ? "全部视频" : "全部图片");
        Map<String, Folder> byName = new LinkedHashMap<>();
        try (Cursor c = context.getContentResolver().query(store, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                Image image = new Image(c.getString(1), c.getLong(3) * 1000, c.getString(2), c.getString(4),
                        ContentUris.withAppendedId(store, c.getLong(0)), c.getInt(5), c.getInt(6), video ? c.getLong(8) : 0);
                all.getImages().add(image);
                String bucket = c.getString(7);
                Folder folder = byName.get(bucket);
                if (folder == null) byName.put(bucket, folder = new Folder(bucket));
                folder.getImages().add(image);
            }
        }
        ArrayList<Folder> folders = new ArrayList<>();
        if (!all.getImages().isEmpty()) folders.add(all);
        folders.addAll(byName.values());
        return folders;
    }
}
