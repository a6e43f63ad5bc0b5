/*
 * Lets the user pick one of 45 collage layouts from tiles spread across the pages of a
 * ViewFlipper, then opens CollageVideoActivity with the chosen layout number. onCreate binds the
 * rows, the tiles and five page-indicator images, sets row padding from the inherited screenWidth
 * and, when the "inter_grid_selection" preference is "1", starts loading an interstitial ad.
 * Horizontal flings seen by dispatchTouchEvent turn the flipper's pages and recolour the
 * indicators white or green. onClick and openCollage share a one-second click lock and the loaded
 * interstitialAd field. onDestroy detaches the whole view tree recursively.
 */
package com.evnonex.vediocollage.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.facebook.android.Library;
import com.facebook.android.Util;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.garberia.android.R;

/**
 * Implements View.OnClickListener itself, so each of the 45 tiles registers this one activity as
 * its listener and onClick tells the taps apart by view id.
 */
public class GridSelectionActivity extends FileHandlerActivity implements View.OnClickListener {
    /**
     * Fifteen rows, named by page and row, that only receive bottom padding in applyPadding;
     * bindViews must fill them before that call, or each setPadding would hit a null field.
     */
    TableRow tableRow1_1;
    TableRow tableRow1_2;
    TableRow tableRow1_3;
    TableRow tableRow2_1;
    TableRow tableRow2_2;
    TableRow tableRow2_3;

    TableRow tableRow3_1;
    TableRow tableRow3_2;
    TableRow tableRow3_3;

    TableRow tableRow4_1;
    TableRow tableRow4_2;
    TableRow tableRow4_3;

    TableRow tableRow5_1;
    TableRow tableRow5_2;
    TableRow tableRow5_3;
    /**
     * Created in onCreate and used only inside the ad's paid-event listener, which passes it each
     * reported ad value.
     */
    Library collagelibrary;
    /**
     * Five page indicators; each branch of highlightNext and highlightPrevious makes exactly one
     * of them green and the other four white.
     */
    ImageView firstimage, secondimage, thirdimage, fourthimage, fifthimage;
    /**
     * Decoded once in onCreate and reused for every indicator update, so a swipe never decodes a
     * new bitmap.
     */
    Bitmap whitebitmap, greenbitmap;
    /**
     * Built in onCreate; dispatchTouchEvent and onTouchEvent call it on every touch, so it must
     * exist before the first touch arrives.
     */
    private GestureDetector gestureDetector = null;
    Context context;
    /**
     * Debounce flag for tile taps: it is true for one second after an accepted tap, and onClick
     * ignores every tile while it is set.
     */
    private boolean clickLocked = false;
    /**
     * Holds the grid pages; FlingListener reads its displayed child and steps it forward or back.
     */
    private ViewFlipper flipper = null;

    /**
     * Null until a load succeeds, and null again after the ad is dismissed, fails to show or fails
     * to load; openCollage shows it only when it is non-null.
     */
    InterstitialAd interstitialAd;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before every findViewById below, since those lookups search
        // this layout.
        setContentView(R.layout.activity_gridselection);
        context = GridSelectionActivity.this;
        flipper = (ViewFlipper) findViewById(R.id.flipper);

        // The library object receives this activity; in this class it is used only to record paid
        // ad events.
        collagelibrary = new Library(GridSelectionActivity.this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both indicator colours are decoded up front so that highlightNext and highlightPrevious
        // only swap references.
        whitebitmap = BitmapFactory.decodeResource(getResources(), R.drawable.white);
        greenbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.green);
        firstimage = (ImageView) findViewById(R.id.firstimage);
        secondimage = (ImageView) findViewById(R.id.secondimage);
        fourthimage = (ImageView) findViewById(R.id.fourthimage);
        thirdimage = (ImageView) findViewById(R.id.thirdimage);
        fifthimage = (ImageView) findViewById(R.id.fifthimage);

        // The order matters: bindViews fills the row fields that applyPadding writes to, and
        // setClickListeners needs the tiles from the same layout.
        bindViews();
        setClickListeners();
        // screenWidth is not declared here; it comes from the parent activity and picks the
        // padding band.
        applyPadding(screenWidth);

