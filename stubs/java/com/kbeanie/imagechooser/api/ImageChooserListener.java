/*
 * Stand-in for the kbeanie image-chooser library (not served by any registry): the chooser's
 * listener. See ImageChooserManager.
 */
package com.kbeanie.imagechooser.api;

public interface ImageChooserListener {
    void onImageChosen(ChosenImage image);

    void onError(String reason);
}
