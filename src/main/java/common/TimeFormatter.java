package common;

import java.util.Locale;

/**
 * Shows a time in milliseconds as minutes and seconds, for example 75500 as "01:15".
 */
public class TimeFormatter {

    public static String format(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
