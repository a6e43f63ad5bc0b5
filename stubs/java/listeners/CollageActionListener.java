// Stand-in for the image-chooser library's image callback (the shape of the kbeanie multipicker's
// ImagePickerCallback, here under the name the app uses). FrameSource hands it the chosen images.
package listeners;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface CollageActionListener {
    void a(List<ChosenImage> images);
}
