package com.garberia.android;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Asks the media scanner to pick up, or drop, the file at a path, so the gallery shows the
 * collage and no longer lists deleted files.
 */
public class ScanFile {

	public void refreshGallery(Context context, String path, int currentApiVersion) {
		MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
	}
}
