// Stand-in for the image-chooser library's video picker (the shape of the kbeanie multipicker's
// VideoPicker, here under the name the app uses): j(Intent) turns a picker result into
// ChosenVideo entries and hands them to the callback.
package editor;

import android.content.Intent;
import android.net.Uri;

import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.ArrayList;
import java.util.List;

import listeners.CollageSelectionListener;

public class EditorState {
    private CollageSelectionListener callback;

    public void i(CollageSelectionListener callback) {
        this.callback = callback;
    }

    /** Submits a picker result: every picked Uri goes to the callback. */
    public void j(Intent data) {
        List<ChosenVideo> videos = new ArrayList<>();
        for (Uri uri : FrameSource.pickedUris(data)) {
            ChosenVideo video = new ChosenVideo();
            video.setQueryUri(uri.toString());
            videos.add(video);
        }
        callback.c(videos);
    }
}
