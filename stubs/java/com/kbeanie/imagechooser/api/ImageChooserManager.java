/*
 * Stand-in for the kbeanie image-chooser library (not served by any registry): the chooser
 * manager. choose() opens the system picker for images with the chooser type as request code;
 * submit(int, Intent) takes the picker's result and, off the main thread, hands the listener the
 * path of the chosen file. Content that is not a plain file is first copied into the chooser
 * folder (<external storage>/bichooser, which the editor empties when it closes).
 */
package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageChooserManager {
    private final Activity activity;
    private final int type;
    private ImageChooserListener listener;
    private String folder = Environment.getExternalStorageDirectory() + "/bichooser";

    /** The third argument (thumbnails, in the library) is not used here. */
    public ImageChooserManager(Activity activity, int type, boolean thumbnails) {
        this.activity = activity;
        this.type = type;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /** Makes sure the chooser folder exists. */
    public void checkDirectory() {
        new File(folder).mkdirs();
    }

    /** Opens the picker and returns the folder the chosen file will be copied to. */
    public String choose() throws Exception {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, type);
        return folder;
    }

    /** Restores the folder that choose() returned, for a manager rebuilt after the activity was. */
    public void reinitialize(String folder) {
        if (folder != null) {
            this.folder = folder;
        }
    }

    public void submit(int requestCode, final Intent data) {
        if (requestCode != type) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onImageChosen(new ChosenImage(toFile(data.getData())));
                } catch (Exception e) {
                    listener.onError(String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    private String toFile(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String mimeType = null;
        try {
            mimeType = activity.getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            // a provider that cannot tell the type: the copy is named .jpg
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File dir = new File(folder);
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        }
        return out.getPath();
    }
}
