/*
 * Drives LaunchActivity under Robolectric through start-up, promotion messages, the Start button's
 * permission flow and back handling. start sets the activity up and then idles the main looper so
 * queued ad callbacks have run before any assertion; tapStartAndAnswer plays both Dexter's host
 * activity and the platform prompt to reach the granted, denied and rationale paths. Version tests
 * point the "version.api.url" system property at a local VersionServer and clear it in finally, so
 * it cannot leak into other tests in the same JVM.
 */
package com.evnonex.vediocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import api.VersionServer;
import com.evnonex.vediocollage.activities.FileHandlerActivity;
import com.evnonex.vediocollage.activities.GridSelectionActivity;
import com.garberia.android.R;
import com.karumi.dexter.DexterActivity;
import com.google.android.gms.ads.NoFill;
import common.AppPaths;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The older start screen, with stand-in ads that never fill. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
  private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Runs every main-looper task due within NoFill.LATENCY_MS plus 100 ms, so callbacks delayed by
   * up to that latency have fired.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoFill.LATENCY_MS + 100));
  }

  private LaunchActivity start(Intent intent) {
    LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    idle();
    return activity;
  }

  /**
   * Taps Start, then plays the host: runs the activity that Dexter starts and answers the
   * platform's permission request that it makes (null: none was made).
   */
  private void tapStartAndAnswer(LaunchActivity activity, Integer answer) {
    activity.findViewById(R.id.start_btn).performClick();
    // The tap must have started DexterActivity next; the host is then built from that same intent
    // so it handles the real request.
    Intent dexter = shadowOf(activity).getNextStartedActivity();
    assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
    DexterActivity host = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
    idle();
    // Null means the host made no platform request, as on the rationale path, so there is nothing
    // to answer.
    if (answer == null) return;
    shadowOf(host).getNextStartedActivityForResult(); // the platform's request
    // Granting in the shadow application makes later permission checks agree with the answer; a
    // denial leaves the permission ungranted.
    if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(READ);
    // The request code comes from the host's last request, so the result matches the one Dexter
    // waits for.
    host.onRequestPermissionsResult(shadowOf(host).getLastRequestedPermission().requestCode,
        new String[] {READ}, new int[] {answer});
    idle();
  }

  private static String messageOf(Dialog dialog) {
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  @Test
  public void opens_overlayClearsOnNoFill_versionIsStored() throws Exception {
    VersionServer server = new VersionServer(0, 3);
    System.setProperty("version.api.url", server.url());
    try {
      LaunchActivity activity = start(null);
      // With no ad filled within the idled time, the loading overlay must already be gone.
      assertEquals(View.GONE, activity.findViewById(R.id.ad_loading_layout).getVisibility());
      SharedPreferences user = app.getSharedPreferences("user", 0);
      // The version arrives asynchronously, so this polls up to 50 times at 100 ms, about 5 s, and
      // stops as soon as the key exists.
      for (int i = 0; i < 50 && !user.contains("fbOutDoingVersion"); i++) Thread.sleep(100);
      assertEquals(3, user.getInt("fbOutDoingVersion", 0));
    } finally {
      System.clearProperty("version.api.url");
      server.stop();
    }
  }

  @Test
  public void promotionExtrasShowTheDialog_atStartAndOnNewIntent() {
    Intent promotion = new Intent(app, LaunchActivity.class)
        .putExtra(AppPaths.EXTRA_PACKAGE_NAME, "org.example.first")
        .putExtra(AppPaths.EXTRA_IMAGE_URL, "file:///nonexistent/promotion.png");
    LaunchActivity activity = start(promotion);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The image view proves the promotion layout was shown even though the image file does not
    // exist.
    assertTrue(dialog.findViewById(R.id.image) != null);
    SharedPreferences prefs = app.getSharedPreferences(AppPaths.PREFS_NAME, 0);
    assertEquals("org.example.first", prefs.getString("appPackageNameFromFCM", null));

    // Called directly, as for a message arriving while the screen is open; the second package must
    // replace the first in preferences.
    activity.onNewIntent(new Intent()
        .putExtra(AppPaths.EXTRA_PACKAGE_NAME, "org.example.second")
        .putExtra(AppPaths.EXTRA_IMAGE_URL, "file:///nonexistent/promotion.png"));
    dialog = ShadowDialog.getLatestDialog();
    assertEquals("org.example.second", prefs.getString("appPackageNameFromFCM", null));
    // The tap must open the store page of the latest package, not the first.
    dialog.findViewById(R.id.image).performClick();
    assertEquals("market://details?id=org.example.second",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void start_permissionGranted_opensGridSelection() {
    LaunchActivity activity = start(null);
    tapStartAndAnswer(activity, PackageManager.PERMISSION_GRANTED);
    assertEquals(GridSelectionActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void start_permissionDenied_showsTheRationale() {
    // With a rationale due, no platform request is expected, so null is passed and the rationale
    // dialog is read instead.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
    LaunchActivity activity = start(null);
    tapStartAndAnswer(activity, null);
    AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.MSG_ASK_PERMISSION), messageOf(rationale));
    // The negative button must start nothing; the check comes after idling so a delayed start
    // would still be caught.
    rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void start_permissionPermanentlyDenied_offersTheAppSettings() {
    LaunchActivity activity = start(null);
    // A denial without the rationale flag must lead to the dialog offering the app settings.
    tapStartAndAnswer(activity, PackageManager.PERMISSION_DENIED);
    AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(messageOf(settings).startsWith("This app needs permissions"));
    settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.getAction());
    assertEquals(101, opened.requestCode);
  }

  @Test
  public void platformGrantOfRequestOne_opensGridSelection() {
    LaunchActivity activity = start(null);
    // Calls the platform callback directly with request code 1 and two grant results, bypassing
    // Dexter entirely.
    activity.onRequestPermissionsResult(1, FileHandlerActivity.storagePermissions,
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    assertEquals(GridSelectionActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void back_hidesTheOverlayFirst_thenExitDialog_yesAndNoFinish() {
    LaunchActivity activity = start(null);
    View overlay = activity.findViewById(R.id.ad_loading_layout);
    // Made visible by hand: the first back press must only hide it, and only the second opens the
    // exit dialog.
    overlay.setVisibility(View.VISIBLE);
    activity.onBackPressed();
    assertEquals(View.GONE, overlay.getVisibility());

    activity.onBackPressed();
    Dialog exit = ShadowDialog.getLatestDialog();
    exit.findViewById(R.id.btnYes).performClick();
    assertEquals(activity.marketUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(activity.isFinishing());

    // A fresh activity is needed because the first one is already finishing.
    LaunchActivity other = start(null);
    other.onBackPressed();
    ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
    assertTrue(other.isFinishing());
    assertEquals(null, shadowOf(other).getNextStartedActivity());
  }
}
