package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.garberia.android.R;

import java.io.File;

/**
 * Shares the finished video from the "filepath" extra through the apps that take a video. The
 * native ad of the "nativeAd2" placement fills the space above when one loads.
 */
public class Videosharekit extends Activity {
	String videoPath;
	NativeAd nativeAd;
	LinearLayout nativeAdContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videosharekit);
		videoPath = getIntent().getStringExtra("filepath");
		nativeAdContainer = (LinearLayout) findViewById(R.id.nativeAdContainer);

		nativeAd = new NativeAd(this, getIntent().getStringExtra("nativeAd2"));
		nativeAd.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError error) {

			}

			@Override
			public void onAdLoaded(Ad ad) {
				VideoWithNativeAd.inflateAd(nativeAd, getLayoutInflater().inflate(R.layout.ad_unit_new, nativeAdContainer), Videosharekit.this);
			}

			@Override
			public void onAdClicked(Ad ad) {

			}
		});
		nativeAd.loadAd();

		findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Other apps read the file through a content URI that this app grants them.
				Uri uri = FileProvider.getUriForFile(Videosharekit.this, getPackageName() + ".fileprovider", new File(videoPath));
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("video/mp4");
				share.putExtra(Intent.EXTRA_STREAM, uri);
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(share, getString(R.string.oldflow_share_video)));
			}
		});
	}
}
