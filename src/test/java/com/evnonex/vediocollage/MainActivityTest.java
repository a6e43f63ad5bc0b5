/*
 * Runs MainActivity under Robolectric as first-run and later-run users meet it: terms dialog,
 * language list, settings popup, Start debounce, back handling, promotion messages, version fetch
 * and permission results. setUp resets the static LanguageAdapter.selectedIndex so a choice cannot
 * carry from one test into the next, and registers a browser activity for https VIEW intents so
 * link taps resolve. startLaterRun stores both first-run flags as false, which the activity reads
 * as done, so the terms and language screens are skipped.
 */
package com.evnonex.vediocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import api.VersionServer;
import com.evnonex.vediocollage.activities.GridSelectionActivity;
import com.garberia.android.R;
import com.google.android.gms.ads.NoFill;
import common.AppPaths;
import java.time.Duration;
import language.LanguageAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The launcher: its jobs as a new user meets them, with stand-in ads that never fill. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

  @Before
  public void setUp() {
    LanguageAdapter.selectedIndex = -1;
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    // a browser for the links
    ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
    // The DEFAULT category and https scheme are both needed for implicit VIEW intents of the terms
    // and privacy pages to resolve to the registered browser.
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("https");
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
  }

  static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private MainActivity start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Idles past NoFill.LATENCY_MS so ad callbacks queued at start-up have run before assertions.
    idle(NoFill.LATENCY_MS + 100);
    return activity;
  }

  private MainActivity startLaterRun() {
    prefs.edit().putBoolean("termsncondonce", false).putBoolean("languageOnce", false).apply();
    return start();
  }

  @Test
  public void firstRunShowsTermsThenLanguage_laterRunSkipsBoth() {
    MainActivity activity = start();
    assertTrue(activity.termsDialog.isShowing());
    assertTrue(activity.loadingDialog.isShowing()); // online: the launch ad's loading dialog waits
    // Back must not dismiss the terms; only the start button accepts them.
    activity.termsDialog.onBackPressed();
    assertTrue(activity.termsDialog.isShowing());

    activity.termsDialog.findViewById(R.id.button_start).performClick();
    idle(NoFill.LATENCY_MS + 100);
    // Accepting stores false, which later starts read as already accepted; the default of true
    // means not yet.
    assertFalse(prefs.getBoolean("termsncondonce", true));
    View langLay = activity.findViewById(R.id.langLay);
    assertEquals(View.VISIBLE, langLay.getVisibility());

    // Done with no language chosen must toast and keep the list visible.
    activity.findViewById(R.id.donelang).performClick();
    assertEquals("please select language", ShadowToast.getTextOfLatestToast());
    assertEquals(View.VISIBLE, langLay.getVisibility());

    RecyclerView list = activity.findViewById(R.id.recycler_language);
    // Row 2 must map to "es", which depends on the order of the languagecodes array.
    list.getChildAt(2).performClick();
    assertEquals("es", prefs.getString("languageToLoad", null));
    activity.findViewById(R.id.donelang).performClick();
    // After Done the layout becomes INVISIBLE, while a later run has it GONE from the start.
    assertEquals(View.INVISIBLE, langLay.getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.ad_loading_layout).getVisibility());

    // The same default preferences carry into this start, so termsDialog is never created and
    // stays null.
    MainActivity later = start();
    assertNull(later.termsDialog);
    assertEquals(View.GONE, later.findViewById(R.id.langLay).getVisibility());
  }

  @Test
  public void firstRunOffline_languageWaitsBehindTheTerms() {
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network makes the device offline for the activity.
    shadowOf(cm).setActiveNetworkInfo(null);
    MainActivity activity = start();
    assertTrue(activity.termsDialog.isShowing());
    // Offline, no loading dialog is created and the language list is already visible behind the
    // terms dialog.
    assertNull(activity.loadingDialog);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.langLay).getVisibility());
  }

  @Test
  public void termsLinksOpenTheBrowser() {
    MainActivity activity = start();
    TextView terms = activity.termsDialog.findViewById(R.id.termstext);
    Spanned text = (Spanned) terms.getText();
    // Links are taken from the terms text's ClickableSpans in order: index 0 must open the terms
    // page and index 1 the privacy policy.
    ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
    links[0].onClick(terms);
    assertEquals("https://apps.example/p/terms-and-conditions.html",
        shadowOf(activity).getNextStartedActivity().getDataString());
    links[1].onClick(terms);
    assertEquals("https://apps.example/p/privacy-policy.html",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void settingsPopupOpensPrivacyPolicyAndTerms() {
    MainActivity activity = startLaterRun();
    String[] urls = {"https://apps.example/p/privacy-policy.html",
        "https://apps.example/p/terms-and-conditions.html"};
    // The settings button is clicked again for each item because choosing an item closes the
    // popup; item 0 must open the privacy policy and item 1 the terms, each for result with
    // request code 906.
    for (int item = 0; item < 2; item++) {
      activity.findViewById(R.id.rl_setting).performClick();
      ListPopupWindow popup = shadowOf(app).getLatestListPopupWindow();
      assertTrue(popup.isShowing());
      popup.performItemClick(item);
      IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals(urls[item], opened.intent.getDataString());
      assertEquals(906, opened.requestCode);
    }
  }

  @Test
  public void startOpensGridSelectionOncePerSecond() {
    MainActivity activity = startLaterRun();
    View start = activity.findViewById(R.id.start_btn);
    // Two taps with no time passing must start only one GridSelectionActivity, with request code
    // 203; after idling 1000 ms a third tap must start another.
    start.performClick();
    start.performClick();
    IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(GridSelectionActivity.class.getName(), opened.intent.getComponent().getClassName());
    assertEquals(203, opened.requestCode);
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    idle(1000);
    start.performClick();
    assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
  }

  @Test
  public void backOpensExitDialog_yesOpensThePublisherPageAndFinishes() {
    MainActivity activity = startLaterRun();
    View overlay = activity.findViewById(R.id.ad_loading_layout);
    // On a later run with no ad the overlay is already GONE, so back goes straight to the exit
    // dialog.
    assertEquals(View.GONE, overlay.getVisibility());
    activity.onBackPressed();
    Dialog exit = ShadowDialog.getLatestDialog();
    assertTrue(exit.isShowing());
    exit.findViewById(R.id.btnYes).performClick();
    assertEquals(activity.marketUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(activity.isFinishing());
    // "No" also ends the process (System.exit), which would end this test run: not clicked here.
  }

  @Test
  public void backWhileTheAdOverlayShowsKeepsTheScreen() {
    MainActivity activity = startLaterRun();
    activity.findViewById(R.id.ad_loading_layout).setVisibility(View.VISIBLE);
    // Comparing the latest dialog before and after the press detects whether back opened a new
    // one.
    Dialog before = ShadowDialog.getLatestDialog();
    activity.onBackPressed();
    assertEquals(before, ShadowDialog.getLatestDialog());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void promotionExtrasShowTheImageDialog() {
    MainActivity activity = startLaterRun();
    Intent promotion = new Intent()
        .putExtra(AppPaths.EXTRA_PACKAGE_NAME, "org.example.promoted")
        .putExtra(AppPaths.EXTRA_IMAGE_URL, "file:///nonexistent/promotion.png");
    activity.onNewIntent(promotion);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("org.example.promoted", app.getSharedPreferences(AppPaths.PREFS_NAME, 0)
        .getString("appPackageNameFromFCM", null));
    View close = dialog.findViewById(R.id.ad_close);
    // Polls up to 50 times, idling 100 ms each, since the close button is expected only after the
    // image fails to load.
    for (int i = 0; i < 50 && close.getVisibility() != View.VISIBLE; i++) idle(100);
    assertEquals(View.VISIBLE, close.getVisibility()); // after the image failed to load
    close.performClick();
    assertFalse(dialog.isShowing());

    // A second message of the same promotion, this time to check that tapping the image opens the
    // store page and closes the dialog.
    activity.onNewIntent(promotion);
    dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.image).performClick();
    assertEquals("market://details?id=org.example.promoted",
        shadowOf(activity).getNextStartedActivity().getDataString());
    assertFalse(dialog.isShowing());
    // The image tap must also log a select_content analytics event, read back from the
    // FirebaseAnalytics log tag.
    assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("select_content"));
  }

  @Test
  public void versionIsFetchedAndStored_nextStartOffersTheUpdate() throws Exception {
    VersionServer server = new VersionServer(0, 7);
    System.setProperty("version.api.url", server.url());
    try {
      MainActivity activity = startLaterRun();
      SharedPreferences user = app.getSharedPreferences("user", 0);
      // The version arrives asynchronously, so this polls up to about 5 s for the key before
      // asserting the server's 7.
      for (int i = 0; i < 50 && !user.contains("fbOutDoingVersion"); i++) Thread.sleep(100);
      assertEquals(7, user.getInt("fbOutDoingVersion", 0));
      // the stand-in ads never fill: their slots stay empty
      assertEquals(0, ((ViewGroup) activity.findViewById(R.id.nativeAdContainermain)).getChildCount());

      // The next start must find 7 stored and show an update dialog whose positive button opens
      // this package's store page.
      MainActivity next = start();
      AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
      assertTrue(update.isShowing());
      update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // Runs tasks already due, so the start triggered by the click is recorded.
      idle(0);
      assertEquals("market://details?id=" + app.getPackageName(),
          shadowOf(next).getNextStartedActivity().getDataString());
    } finally {
      System.clearProperty("version.api.url");
      server.stop();
    }
  }

  @Test
  public void oneGrantResultOnApi33AsksForSettingsInsteadOfFailing() {
    MainActivity activity = startLaterRun();
    // Only one permission and one grant result are passed, as on API 33; the activity must show an
    // AlertDialog and start nothing rather than fail.
    activity.onRequestPermissionsResult(1, new String[] {"android.permission.READ_MEDIA_IMAGES"},
        new int[] {PackageManager.PERMISSION_GRANTED});
    assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
  }
}
