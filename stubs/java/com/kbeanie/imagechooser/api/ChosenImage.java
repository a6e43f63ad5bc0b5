/*
 * Stand-in for the kbeanie image-chooser library (not served by any registry): the chosen image;
 * getFilePathOriginal() is the path of its file.
 */
package com.kbeanie.imagechooser.api;

public class ChosenImage {
    private final String filePathOriginal;

    public ChosenImage(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }

    public String getFilePathOriginal() {
        return filePathOriginal;
    }
}
