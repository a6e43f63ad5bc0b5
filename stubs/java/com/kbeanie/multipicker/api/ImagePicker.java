// Stand-in for the kbeanie multipicker's ImagePicker (not served by Maven Central): submit(Intent)
// turns a picker result into ChosenImage entries, each copied to a file of the app's cache, and
// hands them to the callback.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;

public class ImagePicker {
    private final Activity activity;
    private ImagePickerCallback callback;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /** Whether to read each image's metadata; this stand-in reads none. */
    public void shouldGenerateMetadata(boolean generateMetadata) {
    }

    /** Whether to make thumbnails; this stand-in makes none. */
    public void shouldGenerateThumbnails(boolean generateThumbnails) {
    }

    /** Submits a picker result: every picked Uri, copied to the cache, goes to the callback. */
    public void submit(Intent data) {
        List<ChosenImage> images = new ArrayList<>();
        for (Uri uri : pickedUris(data)) {
            ChosenImage image = new ChosenImage();
            image.setQueryUri(uri.toString());
            image.setOriginalPath(copyToCache(uri));
            images.add(image);
        }
        callback.onImagesChosen(images);
    }

    static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int n = 0; n < data.getClipData().getItemCount(); n++) {
                uris.add(data.getClipData().getItemAt(n).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return file.getPath();
    }
}
