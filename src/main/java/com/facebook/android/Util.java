package com.facebook.android;

/** Switches shared by the screens' ad code. */
public class Util {
    /** Whether an app-open ad may show when the app comes back to the foreground. */
    public static boolean SHOW_OPEN_AD = false;
    /** True while a full-screen ad covers the screen. */
    public static boolean FULL_SCREEN_AD_SHOWING = false;
}
