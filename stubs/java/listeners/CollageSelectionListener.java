// Stand-in for the image-chooser library's video callback (the shape of the kbeanie multipicker's
// VideoPickerCallback, here under the name the app uses). EditorState hands it the chosen videos.
package listeners;

import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.List;

public interface CollageSelectionListener {
    void c(List<ChosenVideo> videos);
}
