package common;

import android.os.Environment;

/**
 * Names and folders shared by the screens. The folders are the ones used below API 29, on shared
 * storage; from API 29 the screens work in the app cache instead. Every folder ends with "/".
 */
public class AppPaths {
    /** Intent extras of a promotion message: the promoted app and its image. */
    public static final String EXTRA_PACKAGE_NAME = "packageName";
    public static final String EXTRA_IMAGE_URL = "imageUrl";
    /** Preferences file that keeps the promoted package name. */
    public static final String PREFS_NAME = "VideoCollagePrefs";
    public static final String NATIVE_HOME_AD_UNIT = "YOUR_NATIVE_HOME_AD_UNIT_ID";

    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    /** The editor's work folder; the editor deletes it when it is left. */
    public static final String workDir = rootDir + "Video Collage/";
    /** Cell images saved by the editor. */
    public static final String imageOutputDir = workDir;
    /** Rendered collage videos. */
    public static final String videoOutputDir = rootDir + "Video Collage Movies/";
    /** Photo collages saved without music. */
    public static final String photoOutputDir = rootDir + "Video Collage Photos/";
    /** Temporary files: thumbnails and trimmed music. */
    public static final String tempDir = workDir + "temp/";
}
