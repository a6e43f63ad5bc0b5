// Stand-in for the kbeanie multipicker's ImagePickerCallback (not served by Maven Central).
// ImagePicker hands it the chosen images.
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface ImagePickerCallback {
    void onImagesChosen(List<ChosenImage> images);
}
