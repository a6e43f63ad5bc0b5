package com.garberia.android;

import android.app.Activity;

/**
 * Adds music to the rendered collage, which arrives in the "filepath" extra.
 */
public class AddAudio extends Activity {

	/**
	 * Path of the collage copy this screen works on; set while the screen holds one. The editor
	 * then drops the collage from the gallery when it closes.
	 */
	public static String tempVideoPath = null;
}
