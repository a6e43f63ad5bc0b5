/*
 * Tests the rate-us sheet inside a plain AppCompat activity. show() adds it to the fragment
 * manager under the tag "rate_us" and idles the main looper, and rateAndClick sets the stars and
 * presses the rate button. Star counts pick an emoji animation and texts. A click routes, by
 * rating and by the "rate_app_mode" preference, to in-app review, the store page or a feedback
 * mail chooser, and sets "rate_us_shown". setUp makes Lottie load on the calling thread and themes
 * the activity before it is created.
 */
package com.facebook.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.garberia.android.R;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CustomRateUsDialogTest {
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Running Lottie's tasks inline means animations are parsed as soon as they are requested,
        // so compositions are ready once the looper idles.
        LottieTask.EXECUTOR = Runnable::run;
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is applied to the unstarted activity so that setup() creates it, and the
        // sheet's AppCompat views, with an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /** How a host shows the sheet: an AppCompat activity hands it to its fragment manager. */
    private CustomRateUsDialog show() {
        CustomRateUsDialog dialog = new CustomRateUsDialog(activity);
        // Idling the main looper afterwards runs the pending fragment transaction, so the sheet's
        // views exist when the test returns.
        dialog.show(activity.getSupportFragmentManager(), "rate_us");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void rateAndClick(CustomRateUsDialog dialog, float stars) {
        dialog.ratingBar.setRating(stars);
        dialog.ratenow_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The composition that Lottie's cache holds for a raw animation. */
    private LottieComposition cached(int raw) {
        LottieComposition[] composition = new LottieComposition[1];
        // Loading the same raw resource again goes through Lottie's cache, so assertSame can
        // compare it with the composition the sheet shows.
        LottieCompositionFactory.fromRawRes(activity, raw).addListener(c -> composition[0] = c);
        shadowOf(Looper.getMainLooper()).idle();
        return composition[0];
    }

    @Test
    public void starsChangeEmojiAndTexts() {
        CustomRateUsDialog dialog = show();
        int[] emojis = {R.raw.emoji1, R.raw.emoji2, R.raw.emoji3, R.raw.emoji4, R.raw.emoji5};
        for (int stars = 1; stars <= 5; stars++) {
            dialog.ratingBar.setRating(stars);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(cached(emojis[stars - 1]), dialog.ratingBarImg.getComposition());
            // Four or five stars count as happy; one to three give the apology texts.
            boolean happy = stars >= 4;
            assertEquals(happy ? "We loved to hear from you!" : "Oh No!", dialog.title.getText().toString());
            assertEquals(happy ? "Thanks for your valuable feedback." : "We're sorry to hear you,Please share your thoughts and suggestions with us.",
                    dialog.subtitle.getText().toString());
        }
    }

    /** A rotation rebuilds the activity, and its fragment manager rebuilds the open sheet. */
    @Test
    public void openSheetIsRebuiltWithItsActivity() {
        show();
        // recreate() replaces the activity, so the field is reassigned and the restored sheet is
        // looked up by its tag rather than reused.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        rateAndClick((CustomRateUsDialog) activity.getSupportFragmentManager().findFragmentByTag("rate_us"), 3);
        // A 3-star click on the rebuilt sheet still opens the mail chooser from the new activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void highRatingInModeOneOpensInAppReview() throws Exception {
        CustomRateUsDialog dialog = show();
        // The static reviewManager field is replaced by reflection with a fake manager, so the
        // review flow completes without a real store.
        Field manager = CustomRateUsDialog.class.getDeclaredField("reviewManager");
        manager.setAccessible(true);
        manager.set(null, new FakeReviewManager(activity));
        rateAndClick(dialog, 5);
        // With no rate_app_mode stored, a 5-star click starts no activity, yet it sets the shown
        // flag and dismisses the sheet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(prefs.getBoolean("rate_us_shown", false));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void highRatingInOtherModeOpensStorePage() {
        // commit() writes at once, so the mode is stored before the sheet reads it.
        prefs.edit().putString("rate_app_mode", "0").commit();
        rateAndClick(show(), 4);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.garberia.android", store.getDataString());
        assertTrue(prefs.getBoolean("rate_us_shown", false));
    }

    @Test
    public void lowRatingOpensMailChooserWithCc() {
        CustomRateUsDialog dialog = show();
        rateAndClick(dialog, 3);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent carrying one feedback address in EXTRA_EMAIL and one in
        // EXTRA_CC.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@apps.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[]{"cc@apps.example"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
        assertTrue(prefs.getBoolean("rate_us_shown", false));
        assertFalse(dialog.isAdded());
    }
}
