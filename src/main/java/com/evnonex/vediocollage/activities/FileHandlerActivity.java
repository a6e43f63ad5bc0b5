package com.evnonex.vediocollage.activities;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Locale;

/**
 * Base of the app's screens: the screen size, the storage permissions, and the file and media
 * store housekeeping that the screens share. The file methods that take a path work without a
 * Context, so they may be called on an instance that was never started.
 */
public class FileHandlerActivity extends AppCompatActivity {
    /** Shared storage access, asked for below API 29. */
    public static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** Display size in pixels, set before the subclass's onCreate body runs. */
    public int screenWidth;
    public int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /** Tells the media store that the file at path was added, changed or removed. */
    public void scanMediaFile(String path) {
        MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
    }

    /** Deletes a file, or a folder with everything in it. */
    public void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public void deleteDirectory(String path) {
        deleteRecursively(new File(path));
    }

    /** Deletes the JPEG and PNG files in a folder. */
    public void deleteImageFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                file.delete();
            }
        }
    }

    /** Removes the media store entry of a file: a video when type is "video", else audio. */
    public void deleteVideoFromMediaStore(String path, String type) {
        Uri table = "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        getContentResolver().delete(table, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
    }

    public void deleteImageFromMediaStore(String path) {
        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + "=?", new String[]{path});
    }

    /**
     * Decodes an image file, halving its size while it stays at least reqWidth wide, so a large
     * photo does not fill the memory. Returns null when the file cannot be decoded.
     */
    public Bitmap loadBitmap(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (reqWidth > 0 && options.outWidth / (sampleSize * 2) >= reqWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
