/*
 * Shows a paged grid of video buttons in a ViewFlipper and opens SecondActivity with the tapped
 * button's number. Horizontal flings, read through a GestureDetector fed by dispatchTouchEvent,
 * flip the pages with slide animations and move a red marker across five indicator images. Taps
 * share the gridNum and isClicked fields, so a second tap within one second of a launch is
 * dropped. onCreate must run first, since it binds the views, the bitmaps and the detector that
 * every other method uses; an interstitial ad loaded there is shown when Back is pressed.
 */
package com.garberia.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Acts as the click listener for every grid button itself, so one onClick switch turns a view id
 * into a grid number.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Swipe thresholds compared with MotionEvent coordinates in pixels and fling velocity in
     * pixels per second; a fling must travel more than 120 px horizontally.
     */
    private final int SWIPE_MIN_DISTANCE = 120;
    /**
     * A fling that drifts more than 250 px vertically is rejected before any horizontal test.
     */
    private final int SWIPE_MAX_OFF_PATH = 250;
    /**
     * Minimum horizontal speed; a 150 px drag at 800 px/s passes, the same drag at 150 px/s does
     * not.
     */
    private final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Rows bound in tablerowids_mapping and padded in margins; they must be bound before margins
     * runs or it dereferences null.
     */
    TableRow tab1_1, tab1_2, tab1_3, tab2_1, tab2_2, tab2_3;
    TableRow tab3_1, tab3_2, tab3_3, tab4_1, tab4_2, tab4_3;
    TableRow tab5_1, tab5_2, tab5_3;
    int width;
    /**
     * Last grid number chosen in onClick and passed to SecondActivity; it keeps its previous value
     * when the clicked id matches no case.
     */
    private int gridNum = 0;
    Context context;
    private GestureDetector gestureDetector = null;
    ViewFlipper flipper = null;
    /**
     * Page indicators; pageleft and pageright give exactly one of them the red bitmap and the rest
     * the black one.
     */
    ImageView one, two, three, four, five;
    /**
     * Decoded once in onCreate and shared by all five indicators, so swapping markers reloads
     * nothing.
     */
    Bitmap black;
    Bitmap red;
    /**
     * True for one second after a launch; while set, onClick still updates gridNum but starts
     * nothing.
     */
    boolean isClicked = false;
    /**
     * Created inside a try in onCreate and only read in onBackPressed.
     */
    private InterstitialAd interstitial;

    /**
     * Registers this activity on each grid button; an id added to the layout but not here never
     * reaches onClick.
     */
    private void Buttonids_mapping() {
	((Button) findViewById(R.id.video_one)).setOnClickListener(this);
	((Button) findViewById(R.id.video_two)).setOnClickListener(this);
	((Button) findViewById(R.id.video_three)).setOnClickListener(this);
	((Button) findViewById(R.id.video_four)).setOnClickListener(this);
	((Button) findViewById(R.id.video_five)).setOnClickListener(this);
	((Button) findViewById(R.id.video_six)).setOnClickListener(this);
	((Button) findViewById(R.id.video_seven)).setOnClickListener(this);
	((Button) findViewById(R.id.video_eight)).setOnClickListener(this);
	((Button) findViewById(R.id.video_nine)).setOnClickListener(this);
	((Button) findViewById(R.id.video_ten)).setOnClickListener(this);
	((Button) findViewById(R.id.video_eleven)).setOnClickListener(this);
	((Button) findViewById(R.id.video_twelve)).setOnClickListener(this);
	((Button) findViewById(R.id.video_thirteen)).setOnClickListener(this);
	((Button) findViewById(R.id.video_fourteen)).setOnClickListener(this);
	((Button) findViewById(R.id.video_fifteen)).setOnClickListener(this);
	((Button) findViewById(R.id.video_sixteen)).setOnClickListener(this);
	((Button) findViewById(R.id.video_seventeen))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_eighteen))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_nineteen))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_twenty)).setOnClickListener(this);
	((Button) findViewById(R.id.video_twenty_one)).setOnClickListener(this);
	((Button) findViewById(R.id.video_twenty_two))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_twenty_three))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_twenty_four))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_twenty_five))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_twenty_six))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_twenty_seven))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_twenty_eight))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_twenty_nine))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_thirty)).setOnClickListener(this);
	((Button) findViewById(R.id.video_thirty_one))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_thirty_two))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_thirty_three))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_thirty_four))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_thirty_five))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_thirty_sixe))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_thirty_seven))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_thirty_eight))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_thirty_nine))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_fourty)).setOnClickListener(this);
	((Button) findViewById(R.id.video_fourty_one))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_fourty_two))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_fourty_three))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_fourty_four))
		.setOnClickListener(this);
	((Button) findViewById(R.id.video_fourty_five))
		.setOnClickListener(this);
}
    /**
     * Slides the incoming page from one full parent width left of its place (-1.0 relative to
     * parent) to its resting position in 500 ms, speeding up as it goes.
     */
    final Animation inFromLeftAnimation() {
	Animation inFromLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT, -1.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f);
	inFromLeft.setDuration(500);
	inFromLeft.setInterpolator(new AccelerateInterpolator());
	return inFromLeft;
}

    /**
     * Mirror of inFromLeftAnimation: the page starts one parent width to the right, used when
     * showing the next page.
     */
    final Animation inFromRightAnimation() {
	Animation inFromRight = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT, +1.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f);
	inFromRight.setDuration(500);
	inFromRight.setInterpolator(new AccelerateInterpolator());
	return inFromRight;
}

    /**
     * Sets bottom padding on all fifteen rows by pixel width band: 241–320 gets 20, 321–480 gets
     * 25, 481–720 gets 30, above 720 gets 35. A 540 px screen lands in the third band; widths of
     * 240 or less leave the layout's padding untouched.
     */
    private void margins(int screenWidth) {

	if (screenWidth > 240 && screenWidth <= 320) {
	    tab5_1.setPadding(0, 0, 0, 20);
	    tab5_2.setPadding(0, 0, 0, 20);
	    tab5_3.setPadding(0, 0, 0, 20);
	    tab4_1.setPadding(0, 0, 0, 20);
	    tab4_2.setPadding(0, 0, 0, 20);
	    tab4_3.setPadding(0, 0, 0, 20);
	    tab3_1.setPadding(0, 0, 0, 20);
	    tab3_2.setPadding(0, 0, 0, 20);
	    tab3_3.setPadding(0, 0, 0, 20);
	    tab2_1.setPadding(0, 0, 0, 20);
	    tab2_2.setPadding(0, 0, 0, 20);
	    tab2_3.setPadding(0, 0, 0, 20);
	    tab1_1.setPadding(0, 0, 0, 20);
	    tab1_2.setPadding(0, 0, 0, 20);
	    tab1_3.setPadding(0, 0, 0, 20);
	} else if (screenWidth > 320 && screenWidth <= 480) {
	    tab5_1.setPadding(0, 0, 0, 25);
	    tab5_2.setPadding(0, 0, 0, 25);
	    tab5_3.setPadding(0, 0, 0, 25);
	    tab4_1.setPadding(0, 0, 0, 25);
	    tab4_2.setPadding(0, 0, 0, 25);
	    tab4_3.setPadding(0, 0, 0, 25);
	    tab3_1.setPadding(0, 0, 0, 25);
	    tab3_2.setPadding(0, 0, 0, 25);
	    tab3_3.setPadding(0, 0, 0, 25);
	    tab2_1.setPadding(0, 0, 0, 25);
	    tab2_2.setPadding(0, 0, 0, 25);
	    tab2_3.setPadding(0, 0, 0, 25);
	    tab1_1.setPadding(0, 0, 0, 25);
	    tab1_2.setPadding(0, 0, 0, 25);
	    tab1_3.setPadding(0, 0, 0, 25);
	} else if (screenWidth > 480 && screenWidth <= 720) {
	    tab5_1.setPadding(0, 0, 0, 30);
	    tab5_2.setPadding(0, 0, 0, 30);
	    tab5_3.setPadding(0, 0, 0, 30);
	    tab4_1.setPadding(0, 0, 0, 30);
	    tab4_2.setPadding(0, 0, 0, 30);
	    tab4_3.setPadding(0, 0, 0, 30);
	    tab3_1.setPadding(0, 0, 0, 30);
	    tab3_2.setPadding(0, 0, 0, 30);
	    tab3_3.setPadding(0, 0, 0, 30);
	    tab2_1.setPadding(0, 0, 0, 30);
	    tab2_2.setPadding(0, 0, 0, 30);
	    tab2_3.setPadding(0, 0, 0, 30);
	    tab1_1.setPadding(0, 0, 0, 30);
	    tab1_2.setPadding(0, 0, 0, 30);
	    tab1_3.setPadding(0, 0, 0, 30);
	} else if (screenWidth > 720) {
	    tab5_1.setPadding(0, 0, 0, 35);
	    tab5_2.setPadding(0, 0, 0, 35);
	    tab5_3.setPadding(0, 0, 0, 35);
	    tab4_1.setPadding(0, 0, 0, 35);
	    tab4_2.setPadding(0, 0, 0, 35);
	    tab4_3.setPadding(0, 0, 0, 35);
	    tab3_1.setPadding(0, 0, 0, 35);
	    tab3_2.setPadding(0, 0, 0, 35);
	    tab3_3.setPadding(0, 0, 0, 35);
	    tab2_1.setPadding(0, 0, 0, 35);
	    tab2_2.setPadding(0, 0, 0, 35);
	    tab2_3.setPadding(0, 0, 0, 35);
	    tab1_1.setPadding(0, 0, 0, 35);
	    tab1_2.setPadding(0, 0, 0, 35);
	    tab1_3.setPadding(0, 0, 0, 35);
	}
    }

    /**
     * Moves the outgoing page from its place to one parent width left, paired with
     * inFromRightAnimation so both pages slide together.
     */
    final Animation outToLeftAnimation() {
	Animation outtoLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT, +0.0f,
		Animation.RELATIVE_TO_PARENT, -1.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f);
	outtoLeft.setDuration(500);
	outtoLeft.setInterpolator(new AccelerateInterpolator());
	return outtoLeft;
}

    /**
     * Moves the outgoing page one parent width right, paired with inFromLeftAnimation for the
     * previous-page fling.
     */
    final Animation outToRightAnimation() {
	Animation outtoRight = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT, +0.0f,
		Animation.RELATIVE_TO_PARENT, +1.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f,
		Animation.RELATIVE_TO_PARENT, +0.0f);
	outtoRight.setDuration(500);
	outtoRight.setInterpolator(new AccelerateInterpolator());
	return outtoRight;
}

    /**
     * Starts SecondActivity carrying the chosen number under the "gridNum" extra key, which the
     * receiving side must read with the same key.
     */
    private void sendIntentData(int gridNum1) {
	Intent intent = new Intent(MainActivity.this, SecondActivity.class);
	intent.putExtra("gridNum", gridNum1);
	startActivity(intent);
}

    /**
     * Looks up the rows by id; a row missing from main_screen leaves its field null, which margins
     * would then dereference.
     */
    private void tablerowids_mapping() {
	tab5_1 = (TableRow) findViewById(R.id.tab5_1);
	tab5_2 = (TableRow) findViewById(R.id.tab5_2);
	tab5_3 = (TableRow) findViewById(R.id.tab5_3);
	tab1_1 = (TableRow) findViewById(R.id.tab1_1);
	tab1_2 = (TableRow) findViewById(R.id.tab1_2);
	tab1_3 = (TableRow) findViewById(R.id.tab1_3);
	tab2_1 = (TableRow) findViewById(R.id.tab2_1);
	tab2_2 = (TableRow) findViewById(R.id.tab2_2);
	tab2_3 = (TableRow) findViewById(R.id.tab2_3);
	tab3_1 = (TableRow) findViewById(R.id.tab3_1);
	tab3_2 = (TableRow) findViewById(R.id.tab3_2);
	tab3_3 = (TableRow) findViewById(R.id.tab3_3);
	tab4_1 = (TableRow) findViewById(R.id.tab4_1);
	tab4_2 = (TableRow) findViewById(R.id.tab4_2);
	tab4_3 = (TableRow) findViewById(R.id.tab4_3);
    }

    /**
     * Walks a view tree depth first, detaching background drawables from their views and emptying
     * every ViewGroup.
     */
    private void unbindDrawables(View view) {
	if (view.getBackground() != null) {
	    view.getBackground().setCallback(null);
	}
	// Children are visited before removeAllViews, because once removed they could no longer be
	// reached through getChildAt.
	if (view instanceof ViewGroup) {
	    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
		unbindDrawables(((ViewGroup) view).getChildAt(i));
	    }
	    ((ViewGroup) view).removeAllViews();
	}
    }

    /**
     * Lets the normal dispatch run first so buttons still receive taps, then gives every event to
     * the gesture detector and reports its result, so flings are seen even over buttons that
     * consume touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
	super.dispatchTouchEvent(ev);
	return gestureDetector.onTouchEvent(ev);
    }

    /**
     * Shows the interstitial only if it has finished loading, then lets the default Back handling
     * close the activity.
     */
    @Override
    public void onBackPressed() {
	if (interstitial.isLoaded()) {
	    interstitial.show();
	}
	super.onBackPressed();
    }

    /**
     * Maps the clicked view's id to a grid number from 1 to 45, then launches SecondActivity
     * unless a launch happened within the last second.
     */
    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.video_one: {
	    gridNum = 1;
	    break;
	}

	case R.id.video_two: {
	    gridNum = 2;
	    break;
	}

	case R.id.video_three: {
	    gridNum = 3;
	    break;
	}

	case R.id.video_four: {
	    gridNum = 4;
	    break;
	}

	case R.id.video_five: {
	    gridNum = 5;
	    break;
	}

	case R.id.video_six: {
	    gridNum = 6;
	    break;
	}

	case R.id.video_seven: {
	    gridNum = 7;
	    break;
	}
	case R.id.video_eight: {
	    gridNum = 8;
	    break;
	}

	case R.id.video_nine: {
	    gridNum = 9;
	    break;
	}

	case R.id.video_ten: {
	    gridNum = 10;
	    break;
	}

	case R.id.video_eleven: {
	    gridNum = 11;
	    break;
	}

	case R.id.video_twelve: {
	    gridNum = 12;
	    break;

	}

	case R.id.video_thirteen: {
	    gridNum = 13;
	    break;
	}

	case R.id.video_fourteen: {
	    gridNum = 14;
	    break;
	}

	case R.id.video_fifteen: {
	    gridNum = 15;
	    break;
	}

	case R.id.video_sixteen: {
	    gridNum = 16;
	    break;
	}

	case R.id.video_seventeen: {
	    gridNum = 17;

	    break;
	}

	case R.id.video_eighteen: {
	    gridNum = 18;
	    break;
	}

	case R.id.video_nineteen: {
	    gridNum = 19;
	    break;
	}
	case R.id.video_twenty: {
	    gridNum = 20;
	    break;

	}
	case R.id.video_twenty_one: {
	    gridNum = 21;
	    break;
	}

	case R.id.video_twenty_two: {
	    gridNum = 22;
	    break;
	}

	case R.id.video_twenty_three: {
	    gridNum = 23;
	    break;
	}

	case R.id.video_twenty_four: {
	    gridNum = 24;
	    break;
	}

	case R.id.video_twenty_five: {
	    gridNum = 25;

	    break;
	}

	case R.id.video_twenty_six: {
	    gridNum = 26;
	    break;
	}

	case R.id.video_twenty_seven: {
	    gridNum = 27;
	    break;
	}
	case R.id.video_twenty_eight: {
	    gridNum = 28;
	    break;

	}
	case R.id.video_twenty_nine: {
	    gridNum = 29;
	    break;
	}

	case R.id.video_thirty: {
	    gridNum = 30;
	    break;
	}

	case R.id.video_thirty_one: {
	    gridNum = 31;
	    break;
	}

	case R.id.video_thirty_two: {
	    gridNum = 32;
	    break;
	}

	case R.id.video_thirty_three: {
	    gridNum = 33;

	    break;
	}

	case R.id.video_thirty_four: {
	    gridNum = 34;
	    break;
	}

	case R.id.video_thirty_five: {
	    gridNum = 35;
	    break;
	}
	case R.id.video_thirty_sixe: {
	    gridNum = 36;
	    break;

	}
	case R.id.video_thirty_seven: {
	    gridNum = 37;
	    break;
	}

	case R.id.video_thirty_eight: {
	    gridNum = 38;
	    break;
	}

	case R.id.video_thirty_nine: {
	    gridNum = 39;
	    break;
	}

	case R.id.video_fourty: {
	    gridNum = 40;
	    break;
	}

	case R.id.video_fourty_one: {
	    gridNum = 41;
	    break;
	}
	case R.id.video_fourty_two: {
	    gridNum = 42;
	    break;
	}

	case R.id.video_fourty_three: {
	    gridNum = 43;
	    break;
	}

	case R.id.video_fourty_four: {
	    gridNum = 44;
	    break;
	}

	case R.id.video_fourty_five: {
	    gridNum = 45;
	    break;
	}

	}
	// ignore further taps for one second after opening a grid
	if (!isClicked) {
	    isClicked = true;
	    // The reset runs on the UI thread after 1000 ms, so a double tap starts SecondActivity
	    // once.
	    v.postDelayed(new Runnable() {

		@Override
		    public void run() {
		    	isClicked = false;
		    }
		}, 1000);
	    sendIntentData(gridNum);
	}
}

    /**
     * Window features and flags are set before setContentView, as requestWindowFeature fails once
     * content exists; the width read afterwards drives margins.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.main_screen);
	DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	width = metrics.widthPixels;

	this.context = this;
	// Any exception while creating or loading the ad is swallowed so the screen still opens.
	try {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}
	catch(Exception e){}

	flipper = (ViewFlipper) findViewById(R.id.flipper);
	// Decodes both indicator bitmaps from resources through the stored context.
	black = BitmapFactory.decodeResource(context.getResources(),
		R.drawable.black);
	red = BitmapFactory.decodeResource(context.getResources(),
		R.drawable.red);
	one = (ImageView) findViewById(R.id.ImageView10);

	two = (ImageView) findViewById(R.id.ImageView20);

	four = (ImageView) findViewById(R.id.ImageView40);
	three = (ImageView) findViewById(R.id.ImageView30);
	five = (ImageView) findViewById(R.id.ImageView50);

	// Rows must be bound before margins pads them; the detector is built last, after the views it
	// will flip.
	tablerowids_mapping();
	Buttonids_mapping();
	margins(width);
	gestureDetector = new GestureDetector(this, new MyGestureDetector());

}

    /**
     * Strips drawables and children from the root layout after the activity is destroyed; a
     * missing view throws inside unbindDrawables and is caught here.
     */
    @Override
    protected void onDestroy() {
	super.onDestroy();
	try {
	    unbindDrawables(findViewById(R.id.FragmentLinearLayout));
	    System.gc();
	} catch (Exception e) {

	}
    }

    /**
     * Receives only touches that no view consumed and sends them to the same detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent me) {
	return gestureDetector.onTouchEvent(me);
    }

    /**
     * Takes the page index shown before showNext and reddens the indicator for the following page:
     * index 0 marks two, 3 marks five, and 4 wraps to one. Indexes outside 0–4 change nothing.
     */
    public void pageleft(int childCount) {
	if (childCount == 0) {
	    two.setImageBitmap(red);
	    five.setImageBitmap(black);
	    three.setImageBitmap(black);
	    four.setImageBitmap(black);
	    one.setImageBitmap(black);
	} else if (childCount == 1) {
	    three.setImageBitmap(red);
	    five.setImageBitmap(black);
	    two.setImageBitmap(black);
	    four.setImageBitmap(black);
	    one.setImageBitmap(black);
	}

	else if (childCount == 2) {
	    four.setImageBitmap(red);
	    five.setImageBitmap(black);
	    two.setImageBitmap(black);
	    three.setImageBitmap(black);
	    one.setImageBitmap(black);
	}

	else if (childCount == 3) {
	    five.setImageBitmap(red);
	    one.setImageBitmap(black);
	    two.setImageBitmap(black);
	    three.setImageBitmap(black);
	    four.setImageBitmap(black);

	}

	else if (childCount == 4) {
	    one.setImageBitmap(red);
	    five.setImageBitmap(black);
	    two.setImageBitmap(black);
	    three.setImageBitmap(black);
	    four.setImageBitmap(black);

	}

    }

    /**
     * Takes the page index shown before showPrevious and reddens the indicator for the preceding
     * page: index 1 marks one, index 0 wraps to five. Indexes outside 0–4 change nothing.
     */
    public void pageright(int childCount) {
	if (childCount == 0) {
	    five.setImageBitmap(red);
	    four.setImageBitmap(black);
	    one.setImageBitmap(black);
	    two.setImageBitmap(black);
	    three.setImageBitmap(black);
	} else if (childCount == 1) {
	    one.setImageBitmap(red);
	    four.setImageBitmap(black);
	    two.setImageBitmap(black);
	    three.setImageBitmap(black);
	    five.setImageBitmap(black);
	}

	else if (childCount == 2) {
	    two.setImageBitmap(red);
	    five.setImageBitmap(black);
	    one.setImageBitmap(black);
	    four.setImageBitmap(black);
	    three.setImageBitmap(black);
	}

	else if (childCount == 3) {
	    three.setImageBitmap(red);
	    five.setImageBitmap(black);
	    one.setImageBitmap(black);
	    two.setImageBitmap(black);
	    four.setImageBitmap(black);

	}

	else if (childCount == 4) {
	    four.setImageBitmap(red);
	    three.setImageBitmap(black);
	    five.setImageBitmap(black);
	    one.setImageBitmap(black);
	    two.setImageBitmap(black);

	}

    }

    /**
     * Turns horizontal flings into page changes; other gestures keep the SimpleOnGestureListener
     * defaults.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
		float velocityY) {
	    int childCount;
	    try {
		// Vertical drift is checked first, so a steep diagonal fling never flips a page, whatever
		// its horizontal distance.
		if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
		    return false;

		// right to left swipe
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
			&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
		    // The index is read before showNext so pageleft can derive the new page from the old
		    // one.
		    childCount = flipper.getDisplayedChild();
		    flipper.setInAnimation(inFromRightAnimation());
		    flipper.setOutAnimation(outToLeftAnimation());
		    flipper.showNext();
		    pageleft(childCount);
		}

		// left to right swipe
		else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
			&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
		    // Same order for the backward flip: read the index, set the opposite animations, step
		    // back, then update the indicators.
		    childCount = flipper.getDisplayedChild();
		    flipper.setInAnimation(inFromLeftAnimation());
		    flipper.setOutAnimation(outToRightAnimation());
		    flipper.showPrevious();
		    pageright(childCount);
		}
	    } catch (Exception e) {
	    }

	    // Both paths return false, so a fling is never reported as consumed; exceptions in the
	    // handling above are swallowed.
	    return false;
	}
}
}
