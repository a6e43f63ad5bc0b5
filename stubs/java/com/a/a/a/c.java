/*
 * Stand-in for the image chooser library (not served by any registry), under the names the older
 * editor calls: c is the chosen image; a() is the path of its file.
 */
package com.a.a.a;

public class c {
    private final String filePathOriginal;

    public c(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }

    public String a() {
        return filePathOriginal;
    }
}
