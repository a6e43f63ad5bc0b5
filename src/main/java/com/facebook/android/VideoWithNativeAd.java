/*
 * A screen that previews a video file named in the launching intent, with a thumbnail backdrop and
 * a play button, and loads a native ad under it when a network is connected. onCreate reads the
 * intent extras, sizes the video view and wires its listeners, while displayNativeAd, showNativeAd
 * and inflateAd fill the ad container once the ad library reports a load. The lifecycle callbacks
 * put the thumbnail and play button back when playback is interrupted, and Done forwards the file
 * path and the second ad id to Videosharekit.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.garberia.android.R;

public class VideoWithNativeAd extends Activity {
	VideoView vidView;
	Button btnPlay;
	String videoPath;
	private Drawable drawable;
	Context context;
	private int widthInPx;
	private int currentapiVersion;
	private LinearLayout doneBtn;
	boolean isclicked = false;

	// native ad
	NativeAd nativeAd;
	AdChoicesView adChoicesView;
	LayoutInflater inflater;
	LinearLayout adView;
	MediaController mediaController;
	LinearLayout nativeAdContainer;
	String nativeAd1, nativeAd2;

	/**
	 * Binds one loaded ad's text, icon and cover media into the given view tree, then registers
	 * that tree so taps on it count as ad interactions.
	 */
	public static void inflateAd(NativeAd nativeAdObj, View adView, Context context) {
		ImageView adIcon = (ImageView) adView.findViewById(R.id.nativeAdIcon);
		TextView adTitle = (TextView) adView.findViewById(R.id.nativeAdTitle);
		TextView adBody = (TextView) adView.findViewById(R.id.nativeAdBody);
		MediaView adMedia = (MediaView) adView.findViewById(R.id.nativeAdMedia);

		Button adCallToAction = (Button) adView.findViewById(R.id.nativeAdCallToAction);
		adCallToAction.setText(nativeAdObj.getAdCallToAction());
		adCallToAction.setVisibility(View.VISIBLE);

		adTitle.setText(nativeAdObj.getAdTitle());
		adBody.setText(nativeAdObj.getAdBody());

		NativeAd.downloadAndDisplayImage(nativeAdObj.getAdIcon(), adIcon);

		NativeAd.Image adCoverImage = nativeAdObj.getAdCoverImage();
		int width = adCoverImage.getWidth();
		int height = adCoverImage.getHeight();

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// Example: a 1080x1920 screen with a 1200x628 cover gives 1080/1200*628 = 565.2, truncated
		// to 565, which is below the 640 cap of 1920/3, so the media view is 1080x565.
		int width1 = metrics.widthPixels;
		int height1 = metrics.heightPixels;

		// full screen width, height scaled to the cover image but at most a third of the screen
		adMedia.setLayoutParams(new LinearLayout.LayoutParams(width1,
				Math.min((int) ((double) width1 / width * height), height1 / 3)));
		adMedia.setNativeAd(nativeAdObj);
		nativeAdObj.registerViewForInteraction(adView);
	}

	private void showNativeAd() {

		// native ad
		nativeAd = new NativeAd(VideoWithNativeAd.this, nativeAd1);
		nativeAd.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError error) {

			}

			@Override
			public void onAdLoaded(Ad ad) {
				if (nativeAd == null || nativeAd != ad) {
					// Ignore an ad that is not the current one
					return;
				}
				// Unregister last ad
				nativeAd.unregisterView();

				// With a non-null root, inflate attaches the layout to nativeAdContainer and
				// returns that container, so adView holds the container itself.
				adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_new, nativeAdContainer);
				inflateAd(nativeAd, adView, context);
				// The AdChoicesView is created only once per activity and is placed first in
				// adView.
				if (adChoicesView == null) {
					adChoicesView = new AdChoicesView(context, nativeAd);
					adView.addView(adChoicesView, 0);

				}
				nativeAd.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
						}
						return false;
					}
				});

			}

			@Override
			public void onAdClicked(Ad ad) {

			}

		});
		// Loading runs asynchronously, and the views are filled only in onAdLoaded; errors are
		// ignored, so the container stays empty.
		nativeAd.loadAd();
	}

	// ******Native ad ********

	void displayNativeAd() {
		// The container and the inflater must be set before showNativeAd, because onAdLoaded reads
		// both.
		nativeAdContainer = (LinearLayout) findViewById(R.id.nativeAdContainer);
		inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		showNativeAd();

	}

	/**
	 * Returns true as soon as any network reports CONNECTED; no connectivity service, no entries,
	 * or any exception gives false.
	 */
	public boolean isConnectedToInternet() {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info != null)
					for (int i = 0; i < info.length; i++)
						if (info[i].getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_demo_with_nativead);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		widthInPx = displaymetrics.widthPixels;
		context = this;
		Intent intent = getIntent();
		if (intent != null) {
			// nativeAd1 is the placement id used for the ad here; nativeAd2 is only passed on to
			// the next screen.
			videoPath = intent.getStringExtra("filepath");
			nativeAd1 = intent.getStringExtra("nativeAd1");
			nativeAd2 = intent.getStringExtra("nativeAd2");

		} else {
			Toast.makeText(getApplicationContext(), "Something went wrong!!", Toast.LENGTH_LONG).show();
			finish();
		}
		doneBtn = (LinearLayout) findViewById(R.id.done_btn);
		vidView = (VideoView) findViewById(R.id.videoView);
		btnPlay = (Button) findViewById(R.id.play);

		// Ad setup errors are swallowed so the video screen still comes up.
		try {

			if (isConnectedToInternet()) {
				displayNativeAd();
			}
		} catch (Exception e) {
		}
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vidView.getLayoutParams();
		// The video view becomes a square four-fifths of the screen width, e.g. 1080 - 216 = 864
		// px per side.
		params.height = widthInPx - (widthInPx / 5);
		params.width = widthInPx - (widthInPx / 5);
		vidView.setLayoutParams(params);
		mediaController = new MediaController(this);
		mediaController.setAnchorView(vidView);
		mediaController.setMediaPlayer(vidView);

		// The thumbnail is built from the file path, and the same drawable is reused as the
		// backdrop whenever playback stops.
		Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
		drawable = new BitmapDrawable(getResources(), thumb);
		if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
			vidView.setBackground(drawable);
		} else {
			vidView.setBackgroundDrawable(drawable);
		}

		// Tapping the video calls start on whatever path the play button last set.
		vidView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				vidView.start();
				btnPlay.setVisibility(View.INVISIBLE);
			}
		});

		vidView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				btnPlay.setVisibility(View.VISIBLE);
				mediaController.setVisibility(View.GONE);
			}
		});

		// The play button clears the thumbnail backdrop so it does not cover the video, sets the
		// path and attaches the controller before starting.
		btnPlay.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				vidView.setBackgroundColor(Color.TRANSPARENT);
				vidView.setVideoPath(videoPath);
				mediaController.setVisibility(View.VISIBLE);
				vidView.setMediaController(mediaController);
				vidView.start();
				btnPlay.setVisibility(View.INVISIBLE);
			}
		});

		doneBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isclicked blocks repeat taps for 1000 ms, so a double tap opens Videosharekit
				// only once.
				if (!isclicked) {
					isclicked = true;
					v.postDelayed(new Runnable() {
						@Override
						public void run() {
							isclicked = false;
						}
					}, 1000);
					Intent intent = new Intent(getApplicationContext(), Videosharekit.class);
					intent.putExtra("filepath", videoPath);
					intent.putExtra("nativeAd2", nativeAd2);

					startActivity(intent);
				}
			}
		});

	}

	@Override
	protected void onPause() {
		// Only an active playback is paused; the thumbnail and play button return so the user can
		// restart.
		if (vidView.isPlaying()) {
			vidView.pause();
			if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
				vidView.setBackground(drawable);
			} else {
				vidView.setBackgroundDrawable(drawable);
			}
			btnPlay.setVisibility(View.VISIBLE);
			mediaController.setVisibility(View.GONE);

		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// On return to the screen, a stopped video again shows its thumbnail, the play button and
		// a hidden controller.
		if (!vidView.isPlaying()) {
			if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
				vidView.setBackground(drawable);
			} else {
				vidView.setBackgroundDrawable(drawable);
			}
			btnPlay.setVisibility(View.VISIBLE);
			mediaController.setVisibility(View.GONE);
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		// Unlike onPause, this restores the thumbnail and play button without calling pause.
		if (vidView.isPlaying()) {
			if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
				vidView.setBackground(drawable);
			} else {
				vidView.setBackgroundDrawable(drawable);
			}
			btnPlay.setVisibility(View.VISIBLE);
			mediaController.setVisibility(View.GONE);
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The ad is unregistered from its views and destroyed, and the field is cleared so it is
		// not released twice.
		if (nativeAd != null) {
			nativeAd.unregisterView();
			nativeAd.destroy();
			nativeAd = null;
		}
		super.onDestroy();
	}
}