        // The detector only receives events once dispatchTouchEvent forwards them; the listener
        // decides whether a gesture turns a page.
        gestureDetector = new GestureDetector(context, new FlingListener());
        // A missing key reads as "1", so ads load unless the preference has been set to some other
        // value.
        if(preferences.getString("inter_grid_selection","1").equals("1")){
            setAdmodAds();
        }
    }

    /**
     * Gives all fifteen rows the same bottom padding, chosen from four width bands: 241 to 320
     * gets 20, 321 to 480 gets 25, 481 to 720 gets 30, and anything above 720 gets 35. For
     * example, a width of 480 lands in the second band and gets 25, while 481 gets 30. Widths of
     * 240 or less match no band, so the rows keep whatever padding the layout gave them.
     */
    private void applyPadding(int screenWidth) {

        if (screenWidth > 240 && screenWidth <= 320) {
            tableRow5_1.setPadding(0, 0, 0, 20);
            tableRow5_2.setPadding(0, 0, 0, 20);
            tableRow5_3.setPadding(0, 0, 0, 20);

            tableRow4_1.setPadding(0, 0, 0, 20);
            tableRow4_2.setPadding(0, 0, 0, 20);
            tableRow4_3.setPadding(0, 0, 0, 20);

            tableRow3_1.setPadding(0, 0, 0, 20);
            tableRow3_2.setPadding(0, 0, 0, 20);
            tableRow3_3.setPadding(0, 0, 0, 20);

            tableRow2_1.setPadding(0, 0, 0, 20);
            tableRow2_2.setPadding(0, 0, 0, 20);
            tableRow2_3.setPadding(0, 0, 0, 20);

            tableRow1_1.setPadding(0, 0, 0, 20);
            tableRow1_2.setPadding(0, 0, 0, 20);
            tableRow1_3.setPadding(0, 0, 0, 20);
        } else {
            // Bounds are open at the bottom and closed at the top, so 320 itself stays in the
            // first band with 20.
            if (screenWidth > 320 && screenWidth <= 480) {
                tableRow5_1.setPadding(0, 0, 0, 25);
                tableRow5_2.setPadding(0, 0, 0, 25);
                tableRow5_3.setPadding(0, 0, 0, 25);

                tableRow4_1.setPadding(0, 0, 0, 25);
                tableRow4_2.setPadding(0, 0, 0, 25);
                tableRow4_3.setPadding(0, 0, 0, 25);

                tableRow3_1.setPadding(0, 0, 0, 25);
                tableRow3_2.setPadding(0, 0, 0, 25);
                tableRow3_3.setPadding(0, 0, 0, 25);

                tableRow2_1.setPadding(0, 0, 0, 25);
                tableRow2_2.setPadding(0, 0, 0, 25);
                tableRow2_3.setPadding(0, 0, 0, 25);

                tableRow1_1.setPadding(0, 0, 0, 25);
                tableRow1_2.setPadding(0, 0, 0, 25);
                tableRow1_3.setPadding(0, 0, 0, 25);
            } else {
                if (screenWidth > 480 && screenWidth <= 720) {
                    tableRow5_1.setPadding(0, 0, 0, 30);
                    tableRow5_2.setPadding(0, 0, 0, 30);
                    tableRow5_3.setPadding(0, 0, 0, 30);

                    tableRow4_1.setPadding(0, 0, 0, 30);
                    tableRow4_2.setPadding(0, 0, 0, 30);
                    tableRow4_3.setPadding(0, 0, 0, 30);

                    tableRow3_1.setPadding(0, 0, 0, 30);
                    tableRow3_2.setPadding(0, 0, 0, 30);
                    tableRow3_3.setPadding(0, 0, 0, 30);

                    tableRow2_1.setPadding(0, 0, 0, 30);
                    tableRow2_2.setPadding(0, 0, 0, 30);
                    tableRow2_3.setPadding(0, 0, 0, 30);

                    tableRow1_1.setPadding(0, 0, 0, 30);
                    tableRow1_2.setPadding(0, 0, 0, 30);
                    tableRow1_3.setPadding(0, 0, 0, 30);
                } else if (screenWidth > 720) {
                    tableRow5_1.setPadding(0, 0, 0, 35);
                    tableRow5_2.setPadding(0, 0, 0, 35);
                    tableRow5_3.setPadding(0, 0, 0, 35);

                    tableRow4_1.setPadding(0, 0, 0, 35);
                    tableRow4_2.setPadding(0, 0, 0, 35);
                    tableRow4_3.setPadding(0, 0, 0, 35);

                    tableRow3_1.setPadding(0, 0, 0, 35);
                    tableRow3_2.setPadding(0, 0, 0, 35);
                    tableRow3_3.setPadding(0, 0, 0, 35);

                    tableRow2_1.setPadding(0, 0, 0, 35);
                    tableRow2_2.setPadding(0, 0, 0, 35);
                    tableRow2_3.setPadding(0, 0, 0, 35);

                    tableRow1_1.setPadding(0, 0, 0, 35);
                    tableRow1_2.setPadding(0, 0, 0, 35);
                    tableRow1_3.setPadding(0, 0, 0, 35);
                }

            }
        }

    }

    /**
     * Requests one interstitial and wires its callbacks. Every callback that ends an ad's life
     * (dismissed, failed to show, failed to load) calls this method again, which forms a reload
     * loop that only the isDestroyed check at the top can stop.
     */
    private void setAdmodAds() {

        // Breaks the reload chain once the activity is gone, since the callbacks below keep
        // calling back into this method after each ad ends.
        if (isDestroyed())
            return;

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous: this call returns at once, and the result arrives later in
        // exactly one of onAdLoaded or onAdFailedToLoad.
        InterstitialAd.load(
                getApplicationContext(), "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAdLoaded) {
                        super.onAdLoaded(interstitialAdLoaded);

                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = interstitialAdLoaded;


                        // Each paid event hands the same ad value to the library twice, once with
                        // the ad unit id and once for the daily revenue figure.
                        interstitialAd.setOnPaidEventListener(adValue -> {

                            collagelibrary.Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/0000000000");
                            collagelibrary.Daily_Ads_Revenue(adValue);

                        });
                        // The callback is attached before the ad can be shown, so the first show
                        // already updates FULL_SCREEN_AD_SHOWING.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    /** Called when fullscreen content is dismissed. */
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Set the ad reference to null so you don't
                                        // show the ad a second time, then load a new one.
                                        interstitialAd = null;
                                        // Starts the next load at once, so a later openCollage can
                                        // find interstitialAd set again after the new load
                                        // finishes.
                                        setAdmodAds();
                                        Util.FULL_SCREEN_AD_SHOWING = false;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    /** Called when fullscreen content failed to show. */
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Set the ad reference to null so you
                                        // don't show the ad a second time.
                                        interstitialAd = null;
                                        setAdmodAds();
                                        // The flag in Util is static and shared beyond this
                                        // activity; clearing it here also covers the case where
                                        // the ad never reached the shown state.
                                        Util.FULL_SCREEN_AD_SHOWING = false;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    // This is the only place that sets the shared flag to true;
                                    // the dismiss, show-failure and load-failure paths all set it
                                    // back to false.
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Util.FULL_SCREEN_AD_SHOWING = true;
                                        Log.d("TAG", "The ad was shown.");
                                    }

                                });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // The error message is logged before the reference is cleared, so the
                        // reason for the failure still reaches the log.
                        Log.e("TAG", loadAdError.getMessage());
                        interstitialAd = null;
                        Util.FULL_SCREEN_AD_SHOWING = false;
                        // Retries straight away with no delay and no attempt limit; the only stop
                        // is the isDestroyed check at the top of setAdmodAds.
                        setAdmodAds();

                    }


                });

    }

    /**
     * Shows the loaded interstitial, if there is one, and then starts CollageVideoActivity in the
     * same call, so the navigation does not wait for the ad. The chosen layout travels as the int
     * extra "gridNum"; tapping Image7, for example, passes 7.
     */
    private void openCollage(int gridNum) {

        // When no ad has finished loading yet, or the last one was used up, the user goes straight
        // to the collage screen.
        if (interstitialAd != null) {
            interstitialAd.show(GridSelectionActivity.this);
        }

        Intent intent = new Intent(this, CollageVideoActivity.class);
        intent.putExtra("gridNum", gridNum);
        startActivity(intent);
        // Slides the new screen in from the right and the old one out to the left; onBackPressed
        // plays the mirror pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Looks up the fifteen rows by id; findViewById can only find them after setContentView, which
     * is why onCreate calls this later.
     */
    private void bindViews() {
        tableRow5_1 = (TableRow) findViewById(R.id.tableRow5_1);
        tableRow5_2 = (TableRow) findViewById(R.id.tableRow5_2);
        tableRow5_3 = (TableRow) findViewById(R.id.tableRow5_3);

        tableRow1_1 = (TableRow) findViewById(R.id.tableRow1_1);
        tableRow1_2 = (TableRow) findViewById(R.id.tableRow1_2);
        tableRow1_3 = (TableRow) findViewById(R.id.tableRow1_3);

        tableRow2_1 = (TableRow) findViewById(R.id.tableRow2_1);
        tableRow2_2 = (TableRow) findViewById(R.id.tableRow2_2);
        tableRow2_3 = (TableRow) findViewById(R.id.tableRow2_3);

        tableRow3_1 = (TableRow) findViewById(R.id.tableRow3_1);
        tableRow3_2 = (TableRow) findViewById(R.id.tableRow3_2);
        tableRow3_3 = (TableRow) findViewById(R.id.tableRow3_3);

        tableRow4_1 = (TableRow) findViewById(R.id.tableRow4_1);
        tableRow4_2 = (TableRow) findViewById(R.id.tableRow4_2);
        tableRow4_3 = (TableRow) findViewById(R.id.tableRow4_3);

    }

    /**
     * Registers this activity on all 45 tiles, so onClick receives every tap; a tile whose id is
     * missing from this list would never reach onClick, even with a matching case there.
     */
    private void setClickListeners() {
        findViewById(R.id.Image1).setOnClickListener(this);
        findViewById(R.id.Image2).setOnClickListener(this);
        findViewById(R.id.Image3).setOnClickListener(this);

        findViewById(R.id.Image4).setOnClickListener(this);
        findViewById(R.id.Image5).setOnClickListener(this);
        findViewById(R.id.Image6).setOnClickListener(this);
        findViewById(R.id.Image7).setOnClickListener(this);
        findViewById(R.id.Image8).setOnClickListener(this);
        findViewById(R.id.Image9).setOnClickListener(this);
        findViewById(R.id.Image10).setOnClickListener(this);
        findViewById(R.id.Image11).setOnClickListener(this);
        findViewById(R.id.Image12).setOnClickListener(this);

        findViewById(R.id.Image13).setOnClickListener(this);
        findViewById(R.id.Image14).setOnClickListener(this);
        findViewById(R.id.Image15).setOnClickListener(this);
        findViewById(R.id.Image16).setOnClickListener(this);
        findViewById(R.id.Image17).setOnClickListener(this);
        findViewById(R.id.Image18).setOnClickListener(this);
        findViewById(R.id.Image19).setOnClickListener(this);
        findViewById(R.id.Image20).setOnClickListener(this);
        findViewById(R.id.Image21).setOnClickListener(this);
        findViewById(R.id.Image22).setOnClickListener(this);
        findViewById(R.id.Image23).setOnClickListener(this);
        findViewById(R.id.Image24).setOnClickListener(this);

        findViewById(R.id.Image25).setOnClickListener(this);
        findViewById(R.id.Image26).setOnClickListener(this);
        findViewById(R.id.Image27).setOnClickListener(this);
        findViewById(R.id.Image28).setOnClickListener(this);
        findViewById(R.id.Image29).setOnClickListener(this);
        findViewById(R.id.Image30).setOnClickListener(this);
        findViewById(R.id.Image31).setOnClickListener(this);
        findViewById(R.id.Image32).setOnClickListener(this);
        findViewById(R.id.Image33).setOnClickListener(this);
        findViewById(R.id.Image34).setOnClickListener(this);
        findViewById(R.id.Image35).setOnClickListener(this);
        findViewById(R.id.Image36).setOnClickListener(this);

        findViewById(R.id.Image37).setOnClickListener(this);
        findViewById(R.id.Image38).setOnClickListener(this);
        findViewById(R.id.Image39).setOnClickListener(this);
        findViewById(R.id.Image40).setOnClickListener(this);
        findViewById(R.id.Image41).setOnClickListener(this);
        findViewById(R.id.Image42).setOnClickListener(this);
        findViewById(R.id.Image43).setOnClickListener(this);
        findViewById(R.id.Image44).setOnClickListener(this);
        findViewById(R.id.Image45).setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // The cleanup runs inside a try with an empty catch, so any failure ends the cleanup
        // silently instead of crashing during destruction; for example, a null from findViewById
        // when parentLayout is absent.
        super.onDestroy();
        try {
            View mainLayout = findViewById(R.id.parentLayout);
            // Detaches the tree after super.onDestroy has run, when the views are no longer shown.
            recycleViews(mainLayout);
            // Only asks the runtime to collect; the return does not mean that anything was freed.
            System.gc();
        } catch (Exception err) {

        }
    }

    /**
     * Walks the tree depth first. It clears each view's background callback so the drawable stops
     * calling back into the view, recurses into every child, and only then removes the children.
     * Removing them first would empty the group before the loop could visit it. For a root holding
     * two rows of three tiles, the six tiles are cleared first, then each row is emptied, then the
     * root.
     */
    private void recycleViews(View mainLayout) {

        if (mainLayout.getBackground() != null)
            mainLayout.getBackground().setCallback(null);

        if (mainLayout instanceof ViewGroup) {

            // getChildCount is read on every pass, but nothing is removed until after the loop, so
            // the count stays fixed while it runs.
            for (int i = 0; i < ((ViewGroup) mainLayout).getChildCount(); i++) {
                recycleViews(((ViewGroup) mainLayout).getChildAt(i));
            }
            ((ViewGroup) mainLayout).removeAllViews();
        }

    }

    @Override
    public void onClick(View v) {
        // Each of the 45 cases repeats the same steps for its own tile: drop the tap if the lock
        // is held, take the lock, post its release one second later on the tapped view, and open
        // the layout whose number matches the tile id. So a tap on Image3 followed 400 ms later by
        // a tap on Image9 opens only layout 3. An id not in the list falls through the switch and
        // does nothing.
        switch (v.getId()) {
            case R.id.Image1:
                if (clickLocked)
                    return;
                clickLocked = true;
                // The release is posted through the tapped view and runs on the UI thread, the
                // same thread that reads the flag in onClick.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000L);

                Log.d("hello", "onClick: grid");
                // The layout number passed on is the tile's own number, and CollageVideoActivity
                // receives it as "gridNum".
                openCollage(1);
                break;
            case R.id.Image2:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(2);
                break;
            case R.id.Image3:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(3);
                break;

            case R.id.Image4:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                // Tile numbers and layout numbers match one to one across all cases, from Image1
                // giving 1 up to Image45 giving 45.
                openCollage(4);
                break;
            case R.id.Image5:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(5);
                break;
            case R.id.Image6:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(6);
                break;
            case R.id.Image7:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(7);
                break;
            case R.id.Image8:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(8);
                break;
            case R.id.Image9:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(9);
                break;
            case R.id.Image10:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(10);
                break;
            case R.id.Image11:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(11);
                break;
            case R.id.Image12:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(12);
                break;
            case R.id.Image13:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(13);
                break;
            case R.id.Image14:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(14);
                break;
            case R.id.Image15:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(15);
                break;
            case R.id.Image16:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(16);
                break;
            case R.id.Image17:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(17);
                break;
            case R.id.Image18:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(18);
                break;
            case R.id.Image19:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(19);
                break;
            case R.id.Image20:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(20);
                break;
            case R.id.Image21:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(21);
                break;
            case R.id.Image22:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(22);
                break;
            case R.id.Image23:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(23);
                break;
            case R.id.Image24:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(24);
                break;
            case R.id.Image25:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(25);
                break;
            case R.id.Image26:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(26);
                break;
            case R.id.Image27:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(27);
                break;
            case R.id.Image28:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(28);
                break;
            case R.id.Image29:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(29);
                break;
            case R.id.Image30:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(30);
                break;
            case R.id.Image31:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(31);
                break;
            case R.id.Image32:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(32);
                break;
            case R.id.Image33:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(33);
                break;
            case R.id.Image34:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(34);
                break;
            case R.id.Image35:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(35);
                // The lock is a single field shared by all tiles, so a tap on any tile blocks taps
                // on every other tile for the same second.
                break;

            case R.id.Image36:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(36);
                break;
            case R.id.Image37:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(37);
                break;
            case R.id.Image38:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(38);
                break;
            case R.id.Image39:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(39);
                break;
            case R.id.Image40:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(40);
                break;
            case R.id.Image41:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(41);
                break;
            case R.id.Image42:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(42);
                break;
            case R.id.Image43:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(43);
                break;
            case R.id.Image44:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                openCollage(44);
                break;
            case R.id.Image45:
                if (clickLocked)
                    return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;

                    }
                }, 1000L);
                // Last tile; adding a layout needs a new id in setClickListeners and a new case
                // here with the same lock steps.
                openCollage(45);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Plays the reverse slide after the default back handling finishes the activity, mirroring
        // the transition set in openCollage.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Flips between the grid pages on horizontal swipes.
     */
    class FlingListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * All three thresholds are raw pixel or pixels-per-second values with no density scaling:
         * a swipe must travel more than 120 px sideways, drift no more than 250 px vertically, and
         * move faster than 200 px/s.
         */
        private final int flingMinDistance = 120;
        private final int flingMaxOffset = 250;
        private final int flingMinVelocity = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            try {
                // A drag that moves more than 250 px up or down counts as a scroll, not a page
                // swipe, and is rejected before either direction is checked.
                if (Math.abs(e1.getY() - e2.getY()) > flingMaxOffset)
                    return false;
                // The finger moved left: going from x=600 to x=450 gives 150, which is more than
                // 120, so with enough speed the next page slides in from the right.
                if (e1.getX() - e2.getX() > flingMinDistance
                        && Math.abs(velocityX) > flingMinVelocity) {
                    // The index is read before showNext, so the highlight method gets the page
                    // being left rather than the one arriving.
                    int childIndex = flipper.getDisplayedChild();
                    flipper.setInAnimation(createSlideInFromRight());
                    flipper.setOutAnimation(createSlideOutToLeft());

                    flipper.showNext();
                    highlightNext(childIndex);

                } else if (e2.getX() - e1.getX() > flingMinDistance
                        && Math.abs(velocityX) > flingMinVelocity) {
                    // The finger moved right: going from x=300 to x=500 gives 200, which is more
                    // than 120, so the previous page slides in from the left.
                    int childIndex = flipper.getDisplayedChild();
                    flipper.setInAnimation(createSlideInFromLeft());
                    flipper.setOutAnimation(createSlideOutToRight());
                    flipper.showPrevious();
                    highlightPrevious(childIndex);
                }
            } catch (Exception e) {
            }
            // Always returns false, so the fling is reported as unconsumed whether or not a page
            // turned.
            return false;
        }
    }

    /**
     * The x values of the TranslateAnimation are fractions of the parent width: -1.0 starts one
     * full parent width to the left and 0.0 ends in place, and y stays at 0. All four builders use
     * 500 ms with an accelerating curve, and each call returns a new instance.
     */
    private Animation createSlideInFromLeft() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        inFromLeft.setDuration(500L);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Starts one parent width to the right (1.0) and ends in place; it is paired with
     * createSlideOutToLeft for a forward page turn.
     */
    private Animation createSlideInFromRight() {
        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        inFromRight.setDuration(500L);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * Moves the current page from its place (0.0) to one parent width to the right; it is paired
     * with createSlideInFromLeft for a backward turn.
     */
    private Animation createSlideOutToRight() {
        Animation outToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        outToRight.setDuration(500L);
        outToRight.setInterpolator(new AccelerateInterpolator());
        return outToRight;
    }

    /**
     * Moves the current page one parent width to the left (-1.0) as the next page arrives from the
     * right.
     */
    private Animation createSlideOutToLeft() {
        Animation outToLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        outToLeft.setDuration(500L);
        outToLeft.setInterpolator(new AccelerateInterpolator());
        return outToLeft;
    }

    /**
     * index is the page shown before the forward turn, so the indicator for index + 1 turns green:
     * 0 lights second, 1 third, 2 fourth, 3 fifth. Index 4 lights first, which treats the step
     * past the last page as a wrap to page 0, as ViewAnimator does. Any other index leaves all
     * five indicators unchanged.
     */
    void highlightNext(int index) {
        if (index == 0) {
            fifthimage.setImageBitmap(whitebitmap);
            secondimage.setImageBitmap(greenbitmap);

            fourthimage.setImageBitmap(whitebitmap);
            firstimage.setImageBitmap(whitebitmap);
            thirdimage.setImageBitmap(whitebitmap);
        } else if (index == 1) {

            fifthimage.setImageBitmap(whitebitmap);
            secondimage.setImageBitmap(whitebitmap);
            firstimage.setImageBitmap(whitebitmap);
            thirdimage.setImageBitmap(greenbitmap);
            fourthimage.setImageBitmap(whitebitmap);
        } else if (index == 2) {

            fifthimage.setImageBitmap(whitebitmap);
            secondimage.setImageBitmap(whitebitmap);
            firstimage.setImageBitmap(whitebitmap);
            fourthimage.setImageBitmap(greenbitmap);
            thirdimage.setImageBitmap(whitebitmap);
        } else if (index == 3) {
            fifthimage.setImageBitmap(greenbitmap);
            secondimage.setImageBitmap(whitebitmap);
            firstimage.setImageBitmap(whitebitmap);
            fourthimage.setImageBitmap(whitebitmap);
            thirdimage.setImageBitmap(whitebitmap);
        } else if (index == 4) {
            fifthimage.setImageBitmap(whitebitmap);
            secondimage.setImageBitmap(whitebitmap);
            firstimage.setImageBitmap(greenbitmap);
            fourthimage.setImageBitmap(whitebitmap);
            thirdimage.setImageBitmap(whitebitmap);
        }

    }

    /**
     * index is the page shown before the backward turn, so the indicator for index - 1 turns
     * green: 1 lights first, 2 second, 3 third, 4 fourth. Index 0 lights fifth, the wrap from the
     * first page back to the last. Any other index leaves the indicators as they were.
     */
    void highlightPrevious(int index) {
        if (index == 0) {
            fifthimage.setImageBitmap(greenbitmap);
            secondimage.setImageBitmap(whitebitmap);
            firstimage.setImageBitmap(whitebitmap);
            fourthimage.setImageBitmap(whitebitmap);
            thirdimage.setImageBitmap(whitebitmap);
        } else if (index == 1) {
            secondimage.setImageBitmap(whitebitmap);
            fifthimage.setImageBitmap(whitebitmap);
            firstimage.setImageBitmap(greenbitmap);
            fourthimage.setImageBitmap(whitebitmap);
            thirdimage.setImageBitmap(whitebitmap);
        } else if (index == 2) {
            secondimage.setImageBitmap(greenbitmap);
            fifthimage.setImageBitmap(whitebitmap);
            firstimage.setImageBitmap(whitebitmap);
            fourthimage.setImageBitmap(whitebitmap);
            thirdimage.setImageBitmap(whitebitmap);
        } else if (index == 3) {
            secondimage.setImageBitmap(whitebitmap);
            fifthimage.setImageBitmap(whitebitmap);
            firstimage.setImageBitmap(whitebitmap);
            fourthimage.setImageBitmap(whitebitmap);
            thirdimage.setImageBitmap(greenbitmap);
        } else if (index == 4) {
            secondimage.setImageBitmap(whitebitmap);
            fifthimage.setImageBitmap(whitebitmap);
            firstimage.setImageBitmap(whitebitmap);
            fourthimage.setImageBitmap(greenbitmap);
            thirdimage.setImageBitmap(whitebitmap);
        }
    }


    /**
     * Passes every event through normal view dispatch first, so tiles still get their clicks, then
     * feeds the same event to the gesture detector and returns the detector's result in place of
     * the dispatch result. Because this runs even for touches that a child consumes, a swipe that
     * starts on a tile can still turn the page.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }

    /**
     * Routes touches that reach the activity itself to the same detector, returning its answer as
     * the consumed flag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }


}
