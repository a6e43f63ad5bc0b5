// Stand-in for the kbeanie multipicker's VideoPicker (not served by Maven Central): submit(Intent)
// turns a picker result into ChosenVideo entries and hands them to the callback.
package com.kbeanie.multipicker.api;

import android.content.Intent;
import android.net.Uri;

import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.ArrayList;
import java.util.List;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;

public class VideoPicker {
    private VideoPickerCallback callback;

    public void setVideoPickerCallback(VideoPickerCallback callback) {
        this.callback = callback;
    }

    /** Submits a picker result: every picked Uri goes to the callback. */
    public void submit(Intent data) {
        List<ChosenVideo> videos = new ArrayList<>();
        for (Uri uri : ImagePicker.pickedUris(data)) {
            ChosenVideo video = new ChosenVideo();
            video.setQueryUri(uri.toString());
            videos.add(video);
        }
        callback.onVideosChosen(videos);
    }
}
