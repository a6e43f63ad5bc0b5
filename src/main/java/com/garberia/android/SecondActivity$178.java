/*
 * Runnable that opens CropActivity for a result, passing the activity's selectedImagePath,
 * aspectWidth and aspectHeight as the extras imagePath, aspectX and aspectY.
 */
package com.garberia.android;

import android.content.Intent;
import android.widget.Toast;

class SecondActivity$178 implements Runnable {
    final SecondActivity activity;

    SecondActivity$178(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    /**
     * Opens the crop screen for selectedImagePath with the current aspect extras; any failure shows
     * the toast.
     */
    public void run() {
        try {
            Intent intent = new Intent(this.activity.context, CropActivity.class);
            // These fields are read when run executes, not when the Runnable is built, so values
            // changed in between are the ones sent.
            intent.putExtra("imagePath", this.activity.selectedImagePath);
            intent.putExtra("aspectX", this.activity.aspectWidth);
            intent.putExtra("aspectY", this.activity.aspectHeight);
            // The crop screen's result comes back to the activity's onActivityResult tagged with
            // REQUEST_CODE_CROP_IMAGE.
            this.activity.startActivityForResult(intent, this.activity.REQUEST_CODE_CROP_IMAGE);
        } catch (Exception e) {
            Toast.makeText(this.activity.context, "image path not found..", Toast.LENGTH_SHORT).show();
        }
    }
}
