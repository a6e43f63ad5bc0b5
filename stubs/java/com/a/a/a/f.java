/*
 * Stand-in for the image chooser library (not served by any registry), under the names the older
 * editor calls: f is the chooser's listener. See g.
 */
package com.a.a.a;

public interface f {
    void onImageChosen(c image);

    void onError(String reason);
}
