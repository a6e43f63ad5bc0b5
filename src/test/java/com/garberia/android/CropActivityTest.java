/*
 * Checks CropActivity's two exits, starting it exactly as the editors do. openCrop is called on a
 * plain host Activity, and the intent it records is used to build the crop screen. Native graphics
 * mode makes PNG encoding and decoding real, so the result file can be decoded and measured.
 */
package com.garberia.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

  /** Opens the crop screen the way the editors do, for a 300x100 image and a 1:2 frame. */
  private CropActivity open(String path) {
    Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
    // Requests a 1:2 aspect for the image at path. The started intent is read back from the host
    // rather than built by hand.
    CropActivity.openCrop(editor, path, 1, 2, 300);
    Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
    return Robolectric.buildActivity(CropActivity.class, started).setup().get();
  }

  private String image() throws Exception {
    File file = File.createTempFile("photo", ".png");
    try (FileOutputStream os = new FileOutputStream(file)) {
      // The 300x100 bitmap is blank; PNG is lossless, so the quality argument has no effect.
      Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    return file.getPath();
  }

  @Test
  public void cropReturnsNewFileCentreCroppedToTheAspect() throws Exception {
    CropActivity crop = open(image());
    crop.findViewById(R.id.btn_crop).performClick();
    ShadowActivity shadow = shadowOf(crop);
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    Bitmap out = BitmapFactory.decodeFile(shadow.getResultIntent().getStringExtra("imagePath"));
    // Centre crop to 1:2 keeps the full 100 px height, so the width is 100 * 1 / 2 = 50 out of
    // 300.
    assertEquals(50, out.getWidth());
    assertEquals(100, out.getHeight());
  }

  @Test
  public void cancelReturnsTheOriginalPathCancelled() throws Exception {
    String path = image();
    CropActivity crop = open(path);
    crop.findViewById(R.id.btn_cancel).performClick();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    // A cancel still returns the original path, so callers always find an imagePath extra.
    assertEquals(path, shadowOf(crop).getResultIntent().getStringExtra("imagePath"));
  }
}
