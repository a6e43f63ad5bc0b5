// Stand-in for the kbeanie multipicker's VideoPickerCallback (not served by Maven Central).
// VideoPicker hands it the chosen videos.
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.List;

public interface VideoPickerCallback {
    void onVideosChosen(List<ChosenVideo> videos);
}
