package com.garberia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the start. Robolectric plays the host and starts the launcher (or -Dactivity=class),
 * clicks the views named in -Dclick=id1,id2 in turn (in a showing dialog first, else on the
 * screen), follows the activities they start, and saves each screen and its showing dialogs as
 * target/screenshots/NN-Name.png after each step. Not matched by surefire's default includes:
 *   mvn -q test -Dtest=LaunchApp [-Dactivity=com.garberia.android.MainActivity] [-Dclick=id,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
  @Test
  public void launch() throws Exception {
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    Intent intent = new Intent(Intent.ACTION_MAIN);
    String activity = System.getProperty("activity", "");
    if (activity.isEmpty()) {
      intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
      ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
          .queryIntentActivities(intent, 0).get(0);
      activity = launcher.activityInfo.name;
    }
    intent.setClassName(pkg, activity);
    // every device has an ANDROID_ID (the launcher hashes it); Robolectric's host has none
    android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    // the version server (stand-in in stubs/java/api) on this machine, serving this build's version
    api.VersionServer versionServer = new api.VersionServer(0, RuntimeEnvironment.getApplication()
        .getPackageManager().getPackageInfo(pkg, 0).versionCode);
    System.setProperty("version.api.url", versionServer.url());
    String[] clicks = System.getProperty("click", "").split(",");
    Activity a = null;
    for (int step = 0; ; step++) {
      if (intent != null) {
        a = Robolectric.buildActivity(
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
            .setup().get();
      }
      // a moment passes, e.g. for the stand-in ads' "no fill" answer
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      String name = String.format("%02d-%s", step, a.getClass().getSimpleName());
      System.out.println((intent != null ? "started " : "still on ") + a.getClass().getName()
          + " -> " + png(a, name));
      View target = null;
      int id = step < clicks.length ? a.getResources().getIdentifier(clicks[step], "id", pkg) : 0;
      for (int i = 0; i < ShadowDialog.getShownDialogs().size(); i++) {
        Dialog dialog = ShadowDialog.getShownDialogs().get(i);
        if (dialog.isShowing()) {
          System.out.println("dialog -> " + png(dialog.getWindow().getDecorView(), name + "-dialog" + i));
          if (id != 0 && dialog.findViewById(id) != null) target = dialog.findViewById(id);
        }
      }
      if (id == 0) break;
      if (target == null) target = a.findViewById(id);
      // a tap on a view without a click listener of its own lands on its row or card
      while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
        target = (View) target.getParent();
      }
      while (shadowOf(a).getNextStartedActivity() != null) { } // only what the click starts
      System.out.println("click " + clicks[step] + " -> " + target.performClick());
      shadowOf(Looper.getMainLooper()).idle();
      intent = shadowOf(a).getNextStartedActivity();
      if (intent != null && intent.getComponent() == null) {
        System.out.println("opens " + intent);
        break;
      }
    }
    versionServer.stop();
  }

  /** Draws an activity's decor view into a PNG. */
  static File png(Activity activity, String name) throws IOException {
    return png(activity.getWindow().getDecorView(), name);
  }

  /** Draws a window's root view into a PNG. */
  static File png(View root, String name) throws IOException {
    Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    File out = new File(System.getProperty("basedir", "."), "target/screenshots/" + name + ".png");
    out.getParentFile().mkdirs();
    try (FileOutputStream os = new FileOutputStream(out)) {
      if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, os)) throw new IOException("compress failed");
    }
    return out;
  }
}
