/*
 * Lets the user fill a square collage grid of one to five frames with gallery photos or videos,
 * set the border width and background color, and then hand the media to a background render task.
 * The grid number in the intent picks one of 45 layouts, fixes piccount and binds the frame fields
 * one to five. A frame click records currentbtn and opens the Photo/Video popup. Photos pass
 * through the image chooser, its callbacks and the crop screen before addImageToGrid fills the
 * clicked frame and its s1 to s5 path. Videos are resolved to a file path and handed to a separate
 * task.
 */
package com.garberia.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.evnonex.vediocollage.views.SandboxView;
import com.example.androidffmpeg.FfmpegAndroid;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;

import common.SelectionItem;
import popup.SelectionSheet;
import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * Implements ImageChooserListener so the chooser library reports a finished pick through
 * onImageChosen or onError. Every piece of editing state lives in instance fields shared by the
 * frame click handlers, the popup, onActivityResult, the border and color dialogs and save().
 * Nothing is written to the saved-instance Bundle, so this state belongs to one activity instance.
 */
public class SecondActivity extends Activity implements ImageChooserListener {

	/**
	 * Set to this activity in onCreate before anything else uses it. Toasts, the progress dialog,
	 * the alert dialog, ffmpeg binary extraction and the gallery rescans all take it.
	 */
	Context context;
	/**
	 * Action id of the Select Photo popup item. onItemClick compares the clicked actionId against
	 * it, so it must stay different from Video_2.
	 */
	int Gallery = 1;
	/**
	 * Action id of the Select Video popup item, compared in onItemClick the same way as Gallery.
	 */
	int Video_2 = 2;
	/**
	 * Request code used to open the crop screen. It is matched by two branches of
	 * onActivityResult, one for a kept crop and one for a cancelled crop, and both can place the
	 * image.
	 */
	int REQUEST_CODE_CROP_IMAGE = 300;
	/**
	 * Request code for the system video picker started from the popup. onActivityResult handles it
	 * only together with RESULT_OK, so a cancelled pick does nothing.
	 */
	int RESULT_LOAD_VEDIO = 200;
	/**
	 * Built anew by chooseImage on every photo pick. When a 291 result arrives and this is null,
	 * reinitializeImageChooser rebuilds it from chooserType and filePath before the result is
	 * submitted.
	 */
	private ImageChooserManager imageChooserManager;
	/**
	 * Height and width in pixels of the last clicked frame, read by Image_gallery and passed to
	 * the crop screen as the crop aspect. Both start at 1 and keep that value until a frame is
	 * first clicked.
	 */
	int aspectHeight = 1;
	int aspectWidth = 1;
	/**
	 * Number of the frame, 1 to 5, whose click last opened the popup. It is read only later, when
	 * addImageToGrid places the cropped photo, so it must not change between the click and the
	 * crop result.
	 */
	int currentbtn;
	InterstitialAd interstitial;
	/**
	 * Border width last chosen on the seek bar. It starts at 1 to match the addingborderwidth(1)
	 * call in onCreate, so the first border dialog opens at the width already on screen.
	 */
	int progress = 1;
	private RelativeLayout ll;
	/**
	 * Side of the square grid in pixels, set in onCreate to four fifths of the screen width. It
	 * also serves as the long side for decoded photos, picks the seek bar maximum and is passed to
	 * the render task.
	 */
	int width;
	/**
	 * The Photo/Video popup. It is built once by Dialogbox_popup in onCreate and reused for every
	 * frame click.
	 */
	SelectionSheet quickAction;
	/**
	 * Progress dialog shown while the image chooser processes a pick. showDialog replaces it with
	 * a new instance on each call, and onBackPressed and onDestroy dismiss it when set.
	 */
	ProgressDialog pDialog;
	/**
	 * Raised by one for each video that passes the frame probe and for each image placed from the
	 * crop screen.
	 */
	int count = 0;
	/**
	 * Grid number taken from the gridNum intent extra. Both the layout chain and the border chain
	 * key on it with branches for 1 to 45, and any other value matches no branch.
	 */
	int mainValues;
	/**
	 * Number of frames in the chosen layout, 1 to 5. IsVideosFilled checks exactly this many path
	 * fields. It stays 0 when mainValues matches no layout, and save is then always refused.
	 */
	int piccount = 0;
	/**
	 * Background color as full ARGB. The picker's OK button replaces it, and save() keeps only its
	 * RGB part, so this default reaches the render task as #F7FAFA.
	 */
	int colorcode = 0xfff7fafa;


	FfmpegAndroid ffmpeg = null;
	/**
	 * Output path that save() sets to a millisecond-named .mp4 in collageFolder. clearTempFolder
	 * removes it from the media store when AddAudio.tempVideoPath is set.
	 */
	String collageVideo = null;
	/**
	 * Media paths for frames one to five. addImageToGrid sets the one named by currentbtn, save()
	 * swaps a photo path for the path of its PNG snapshot, and clearTempFolder sets all five back
	 * to null.
	 */
	String s1 = null;
	String s2 = null;
	String s3 = null;
	String s4 = null;
	String s5 = null;
	/**
	 * Scratch folder under external storage that holds the frame snapshots. onCreate and save()
	 * create it when absent, and clearTempFolder empties and removes it.
	 */
	private String tempFolderPath = Environment.getExternalStorageDirectory()+"/VideoCollage/temp/";
	/**
	 * Folder that receives finished collage files. save() creates it when absent, before composing
	 * the output path.
	 */
	private String collageFolder = Environment.getExternalStorageDirectory()+"/VideoCollage/";
	/**
	 * Five slots, each set to an empty string at the start of onCreate.
	 */
	String[] Roratearray = new String[5];


	/**
	 * SDK level read once in onCreate. It is passed with every path to ScanFile.refreshGallery
	 * whenever files are deleted.
	 */
	int currentApiVersion;

	/**
	 * Interstitial request kept in a field so onStart can load the interstitial again with the
	 * same request.
	 */
	private AdRequest adRequest1;
	/**
	 * The most recently created SandboxView. Each placed photo gets a new one that holds its
	 * resized bitmap.
	 */
	private SandboxView view;
	/**
	 * Original file path reported by onImageChosen. The crop screen is opened with this field
	 * rather than with verifyImagePath's parameter; the two hold the same value.
	 */
	String selectedImagePath;
	/**
	 * chooserType and filePath hold the chooser type and the value returned by choose().
	 * reinitializeImageChooser uses them to rebuild a manager with the same settings.
	 */
	private int chooserType;
	private String filePath;

	/**
	 * Frame views of the inflated layout, assigned once in addingFramesto_layout. Only the first
	 * piccount of them are assigned and the rest keep null, which is why every later use is
	 * guarded by the grid number or by a non-null path.
	 */
	LinearLayout one, two, three, four, five;
	private TextView txtTitle, txtBorder, txtColor, txtDone;

	/**
	 * Render task started by save(). It is kept so that onBackPressed and onDestroy can cancel it.
	 */
	private SecondActivity$Asyntask renderingTask = null;

	boolean isClicked = false;
	/**
	 * True until the first crop that is kept, so the finger-gesture hint appears once per activity
	 * instance.
	 */
	private boolean isFirstImageSelected=true;



	// ----------------------------------------------------------------------------------------------//
	// page's on create
	// ----------------------------------------------------------------------------------------------//
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which follows a few lines
		// later. The flags then keep the screen on while this activity is visible and hide the
		// status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.second);
		// Each slot starts as an empty string rather than null.
		Roratearray[0] = "";
		Roratearray[1] = "";
		Roratearray[2] = "";
		Roratearray[3] = "";
		Roratearray[4] = "";
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width= metrics.widthPixels;
		// The grid side is four fifths of the screen width, computed with integer division. For
		// example, 1080 pixels give 1080 - 216 = 864, which becomes the grid side, the long side
		// for photos and a seek bar maximum of 20.
		width = width-(width/5);
		context = this;
		currentApiVersion = Build.VERSION.SDK_INT;


		// One instance is created per activity. Both background tasks build their commands on it.
		ffmpeg = new FfmpegAndroid();// ffmpeg object
		ffmpeg.extractFfmpegBinary(context);
		// The popup must exist before any frame can be clicked, because Image_gallery calls
		// quickAction.show with no null check.
		Dialogbox_popup();
		ll = (RelativeLayout) findViewById(R.id.main_grid);

		// One light typeface from the app's assets is applied to the four toolbar labels.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTypeface(tf);
		txtBorder = (TextView) findViewById(R.id.txtBorder);
		txtBorder.setTypeface(tf);
		txtColor = (TextView) findViewById(R.id.txtColor);
		txtColor.setTypeface(tf);
		txtDone = (TextView) findViewById(R.id.txtDone);
		txtDone.setTypeface(tf);
		
		// The grid container is forced to a width x width square. This has to happen before
		// addingFramesto_layout, which sizes the inflated layout from these same layout params.
		// Called earlier, the layout would take the XML size instead.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll.getLayoutParams();
		lp.height = width;
		lp.width = width;
		ll.setLayoutParams(lp);
		

		// mkdirs creates both VideoCollage and temp in one call when they are absent. save()
		// repeats the same check before writing snapshots.
		File targetDirectorys = new File(tempFolderPath);
		if (!targetDirectorys.exists()) 
		{
		targetDirectorys.mkdirs();
		}

		Intent main = getIntent();

		// Without a gridNum extra this is 0, which matches no layout. No frames are then bound,
		// piccount stays 0, addingborderwidth changes nothing, and Save always reports unfilled
		// grids.
		mainValues = main.getIntExtra("gridNum", 0);

		// Frames must be bound before addingborderwidth, because it reads the frame fields that
		// addingFramesto_layout assigns. The starting width of 1 matches the progress field, so
		// the seek bar and the grid agree from the start.
		addingFramesto_layout();
		addingborderwidth(1);
		collageVideo=null;




		// The color button only opens the picker. The chosen color is not applied to any view on
		// screen; save() reads it when it builds rgbCode.
		LinearLayout llayout_color = (LinearLayout)findViewById(R.id.llayout_color);
		llayout_color.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				colorpicker();
			}
		});


		// The fill check runs on every tap, so a user can fill the remaining frames and tap Save
		// again without leaving the screen.
		LinearLayout llayout_save = (LinearLayout)findViewById(R.id.llayout_save);
		llayout_save.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{

				// Save starts only when every frame of the grid holds a path.
				if(IsVideosFilled())
				{
					save();	
				}					
				else
					Toast.makeText(context, "Please fill all the grids..",Toast.LENGTH_LONG).show();
			}
		});


		// The border button opens the seek bar dialog. The dialog applies margins to the frames
		// only when the thumb is released.
		LinearLayout llayout_border = (LinearLayout)findViewById(R.id.llayout_border);
		llayout_border.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Lunchseekbar();
			}
		});

		//******************************ADS Part*****************************//

		AdView adView = (AdView) findViewById(R.id.adView);
		// A single banner request is built and loaded once for the activity.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Interstitial creation and loading are wrapped so that an ad failure cannot stop
		// onCreate. If the constructor throws, interstitial stays null, and onStart's own catch
		// absorbs the later reload.
		try {
			interstitial = new InterstitialAd(SecondActivity.this);
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adRequest1 = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest1);
		} catch (Exception e) {
		}

	}	



	// ----------------------------------------------------------------------------------------------//
	// checks that every frame of the grid has a media file
	// ----------------------------------------------------------------------------------------------//
	final boolean IsVideosFilled()
	{
		// Each branch needs both the exact piccount and the first piccount path fields. For
		// example, piccount 3 with s1, s2 and s3 set returns true even when s4 is null. piccount
		// 0, from an unknown grid, falls through every branch to false.
		if (piccount==1 && (s1 != null))
		{
			return true;
		}
		else
		{
			if(piccount==2 && (s1 != null && s2 != null)) 
				return true;
			else
			{
				if(piccount==3 && (s1 != null && s2 != null && s3 != null)) 
					return true;
				else
				{
					if(piccount==4 && (s1 != null && s2 != null && s3 != null && s4 != null)) 
						return true;
					else
					{
						if(piccount==5 && (s1 != null && s2 != null && s3 != null && s4 != null  && s5 != null)) 
							return true;
						else				
							return false;	
					}
				}


			}
		}
	}
	// ---------------------------------------------------------------------------------------------//
	// inflates the selected grid and wires its frames
	// ---------------------------------------------------------------------------------------------//
	private void addingFramesto_layout() 
	{
		// Grid 1 is the only single-frame grid: piccount 1, and only s1 must be set before saving.
		// Every branch below takes the same steps. It sets piccount, inflates its layout, adds the
		// layout to the grid container at the square size from onCreate, then binds each frame id
		// to a click handler.
		if(mainValues == 1){
			piccount =1;
			// Inflating with a null parent gives the root no params derived from a parent. That is
			// why addView below receives explicit RelativeLayout params instead.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View convertView  = inflater.inflate(R.layout.old_one, null);
			// Width and height come from the params set in onCreate, so the inflated layout fills
			// the width x width square, for example 864 x 864.
			ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
			// findViewById searches the whole activity hierarchy, which now includes the layout
			// just added. Only one layout is ever inflated, so each id resolves inside it.
			one = (LinearLayout) findViewById(R.id.one);
			one.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Each frame records its number in currentbtn before opening the chooser.
					// addImageToGrid later reads it to pick the frame and the sN field. The toast
					// is shown right after Image_gallery opens the Photo/Video popup.
					isClicked = true;
					currentbtn = 1;
					Image_gallery(arg0);

					Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
				}
			});

		}
		else{
			// Grid 2 has two frames, so piccount 2 makes saving require s1 and s2. In
			// addingborderwidth its second frame gets top, bottom and right margins.
			if( mainValues == 2){
				piccount =2;
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View convertView  = inflater.inflate(R.layout.old_twenty, null);
				ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

				one = (LinearLayout) findViewById(R.id.two_one);
				one.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						isClicked = true;
						currentbtn = 1;
						Image_gallery(arg0);

						Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
					}
				});

				two = (LinearLayout) findViewById(R.id.two_two);
				two.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						isClicked = true;
						currentbtn = 2;
						Image_gallery(arg0);

						Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
					}
				});

			}
			else{
				// Grid 3 also has two frames, so piccount is 2 here too. Its border pattern
				// differs from grid 2: frame two gets left, bottom and right margins.
				if( mainValues == 3){
					piccount =2;
					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View convertView  = inflater.inflate(R.layout.old_seventeen, null);
					ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

					one = (LinearLayout) findViewById(R.id.three_one);
					one.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							isClicked = true;
							currentbtn = 1;
							Image_gallery(arg0);

							Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
						}
					});
					two = (LinearLayout) findViewById(R.id.three_two);
					two.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							isClicked = true;
							currentbtn = 2;
							Image_gallery(arg0);

							Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
						}
					});

				}
				else{
					// Grid 4 opens the run of three-frame grids, 4 to 15. piccount 3 means saving
					// needs s1 to s3, while s4 and s5 are never checked for these grids.
					if( mainValues == 4){
						piccount =3;
						LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View convertView  = inflater.inflate(R.layout.old_five, null);
						ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

						one = (LinearLayout) findViewById(R.id.four_one);
						one.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								isClicked = true;
								currentbtn = 1;
								Image_gallery(arg0);

								Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
							}
						});
						two = (LinearLayout) findViewById(R.id.four_two);
						two.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								isClicked = true;
								currentbtn = 2;
								Image_gallery(arg0);

								Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
							}
						});
						three = (LinearLayout) findViewById(R.id.four_three);
						three.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								isClicked = true;
								currentbtn = 3;
								Image_gallery(arg0);

								Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
							}
						});

					}
					else{
						// Grid 5 has three frames. Its border code gives frames two and three top,
						// bottom and right margins.
						if( mainValues == 5){
							piccount =3;
							LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							View convertView  = inflater.inflate(R.layout.old_four, null);
							ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

							one = (LinearLayout) findViewById(R.id.five_one);
							one.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View arg0) {
									isClicked = true;
									currentbtn = 1;
									Image_gallery(arg0);

									Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
								}
							});
							two = (LinearLayout) findViewById(R.id.five_two);
							two.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View arg0) {
									isClicked = true;
									currentbtn = 2;
									Image_gallery(arg0);

									Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
								}
							});
							three = (LinearLayout) findViewById(R.id.five_three);
							three.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View arg0) {
									isClicked = true;
									currentbtn = 3;
									Image_gallery(arg0);

									Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
								}
							});

						}
						else{
							// Grid 6 has three frames. Frame two is bordered on the top, bottom
							// and right, and frame three on the left, bottom and right.
							if( mainValues == 6){
								piccount =3;
								LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
								View convertView  = inflater.inflate(R.layout.old_sixteen, null);
								ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

								one = (LinearLayout) findViewById(R.id.six_one);
								one.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View arg0) {
										isClicked = true;
										currentbtn = 1;
										Image_gallery(arg0);

										Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
									}
								});
								two = (LinearLayout) findViewById(R.id.six_two);
								two.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View arg0) {
										isClicked = true;
										currentbtn = 2;
										Image_gallery(arg0);

										Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
									}
								});
								three = (LinearLayout) findViewById(R.id.six_three);
								three.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View arg0) {
										isClicked = true;
										currentbtn = 3;
										Image_gallery(arg0);

										Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
									}
								});

							}
							else{
								// Grid 7 has three frames, and its border assignment is unlike the
								// others: frame one gets the three-sided left, top and right
								// border while frame two gets all four sides.
								if( mainValues == 7){
									piccount =3;
									LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View convertView  = inflater.inflate(R.layout.fiveteen, null);
									ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

									one = (LinearLayout) findViewById(R.id.seven_one);
									one.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View arg0) {
											isClicked = true;
											currentbtn = 1;
											Image_gallery(arg0);

											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
										}
									});
									two = (LinearLayout) findViewById(R.id.seven_two);
									two.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View arg0) {
											isClicked = true;
											currentbtn = 2;
											Image_gallery(arg0);

											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
										}
									});
									three = (LinearLayout) findViewById(R.id.seven_three);
									three.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View arg0) {
											isClicked = true;
											currentbtn = 3;
											Image_gallery(arg0);

											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
										}
									});
								}
								else{
									// Grid 8 has three frames. The layout and its ids carry the
									// number nine, not eight, so a branch has to be matched by the
									// ids it looks up, not by the numbers in their names.
									if(mainValues == 8){
										piccount =3;
										LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
										View convertView  = inflater.inflate(R.layout.old_nine, null);
										ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

										one = (LinearLayout) findViewById(R.id.nine_one);
										one.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												isClicked = true;
												currentbtn = 1;
												Image_gallery(arg0);

												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
											}
										});
										two = (LinearLayout) findViewById(R.id.nine_two);
										two.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												isClicked = true;
												currentbtn = 2;
												Image_gallery(arg0);

												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
											}
										});
										three = (LinearLayout) findViewById(R.id.nine_three);
										three.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												isClicked = true;
												currentbtn = 3;
												Image_gallery(arg0);

												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
											}
										});

									}
									else{
										// Grid 9 has three frames. In the border code frame three
										// is set only on the bottom and right, so its left and top
										// margins stay as the layout file gives them.
										if(mainValues == 9){
											piccount =3;
											LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
											View convertView  = inflater.inflate(R.layout.eighteen, null);
											ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

											one = (LinearLayout) findViewById(R.id.eighteen_one);
											one.setOnClickListener(new OnClickListener() {
												@Override
												public void onClick(View arg0) {
													isClicked = true;
													currentbtn = 1;
													Image_gallery(arg0);

													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
												}
											});
											two = (LinearLayout) findViewById(R.id.eighteen_two);
											two.setOnClickListener(new OnClickListener() {
												@Override
												public void onClick(View arg0) {
													isClicked = true;
													currentbtn = 2;
													Image_gallery(arg0);

													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
												}
											});
											three = (LinearLayout) findViewById(R.id.eighteen_three);
											three.setOnClickListener(new OnClickListener() {
												@Override
												public void onClick(View arg0) {
													isClicked = true;
													currentbtn = 3;
													Image_gallery(arg0);

													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
												}
											});

										}
										else{
											// Grid 10 has three frames. Frame two gets a left,
											// bottom and right border, and frame three a top,
											// bottom and right border.
											if(mainValues == 10){
												piccount =3;
												LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
												View convertView  = inflater.inflate(R.layout.old_twenty_two, null);
												ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

												one = (LinearLayout) findViewById(R.id.twenty_two_one);
												one.setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(View arg0) {
														isClicked = true;
														currentbtn = 1;
														Image_gallery(arg0);

														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
													}
												});
												two = (LinearLayout) findViewById(R.id.twenty_two_two);
												two.setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(View arg0) {
														isClicked = true;
														currentbtn = 2;
														Image_gallery(arg0);

														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
													}
												});
												three = (LinearLayout) findViewById(R.id.twenty_two_three);
												three.setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(View arg0) {
														isClicked = true;
														currentbtn = 3;
														Image_gallery(arg0);

														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
													}
												});

											}
											else{
												// Grid 11 has three frames and shares grid 9's
												// border pattern, in which frame three is bordered
												// only bottom and right.
												if(mainValues == 11){
													piccount =3;
													LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
													View convertView  = inflater.inflate(R.layout.old_eleven, null);
													ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

													one = (LinearLayout) findViewById(R.id.eleven_one);
													one.setOnClickListener(new OnClickListener() {
														@Override
														public void onClick(View arg0) {
															isClicked = true;
															currentbtn = 1;
															Image_gallery(arg0);

															Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
														}
													});
													two = (LinearLayout) findViewById(R.id.eleven_two);
													two.setOnClickListener(new OnClickListener() {
														@Override
														public void onClick(View arg0) {
															isClicked = true;
															currentbtn = 2;
															Image_gallery(arg0);

															Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
														}
													});
													three = (LinearLayout) findViewById(R.id.eleven_three);
													three.setOnClickListener(new OnClickListener() {
														@Override
														public void onClick(View arg0) {
															isClicked = true;
															currentbtn = 3;
															Image_gallery(arg0);

															Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
														}
													});
												}
												else{
													// Grid 12 has three frames and shares grid 6's
													// border pattern.
													if(mainValues == 12){
														piccount =3;
														LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
														View convertView  = inflater.inflate(R.layout.twenty_five, null);
														ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

														one = (LinearLayout) findViewById(R.id.twenty_five_one);
														one.setOnClickListener(new OnClickListener() {
															@Override
															public void onClick(View arg0) {
																isClicked = true;
																currentbtn = 1;
																Image_gallery(arg0);

																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
															}
														});
														two = (LinearLayout) findViewById(R.id.twenty_five_two);
														two.setOnClickListener(new OnClickListener() {
															@Override
															public void onClick(View arg0) {
																isClicked = true;
																currentbtn = 2;
																Image_gallery(arg0);

																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
															}
														});
														three = (LinearLayout) findViewById(R.id.twenty_five_three);
														three.setOnClickListener(new OnClickListener() {
															@Override
															public void onClick(View arg0) {
																isClicked = true;
																currentbtn = 3;
																Image_gallery(arg0);

																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
															}
														});
													}
													else{
														// Grid 13 has three frames. Frame two is bordered
														// left, bottom and right; frame three only bottom
														// and right.
														if(mainValues == 13){
															piccount =3;
															LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
															View convertView  = inflater.inflate(R.layout.old_twenty_three, null);
															ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

															one = (LinearLayout) findViewById(R.id.twenty_three_one);
															one.setOnClickListener(new OnClickListener() {
																@Override
																public void onClick(View arg0) {
																	isClicked = true;
																	currentbtn = 1;
																	Image_gallery(arg0);

																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																}
															});
															two = (LinearLayout) findViewById(R.id.twenty_three_two);
															two.setOnClickListener(new OnClickListener() {
																@Override
																public void onClick(View arg0) {
																	isClicked = true;
																	currentbtn = 2;
																	Image_gallery(arg0);

																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																}
															});
															three = (LinearLayout) findViewById(R.id.twenty_three_three);
															three.setOnClickListener(new OnClickListener() {
																@Override
																public void onClick(View arg0) {
																	isClicked = true;
																	currentbtn = 3;
																	Image_gallery(arg0);

																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																}
															});

														}
														else{
															// Grid 14 has three frames. Its ids carry the grid14
															// prefix even though the layout file is named with
															// the number six.
															if(mainValues == 14){
																piccount =3;
																LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																View convertView  = inflater.inflate(R.layout.old_six, null);
																ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																one = (LinearLayout) findViewById(R.id.grid14_one);
																one.setOnClickListener(new OnClickListener() {
																	@Override
																	public void onClick(View arg0) {
																		isClicked = true;
																		currentbtn = 1;
																		Image_gallery(arg0);

																		Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																	}
																});
																two = (LinearLayout) findViewById(R.id.grid14_two);
																two.setOnClickListener(new OnClickListener() {
																	@Override
																	public void onClick(View arg0) {
																		isClicked = true;
																		currentbtn = 2;
																		Image_gallery(arg0);

																		Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																	}
																});
																three = (LinearLayout) findViewById(R.id.grid14_three);
																three.setOnClickListener(new OnClickListener() {
																	@Override
																	public void onClick(View arg0) {
																		isClicked = true;
																		currentbtn = 3;
																		Image_gallery(arg0);

																		Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																	}
																});
															}
															else{
																// Grid 15 is the last three-frame grid and is
																// bordered like grids 8 and 10.
																if(mainValues == 15){
																	piccount =3;
																	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																	View convertView  = inflater.inflate(R.layout.old_eight, null);
																	ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																	one = (LinearLayout) findViewById(R.id.eight_one);
																	one.setOnClickListener(new OnClickListener() {
																		@Override
																		public void onClick(View arg0) {
																			isClicked = true;
																			currentbtn = 1;
																			Image_gallery(arg0);

																			Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																		}
																	});
																	two = (LinearLayout) findViewById(R.id.eight_two);
																	two.setOnClickListener(new OnClickListener() {
																		@Override
																		public void onClick(View arg0) {
																			isClicked = true;
																			currentbtn = 2;
																			Image_gallery(arg0);

																			Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																		}
																	});
																	three = (LinearLayout) findViewById(R.id.eight_three);
																	three.setOnClickListener(new OnClickListener() {
																		@Override
																		public void onClick(View arg0) {
																			isClicked = true;
																			currentbtn = 3;
																			Image_gallery(arg0);

																			Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																		}
																	});
																}
																else{
																	// Grid 16 opens the four-frame grids, 16 to 38.
																	// piccount 4 means s1 to s4 must all be set before
																	// saving, and the four field is bound for the first
																	// time.
																	if(mainValues == 16){
																		piccount =4;
																		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																		View convertView  = inflater.inflate(R.layout.grid16, null);
																		ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																		one = (LinearLayout) findViewById(R.id.grid16_one);
																		one.setOnClickListener(new OnClickListener() {
																			@Override
																			public void onClick(View arg0) {
																				isClicked = true;
																				currentbtn = 1;
																				Image_gallery(arg0);

																				Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																			}
																		});
																		// Frame two here is the view with id six_four, and
																		// frame four below is the view with id six_five.
																		// Only grid16 is inflated in this branch, so both
																		// ids resolve to views inside it.
																		two = (LinearLayout) findViewById(R.id.six_four);
																		two.setOnClickListener(new OnClickListener() {
																			@Override
																			public void onClick(View arg0) {
																				isClicked = true;
																				currentbtn = 2;
																				Image_gallery(arg0);

																				Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																			}
																		});
																		three = (LinearLayout) findViewById(R.id.grid16_three);
																		three.setOnClickListener(new OnClickListener() {
																			@Override
																			public void onClick(View arg0) {
																				isClicked = true;
																				currentbtn = 3;
																				Image_gallery(arg0);

																				Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																			}
																		});
																		four = (LinearLayout) findViewById(R.id.six_five);
																		four.setOnClickListener(new OnClickListener() {
																			@Override
																			public void onClick(View arg0) {
																				isClicked = true;
																				// From this grid on, currentbtn can be 4, which
																				// sends the placed photo into four and s4.
																				currentbtn = 4;
																				Image_gallery(arg0);

																				Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																			}
																		});

																	}
																	else
																	{
																		// Grid 17 has four frames. In the border code frames
																		// two and four keep their layout top margins.
																		if(mainValues == 17){
																			piccount =4;
																			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																			View convertView  = inflater.inflate(R.layout.old_twenty_one, null);
																			ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																			one = (LinearLayout) findViewById(R.id.twenty_one_one);
																			one.setOnClickListener(new OnClickListener() {
																				@Override
																				public void onClick(View arg0) {
																					isClicked = true;
																					currentbtn = 1;
																					Image_gallery(arg0);

																					Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																				}
																			});
																			two = (LinearLayout) findViewById(R.id.twenty_one_two);
																			two.setOnClickListener(new OnClickListener() {
																				@Override
																				public void onClick(View arg0) {
																					isClicked = true;
																					currentbtn = 2;
																					Image_gallery(arg0);

																					Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																				}
																			});
																			three = (LinearLayout) findViewById(R.id.twenty_one_three);
																			three.setOnClickListener(new OnClickListener() {
																				@Override
																				public void onClick(View arg0) {
																					isClicked = true;
																					currentbtn = 3;
																					Image_gallery(arg0);

																					Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																				}
																			});
																			four = (LinearLayout) findViewById(R.id.twenty_one_four);
																			four.setOnClickListener(new OnClickListener() {
																				@Override
																				public void onClick(View arg0) {
																					isClicked = true;
																					currentbtn = 4;
																					Image_gallery(arg0);

																					Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																				}
																			});

																		}
																		else{
																			// Grid 18 has four frames. Its border code gives
																			// frames three and four left, bottom and right
																			// margins.
																			if(mainValues == 18){
																				piccount =4;
																				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																				View convertView  = inflater.inflate(R.layout.old_ten, null);
																				ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																				one = (LinearLayout) findViewById(R.id.ten_one);
																				one.setOnClickListener(new OnClickListener() {
																					@Override
																					public void onClick(View arg0) {
																						isClicked = true;
																						currentbtn = 1;
																						Image_gallery(arg0);

																						Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																					}
																				});
																				two = (LinearLayout) findViewById(R.id.ten_two);
																				two.setOnClickListener(new OnClickListener() {
																					@Override
																					public void onClick(View arg0) {
																						isClicked = true;
																						currentbtn = 2;
																						Image_gallery(arg0);

																						Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																					}
																				});
																				three = (LinearLayout) findViewById(R.id.ten_three);
																				three.setOnClickListener(new OnClickListener() {
																					@Override
																					public void onClick(View arg0) {
																						isClicked = true;
																						currentbtn = 3;
																						Image_gallery(arg0);

																						Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																					}
																				});
																				four = (LinearLayout) findViewById(R.id.ten_four);
																				four.setOnClickListener(new OnClickListener() {
																					@Override
																					public void onClick(View arg0) {
																						isClicked = true;
																						currentbtn = 4;
																						Image_gallery(arg0);

																						Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																					}
																				});

																			}
																			else{
																				// Grid 19 has four frames. Frame four is the only
																				// one bordered top, bottom and right.
																				if(mainValues == 19){
																					piccount =4;
																					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																					View convertView  = inflater.inflate(R.layout.old_nineteen, null);
																					ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																					one = (LinearLayout) findViewById(R.id.nineteen_one);
																					one.setOnClickListener(new OnClickListener() {
																						@Override
																						public void onClick(View arg0) {
																							isClicked = true;
																							currentbtn = 1;
																							Image_gallery(arg0);

																							Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																						}
																					});
																					two = (LinearLayout) findViewById(R.id.nineteen_two);
																					two.setOnClickListener(new OnClickListener() {
																						@Override
																						public void onClick(View arg0) {
																							isClicked = true;
																							currentbtn = 2;
																							Image_gallery(arg0);

																							Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																						}
																					});
																					three = (LinearLayout) findViewById(R.id.nineteen_three);
																					three.setOnClickListener(new OnClickListener() {
																						@Override
																						public void onClick(View arg0) {
																							isClicked = true;
																							currentbtn = 3;
																							Image_gallery(arg0);

																							Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																						}
																					});
																					four = (LinearLayout) findViewById(R.id.nineteen_four);
																					four.setOnClickListener(new OnClickListener() {
																						@Override
																						public void onClick(View arg0) {
																							isClicked = true;
																							currentbtn = 4;
																							Image_gallery(arg0);

																							Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																						}
																					});
																				}
																				else{
																					// Grid 20 has four frames. Frames two and three keep
																					// their layout left margins in the border code.
																					if(mainValues == 20){
																						piccount =4;
																						LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																						View convertView  = inflater.inflate(R.layout.twenty_eight, null);
																						ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																						one = (LinearLayout) findViewById(R.id.twenty_eight_one);
																						one.setOnClickListener(new OnClickListener() {
																							@Override
																							public void onClick(View arg0) {
																								isClicked = true;
																								currentbtn = 1;
																								Image_gallery(arg0);

																								Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																							}
																						});
																						two = (LinearLayout) findViewById(R.id.twenty_eight_two);
																						two.setOnClickListener(new OnClickListener() {
																							@Override
																							public void onClick(View arg0) {
																								isClicked = true;
																								currentbtn = 2;
																								Image_gallery(arg0);

																								Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																							}
																						});
																						three = (LinearLayout) findViewById(R.id.twenty_eight_three);
																						three.setOnClickListener(new OnClickListener() {
																							@Override
																							public void onClick(View arg0) {
																								isClicked = true;
																								currentbtn = 3;
																								Image_gallery(arg0);

																								Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																							}
																						});
																						four = (LinearLayout) findViewById(R.id.twenty_eight_four);
																						four.setOnClickListener(new OnClickListener() {
																							@Override
																							public void onClick(View arg0) {
																								isClicked = true;
																								currentbtn = 4;
																								Image_gallery(arg0);

																								Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																							}
																						});

																					}
																					else{
																						// Grid 21 has four frames. Frame four is bordered
																						// only bottom and right.
																						if(mainValues == 21){
																							piccount =4;
																							LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																							View convertView  = inflater.inflate(R.layout.twenty_nine, null);
																							ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																							one = (LinearLayout) findViewById(R.id.twenty_nine_one);
																							one.setOnClickListener(new OnClickListener() {
																								@Override
																								public void onClick(View arg0) {
																									isClicked = true;
																									currentbtn = 1;
																									Image_gallery(arg0);

																									Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																								}
																							});
																							two = (LinearLayout) findViewById(R.id.twenty_nine_two);
																							two.setOnClickListener(new OnClickListener() {
																								@Override
																								public void onClick(View arg0) {
																									isClicked = true;
																									currentbtn = 2;
																									Image_gallery(arg0);

																									Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																								}
																							});
																							three = (LinearLayout) findViewById(R.id.twenty_nine_three);
																							three.setOnClickListener(new OnClickListener() {
																								@Override
																								public void onClick(View arg0) {
																									isClicked = true;
																									currentbtn = 3;
																									Image_gallery(arg0);

																									Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																								}
																							});
																							four = (LinearLayout) findViewById(R.id.twenty_nine_four);
																							four.setOnClickListener(new OnClickListener() {
																								@Override
																								public void onClick(View arg0) {
																									isClicked = true;
																									currentbtn = 4;
																									Image_gallery(arg0);

																									Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																								}
																							});
																						}
																						else{
																							// Grid 22 has four frames. Its ids begin with
																							// thirty_one_, while grid 23 uses the plain ids
																							// thirty_one to thirty_four; the two sets must stay
																							// distinct.
																							if(mainValues == 22){
																								piccount =4;
																								LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																								View convertView  = inflater.inflate(R.layout.thirty_one, null);
																								ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																								one = (LinearLayout) findViewById(R.id.thirty_one_one);
																								one.setOnClickListener(new OnClickListener() {
																									@Override
																									public void onClick(View arg0) {
																										isClicked = true;
																										currentbtn = 1;
																										Image_gallery(arg0);

																										Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																									}
																								});
																								two = (LinearLayout) findViewById(R.id.thirty_one_two);
																								two.setOnClickListener(new OnClickListener() {
																									@Override
																									public void onClick(View arg0) {
																										isClicked = true;
																										currentbtn = 2;
																										Image_gallery(arg0);

																										Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																									}
																								});
																								three = (LinearLayout) findViewById(R.id.thirty_one_three);
																								three.setOnClickListener(new OnClickListener() {
																									@Override
																									public void onClick(View arg0) {
																										isClicked = true;
																										currentbtn = 3;
																										Image_gallery(arg0);

																										Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																									}
																								});
																								four = (LinearLayout) findViewById(R.id.thirty_one_four);
																								four.setOnClickListener(new OnClickListener() {
																									@Override
																									public void onClick(View arg0) {
																										isClicked = true;
																										currentbtn = 4;
																										Image_gallery(arg0);

																										Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																									}
																								});

																							}
																							else{
																								// Grid 23 has four frames. Its ids carry no layout
																								// prefix, so they are the plain names thirty_one to
																								// thirty_four.
																								if(mainValues == 23){
																									piccount =4;
																									LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																									View convertView  = inflater.inflate(R.layout.old_thirty, null);
																									ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																									one = (LinearLayout) findViewById(R.id.thirty_one);
																									one.setOnClickListener(new OnClickListener() {
																										@Override
																										public void onClick(View arg0) {
																											isClicked = true;
																											currentbtn = 1;
																											Image_gallery(arg0);

																											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																										}
																									});
																									two = (LinearLayout) findViewById(R.id.thirty_two);
																									two.setOnClickListener(new OnClickListener() {
																										@Override
																										public void onClick(View arg0) {
																											isClicked = true;
																											currentbtn = 2;
																											Image_gallery(arg0);

																											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																										}
																									});
																									three = (LinearLayout) findViewById(R.id.thirty_three);
																									three.setOnClickListener(new OnClickListener() {
																										@Override
																										public void onClick(View arg0) {
																											isClicked = true;
																											currentbtn = 3;
																											Image_gallery(arg0);

																											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																										}
																									});
																									four = (LinearLayout) findViewById(R.id.thirty_four);
																									four.setOnClickListener(new OnClickListener() {
																										@Override
																										public void onClick(View arg0) {
																											isClicked = true;
																											currentbtn = 4;
																											Image_gallery(arg0);

																											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																										}
																									});

																								}
																								else{
																									// Grid 24 has four frames. In the border code frames
																									// three and four keep their layout left margins.
																									if(mainValues == 24){
																										piccount =4;
																										LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																										View convertView  = inflater.inflate(R.layout.thirty_eight, null);
																										ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																										one = (LinearLayout) findViewById(R.id.thirty_eight_one);
																										one.setOnClickListener(new OnClickListener() {
																											@Override
																											public void onClick(View arg0) {
																												isClicked = true;
																												currentbtn = 1;
																												Image_gallery(arg0);

																												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																											}
																										});
																										two = (LinearLayout) findViewById(R.id.thirty_eight_two);
																										two.setOnClickListener(new OnClickListener() {
																											@Override
																											public void onClick(View arg0) {
																												isClicked = true;
																												currentbtn = 2;
																												Image_gallery(arg0);

																												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																											}
																										});
																										three = (LinearLayout) findViewById(R.id.thirty_eight_three);
																										three.setOnClickListener(new OnClickListener() {
																											@Override
																											public void onClick(View arg0) {
																												isClicked = true;
																												currentbtn = 3;
																												Image_gallery(arg0);

																												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																											}
																										});
																										four = (LinearLayout) findViewById(R.id.thirty_eight_four);
																										four.setOnClickListener(new OnClickListener() {
																											@Override
																											public void onClick(View arg0) {
																												isClicked = true;
																												currentbtn = 4;
																												Image_gallery(arg0);

																												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																											}
																										});
																									}
																									else{
																										// Grid 25 has four frames. Frame four is set only
																										// bottom and right, keeping its layout left and top
																										// margins.
																										if(mainValues == 25){
																											piccount =4;
																											LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																											View convertView  = inflater.inflate(R.layout.thirty_seven, null);
																											ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																											one = (LinearLayout) findViewById(R.id.thirty_seven_one);
																											one.setOnClickListener(new OnClickListener() {
																												@Override
																												public void onClick(View arg0) {
																													isClicked = true;
																													currentbtn = 1;
																													Image_gallery(arg0);

																													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																												}
																											});
																											two = (LinearLayout) findViewById(R.id.thirty_seven_two);
																											two.setOnClickListener(new OnClickListener() {
																												@Override
																												public void onClick(View arg0) {
																													isClicked = true;
																													currentbtn = 2;
																													Image_gallery(arg0);

																													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																												}
																											});
																											three = (LinearLayout) findViewById(R.id.thirty_seven_three);
																											three.setOnClickListener(new OnClickListener() {
																												@Override
																												public void onClick(View arg0) {
																													isClicked = true;
																													currentbtn = 3;
																													Image_gallery(arg0);

																													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																												}
																											});
																											four = (LinearLayout) findViewById(R.id.thirty_seven_four);
																											four.setOnClickListener(new OnClickListener() {
																												@Override
																												public void onClick(View arg0) {
																													isClicked = true;
																													currentbtn = 4;
																													Image_gallery(arg0);

																													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																												}
																											});
																										}
																										else{
																											// Grid 26 has four frames. The layout and ids use
																											// the same thirty_thre spelling, which must match
																											// exactly for findViewById to succeed.
																											if(mainValues == 26){
																												piccount =4;
																												LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																												View convertView  = inflater.inflate(R.layout.thirty_thre, null);
																												ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																												one = (LinearLayout) findViewById(R.id.thirty_thre_one);
																												one.setOnClickListener(new OnClickListener() {
																													@Override
																													public void onClick(View arg0) {
																														isClicked = true;
																														currentbtn = 1;
																														Image_gallery(arg0);

																														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																													}
																												});
																												two = (LinearLayout) findViewById(R.id.thirty_thre_two);
																												two.setOnClickListener(new OnClickListener() {
																													@Override
																													public void onClick(View arg0) {
																														isClicked = true;
																														currentbtn = 2;
																														Image_gallery(arg0);

																														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																													}
																												});
																												three = (LinearLayout) findViewById(R.id.thirty_thre_three);
																												three.setOnClickListener(new OnClickListener() {
																													@Override
																													public void onClick(View arg0) {
																														isClicked = true;
																														currentbtn = 3;
																														Image_gallery(arg0);

																														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																													}
																												});
																												four = (LinearLayout) findViewById(R.id.thirty_thre_four);
																												four.setOnClickListener(new OnClickListener() {
																													@Override
																													public void onClick(View arg0) {
																														isClicked = true;
																														currentbtn = 4;
																														Image_gallery(arg0);

																														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																													}
																												});

																											}
																											else{
																												// Grid 27 has four frames. In the border code frames
																												// two to four all get left, bottom and right
																												// margins.
																												if(mainValues == 27){
																													piccount =4;
																													LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																													View convertView  = inflater.inflate(R.layout.thirty_two, null);
																													ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																													one = (LinearLayout) findViewById(R.id.thirty_two_one);
																													one.setOnClickListener(new OnClickListener() {
																														@Override
																														public void onClick(View arg0) {
																															isClicked = true;
																															currentbtn = 1;
																															Image_gallery(arg0);

																															Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																														}
																													});
																													two = (LinearLayout) findViewById(R.id.thirty_two_two);
																													two.setOnClickListener(new OnClickListener() {
																														@Override
																														public void onClick(View arg0) {
																															isClicked = true;
																															currentbtn = 2;
																															Image_gallery(arg0);

																															Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																														}
																													});
																													three = (LinearLayout) findViewById(R.id.thirty_two_three);
																													three.setOnClickListener(new OnClickListener() {
																														@Override
																														public void onClick(View arg0) {
																															isClicked = true;
																															currentbtn = 3;
																															Image_gallery(arg0);

																															Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																														}
																													});
																													four = (LinearLayout) findViewById(R.id.thirty_two_four);
																													four.setOnClickListener(new OnClickListener() {
																														@Override
																														public void onClick(View arg0) {
																															isClicked = true;
																															currentbtn = 4;
																															Image_gallery(arg0);

																															Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																														}
																													});

																												}
																												else{
																													// Grid 28 has four frames. Frames three and four are
																													// bordered only bottom and right.
																													if(mainValues == 28){
																														piccount =4;
																														LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																														View convertView  = inflater.inflate(R.layout.thirty_nine, null);
																														ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																														one = (LinearLayout) findViewById(R.id.thirty_nine_one);
																														one.setOnClickListener(new OnClickListener() {
																															@Override
																															public void onClick(View arg0) {
																																isClicked = true;
																																currentbtn = 1;
																																Image_gallery(arg0);

																																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																															}
																														});
																														two = (LinearLayout) findViewById(R.id.thirty_nine_two);
																														two.setOnClickListener(new OnClickListener() {
																															@Override
																															public void onClick(View arg0) {
																																isClicked = true;
																																currentbtn = 2;
																																Image_gallery(arg0);

																																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																															}
																														});
																														three = (LinearLayout) findViewById(R.id.thirty_nine_three);
																														three.setOnClickListener(new OnClickListener() {
																															@Override
																															public void onClick(View arg0) {
																																isClicked = true;
																																currentbtn = 3;
																																Image_gallery(arg0);

																																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																															}
																														});
																														four = (LinearLayout) findViewById(R.id.thirty_nine_four);
																														four.setOnClickListener(new OnClickListener() {
																															@Override
																															public void onClick(View arg0) {
																																isClicked = true;
																																currentbtn = 4;
																																Image_gallery(arg0);

																																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																															}
																														});

																													}
																													else{
																														// Grid 29 has four frames. Frames two, three and
																														// four each get a different border helper in the
																														// border code.
																														if(mainValues == 29){
																															piccount =4;
																															LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																															View convertView  = inflater.inflate(R.layout.thirty_six, null);
																															ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																															one = (LinearLayout) findViewById(R.id.thirty_six_one);
																															one.setOnClickListener(new OnClickListener() {
																																@Override
																																public void onClick(View arg0) {
																																	isClicked = true;
																																	currentbtn = 1;
																																	Image_gallery(arg0);

																																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																}
																															});
																															two = (LinearLayout) findViewById(R.id.thirty_six_two);
																															two.setOnClickListener(new OnClickListener() {
																																@Override
																																public void onClick(View arg0) {
																																	isClicked = true;
																																	currentbtn = 2;
																																	Image_gallery(arg0);

																																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																}
																															});
																															three = (LinearLayout) findViewById(R.id.thirty_six_three);
																															three.setOnClickListener(new OnClickListener() {
																																@Override
																																public void onClick(View arg0) {
																																	isClicked = true;
																																	currentbtn = 3;
																																	Image_gallery(arg0);

																																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																}
																															});
																															four = (LinearLayout) findViewById(R.id.thirty_six_four);
																															four.setOnClickListener(new OnClickListener() {
																																@Override
																																public void onClick(View arg0) {
																																	isClicked = true;
																																	currentbtn = 4;
																																	Image_gallery(arg0);

																																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																}
																															});

																														}
																														else{
																															// Grid 30 has four frames and is bordered exactly
																															// like grid 29.
																															if(mainValues == 30){
																																piccount =4;
																																LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																View convertView  = inflater.inflate(R.layout.grid30, null);
																																ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																one = (LinearLayout) findViewById(R.id.grid30_one);
																																one.setOnClickListener(new OnClickListener() {
																																	@Override
																																	public void onClick(View arg0) {
																																		isClicked = true;
																																		currentbtn = 1;
																																		Image_gallery(arg0);

																																		Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																	}
																																});
																																two = (LinearLayout) findViewById(R.id.grid30_two);
																																two.setOnClickListener(new OnClickListener() {
																																	@Override
																																	public void onClick(View arg0) {
																																		isClicked = true;
																																		currentbtn = 2;
																																		Image_gallery(arg0);

																																		Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																	}
																																});
																																three = (LinearLayout) findViewById(R.id.grid30_three);
																																three.setOnClickListener(new OnClickListener() {
																																	@Override
																																	public void onClick(View arg0) {
																																		isClicked = true;
																																		currentbtn = 3;
																																		Image_gallery(arg0);

																																		Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																	}
																																});
																																four = (LinearLayout) findViewById(R.id.grid30_four);
																																four.setOnClickListener(new OnClickListener() {
																																	@Override
																																	public void onClick(View arg0) {
																																		isClicked = true;
																																		currentbtn = 4;
																																		Image_gallery(arg0);

																																		Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																	}
																																});

																															}
																															else{
																																// Grid 31 has four frames. Frames one, two and four
																																// use fourty_five_ ids while frame three uses
																																// grid31_three; all four resolve inside the one
																																// layout inflated here.
																																if(mainValues == 31){
																																	piccount =4;
																																	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																	View convertView  = inflater.inflate(R.layout.forty_five, null);
																																	ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																	one = (LinearLayout) findViewById(R.id.fourty_five_one);
																																	one.setOnClickListener(new OnClickListener() {
																																		@Override
																																		public void onClick(View arg0) {
																																			isClicked = true;
																																			currentbtn = 1;
																																			Image_gallery(arg0);

																																			Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																		}
																																	});
																																	two = (LinearLayout) findViewById(R.id.fourty_five_two);
																																	two.setOnClickListener(new OnClickListener() {
																																		@Override
																																		public void onClick(View arg0) {
																																			isClicked = true;
																																			currentbtn = 2;
																																			Image_gallery(arg0);

																																			Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																		}
																																	});
																																	three = (LinearLayout) findViewById(R.id.grid31_three);
																																	three.setOnClickListener(new OnClickListener() {
																																		@Override
																																		public void onClick(View arg0) {
																																			isClicked = true;
																																			currentbtn = 3;
																																			Image_gallery(arg0);

																																			Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																		}
																																	});
																																	four = (LinearLayout) findViewById(R.id.fourty_five_four);
																																	four.setOnClickListener(new OnClickListener() {
																																		@Override
																																		public void onClick(View arg0) {
																																			isClicked = true;
																																			currentbtn = 4;
																																			Image_gallery(arg0);

																																			Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																		}
																																	});

																																}
																																else{
																																	// Grid 32 has four frames and shares grid 31's
																																	// border pattern.
																																	if(mainValues == 32){
																																		piccount =4;
																																		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																		View convertView  = inflater.inflate(R.layout.forty_one, null);
																																		ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																		one = (LinearLayout) findViewById(R.id.fourty_one_one);
																																		one.setOnClickListener(new OnClickListener() {
																																			@Override
																																			public void onClick(View arg0) {
																																				isClicked = true;
																																				currentbtn = 1;
																																				Image_gallery(arg0);

																																				Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																			}
																																		});
																																		two = (LinearLayout) findViewById(R.id.fourty_one_two);
																																		two.setOnClickListener(new OnClickListener() {
																																			@Override
																																			public void onClick(View arg0) {
																																				isClicked = true;
																																				currentbtn = 2;
																																				Image_gallery(arg0);

																																				Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																			}
																																		});
																																		three = (LinearLayout) findViewById(R.id.fourty_one_three);
																																		three.setOnClickListener(new OnClickListener() {
																																			@Override
																																			public void onClick(View arg0) {
																																				isClicked = true;
																																				currentbtn = 3;
																																				Image_gallery(arg0);

																																				Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																			}
																																		});
																																		four = (LinearLayout) findViewById(R.id.fourty_one_four);
																																		four.setOnClickListener(new OnClickListener() {
																																			@Override
																																			public void onClick(View arg0) {
																																				isClicked = true;
																																				currentbtn = 4;
																																				Image_gallery(arg0);

																																				Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																			}
																																		});

																																	}
																																	else{
																																		// Grid 33 has four frames. The layout file is
																																		// forty_four, which is distinct from the fourty_four
																																		// file used by grid 41.
																																		if(mainValues == 33){
																																			piccount =4;
																																			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																			View convertView  = inflater.inflate(R.layout.forty_four, null);
																																			ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																			one = (LinearLayout) findViewById(R.id.fourty_four_one);
																																			one.setOnClickListener(new OnClickListener() {
																																				@Override
																																				public void onClick(View arg0) {
																																					isClicked = true;
																																					currentbtn = 1;
																																					Image_gallery(arg0);

																																					Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																				}
																																			});
																																			two = (LinearLayout) findViewById(R.id.fourty_four_two);
																																			two.setOnClickListener(new OnClickListener() {
																																				@Override
																																				public void onClick(View arg0) {
																																					isClicked = true;
																																					currentbtn = 2;
																																					Image_gallery(arg0);

																																					Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																				}
																																			});
																																			three = (LinearLayout) findViewById(R.id.fourty_four_three);
																																			three.setOnClickListener(new OnClickListener() {
																																				@Override
																																				public void onClick(View arg0) {
																																					isClicked = true;
																																					currentbtn = 3;
																																					Image_gallery(arg0);

																																					Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																				}
																																			});
																																			four = (LinearLayout) findViewById(R.id.fourty_four_four);
																																			four.setOnClickListener(new OnClickListener() {
																																				@Override
																																				public void onClick(View arg0) {
																																					isClicked = true;
																																					currentbtn = 4;
																																					Image_gallery(arg0);

																																					Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																				}
																																			});

																																		}
																																		else{
																																			// Grid 34 has four frames. Frame four is looked up
																																			// by grid34_four while the other frames use
																																			// fourty_seven_ ids.
																																			if(mainValues == 34){

																																				piccount =4;
																																				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																				View convertView  = inflater.inflate(R.layout.forty_seven, null);
																																				ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																				one = (LinearLayout) findViewById(R.id.fourty_seven_one);
																																				one.setOnClickListener(new OnClickListener() {
																																					@Override
																																					public void onClick(View arg0) {
																																						isClicked = true;
																																						currentbtn = 1;
																																						Image_gallery(arg0);

																																						Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																					}
																																				});
																																				two = (LinearLayout) findViewById(R.id.fourty_seven_two);
																																				two.setOnClickListener(new OnClickListener() {
																																					@Override
																																					public void onClick(View arg0) {
																																						isClicked = true;
																																						currentbtn = 2;
																																						Image_gallery(arg0);

																																						Toast.makeText(context, "Please select a gallery image", Toast.LENGTH_LONG).show();
																																					}
																																				});
																																				three = (LinearLayout) findViewById(R.id.fourty_seven_three);
																																				three.setOnClickListener(new OnClickListener() {
																																					@Override
																																					public void onClick(View arg0) {
																																						isClicked = true;
																																						currentbtn = 3;
																																						Image_gallery(arg0);

																																						Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																					}
																																				});
																																				four = (LinearLayout) findViewById(R.id.grid34_four);
																																				four.setOnClickListener(new OnClickListener() {
																																					@Override
																																					public void onClick(View arg0) {
																																						isClicked = true;
																																						currentbtn = 4;
																																						Image_gallery(arg0);

																																						Toast.makeText(context, "Please select a gallery image", Toast.LENGTH_LONG).show();
																																					}
																																				});

																																			}
																																			else{
																																				// Grid 35 has four frames. Frames three and four are
																																				// bordered only bottom and right.
																																				if(mainValues == 35){
																																					piccount =4;
																																					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																					View convertView  = inflater.inflate(R.layout.forty_three, null);
																																					ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																					one = (LinearLayout) findViewById(R.id.fourty_three_one);
																																					one.setOnClickListener(new OnClickListener() {
																																						@Override
																																						public void onClick(View arg0) {
																																							isClicked = true;
																																							currentbtn = 1;
																																							Image_gallery(arg0);

																																							Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																						}
																																					});
																																					two = (LinearLayout) findViewById(R.id.fourty_three_two);
																																					two.setOnClickListener(new OnClickListener() {
																																						@Override
																																						public void onClick(View arg0) {
																																							isClicked = true;
																																							currentbtn = 2;
																																							Image_gallery(arg0);

																																							Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																						}
																																					});
																																					three = (LinearLayout) findViewById(R.id.fourty_three_three);
																																					three.setOnClickListener(new OnClickListener() {
																																						@Override
																																						public void onClick(View arg0) {
																																							isClicked = true;
																																							currentbtn = 3;
																																							Image_gallery(arg0);

																																							Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																						}
																																					});
																																					four = (LinearLayout) findViewById(R.id.fourty_three_four);
																																					four.setOnClickListener(new OnClickListener() {
																																						@Override
																																						public void onClick(View arg0) {
																																							isClicked = true;
																																							currentbtn = 4;
																																							Image_gallery(arg0);

																																							Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																						}
																																					});

																																				}
																																				else{
																																					// Grid 36 has four frames from the forty_six layout.
																																					// Grid 42 inflates the differently spelled
																																					// fourty_six.
																																					if(mainValues == 36){
																																						piccount =4;
																																						LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																						View convertView  = inflater.inflate(R.layout.forty_six, null);
																																						ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																						one = (LinearLayout) findViewById(R.id.fourty_six_one);
																																						one.setOnClickListener(new OnClickListener() {
																																							@Override
																																							public void onClick(View arg0) {
																																								isClicked = true;
																																								currentbtn = 1;
																																								Image_gallery(arg0);

																																								Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																							}
																																						});
																																						two = (LinearLayout) findViewById(R.id.fourty_six_two);
																																						two.setOnClickListener(new OnClickListener() {
																																							@Override
																																							public void onClick(View arg0) {
																																								isClicked = true;
																																								currentbtn = 2;
																																								Image_gallery(arg0);

																																								Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																							}
																																						});
																																						three = (LinearLayout) findViewById(R.id.fourty_six_three);
																																						three.setOnClickListener(new OnClickListener() {
																																							@Override
																																							public void onClick(View arg0) {
																																								isClicked = true;
																																								currentbtn = 3;
																																								Image_gallery(arg0);

																																								Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																							}
																																						});
																																						four = (LinearLayout) findViewById(R.id.fourty_six_four);
																																						four.setOnClickListener(new OnClickListener() {
																																							@Override
																																							public void onClick(View arg0) {
																																								isClicked = true;
																																								currentbtn = 4;
																																								Image_gallery(arg0);

																																								Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																							}
																																						});

																																					}
																																					else{
																																						// Grid 37 has four frames and shares grid 19's
																																						// border pattern.
																																						if(mainValues == 37){
																																							piccount =4;
																																							LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																							View convertView  = inflater.inflate(R.layout.grid37, null);
																																							ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																							one = (LinearLayout) findViewById(R.id.grid37_one);
																																							one.setOnClickListener(new OnClickListener() {
																																								@Override
																																								public void onClick(View arg0) {
																																									isClicked = true;
																																									currentbtn = 1;
																																									Image_gallery(arg0);

																																									Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																								}
																																							});
																																							two = (LinearLayout) findViewById(R.id.grid37_two);
																																							two.setOnClickListener(new OnClickListener() {
																																								@Override
																																								public void onClick(View arg0) {
																																									isClicked = true;
																																									currentbtn = 2;
																																									Image_gallery(arg0);

																																									Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																								}
																																							});
																																							three = (LinearLayout) findViewById(R.id.grid37_three);
																																							three.setOnClickListener(new OnClickListener() {
																																								@Override
																																								public void onClick(View arg0) {
																																									isClicked = true;
																																									currentbtn = 3;
																																									Image_gallery(arg0);

																																									Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																								}
																																							});
																																							four = (LinearLayout) findViewById(R.id.grid37_four);
																																							four.setOnClickListener(new OnClickListener() {
																																								@Override
																																								public void onClick(View arg0) {
																																									isClicked = true;
																																									currentbtn = 4;
																																									Image_gallery(arg0);

																																									Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																								}
																																							});

																																						}
																																						else{
																																							// Grid 38 is the last four-frame grid. Its frame
																																							// four is bordered only bottom and right.
																																							if(mainValues == 38){
																																								piccount =4;
																																								LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																								View convertView  = inflater.inflate(R.layout.forty_eight, null);
																																								ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));
																																								one = (LinearLayout) findViewById(R.id.fourty_eight_one);
																																								one.setOnClickListener(new OnClickListener() {
																																									@Override
																																									public void onClick(View arg0) {
																																										isClicked = true;
																																										currentbtn = 1;
																																										Image_gallery(arg0);

																																										Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																									}
																																								});

																																								two = (LinearLayout) findViewById(R.id.fourty_eight_two);
																																								two.setOnClickListener(new OnClickListener() {
																																									@Override
																																									public void onClick(View arg0) {
																																										isClicked = true;
																																										currentbtn = 2;
																																										Image_gallery(arg0);

																																										Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																									}
																																								});

																																								three = (LinearLayout) findViewById(R.id.fourty_eight_three);
																																								three.setOnClickListener(new OnClickListener() {
																																									@Override
																																									public void onClick(View arg0) {
																																										isClicked = true;
																																										currentbtn = 3;
																																										Image_gallery(arg0);

																																										Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																									}
																																								});
																																								four = (LinearLayout) findViewById(R.id.fourty_eight_four);
																																								four.setOnClickListener(new OnClickListener() {
																																									@Override
																																									public void onClick(View arg0) {
																																										isClicked = true;
																																										currentbtn = 4;
																																										Image_gallery(arg0);

																																										Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																									}
																																								});

																																							}
																																							else{
																																								// Grid 39 opens the five-frame grids, 39 to 45.
																																								// piccount 5 means every path from s1 to s5 must be
																																								// set, and the five field is bound for the first
																																								// time.
																																								if(mainValues == 39){
																																									piccount =5;
																																									LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																									View convertView  = inflater.inflate(R.layout.fourty_one, null);
																																									ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																									one = (LinearLayout) findViewById(R.id.grid39_one);
																																									one.setOnClickListener(new OnClickListener() {
																																										@Override
																																										public void onClick(View arg0) {
																																											isClicked = true;
																																											currentbtn = 1;
																																											Image_gallery(arg0);

																																											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																										}
																																									});
																																									two = (LinearLayout) findViewById(R.id.grid39_two);
																																									two.setOnClickListener(new OnClickListener() {
																																										@Override
																																										public void onClick(View arg0) {
																																											isClicked = true;
																																											currentbtn = 2;
																																											Image_gallery(arg0);

																																											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																										}
																																									});
																																									three = (LinearLayout) findViewById(R.id.grid39_three);
																																									three.setOnClickListener(new OnClickListener() {
																																										@Override
																																										public void onClick(View arg0) {
																																											isClicked = true;
																																											currentbtn = 3;
																																											Image_gallery(arg0);

																																											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																										}
																																									});
																																									four = (LinearLayout) findViewById(R.id.grid39_four);
																																									four.setOnClickListener(new OnClickListener() {
																																										@Override
																																										public void onClick(View arg0) {
																																											isClicked = true;
																																											currentbtn = 4;
																																											Image_gallery(arg0);

																																											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																										}
																																									});
																																									five = (LinearLayout) findViewById(R.id.grid39_five);
																																									five.setOnClickListener(new OnClickListener() {
																																										@Override
																																										public void onClick(View arg0) {
																																											isClicked = true;
																																											// 5 is the highest frame number addImageToGrid
																																											// handles; it fills five and s5.
																																											currentbtn = 5;
																																											Image_gallery(arg0);

																																											Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																										}
																																									});
																																								}
																																								else{
																																									// Grid 40 has five frames. Frame five is bordered
																																									// only bottom and right, like the last frame of
																																									// every five-frame grid except grid 44.
																																									if(mainValues == 40){
																																										piccount =5;
																																										LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																										View convertView  = inflater.inflate(R.layout.grid40, null);
																																										ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																										one = (LinearLayout) findViewById(R.id.grid40_one);
																																										one.setOnClickListener(new OnClickListener() {
																																											@Override
																																											public void onClick(View arg0) {
																																												isClicked = true;
																																												currentbtn = 1;
																																												Image_gallery(arg0);

																																												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																											}
																																										});
																																										two = (LinearLayout) findViewById(R.id.grid40_two);
																																										two.setOnClickListener(new OnClickListener() {
																																											@Override
																																											public void onClick(View arg0) {
																																												isClicked = true;
																																												currentbtn = 2;
																																												Image_gallery(arg0);

																																												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																											}
																																										});
																																										three = (LinearLayout) findViewById(R.id.grid40_three);
																																										three.setOnClickListener(new OnClickListener() {
																																											@Override
																																											public void onClick(View arg0) {
																																												isClicked = true;
																																												currentbtn = 3;
																																												Image_gallery(arg0);

																																												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																											}
																																										});
																																										four = (LinearLayout) findViewById(R.id.grid40_four);
																																										four.setOnClickListener(new OnClickListener() {
																																											@Override
																																											public void onClick(View arg0) {
																																												isClicked = true;
																																												currentbtn = 4;
																																												Image_gallery(arg0);

																																												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																											}
																																										});
																																										five = (LinearLayout) findViewById(R.id.grid40_five);
																																										five.setOnClickListener(new OnClickListener() {
																																											@Override
																																											public void onClick(View arg0) {
																																												isClicked = true;
																																												currentbtn = 5;
																																												Image_gallery(arg0);

																																												Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																											}
																																										});
																																									}
																																									else{
																																										// Grid 41 has five frames from the fourty_four
																																										// layout, which is not the forty_four layout used by
																																										// grid 33.
																																										if(mainValues == 41){
																																											piccount =5;
																																											LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																											View convertView  = inflater.inflate(R.layout.fourty_four, null);
																																											ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																											one = (LinearLayout) findViewById(R.id.grid41_one);
																																											one.setOnClickListener(new OnClickListener() {
																																												@Override
																																												public void onClick(View arg0) {
																																													isClicked = true;
																																													currentbtn = 1;
																																													Image_gallery(arg0);

																																													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																												}
																																											});
																																											two = (LinearLayout) findViewById(R.id.grid41_two);
																																											two.setOnClickListener(new OnClickListener() {
																																												@Override
																																												public void onClick(View arg0) {
																																													isClicked = true;
																																													currentbtn = 2;
																																													Image_gallery(arg0);

																																													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																												}
																																											});
																																											three = (LinearLayout) findViewById(R.id.grid41_three);
																																											three.setOnClickListener(new OnClickListener() {
																																												@Override
																																												public void onClick(View arg0) {
																																													isClicked = true;
																																													currentbtn = 3;
																																													Image_gallery(arg0);

																																													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																												}
																																											});
																																											four = (LinearLayout) findViewById(R.id.grid41_four);
																																											four.setOnClickListener(new OnClickListener() {
																																												@Override
																																												public void onClick(View arg0) {
																																													isClicked = true;
																																													currentbtn = 4;
																																													Image_gallery(arg0);

																																													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																												}
																																											});
																																											five = (LinearLayout) findViewById(R.id.grid41_five);
																																											five.setOnClickListener(new OnClickListener() {
																																												@Override
																																												public void onClick(View arg0) {
																																													isClicked = true;
																																													currentbtn = 5;
																																													Image_gallery(arg0);

																																													Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																												}
																																											});
																																										}
																																										else{
																																											// Grid 42 has five frames from fourty_six and shares
																																											// grid 39's border pattern.
																																											if(mainValues == 42){
																																												piccount =5;
																																												LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																												View convertView  = inflater.inflate(R.layout.fourty_six, null);
																																												ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																												one = (LinearLayout) findViewById(R.id.grid42_one);
																																												one.setOnClickListener(new OnClickListener() {
																																													@Override
																																													public void onClick(View arg0) {
																																														isClicked = true;
																																														currentbtn = 1;
																																														Image_gallery(arg0);

																																														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																													}
																																												});
																																												two = (LinearLayout) findViewById(R.id.grid42_two);
																																												two.setOnClickListener(new OnClickListener() {
																																													@Override
																																													public void onClick(View arg0) {
																																														isClicked = true;
																																														currentbtn = 2;
																																														Image_gallery(arg0);

																																														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																													}
																																												});
																																												three = (LinearLayout) findViewById(R.id.grid42_three);
																																												three.setOnClickListener(new OnClickListener() {
																																													@Override
																																													public void onClick(View arg0) {
																																														isClicked = true;
																																														currentbtn = 3;
																																														Image_gallery(arg0);

																																														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																													}
																																												});
																																												four = (LinearLayout) findViewById(R.id.grid42_four);
																																												four.setOnClickListener(new OnClickListener() {
																																													@Override
																																													public void onClick(View arg0) {
																																														isClicked = true;
																																														currentbtn = 4;
																																														Image_gallery(arg0);

																																														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																													}
																																												});
																																												five = (LinearLayout) findViewById(R.id.grid42_five);
																																												five.setOnClickListener(new OnClickListener() {
																																													@Override
																																													public void onClick(View arg0) {
																																														isClicked = true;
																																														currentbtn = 5;
																																														Image_gallery(arg0);

																																														Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																													}
																																												});

																																											}
																																											else{
																																												// Grid 43 has five frames. In the border code frames
																																												// three and four both get left, bottom and right
																																												// margins.
																																												if(mainValues == 43){

																																													piccount =5;
																																													LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																													View convertView  = inflater.inflate(R.layout.fourty_forty_five, null);
																																													ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																													one = (LinearLayout) findViewById(R.id.fourty_forty_five_one);
																																													one.setOnClickListener(new OnClickListener() {
																																														@Override
																																														public void onClick(View arg0) {
																																															isClicked = true;
																																															currentbtn = 1;
																																															Image_gallery(arg0);

																																															Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																														}
																																													});
																																													two = (LinearLayout) findViewById(R.id.fourty_forty_five_two);
																																													two.setOnClickListener(new OnClickListener() {
																																														@Override
																																														public void onClick(View arg0) {
																																															isClicked = true;
																																															currentbtn = 2;
																																															Image_gallery(arg0);

																																															Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																														}
																																													});
																																													three = (LinearLayout) findViewById(R.id.fourty_forty_five_three);
																																													three.setOnClickListener(new OnClickListener() {
																																														@Override
																																														public void onClick(View arg0) {
																																															isClicked = true;
																																															currentbtn = 3;
																																															Image_gallery(arg0);

																																															Toast.makeText(context, "Please select a gallery image", Toast.LENGTH_LONG).show();
																																														}
																																													});
																																													four = (LinearLayout) findViewById(R.id.fourty_forty_five_four);
																																													four.setOnClickListener(new OnClickListener() {
																																														@Override
																																														public void onClick(View arg0) {
																																															isClicked = true;
																																															currentbtn = 4;
																																															Image_gallery(arg0);

																																															Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																														}
																																													});
																																													five = (LinearLayout) findViewById(R.id.fourty_forty_five_five);
																																													five.setOnClickListener(new OnClickListener() {
																																														@Override
																																														public void onClick(View arg0) {
																																															isClicked = true;
																																															currentbtn = 5;
																																															Image_gallery(arg0);

																																															Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																														}
																																													});

																																												}
																																												else{
																																													// Grid 44 has five frames. Its ids are
																																													// forty_five_one to forty_five_five, while grid 45
																																													// uses forty_one to forty_five, so the two sets must
																																													// not be swapped.
																																													if(mainValues == 44){
																																														piccount =5;
																																														LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																														View convertView  = inflater.inflate(R.layout.grid44, null);
																																														ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																														one = (LinearLayout) findViewById(R.id.forty_five_one);
																																														one.setOnClickListener(new OnClickListener() {
																																															@Override
																																															public void onClick(View arg0) {
																																																isClicked = true;
																																																currentbtn = 1;
																																																Image_gallery(arg0);

																																																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																															}
																																														});
																																														two = (LinearLayout) findViewById(R.id.forty_five_two);
																																														two.setOnClickListener(new OnClickListener() {
																																															@Override
																																															public void onClick(View arg0) {
																																																isClicked = true;
																																																currentbtn = 2;
																																																Image_gallery(arg0);

																																																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																															}
																																														});
																																														three = (LinearLayout) findViewById(R.id.forty_five_three);
																																														three.setOnClickListener(new OnClickListener() {
																																															@Override
																																															public void onClick(View arg0) {
																																																isClicked = true;
																																																currentbtn = 3;
																																																Image_gallery(arg0);

																																																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																															}
																																														});
																																														four = (LinearLayout) findViewById(R.id.forty_five_four);
																																														four.setOnClickListener(new OnClickListener() {
																																															@Override
																																															public void onClick(View arg0) {
																																																isClicked = true;
																																																currentbtn = 4;
																																																Image_gallery(arg0);

																																																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																															}
																																														});
																																														five = (LinearLayout) findViewById(R.id.forty_five_five);
																																														five.setOnClickListener(new OnClickListener() {
																																															@Override
																																															public void onClick(View arg0) {
																																																isClicked = true;
																																																currentbtn = 5;
																																																Image_gallery(arg0);

																																																Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																															}
																																														});
																																													}
																																													else{
																																														// Grid 45 is the last branch. Any higher or lower
																																														// grid number falls through every branch and
																																														// inflates nothing.
																																														if(mainValues == 45){
																																															piccount =5;
																																															LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
																																															View convertView  = inflater.inflate(R.layout.forty, null);
																																															ll.addView(convertView, new RelativeLayout.LayoutParams(ll.getLayoutParams().width, ll.getLayoutParams().height));

																																															one = (LinearLayout) findViewById(R.id.forty_one);
																																															one.setOnClickListener(new OnClickListener() {
																																																@Override
																																																public void onClick(View arg0) {
																																																	isClicked = true;
																																																	currentbtn = 1;
																																																	Image_gallery(arg0);

																																																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																																}
																																															});
																																															two = (LinearLayout) findViewById(R.id.forty_two);
																																															two.setOnClickListener(new OnClickListener() {
																																																@Override
																																																public void onClick(View arg0) {
																																																	isClicked = true;
																																																	currentbtn = 2;
																																																	Image_gallery(arg0);

																																																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																																}
																																															});
																																															three = (LinearLayout) findViewById(R.id.forty_three);
																																															three.setOnClickListener(new OnClickListener() {
																																																@Override
																																																public void onClick(View arg0) {
																																																	isClicked = true;
																																																	currentbtn = 3;
																																																	Image_gallery(arg0);

																																																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																																}
																																															});
																																															four = (LinearLayout) findViewById(R.id.forty_four);
																																															four.setOnClickListener(new OnClickListener() {
																																																@Override
																																																public void onClick(View arg0) {
																																																	isClicked = true;
																																																	currentbtn = 4;
																																																	Image_gallery(arg0);

																																																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																																}
																																															});
																																															five = (LinearLayout) findViewById(R.id.forty_five);
																																															five.setOnClickListener(new OnClickListener() {
																																																@Override
																																																public void onClick(View arg0) {
																																																	isClicked = true;
																																																	currentbtn = 5;
																																																	Image_gallery(arg0);

																																																	Toast.makeText(context, "Please select a gallery image",Toast.LENGTH_LONG).show();
																																																}
																																															});


																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

	}

	// ----------------------------------------------------------------------------------------------//
	// deleting the files from tempfolder
	// ----------------------------------------------------------------------------------------------//

	private void clearTempFolder()
	{
		// All five paths are dropped first, so the grid counts as unfilled afterwards even if a
		// later step throws.
		if (s1 != null) s1 = null;
		if (s2 != null) s2 = null;
		if (s3 != null) s3 = null;
		if (s4 != null) s4 = null;
		if (s5 != null) s5 = null;
		// The collage output is removed from the media store and rescanned only when
		// AddAudio.tempVideoPath is set. Any exception in this step is swallowed, so the folder
		// sweep below still runs.
		try{
			if(AddAudio.tempVideoPath != null)
			{
				deleteFromGallery(collageVideo);
				new ScanFile().refreshGallery(context, collageVideo, currentApiVersion);
			}
		}catch(Exception E)
		{}
		File targetDirectorys = new File(tempFolderPath);
		if(targetDirectorys.exists())
		{
			if(targetDirectorys.isDirectory())
			{
				// list() returns bare names, so each name is joined back onto the folder before it
				// is used.
				String[] dir = targetDirectorys.list();
				for(int i=0; i<dir.length;i++)
				{
					File childFile = new File(targetDirectorys, dir[i]);
					String childFilePath = childFile.getAbsolutePath();
					// Audio files, matched by a case-sensitive ending, are deleted directly and
					// rescanned. Every other file goes through deleteFromGallery, which drops a
					// matching video row or, when none matches, deletes the file and rescans it. A
					// name ending in MP3 in capitals therefore takes the second route.
					if (childFilePath.endsWith("mp3") || childFilePath.endsWith("aac") || childFilePath.endsWith("m4a") || childFilePath.endsWith("wav"))
					{
						childFile.delete();
						new ScanFile().refreshGallery(context, childFile.getAbsolutePath(), currentApiVersion);
					}
					else
					{
						deleteFromGallery(childFilePath);
						new ScanFile().refreshGallery(context, childFilePath, currentApiVersion);
					}
				}
			}
			// File.delete removes a directory only when it is empty, so the temp folder stays in
			// place if any entry survived the sweep.
			targetDirectorys.delete();
		}

	}

	// ----------------------------------------------------------------------------------------------//
	// shows the photo/video chooser popup for the clicked view
	// ----------------------------------------------------------------------------------------------//
	protected void Image_gallery(View v) {
		quickAction.show(v);
		quickAction.setAnimStyle(SelectionSheet.ANIM_REFLECT);
		// The clicked frame's laid-out size is kept as the crop aspect. For example, a frame 432
		// wide and 864 tall makes the crop screen receive aspectWidth 432 and aspectHeight 864.
		// The size is read on every click, so it always follows the latest frame.
		aspectHeight = v.getHeight();
		aspectWidth = v.getWidth();
	}

	// ----------------------------------------------------------------------------------------------//
	// builds the photo/video chooser popup
	// ----------------------------------------------------------------------------------------------//
	private void Dialogbox_popup() 
	{

		// The two items carry the action ids Video_2 (2) and Gallery (1), which onItemClick uses
		// to tell them apart. The video item is added before the photo item.
		SelectionItem Vedio = new SelectionItem(Video_2, "Select Video", getResources()
				.getDrawable(R.drawable.video1));

		SelectionItem Gallery1 = new SelectionItem(Gallery, "Select Photo", getResources()
				.getDrawable(R.drawable.image));


		setTitle(R.string.select_photo);
		Gallery1.setSticky(true);
		Vedio.setSticky(true);

		quickAction = new SelectionSheet(this, LinearLayout.VERTICAL);
		quickAction.addItem(Vedio);
		quickAction.addItem(Gallery1);

		//setup the action item click listener
		quickAction.setOnItemClickListener(new SelectionSheet.ItemClickListener() 
		{			
			@Override
			public void onItemClick(SelectionSheet source, int pos, int actionId) 
			{	

				// Choosing a photo goes through chooseImage and comes back with request code 291.
				// Choosing a video goes through the system picker with RESULT_LOAD_VEDIO (200).
				// Both items are sticky, so the popup is closed here.
				source.dismiss();
				// A photo pick goes to chooseImage; a video pick starts the system picker below.
				if (actionId == Gallery) 
				{
					isClicked = true;	

					chooseImage();


				} 
				else if (actionId == Video_2) 
				{

					isClicked = true;

					Toast.makeText(context, "Please select a gallery video",Toast.LENGTH_LONG).show();
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.setType("video/*");
					startActivityForResult(intent, RESULT_LOAD_VEDIO);
				} 

			}
		});
		// Dismissal has no side effects. currentbtn keeps the clicked frame until the next frame
		// click.
		quickAction.setOnDismissListener(new SelectionSheet.DismissListener() 
		{			
			@Override
			public void onDismiss() 
			{				
			}
		});

	}

	// ----------------------------------------------------------------------------------------------//
	// on bit map setting the hight and width of the image
	// ----------------------------------------------------------------------------------------------//

	public static Bitmap decodeSampledBitmapFromPath(String pathName, int reqSize)
	{

		// Returns null, after printing the stack trace, when the file cannot be opened. The decode
		// runs in two passes: the first reads only the bounds into options, and the second decodes
		// pixels with the sample size from calculateInSampleSize. Each pass opens its own stream
		// because the first pass has consumed its stream.
		Bitmap b = null;	
		// First we get the the dimensions of the file on disk
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try 
		{
			BitmapFactory.decodeStream(new FileInputStream(pathName), null, options);
			// Next we calculate the ratio that we need to resize the image by
			options.inSampleSize = calculateInSampleSize(options, reqSize);
			// Now we actually decode the file that is on disk
			options.inJustDecodeBounds = false;
			b = BitmapFactory.decodeStream(new FileInputStream(pathName), null, options);
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}		
		return b;
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqSize)
	{
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		// A sample size of 1 means the image is decoded at full size.
		int inSampleSize = 1;
		// When the sides differ, reqSize is replaced by the shorter side, so the caller's value
		// matters only for square images. For example, with 4000 x 3000 reqSize becomes 3000, the
		// loop's first test (1500 > 3000) fails at once, and the result is 1.
		if(height > width)
			reqSize = width;
		if(width > height)
			reqSize = height;
		if (height > reqSize || width > reqSize) 
		{

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqSize && (halfWidth / inSampleSize) > reqSize) 
			{
				// BitmapFactory rounds sample sizes down to a power of two, and doubling keeps the
				// value exact. For example, a 2000 x 2000 image with reqSize 400 has halves of
				// 1000: 1000 > 400 gives 2, 500 > 400 gives 4, and 250 stops the loop, so the
				// image decodes at 500 x 500.
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	// ----------------------------------------------------------------------------------------------//
	// image downloading
	// ----------------------------------------------------------------------------------------------//
	private void showDialog() 
	{
		// Back and touches outside cannot cancel this dialog, so it stays until onImageChosen or
		// onError calls dismissDialog.
		pDialog = new ProgressDialog(context);
		pDialog.setTitle("Downloading file");
		pDialog.setMessage("please wait.");
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		pDialog.show();
	}
	// ----------------------------------------------------------------------------------------------//
	// ----------------------------------------------------------------------------------------------//
	private void dismissDialog()
	{
		try 
		{
			// The catch also covers pDialog being null when showDialog never ran.
			pDialog.dismiss();
		} catch (Exception e) {}
	}
	// ---------------------------------------------------------------------------------------------//
	// handles the results of the video picker, the image chooser and the crop screen
	// ---------------------------------------------------------------------------------------------//
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{

		super.onActivityResult(requestCode, resultCode, data);
		// -----------------------------------------------------------------------------------------//
		if (requestCode == RESULT_LOAD_VEDIO && resultCode == RESULT_OK) 
		{	
			// A null intent only shows the unsupported toast. A non-null intent is resolved in one
			// of two ways, depending on whether the URI text already ends in a known video
			// extension.
			String selectedVideoPath = null;
			if(data != null)
			{
				Uri selectedVideo = data.getData();
				{
					// Extensions are matched in lower case or in all capitals. A mixed case such
					// as .Mp4 goes through getVideoPath instead.
					if(selectedVideo.toString().endsWith(".mp4") || selectedVideo.toString().endsWith(".avi") || selectedVideo.toString().endsWith(".3gp") || selectedVideo.toString().endsWith(".mkv") ||
							selectedVideo.toString().endsWith(".MP4") || selectedVideo.toString().endsWith(".AVI") || selectedVideo.toString().endsWith(".3GP") || selectedVideo.toString().endsWith(".MKV"))
					{
						// The URI text is percent-decoded and then parsed by hand rather than
						// queried from a provider.
						String out = URLDecoder.decode(selectedVideo.toString());
						String out1 = null;
						try
						{
							// The text is split on the double slash after the scheme. For example,
							// a file-scheme URI for /storage/emulated/0/DCIM/a.mp4 splits into
							// file: and /storage/emulated/0/DCIM/a.mp4.
							String[] splitString = out.split("//");
							String scheme = splitString[0];
							String afterScheme = splitString[1];
							// For the external-storage documents provider, the part after the
							// colon is read as relative to external storage. For example, document
							// text ending in primary:Movies/a.mp4 becomes the external storage
							// directory followed by /Movies/a.mp4.
							if(afterScheme.startsWith("com.android.externalstorage.documents"))
							{
								String[] splitString1 = afterScheme.split(":");
								out1 = Environment.getExternalStorageDirectory()+"/"+splitString1[1];
							}
							else
							{	
								// For any other provider, everything up to the first slash of
								// afterScheme is dropped and a leading slash is restored. A file
								// path such as /storage/emulated/0/DCIM/a.mp4 comes back
								// unchanged. Authority media with path external/a.mp4 becomes
								// /external/a.mp4.
								out1 = "/"+afterScheme.substring(afterScheme.indexOf("/")+1);
							}
						}catch(Exception e)
						{}
						// A parse failure, for example text without a double slash, leaves out1
						// null, and the extension check below then rejects it.
						selectedVideoPath = out1;
					}
					else
					{
						try 
						{
							// URIs without a recognised extension are looked up in the provider's
							// DATA column. A failed lookup leaves the path null.
							selectedVideoPath = getVideoPath(selectedVideo);
						} 
						catch (Exception e1)
						{}
					}
				}
			}
			else
			{
				Toast.makeText(context, "unsupported media file", Toast.LENGTH_SHORT).show();
				return;
			}
			// The resolved path must itself end in a known extension. A provider path without such
			// a suffix is refused here with the format toast.
			if (selectedVideoPath == null || (!selectedVideoPath.endsWith(".mp4") && !selectedVideoPath.endsWith(".avi") && !selectedVideoPath.endsWith(".3gp") && !selectedVideoPath.endsWith(".mkv")
					&& !selectedVideoPath.endsWith(".MP4") && !selectedVideoPath.endsWith(".AVI") && !selectedVideoPath.endsWith(".3GP") && !selectedVideoPath.endsWith(".MKV"))) 
			{
				Toast.makeText(context, "Supports only mp4,3gp,mkv and avi formats..", Toast.LENGTH_SHORT).show();
				return;
			}
			Bitmap bitmap=null;
			int height=0,width=0;
			// The retriever is used only to check that a frame can be read and how wide it is. The
			// frame itself is recycled afterwards.
			MediaMetadataRetriever media = new MediaMetadataRetriever();
			try
			{
				media.setDataSource(selectedVideoPath);
				// getFrameAtTime with no time may return null, in which case getWidth throws. The
				// catch below then retries once at 1500 microseconds.
				bitmap = media.getFrameAtTime();
				width = bitmap.getWidth();
				height = bitmap.getHeight();
			}catch(Exception e)
			{try{
				// Only a NullPointerException from the retry is caught. Even on that
				// toast-and-return path the finally block runs, so the retriever is released on
				// every path.
				bitmap = media.getFrameAtTime(1500L);
				width = bitmap.getWidth();
				height = bitmap.getHeight();
			}catch(NullPointerException e1)
			{
				Toast.makeText(context, "unsupported media file.." , Toast.LENGTH_SHORT).show();
				return;
			}
			}
			finally
			{
				try
				{
					media.release();
				}
				catch(IOException e2)
				{
					e2.printStackTrace();
				}
			}
			// A frame 0 or 1 pixel wide counts as unreadable, just like a null bitmap.
			if(bitmap != null && width != 0 && width != 1)
			{
				// The count rises only for videos that pass the probe, before the task is started.
				count++;
				try{
					// The background task is started with the resolved file path, not the URI. Its
					// onPreExecute shows a progress dialog, so this must run on the main thread,
					// which onActivityResult does.
					new SecondActivity$Asyntaskforvideo(this, selectedVideoPath,context).execute();
				}catch(Exception e)
				{}
			}
			else
			{
				Toast.makeText(context, "unsupported media file.." , Toast.LENGTH_SHORT).show();
				return;
			}

			// The probe frame is recycled after the task has been started. The task was given the
			// path, not this bitmap.
			clearBitmap(bitmap);	



		}
		// 291 is the request code that chooseImage gives the image chooser. The progress dialog is
		// shown before submit and closed by onImageChosen or onError.
		if (resultCode == RESULT_OK && requestCode == 291) 
		{
			try {
				// A null manager is rebuilt from chooserType and filePath before the data is
				// handed over.
				if (imageChooserManager == null) {
					reinitializeImageChooser();
				}
				showDialog();
				imageChooserManager.submit(requestCode, data);

			} catch (Exception e) {
				Toast.makeText(context,"image path not found..", Toast.LENGTH_SHORT).show();
				return;
			}
		}

		// The crop screen returns the image path in the imagePath extra. A null intent throws
		// inside the try and returns without a message, while a missing extra shows a toast.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CROP_IMAGE) {

			String imagePath = null;
			try 
			{
				imagePath = data.getStringExtra("imagePath");
			} 
			catch (Exception e)
			{return;}

			if (imagePath == null) {
				Toast.makeText(context, "image path is empty..", Toast.LENGTH_SHORT)
				.show();
				return;
			} else {
				try 
				{
					count++;
					addImageToGrid(imagePath);
					// The gesture hint appears only after the first kept crop; cancelled crops
					// never show it.
					if(isFirstImageSelected)
					{
						Toast.makeText(context,"Rotate,Zoom and Position your image by using finger touch.",Toast.LENGTH_LONG).show();
						isFirstImageSelected=false;
					}
					
				}

				catch (Exception e) 
				{
					e.printStackTrace();
					Toast.makeText(context,"problem while loading cropped image file.",Toast.LENGTH_SHORT).show();
					return;
				} 
				
			}

		}
		// A cancelled crop that still carries a path extra is placed in the frame just like a kept
		// crop, except that the hint is not shown. Without the extra, only the toast appears.
		if (requestCode == REQUEST_CODE_CROP_IMAGE && resultCode == RESULT_CANCELED)
		{
			String imagePath = null;
			try 
			{
				imagePath = data.getStringExtra("imagePath"); 
			} catch (Exception e) {return; }
			if (imagePath == null) 
			{
				Toast.makeText(context, "image path is empty..",Toast.LENGTH_SHORT).show();
			} 
			else 
			{
				try 
				{
					count++;
					addImageToGrid(imagePath);


				} 
				catch (Exception e)
				{
					e.printStackTrace();
					Toast.makeText(context,"problem while loading cropped image file.",Toast.LENGTH_SHORT).show();

				}
			}

		}

	}

	//----------------------------------------------------------------------------------------------//
	//for getting the video path 
	//----------------------------------------------------------------------------------------------//
	private String getVideoPath(Uri selectedVideoUri)
	{
		String selectedVideoPath = null;
		try
		{
			// Queries the provider for the DATA column of the row behind the URI and returns the
			// first row's value. A null cursor, an empty cursor or an absent column throws, and
			// the method then returns null.
			String[] proj =
				{ MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedVideoUri, proj, null, null, null);
			cursor.moveToFirst();
			selectedVideoPath = cursor.getString(cursor.getColumnIndex(proj[0]));
			cursor.close();
		}
		catch(Exception e)
		{
			selectedVideoPath = null;
		}
		return selectedVideoPath;
	}
	//----------------------------------------------------------------------------------------------//
	//for doing backPress
	//----------------------------------------------------------------------------------------------//
	@Override
	public void onBackPressed() 
	{
		// super runs first and finishes the activity. The dialog and the render task are stopped
		// afterwards, and any error doing so is swallowed.
		super.onBackPressed();

		try {
			if(pDialog != null)	pDialog.dismiss();
			if(renderingTask != null) renderingTask.cancel(true);
		} catch (Exception e) {}
	}

	//----------------------------------------------------------------------------------------------//
	//checks whether the path has a supported video extension
	//----------------------------------------------------------------------------------------------//


	public  boolean checkVideo(String Video)
	{ 
		// Accepts the four extensions in lower case or all capitals only. For example, clip.MKV
		// passes and clip.Mkv does not. A null argument throws.
		if (Video.endsWith(".mp4") || Video.endsWith(".avi") || Video.endsWith(".3gp") || Video.endsWith(".mkv") ||
				Video.endsWith(".MP4") || Video.endsWith(".AVI") || Video.endsWith(".3GP") || Video.endsWith(".MKV"))
			return true;
		else
			return false;
	}

	//----------------------------------------------------------------------------------------------//
	protected void save()
	{	

		// Both folders are created on demand before anything is written into them.
		File targetDirectorys = new File(collageFolder);
		if (!targetDirectorys.exists()) 
		{
			targetDirectorys.mkdirs();
		}	
		targetDirectorys = new File(tempFolderPath);	
		if (!targetDirectorys.exists()) 
		{
			targetDirectorys.mkdirs();
		}						
		// The output name is a millisecond timestamp in the collage folder. The render task
		// clears collageVideo when ffmpeg cannot run.
		this.collageVideo = collageFolder+System.currentTimeMillis()+".mp4";

		// Alpha is masked off and the rest printed as six upper-case hex digits. For example, the
		// default 0xfff7fafa gives #F7FAFA and a picked 0xff00ff00 gives #00FF00.
		String rgbCode = String.format("#%06X", (0xFFFFFF & colorcode));

		// Only photo paths (png, jpg, jpeg or bmp, lower case or all capitals) are replaced; video
		// paths reach the task unchanged. The frame view is drawn into its drawing cache and
		// written as s1.png in the temp folder, and s1 takes that path, so the task gets the frame
		// as drawn. A later save matches .png again and overwrites the same file.
		if (s1 != null && (s1.endsWith(".png") || s1.endsWith(".jpg") || s1.endsWith(".jpeg") || s1.endsWith(".bmp") ||
				s1.endsWith(".PNG") || s1.endsWith(".JPG") || s1.endsWith(".JPEG") || s1.endsWith(".BMP")))
		{
			one.setDrawingCacheEnabled(true);
			s1 = saveScaledBitmapToSdcard(one.getDrawingCache(), tempFolderPath+"s1.png");
			// The cache is dropped right after writing, which frees its bitmap before the next
			// frame is drawn.
			one.destroyDrawingCache();
			System.gc();
		}
		// Frames two to five repeat the snapshot, each with its own file name. A null path skips
		// that frame.
		if (s2 != null && (s2.endsWith(".png") || s2.endsWith(".jpg") || s2.endsWith(".jpeg") || s2.endsWith(".bmp") ||
				s2.endsWith(".PNG") || s2.endsWith(".JPG") || s2.endsWith(".JPEG") || s2.endsWith(".BMP"))) 
		{
			two.setDrawingCacheEnabled(true);
			s2 = saveScaledBitmapToSdcard(two.getDrawingCache(), tempFolderPath+"s2.png");
			two.destroyDrawingCache();
			System.gc();
		}
		if (s3 != null && (s3.endsWith(".png") || s3.endsWith(".jpg") || s3.endsWith(".jpeg") || s3.endsWith(".bmp") ||
				s3.endsWith(".PNG") || s3.endsWith(".JPG") || s3.endsWith(".JPEG") || s3.endsWith(".BMP"))) 
		{
			three.setDrawingCacheEnabled(true);
			s3 = saveScaledBitmapToSdcard(three.getDrawingCache(), tempFolderPath+"s3.png");
			three.destroyDrawingCache();
			System.gc();
		}
		if (s4 != null && (s4.endsWith(".png") || s4.endsWith(".jpg") || s4.endsWith(".jpeg") || s4.endsWith(".bmp") ||
				s4.endsWith(".PNG") || s4.endsWith(".JPG") || s4.endsWith(".JPEG") || s4.endsWith(".BMP"))) 
		{
			four.setDrawingCacheEnabled(true);
			s4 = saveScaledBitmapToSdcard(four.getDrawingCache(), tempFolderPath+"s4.png");
			four.destroyDrawingCache();
			System.gc();
		}
		if (s5 != null && (s5.endsWith(".png") || s5.endsWith(".jpg") || s5.endsWith(".jpeg") || s5.endsWith(".bmp") ||
				s5.endsWith(".PNG") || s5.endsWith(".JPG") || s5.endsWith(".JPEG") || s5.endsWith(".BMP"))) 
		{
			five.setDrawingCacheEnabled(true);
			s5 = saveScaledBitmapToSdcard(five.getDrawingCache(), tempFolderPath+"s5.png");
			five.destroyDrawingCache();
			System.gc();
		}


		try {
			// The task receives the grid side, the five paths and the color string, and it is kept
			// so back and destroy can cancel it. Any exception while building or starting it shows
			// the no-space toast.
			renderingTask = new SecondActivity$Asyntask(this, width,s1, s2, s3, s4, s5, rgbCode);
			renderingTask.execute();
		} catch (Exception e) {
			Toast.makeText(context, "no space available ",Toast.LENGTH_SHORT).show();
		}

	}

	// --------------------------------------------------------------------------------------------//
	// on activity finish cals this function
	// --------------------------------------------------------------------------------------------//
	@Override
	protected void onDestroy()
	{
		// The cleanup steps share one try block, so an exception in clearTempFolder skips the
		// unbinding, the dialog dismissal and the task cancel.
		super.onDestroy();

		try
		{
			clearTempFolder();
			// Unbinding starts at second_layer; it detaches background drawables and removes every
			// child view below it.
			unbindDrawables(findViewById(R.id.second_layer));
			System.gc();
			if(pDialog != null)	pDialog.dismiss();
			if(renderingTask != null) renderingTask.cancel(true);
		}catch(Exception e)
		{}
		try
		{
			// The bichooser folder under external storage is deleted in its own try block, so this
			// step runs even when the block above failed.
			File targetDirectorys1 = new File(Environment.getExternalStorageDirectory()+"/bichooser");
			DeleteRecursive(targetDirectorys1);			
		}catch(Exception e)
		{}
	}
	// --------------------------------------------------------------------------------------------//
	// deleting a file or folder and its entries in the gallery
	// --------------------------------------------------------------------------------------------//
	private void DeleteRecursive(File fileOrDirectory)
	{


		// Children are removed depth first, each one also passed to deleteFromGallery, and the
		// node itself is deleted last, so each directory is already emptied by the time its own
		// delete runs.
		if (fileOrDirectory.isDirectory())
		{
			for (File child : fileOrDirectory.listFiles())
			{
				DeleteRecursive(child);
				// The child has already been removed from disk at this point. deleteFromGallery
				// therefore either drops a matching video row, or finds none, tries the delete
				// again and rescans the path.
				deleteFromGallery(child.getPath());
			}
		}
		fileOrDirectory.delete();
	}
	// --------------------------------------------------------------------------------------------//
	// delete video
	// --------------------------------------------------------------------------------------------//
	private void deleteFromGallery(String Value)
	{

		// Looks up the video row whose DATA column equals the given path.
		String[] projection =
			{
				MediaStore.Video.Media._ID	};

		String selection = MediaStore.Video.Media.DATA + " = ?";
		String[] selectionArgs =
			{
				Value	};

		Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

		ContentResolver contentResolver = getContentResolver();

		Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);

		// Only the first matching row is removed, by its _ID. With no match the file itself is
		// deleted and the path rescanned, so files outside the media store are still removed.
		if (c.moveToFirst())
		{
			long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
			contentResolver.delete(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id), null, null);
		}
		else 
		{

			File f = new File(Value);
			f.delete();
			new ScanFile().refreshGallery(context, Value, currentApiVersion);
		}
		c.close();
	}

	// --------------------------------------------------------------------------------------------//
	protected void colorpicker()
	{

		// The dialog always opens on opaque green rather than on the current colorcode. OK stores
		// the full ARGB value and Cancel keeps the previous one.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xff00ff00,new OnAmbilWarnaListener()
		{
			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) 
			{
				colorcode = color;
			}
			@Override
			public void onCancel(AmbilWarnaDialog dialog)
			{

			}

		});
		dialog.show();

	}

	// --------------------------------------------------------------------------------------------//
	protected void Lunchseekbar()
	{

		// Builds a new dialog on every tap from the last layout, with no title bar.
		final Dialog borderDialog = new Dialog(this);
		borderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		borderDialog.setContentView(R.layout.last);
		final SeekBar borderSeekBar  = (SeekBar) borderDialog.findViewById(R.id.Border_progress);

		// The maximum depends on the grid side: 15 below 480 pixels, otherwise 20. For example, a
		// 1080-wide screen gives width 864 and a maximum of 20. A stored progress above the
		// maximum opens the bar at 1.
		if(width < 480)
		{
			borderSeekBar.setMax(15);
			if(progress <= 15)
			{
				borderSeekBar.setProgress(progress);
			}
			else{
				borderSeekBar.setProgress(1);
			}
		}
		else
		{
			borderSeekBar.setMax(20);
			if(progress <= 20)
			{
				borderSeekBar.setProgress(progress);
			}
			else{
				borderSeekBar.setProgress(1);
			}
		}

		borderSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override

			public void onStopTrackingTouch(SeekBar seekBar) {

				// Only the value at release is applied, so dragging does not relayout the grid on
				// every step. progress remembers the value for the next dialog.
				progress = seekBar.getProgress();
				addingborderwidth(progress);

			}

			@Override

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override

			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

			}
		});

		borderDialog.show();

	}
	// --------------------------------------------------------------------------------------------//
	// for border width
	// --------------------------------------------------------------------------------------------//
	protected void addingborderwidth(int pixcel) 
	{	
		
		// Each grid applies pixcel to its frames' margins: all four sides for one frame and three
		// or two sides for the rest, while sides left out keep their layout-file margin. The casts
		// require each frame's parent to be a LinearLayout. An unknown grid changes nothing. For
		// example, pixcel 5 on grid 1 sets 5 on all four sides of its single frame.
		if (mainValues == 1) 
		{ 
			// The helpers edit the existing params in place. setLayoutParams is still needed so
			// the view is laid out again with the new margins.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) one.getLayoutParams();
			one.setLayoutParams(setLayoutMargins(params,pixcel));	
		}
		else 
		{
			// Grid 2: frame two keeps its layout-file left margin. For example, with pixcel 5
			// frame one has 5 on every side and frame two 5 on the top, bottom and right.
			if (mainValues == 2) 
			{
				LinearLayout.LayoutParams two_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
				one.setLayoutParams(setLayoutMargins(two_params_one,pixcel));
				LinearLayout.LayoutParams two_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
				two.setLayoutParams(paramsTopBottomRight(two_params_two,pixcel));
			} 
			else
			{

				// Grid 3: frame two keeps its layout-file top margin.
				if (mainValues == 3)
				{
					LinearLayout.LayoutParams three_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
					one.setLayoutParams(setLayoutMargins(three_params_one,pixcel));
					LinearLayout.LayoutParams three_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
					two.setLayoutParams(paramsLeftBottomRight(three_params_two,pixcel));
				}
				else 
				{

					// Grid 4: frames two and three both keep their layout-file top margins.
					if (mainValues == 4)
					{
						LinearLayout.LayoutParams four_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
						one.setLayoutParams(setLayoutMargins(four_params_one,pixcel));
						LinearLayout.LayoutParams four_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
						two.setLayoutParams(paramsLeftBottomRight(four_params_two,pixcel));
						LinearLayout.LayoutParams four_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
						three.setLayoutParams(paramsLeftBottomRight(four_params_three,pixcel));
					}
					else
					{
						// Grid 5: frames two and three both keep their layout-file left margins.
						if (mainValues == 5) 
						{
							LinearLayout.LayoutParams five_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
							one.setLayoutParams(setLayoutMargins(five_params_one,pixcel));
							LinearLayout.LayoutParams five_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
							two.setLayoutParams(paramsTopBottomRight(five_params_two,pixcel));
							LinearLayout.LayoutParams five_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
							three.setLayoutParams(paramsTopBottomRight(five_params_three,pixcel));
						}
						else
						{
							// Grid 6: frame two keeps its left margin and frame three its top
							// margin.
							if (mainValues == 6) 
							{
								LinearLayout.LayoutParams six_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
								one.setLayoutParams(setLayoutMargins(six_params_one,pixcel));
								LinearLayout.LayoutParams six_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
								two.setLayoutParams(paramsTopBottomRight(six_params_two,pixcel));
								LinearLayout.LayoutParams six_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
								three.setLayoutParams(paramsLeftBottomRight(six_params_three,pixcel));
							}
							else 
							{
								// Grid 7: frame one keeps its layout-file bottom margin while
								// frame two takes the full border. Frame three keeps its left
								// margin.
								if (mainValues == 7)
								{
									LinearLayout.LayoutParams seven_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
									one.setLayoutParams(paramsLeftTopRight(seven_params_one,pixcel));
									LinearLayout.LayoutParams seven_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
									two.setLayoutParams(setLayoutMargins(seven_params_two,pixcel));
									LinearLayout.LayoutParams seven_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
									three.setLayoutParams(paramsTopBottomRight(seven_params_three,pixcel));

								}	else {
									// Grid 8: frame two keeps its top margin and frame three its
									// left margin.
									if (mainValues == 8)
									{
										LinearLayout.LayoutParams eight_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
										one.setLayoutParams(setLayoutMargins(eight_params_one,pixcel));
										LinearLayout.LayoutParams eight_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
										two.setLayoutParams(paramsLeftBottomRight(eight_params_two,pixcel));
										LinearLayout.LayoutParams eight_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
										three.setLayoutParams(paramsTopBottomRight(eight_params_three,pixcel));
									}
									else {

										// Grid 9: frame three is set only on the bottom and right,
										// so it keeps both its left and top margins.
										if (mainValues == 9) 
										{
											LinearLayout.LayoutParams nine_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
											one.setLayoutParams(setLayoutMargins(nine_params_one,pixcel));
											LinearLayout.LayoutParams nine_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
											two.setLayoutParams(paramsTopBottomRight(nine_params_two,pixcel));
											LinearLayout.LayoutParams nine_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
											three.setLayoutParams(paramsBottomRight(nine_params_three,pixcel));
										}
										else {
											// Grid 10 uses the same margin sides as grid 8.
											if (mainValues == 10)
											{

												LinearLayout.LayoutParams ten_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
												one.setLayoutParams(setLayoutMargins(ten_params_one,pixcel));
												LinearLayout.LayoutParams ten_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
												two.setLayoutParams(paramsLeftBottomRight(ten_params_two,pixcel));
												LinearLayout.LayoutParams ten_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
												three.setLayoutParams(paramsTopBottomRight(ten_params_three,pixcel));
											}
											else {
												// Grid 11 uses the same margin sides as grid 9.
												if (mainValues == 11)
												{
													LinearLayout.LayoutParams eleven_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
													one.setLayoutParams(setLayoutMargins(eleven_params_one,pixcel));
													LinearLayout.LayoutParams eleven_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
													two.setLayoutParams(paramsTopBottomRight(eleven_params_two,pixcel));
													LinearLayout.LayoutParams eleven_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
													three.setLayoutParams(paramsBottomRight(eleven_params_three,pixcel));
												}
												else {
													// Grid 12 uses the same margin sides as grid 6.
													if (mainValues == 12) 
													{
														LinearLayout.LayoutParams twelve_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
														one.setLayoutParams(setLayoutMargins(twelve_params_one,pixcel));
														LinearLayout.LayoutParams twelve_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
														two.setLayoutParams(paramsTopBottomRight(twelve_params_two,pixcel));
														LinearLayout.LayoutParams twelve_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
														three.setLayoutParams(paramsLeftBottomRight(twelve_params_three,pixcel));
													}
													else {
														// Grid 13: frame two keeps its top margin, and frame
														// three keeps both its left and top margins.
														if (mainValues == 13) 
														{
															LinearLayout.LayoutParams thirteen_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
															one.setLayoutParams(setLayoutMargins(thirteen_params_one,pixcel));
															LinearLayout.LayoutParams thirteen_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
															two.setLayoutParams(paramsLeftBottomRight(thirteen_params_two,pixcel));
															LinearLayout.LayoutParams thirteen_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
															three.setLayoutParams(paramsBottomRight(thirteen_params_three,pixcel));
														}
														else {
															// Grid 14 uses the same margin sides as grids 9 and
															// 11.
															if (mainValues == 14)
															{
																LinearLayout.LayoutParams fourteen_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																one.setLayoutParams(setLayoutMargins(fourteen_params_one,pixcel));
																LinearLayout.LayoutParams fourteen_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																two.setLayoutParams(paramsTopBottomRight(fourteen_params_two,pixcel));
																LinearLayout.LayoutParams fourteen_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																three.setLayoutParams(paramsBottomRight(fourteen_params_three,pixcel));
															}
															else 
															{
																// Grid 15 uses the same margin sides as grids 8 and
																// 10.
																if (mainValues == 15)
																{
																	LinearLayout.LayoutParams fifteen_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																	one.setLayoutParams(setLayoutMargins(fifteen_params_one,pixcel));
																	LinearLayout.LayoutParams fifteen_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																	two.setLayoutParams(paramsLeftBottomRight(fifteen_params_two,pixcel));
																	LinearLayout.LayoutParams fifteen_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																	three.setLayoutParams(paramsTopBottomRight(fifteen_params_three,pixcel));
																}
																else 
																{
																	// Grid 16 is the first branch that touches four,
																	// which only grids 16 and above bind. Frame two
																	// keeps its left margin, three its top, and four its
																	// left and top.
																	if (mainValues == 16) 
																	{
																		LinearLayout.LayoutParams sixteen_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																		one.setLayoutParams(setLayoutMargins(sixteen_params_one,pixcel));
																		LinearLayout.LayoutParams sixteen_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																		two.setLayoutParams(paramsTopBottomRight(sixteen_params_two,pixcel));
																		LinearLayout.LayoutParams sixteen_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																		three.setLayoutParams(paramsLeftBottomRight(sixteen_params_three,pixcel));
																		LinearLayout.LayoutParams sixteen_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																		four.setLayoutParams(paramsBottomRight(sixteen_params_four,pixcel));

																	}
																	else {
																		// Grid 17: frames two and four keep their top
																		// margins, and frame three keeps its left and top
																		// margins.
																		if (mainValues == 17) 
																		{
																			LinearLayout.LayoutParams seventeen_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																			one.setLayoutParams(setLayoutMargins(seventeen_params_one,pixcel));
																			LinearLayout.LayoutParams seventeen_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																			two.setLayoutParams(paramsLeftBottomRight(seventeen_params_two,pixcel));
																			LinearLayout.LayoutParams seventeen_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																			three.setLayoutParams(paramsBottomRight(seventeen_params_three,pixcel));
																			LinearLayout.LayoutParams seventeen_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																			four.setLayoutParams(paramsLeftBottomRight(seventeen_params_four,pixcel));
																		}
																		else {
																			// Grid 18: frame two keeps its left margin, and
																			// frames three and four keep their top margins.
																			if (mainValues == 18) {
																				LinearLayout.LayoutParams eighteen_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																				one.setLayoutParams(setLayoutMargins(eighteen_params_one,pixcel));
																				LinearLayout.LayoutParams eighteen_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																				two.setLayoutParams(paramsTopBottomRight(eighteen_params_two,pixcel));
																				LinearLayout.LayoutParams eighteen_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																				three.setLayoutParams(paramsLeftBottomRight(eighteen_params_three,pixcel));
																				LinearLayout.LayoutParams eighteen_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																				four.setLayoutParams(paramsLeftBottomRight(eighteen_params_four,pixcel));

																			}
																			else {
																				// Grid 19: frames two and three keep their top
																				// margins, and frame four keeps its left margin.
																				if (mainValues == 19) 
																				{
																					LinearLayout.LayoutParams nineteen_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																					one.setLayoutParams(setLayoutMargins(nineteen_params_one,pixcel));
																					LinearLayout.LayoutParams nineteen_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																					two.setLayoutParams(paramsLeftBottomRight(nineteen_params_two,pixcel));
																					LinearLayout.LayoutParams nineteen_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																					three.setLayoutParams(paramsLeftBottomRight(nineteen_params_three,pixcel));
																					LinearLayout.LayoutParams nineteen_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																					four.setLayoutParams(paramsTopBottomRight(nineteen_params_four,pixcel));
																				}
																				else {
																					// Grid 20: frames two and three keep their left
																					// margins, and frame four keeps its top margin.
																					if (mainValues == 20)
																					{
																						LinearLayout.LayoutParams twenty_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																						one.setLayoutParams(setLayoutMargins(twenty_params_one,pixcel));
																						LinearLayout.LayoutParams twenty_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																						two.setLayoutParams(paramsTopBottomRight(twenty_params_two,pixcel));
																						LinearLayout.LayoutParams twenty_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																						three.setLayoutParams(paramsTopBottomRight(twenty_params_three,pixcel));
																						LinearLayout.LayoutParams twenty_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																						four.setLayoutParams(paramsLeftBottomRight(twenty_params_four,pixcel));
																					}
																					else
																					{
																						// Grid 21: frames two and three keep their top
																						// margins, and frame four keeps its left and top
																						// margins.
																						if (mainValues == 21)
																						{
																							LinearLayout.LayoutParams twentyone_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																							one.setLayoutParams(setLayoutMargins(twentyone_params_one,pixcel));
																							LinearLayout.LayoutParams twentyone_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																							two.setLayoutParams(paramsLeftBottomRight(twentyone_params_two,pixcel));
																							LinearLayout.LayoutParams twentyone_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																							three.setLayoutParams(paramsLeftBottomRight(twentyone_params_three,pixcel));
																							LinearLayout.LayoutParams twentyone_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																							four.setLayoutParams(paramsBottomRight(twentyone_params_four,pixcel));
																						}
																						else {
																							// Grid 22: frames two and four keep their left
																							// margins, and frame three keeps its left and top
																							// margins.
																							if (mainValues == 22) 
																							{
																								LinearLayout.LayoutParams twentytwo_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																								one.setLayoutParams(setLayoutMargins(twentytwo_params_one,pixcel));
																								LinearLayout.LayoutParams twentytwo_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																								two.setLayoutParams(paramsTopBottomRight(twentytwo_params_two,pixcel));
																								LinearLayout.LayoutParams twentytwo_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																								three.setLayoutParams(paramsBottomRight(twentytwo_params_three,pixcel));
																								LinearLayout.LayoutParams twentytwo_params_Four = (LinearLayout.LayoutParams) four.getLayoutParams();
																								four.setLayoutParams(paramsTopBottomRight(twentytwo_params_Four,pixcel));
																							}
																							else {
																								// Grid 23: frame two keeps its left margin, and
																								// frames three and four keep their left and top
																								// margins.
																								if (mainValues == 23)
																								{
																									LinearLayout.LayoutParams twentythree_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																									one.setLayoutParams(setLayoutMargins(twentythree_params_one,pixcel));
																									LinearLayout.LayoutParams twentythree_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																									two.setLayoutParams(paramsTopBottomRight(twentythree_params_two,pixcel));
																									LinearLayout.LayoutParams twentythree_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																									three.setLayoutParams(paramsBottomRight(twentythree_params_three,pixcel));
																									LinearLayout.LayoutParams twentythree_params_Four = (LinearLayout.LayoutParams) four.getLayoutParams();
																									four.setLayoutParams(paramsBottomRight(twentythree_params_Four,pixcel));
																								}else {
																									// Grid 24: frame two keeps its top margin, and
																									// frames three and four keep their left margins.
																									if (mainValues == 24) 
																									{
																										LinearLayout.LayoutParams twentyfour_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																										one.setLayoutParams(setLayoutMargins(twentyfour_params_one,pixcel));
																										LinearLayout.LayoutParams twentyfour_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																										two.setLayoutParams(paramsLeftBottomRight(twentyfour_params_two,pixcel));
																										LinearLayout.LayoutParams twentyfour_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																										three.setLayoutParams(paramsTopBottomRight(twentyfour_params_three,pixcel));
																										LinearLayout.LayoutParams twentyfour_params_Four = (LinearLayout.LayoutParams) four.getLayoutParams();
																										four.setLayoutParams(paramsTopBottomRight(twentyfour_params_Four,pixcel));
																									}else {
																										// Grid 25: frames two and three keep their left
																										// margins, and frame four keeps its left and top
																										// margins.
																										if (mainValues == 25)
																										{
																											LinearLayout.LayoutParams twentyfive_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																											one.setLayoutParams(setLayoutMargins(twentyfive_params_one,pixcel));
																											LinearLayout.LayoutParams twentyfive_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																											two.setLayoutParams(paramsTopBottomRight(twentyfive_params_two,pixcel));
																											LinearLayout.LayoutParams twentyfive_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																											three.setLayoutParams(paramsTopBottomRight(twentyfive_params_three,pixcel));
																											LinearLayout.LayoutParams twentyfive_params_Four = (LinearLayout.LayoutParams) four.getLayoutParams();
																											four.setLayoutParams(paramsBottomRight(twentyfive_params_Four,pixcel));
																										}else {
																											// Grid 26: frames two, three and four all keep their
																											// left margins.
																											if (mainValues == 26) 
																											{
																												LinearLayout.LayoutParams twentysix_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																												one.setLayoutParams(setLayoutMargins(twentysix_params_one,pixcel));
																												LinearLayout.LayoutParams twentysix_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																												two.setLayoutParams(paramsTopBottomRight(twentysix_params_two,pixcel));
																												LinearLayout.LayoutParams twentysix_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																												three.setLayoutParams(paramsTopBottomRight(twentysix_params_three,pixcel));
																												LinearLayout.LayoutParams twentysix_params_Four = (LinearLayout.LayoutParams) four.getLayoutParams();
																												four.setLayoutParams(paramsTopBottomRight(twentysix_params_Four,pixcel));

																											}else {
																												// Grid 27: frames two, three and four all keep their
																												// top margins.
																												if (mainValues == 27) 
																												{
																													LinearLayout.LayoutParams twentyseven_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																													one.setLayoutParams(setLayoutMargins(twentyseven_params_one,pixcel));
																													LinearLayout.LayoutParams twentyseven_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																													two.setLayoutParams(paramsLeftBottomRight(twentyseven_params_two,pixcel));
																													LinearLayout.LayoutParams twentyseven_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																													three.setLayoutParams(paramsLeftBottomRight(twentyseven_params_three,pixcel));
																													LinearLayout.LayoutParams twentyseven_params_Four = (LinearLayout.LayoutParams) four.getLayoutParams();
																													four.setLayoutParams(paramsLeftBottomRight(twentyseven_params_Four,pixcel));
																												}else {
																													// Grid 28: frame two keeps its top margin, and
																													// frames three and four keep their left and top
																													// margins.
																													if (mainValues == 28) 
																													{
																														LinearLayout.LayoutParams twentyeight_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																														one.setLayoutParams(setLayoutMargins(twentyeight_params_one,pixcel));
																														LinearLayout.LayoutParams twentyeight_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																														two.setLayoutParams(paramsLeftBottomRight(twentyeight_params_two,pixcel));
																														LinearLayout.LayoutParams twentyeight_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																														three.setLayoutParams(paramsBottomRight(twentyeight_params_three,pixcel));
																														LinearLayout.LayoutParams twentyeight_params_Four = (LinearLayout.LayoutParams) four.getLayoutParams();
																														four.setLayoutParams(paramsBottomRight(twentyeight_params_Four,pixcel));
																													}else {
																														// Grid 29: frame two keeps its top margin, frame
																														// three its left margin, and frame four its left and
																														// top margins.
																														if (mainValues == 29) 
																														{
																															LinearLayout.LayoutParams twentynine_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																															one.setLayoutParams(setLayoutMargins(twentynine_params_one,pixcel));
																															LinearLayout.LayoutParams twentynine_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																															two.setLayoutParams(paramsLeftBottomRight(twentynine_params_two,pixcel));
																															LinearLayout.LayoutParams twentynine_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																															three.setLayoutParams(paramsTopBottomRight(twentynine_params_three,pixcel));
																															LinearLayout.LayoutParams twentynine_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																															four.setLayoutParams(paramsBottomRight(twentynine_params_four,pixcel));
																														}else {
																															// Grid 30 uses the same margin sides as grid 29.
																															if (mainValues == 30)
																															{
																																LinearLayout.LayoutParams thirty_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																one.setLayoutParams(setLayoutMargins(thirty_params_one,pixcel));
																																LinearLayout.LayoutParams thirty_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																two.setLayoutParams(paramsLeftBottomRight(thirty_params_two,pixcel));
																																LinearLayout.LayoutParams thirty_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																three.setLayoutParams(paramsTopBottomRight(thirty_params_three,pixcel));
																																LinearLayout.LayoutParams thirty_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																four.setLayoutParams(paramsBottomRight(thirty_params_four,pixcel));
																															}else {
																																// Grid 31: frame two keeps its left margin, frame
																																// three its top margin, and frame four its left and
																																// top margins.
																																if (mainValues == 31) 
																																{
																																	LinearLayout.LayoutParams thirtyone_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																	one.setLayoutParams(setLayoutMargins(thirtyone_params_one,pixcel));
																																	LinearLayout.LayoutParams thirtyone_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																	two.setLayoutParams(paramsTopBottomRight(thirtyone_params_two,pixcel));
																																	LinearLayout.LayoutParams thirtyone_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																	three.setLayoutParams(paramsLeftBottomRight(thirtyone_params_three,pixcel));
																																	LinearLayout.LayoutParams thirtyone_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																	four.setLayoutParams(paramsBottomRight(thirtyone_params_four,pixcel));
																																}else {
																																	// Grid 32 uses the same margin sides as grid 31.
																																	if (mainValues == 32)
																																	{
																																		LinearLayout.LayoutParams thirttwo_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																		one.setLayoutParams(setLayoutMargins(thirttwo_params_one,pixcel));
																																		LinearLayout.LayoutParams thirttwo_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																		two.setLayoutParams(paramsTopBottomRight(thirttwo_params_two,pixcel));
																																		LinearLayout.LayoutParams thirttwo_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																		three.setLayoutParams(paramsLeftBottomRight(thirttwo_params_three,pixcel));
																																		LinearLayout.LayoutParams thirttwo_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																		four.setLayoutParams(paramsBottomRight(thirttwo_params_four,pixcel));
																																	}else {
																																		// Grid 33 uses the same margin sides as grid 22:
																																		// frames two and four keep their left margins, and
																																		// frame three keeps its left and top.
																																		if (mainValues == 33)
																																		{
																																			LinearLayout.LayoutParams thirttthree_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																			one.setLayoutParams(setLayoutMargins(thirttthree_params_one,pixcel));
																																			LinearLayout.LayoutParams thirttthree_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																			two.setLayoutParams(paramsTopBottomRight(thirttthree_params_two,pixcel));
																																			LinearLayout.LayoutParams thirttthree_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																			three.setLayoutParams(paramsBottomRight(thirttthree_params_three,pixcel));
																																			LinearLayout.LayoutParams thirttthree_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																			four.setLayoutParams(paramsTopBottomRight(thirttthree_params_four,pixcel));
																																		}else {
																																			// Grid 34 uses the same margin sides as grids 22 and
																																			// 33.
																																			if (mainValues == 34)
																																			{
																																				LinearLayout.LayoutParams thirtfouhr_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																				one.setLayoutParams(setLayoutMargins(thirtfouhr_params_one,pixcel));
																																				LinearLayout.LayoutParams thirtfouhr_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																				two.setLayoutParams(paramsTopBottomRight(thirtfouhr_params_two,pixcel));
																																				LinearLayout.LayoutParams thirtfouhr_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																				three.setLayoutParams(paramsBottomRight(thirtfouhr_params_three,pixcel));
																																				LinearLayout.LayoutParams thirtfouhr_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																				four.setLayoutParams(paramsTopBottomRight(thirtfouhr_params_four,pixcel));
																																			}else {
																																				// Grid 35 uses the same margin sides as grid 28.
																																				if (mainValues == 35) 
																																				{
																																					LinearLayout.LayoutParams thirtyfive_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																					one.setLayoutParams(setLayoutMargins(thirtyfive_params_one,pixcel));
																																					LinearLayout.LayoutParams thirtyfive_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																					two.setLayoutParams(paramsLeftBottomRight(thirtyfive_params_two,pixcel));
																																					LinearLayout.LayoutParams thirtyfive_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																					three.setLayoutParams(paramsBottomRight(thirtyfive_params_three,pixcel));
																																					LinearLayout.LayoutParams thirtyfive_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																					four.setLayoutParams(paramsBottomRight(thirtyfive_params_four,pixcel));
																																				}else {
																																					// Grid 36: frame two keeps its left margin, frame
																																					// three its left and top margins, and frame four its
																																					// top margin.
																																					if (mainValues == 36)
																																					{
																																						LinearLayout.LayoutParams thirtysix_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																						one.setLayoutParams(setLayoutMargins(thirtysix_params_one,pixcel));
																																						LinearLayout.LayoutParams thirtysix_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																						two.setLayoutParams(paramsTopBottomRight(thirtysix_params_two,pixcel));
																																						LinearLayout.LayoutParams thirtysix_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																						three.setLayoutParams(paramsBottomRight(thirtysix_params_three,pixcel));
																																						LinearLayout.LayoutParams thirtysix_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																						four.setLayoutParams(paramsLeftBottomRight(thirtysix_params_four,pixcel));
																																					}else {
																																						// Grid 37 uses the same margin sides as grid 19.
																																						if (mainValues == 37)
																																						{
																																							LinearLayout.LayoutParams thirtyseven_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																							one.setLayoutParams(setLayoutMargins(thirtyseven_params_one,pixcel));
																																							LinearLayout.LayoutParams thirtyseven_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																							two.setLayoutParams(paramsLeftBottomRight(thirtyseven_params_two,pixcel));
																																							LinearLayout.LayoutParams thirtyseven_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																							three.setLayoutParams(paramsLeftBottomRight(thirtyseven_params_three,pixcel));
																																							LinearLayout.LayoutParams thirtyseven_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																							four.setLayoutParams(paramsTopBottomRight(thirtyseven_params_four,pixcel));
																																						}else {
																																							// Grid 38 uses the same margin sides as grid 21.
																																							if (mainValues == 38)
																																							{
																																								LinearLayout.LayoutParams thirtyeight_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																								one.setLayoutParams(setLayoutMargins(thirtyeight_params_one,pixcel));
																																								LinearLayout.LayoutParams thirtyeight_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																								two.setLayoutParams(paramsLeftBottomRight(thirtyeight_params_two,pixcel));
																																								LinearLayout.LayoutParams thirtyeight_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																								three.setLayoutParams(paramsLeftBottomRight(thirtyeight_params_three,pixcel));
																																								LinearLayout.LayoutParams thirtyeight_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																								four.setLayoutParams(paramsBottomRight(thirtyeight_params_four,pixcel));
																																							}else {
																																								// Grid 39 is the first branch that touches five,
																																								// which only grids 39 and above bind. Frames two and
																																								// three keep their left margins, four its top, and
																																								// five its left and top.
																																								if (mainValues == 39)
																																								{
																																									LinearLayout.LayoutParams thirtynine_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																									one.setLayoutParams(setLayoutMargins(thirtynine_params_one,pixcel));
																																									LinearLayout.LayoutParams thirtynine_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																									two.setLayoutParams(paramsTopBottomRight(thirtynine_params_two,pixcel));
																																									LinearLayout.LayoutParams thirtynine_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																									three.setLayoutParams(paramsTopBottomRight(thirtynine_params_three,pixcel));
																																									LinearLayout.LayoutParams thirtynine_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																									four.setLayoutParams(paramsLeftBottomRight(thirtynine_params_four,pixcel));
																																									LinearLayout.LayoutParams thirtynine_params_five = (LinearLayout.LayoutParams) five.getLayoutParams();
																																									five.setLayoutParams(paramsBottomRight(thirtynine_params_five,pixcel));
																																								}else {
																																									// Grid 40: frames two and three keep their top
																																									// margins, frame four its left margin, and frame
																																									// five its left and top margins.
																																									if (mainValues == 40) 
																																									{
																																										LinearLayout.LayoutParams fourty_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																										one.setLayoutParams(setLayoutMargins(fourty_params_one,pixcel));
																																										LinearLayout.LayoutParams fourty_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																										two.setLayoutParams(paramsLeftBottomRight(fourty_params_two,pixcel));
																																										LinearLayout.LayoutParams fourty_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																										three.setLayoutParams(paramsLeftBottomRight(fourty_params_three,pixcel));
																																										LinearLayout.LayoutParams fourty_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																										four.setLayoutParams(paramsTopBottomRight(fourty_params_four,pixcel));
																																										LinearLayout.LayoutParams fourty_params_five = (LinearLayout.LayoutParams) five.getLayoutParams();
																																										five.setLayoutParams(paramsBottomRight(fourty_params_five,pixcel));
																																									}else {
																																										// Grid 41: frame two keeps its left margin, frame
																																										// three its top margin, and frames four and five
																																										// their left and top margins.
																																										if (mainValues == 41) 
																																										{
																																											LinearLayout.LayoutParams fourtyone_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																											one.setLayoutParams(setLayoutMargins(fourtyone_params_one,pixcel));
																																											LinearLayout.LayoutParams fourtyone_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																											two.setLayoutParams(paramsTopBottomRight(fourtyone_params_two,pixcel));
																																											LinearLayout.LayoutParams fourtyone_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																											three.setLayoutParams(paramsLeftBottomRight(fourtyone_params_three,pixcel));
																																											LinearLayout.LayoutParams fourtyone_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																											four.setLayoutParams(paramsBottomRight(fourtyone_params_four,pixcel));
																																											LinearLayout.LayoutParams fourtyone_params_five = (LinearLayout.LayoutParams) five.getLayoutParams();
																																											five.setLayoutParams(paramsBottomRight(fourtyone_params_five,pixcel));
																																										}else {
																																											// Grid 42 uses the same margin sides as grid 39.
																																											if (mainValues == 42)
																																											{
																																												LinearLayout.LayoutParams fourtytwo_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																												one.setLayoutParams(setLayoutMargins(fourtytwo_params_one,pixcel));
																																												LinearLayout.LayoutParams fourtytwo_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																												two.setLayoutParams(paramsTopBottomRight(fourtytwo_params_two,pixcel));
																																												LinearLayout.LayoutParams fourtytwo_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																												three.setLayoutParams(paramsTopBottomRight(fourtytwo_params_three,pixcel));
																																												LinearLayout.LayoutParams fourtytwo_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																												four.setLayoutParams(paramsLeftBottomRight(fourtytwo_params_four,pixcel));
																																												LinearLayout.LayoutParams fourtytwo_params_five = (LinearLayout.LayoutParams) five.getLayoutParams();
																																												five.setLayoutParams(paramsBottomRight(fourtytwo_params_five,pixcel));
																																											}else {
																																												// Grid 43: frame two keeps its left margin, frames
																																												// three and four their top margins, and frame five
																																												// its left and top margins.
																																												if (mainValues == 43)
																																												{
																																													LinearLayout.LayoutParams fourtythree_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																													one.setLayoutParams(setLayoutMargins(fourtythree_params_one,pixcel));
																																													LinearLayout.LayoutParams fourtythree_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																													two.setLayoutParams(paramsTopBottomRight(fourtythree_params_two,pixcel));
																																													LinearLayout.LayoutParams fourtythree_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																													three.setLayoutParams(paramsLeftBottomRight(fourtythree_params_three,pixcel));
																																													LinearLayout.LayoutParams fourtythree_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																													four.setLayoutParams(paramsLeftBottomRight(fourtythree_params_four,pixcel));
																																													LinearLayout.LayoutParams fourtythree_params_five = (LinearLayout.LayoutParams) five.getLayoutParams();
																																													five.setLayoutParams(paramsBottomRight(fourtythree_params_five,pixcel));
																																												}else {
																																													// Grid 44: frame two keeps its top margin, frames
																																													// three and four their left and top margins, and
																																													// frame five its top margin.
																																													if (mainValues == 44)
																																													{
																																														LinearLayout.LayoutParams fourtyfour_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																														one.setLayoutParams(setLayoutMargins(fourtyfour_params_one,pixcel));
																																														LinearLayout.LayoutParams fourtyfour_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																														two.setLayoutParams(paramsLeftBottomRight(fourtyfour_params_two,pixcel));
																																														LinearLayout.LayoutParams fourtyfour_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																														three.setLayoutParams(paramsBottomRight(fourtyfour_params_three,pixcel));
																																														LinearLayout.LayoutParams fourtyfour_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																														four.setLayoutParams(paramsBottomRight(fourtyfour_params_four,pixcel));
																																														LinearLayout.LayoutParams fourtyfour_params_five = (LinearLayout.LayoutParams) five.getLayoutParams();
																																														five.setLayoutParams(paramsLeftBottomRight(fourtyfour_params_five,pixcel));
																																													}else {
																																														// Grid 45: frame two keeps its top margin, frame
																																														// three its left margin, and frames four and five
																																														// their left and top margins.
																																														if (mainValues == 45)
																																														{
																																															LinearLayout.LayoutParams fourtyfive_params_one = (LinearLayout.LayoutParams) one.getLayoutParams();
																																															one.setLayoutParams(setLayoutMargins(fourtyfive_params_one,pixcel));
																																															LinearLayout.LayoutParams fourtyfive_params_two = (LinearLayout.LayoutParams) two.getLayoutParams();
																																															two.setLayoutParams(paramsLeftBottomRight(fourtyfive_params_two,pixcel));
																																															LinearLayout.LayoutParams fourtyfive_params_three = (LinearLayout.LayoutParams) three.getLayoutParams();
																																															three.setLayoutParams(paramsTopBottomRight(fourtyfive_params_three,pixcel));
																																															LinearLayout.LayoutParams fourtyfive_params_four = (LinearLayout.LayoutParams) four.getLayoutParams();
																																															four.setLayoutParams(paramsBottomRight(fourtyfive_params_four,pixcel));
																																															LinearLayout.LayoutParams fourtyfive_params_five = (LinearLayout.LayoutParams) five.getLayoutParams();
																																															five.setLayoutParams(paramsBottomRight(fourtyfive_params_five,pixcel));
																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	private LinearLayout.LayoutParams setLayoutMargins(LinearLayout.LayoutParams param, int pixcel)
	{
		// Sets all four margins to one value and returns the same object for setLayoutParams. For
		// example, pixcel 3 gives 3 on every side.
		param.topMargin = pixcel;
		param.bottomMargin = pixcel;
		param.leftMargin = pixcel;
		param.rightMargin = pixcel;
		return param;

	}

	// the left margin is left untouched
	private LinearLayout.LayoutParams paramsTopBottomRight(LinearLayout.LayoutParams param, int pixcel)
	{
		// Like the other helpers, this edits the caller's params object and returns that same
		// instance.
		param.topMargin = pixcel;
		param.bottomMargin = pixcel;
		param.rightMargin = pixcel;

		return param;	
	}

	// the left and top margins are left untouched
	private LinearLayout.LayoutParams paramsBottomRight(LinearLayout.LayoutParams param, int pixcel)
	{
		param.bottomMargin = pixcel;
		param.rightMargin = pixcel;

		return param;
	}

	// the top margin is left untouched
	private LinearLayout.LayoutParams paramsLeftBottomRight(LinearLayout.LayoutParams param, int pixcel)
	{

		param.leftMargin = pixcel;
		param.bottomMargin = pixcel;
		param.rightMargin = pixcel;

		return param;
	}

	// the bottom margin is left untouched
	private LinearLayout.LayoutParams paramsLeftTopRight(LinearLayout.LayoutParams param, int pixcel)
	{

		param.leftMargin = pixcel;
		param.topMargin = pixcel;
		param.rightMargin = pixcel;

		return param;
	}

	// --------------------------------------------------------------------------------------------//
	// choose Images from gallery
	// --------------------------------------------------------------------------------------------//
	protected void chooseImage() 
	{
		// 291 is both the chooser type and the request code checked in onActivityResult. It is
		// kept in chooserType, and filePath keeps the value from choose(), so reinitializeImageChooser
		// can rebuild the manager. A new manager is built on every pick, and failures are only
		// logged.
		chooserType = 291;
		imageChooserManager = new ImageChooserManager(this,
				291, true);

		// The activity itself is the listener, so results arrive in onImageChosen or onError.
		imageChooserManager.setImageChooserListener(this);
		imageChooserManager.checkDirectory();
		try {
			filePath = imageChooserManager.choose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// --------------------------------------------------------------------------------------------//
	// reInitializeImageChooser
	// --------------------------------------------------------------------------------------------//
	private void reinitializeImageChooser() {

		imageChooserManager = new ImageChooserManager(this,
				chooserType, true);
		imageChooserManager.setImageChooserListener(this);
		// reinitialize receives the path saved from the last choose(). If chooseImage never ran on
		// this instance, chooserType is still 0 and filePath still null.
		imageChooserManager.reinitialize(filePath);
	}

	// --------------------------------------------------------------------------------------------//
	// unbind Drawables
	// --------------------------------------------------------------------------------------------//

	private void unbindDrawables(View view) {
		// Clears each background drawable's callback so it no longer refers back to its view.
		// Children are unbound recursively before being removed, so the whole subtree is handled
		// depth first.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Reloads the interstitial on every start, including the first start just after
			// onCreate's load. If creation failed, interstitial is null and the catch absorbs the
			// call.
			interstitial.loadAd(adRequest1);
		} catch (Exception e) {
		}
	}

	// --------------------------------------------------------------------------------------------//
	// for recycing bitmap
	// --------------------------------------------------------------------------------------------//
	protected void clearBitmap(Bitmap bitmap) {
		try {
			// Null and already-recycled bitmaps are skipped, so calling this twice on the same
			// bitmap does nothing the second time.
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				System.gc();
			}

		} catch (Exception e) {
		}
	}

	protected void addImageToGrid(String imagePath) 
	{

		// The steps run in order: EXIF rotation, target size from the grid side, then the sampled,
		// scaled and rotated bitmap. The target size is computed from the unrotated bounds, and
		// rotation is applied last.
		float finalOrientation = getImageOrientation(imagePath);

		float[] ratioWidthandHeight =  getAspectRatio(imagePath);

		Bitmap bitmap = getResizedOriginalBitmap(imagePath, ratioWidthandHeight, finalOrientation);


		// Each photo gets a new SandboxView, built with the application context and the resized
		// bitmap.
		view = new SandboxView(getApplicationContext(),bitmap);

		// currentbtn selects the frame. The frame is painted white and the view added as a further
		// child; views added by earlier picks are not removed here.
		if (currentbtn == 1) 
		{
			one.setBackgroundColor(Color.WHITE);
			one.addView(view);
			// The recorded path is the cropped image's path. save() later replaces it with the
			// path of the frame's snapshot.
			s1 = imagePath;
		} 
		else if (currentbtn == 2) 
		{
			two.setBackgroundColor(Color.WHITE);
			two.addView(view);
			s2 = imagePath;
		} 
		else if (currentbtn == 3) 
		{
			three.setBackgroundColor(Color.WHITE);
			three.addView(view);
			s3 = imagePath;
		} 
		else if (currentbtn == 4) 
		{
			four.setBackgroundColor(Color.WHITE);
			four.addView(view);
			s4 = imagePath;
		} 
		else if (currentbtn == 5) 
		{
			five.setBackgroundColor(Color.WHITE);
			five.addView(view);
			s5 = imagePath;
		}

	}

	private float getImageOrientation(String FilePath)
	{
		float orientation = 0;
		try
		{
			// Only the three plain rotations map to degrees. Normal, mirrored and transposed
			// orientations, and files whose EXIF cannot be read, all give 0.
			ExifInterface exif = new ExifInterface(FilePath);
			int orientations = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			if (orientations == ExifInterface.ORIENTATION_ROTATE_90) 
			{
				orientation =90;
			} 
			else if (orientations == ExifInterface.ORIENTATION_ROTATE_180) 
			{
				orientation = 180;
			}
			else if (orientations == ExifInterface.ORIENTATION_ROTATE_270) 
			{
				orientation = 270;
			} 

		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		return orientation;


	}

	private float[] getAspectRatio(String filePath)
	{
		float Width = 0, Height = 0;
		BitmapFactory.Options options1 = new BitmapFactory.Options();
		options1.inJustDecodeBounds = true;
		// Only the bounds are decoded, so no pixel memory is allocated.
		BitmapFactory.decodeFile(filePath, options1);

		// The long side is fitted to the grid side. With width 864, a 4000 x 3000 photo (ratio
		// 1.33) gives 864 x 648 and a 3000 x 4000 one (0.75) gives 648 x 864. A square photo takes
		// the else branch and gives 864 x 864.
		float aspectRatio = (float) options1.outWidth / options1.outHeight;

		if (aspectRatio > 1) {
			Width = width;
			Height = Width / aspectRatio;
		} else {
			Height = width;
			Width = Height * aspectRatio;
		} 
		float[] ratio = new float[2];
		ratio[0] = Width;
		ratio[1] = Height;
		return ratio;

	}

	private Bitmap getResizedOriginalBitmap(String FILE_PATH, float[] ratio,float finalOrientation)
	{	

		int factor =1;
		Bitmap finalBitmap = null;

		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(FILE_PATH), null, o);


			// These locals shadow the width field and hold the file's full pixel size.
			int width = o.outWidth;
			int height = o.outHeight;

			int minWidth = (int) ratio[0];
			int minHeight = (int) ratio[1];


			// Halving stops once one more halving would fall to or below the target width. For a
			// 4000 x 3000 file with target 864 x 648, 2000 > 864 and 1000 > 864 pass, 500 does
			// not, so factor is 4 and the estimate is 1000 x 750.
			while ((width / 2) > minWidth) 
			{
				width /= 2;
				height /= 2;
				factor *= 2;
			}
			o.inJustDecodeBounds = false;
			o.inDither = false;
			o.inSampleSize = factor;
			// Full ARGB_8888 color with no dithering or density scaling, so the decoded size
			// depends only on inSampleSize.
			o.inScaled = false;
			o.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(new FileInputStream(FILE_PATH),null, o);

			// The scale factors divide the target by the halved estimate, not by the decoded
			// bitmap's size. In the example both are 864 / 1000 = 648 / 750 = 0.864.
			Matrix matrix = new Matrix();			
			//resize the bit map from the halved size to the requested size
			matrix.postScale((float) minWidth / width, (float) minHeight / height);		
			// Rotation comes after scaling, so the target size refers to the unrotated image. A
			// 90-degree EXIF turn makes an 864 x 648 result 648 x 864.
			matrix.postRotate(finalOrientation);

			// The filtered createBitmap applies scale and rotation in a single pass. Any failure
			// along the way, such as a file that cannot be opened, makes the method return null.
			finalBitmap = Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(),	sampledSrcBitmap.getHeight(), matrix, true);

		} 
		catch (Exception e) 
		{
		}
		return finalBitmap;
	}

	private String saveScaledBitmapToSdcard(Bitmap b, String picName)
	{
		try {
			// PNG is lossless, so the quality value of 100 does not change the output. picName is
			// returned even when the write fails.
			FileOutputStream out = new FileOutputStream(picName);
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return picName;
	}

	// --------------------------------------------------------------------------------------------//
	// shows a message dialog with a close button
	// --------------------------------------------------------------------------------------------//
	final void launchAlertDilaog(String message)
	{
		final Dialog dialog = new Dialog(context);
		// The window gets a transparent background so it adds no background of its own around the
		// layout.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.alert_dialog);
		((TextView) dialog.findViewById(R.id.txt_alert_message)).setText(message);
		ImageButton button = (ImageButton) dialog.findViewById(R.id.btn_alert_ok);
		// The close listener is attached after show(). The click can only arrive later on the same
		// thread, so no click is lost.
		dialog.show();
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}



	// --------------------------------------------------------------------------------------------//
	// image chooser callbacks
	// --------------------------------------------------------------------------------------------//
	@Override
	public void onError(String reason) {
		// The progress dialog is closed first. The failure toast is then posted through
		// runOnUiThread, which runs it immediately when already on the main thread.
		dismissDialog();
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(context, "failed to load Image",Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onImageChosen(ChosenImage image) {
		dismissDialog();
		// The original file path is stored in selectedImagePath, where the crop launch in
		// verifyImagePath reads it.
		selectedImagePath = image.getFilePathOriginal();
		verifyImagePath(selectedImagePath);

	}

	// --------------------------------------------------------------------------------------------//
	// verify the path of selected image
	// --------------------------------------------------------------------------------------------//
	private void verifyImagePath(final String path) {
		if (path != null) {

			// GIFs are refused by their extension alone.
			if (dontaccept(path)) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(
								context,
								"Animated gif is not allowed. \n selected other file..",
								Toast.LENGTH_LONG).show();
					}
				});

				return;
			}
			// A file whose bounds read 0 x 0 is dropped without any message. Otherwise the crop
			// screen opens with the clicked frame's width and height as aspect, and its result
			// returns under REQUEST_CODE_CROP_IMAGE.
			if (verifyImageHeightAndWidth(path)) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						CropActivity.openCrop(SecondActivity.this, selectedImagePath,aspectWidth, aspectHeight, REQUEST_CODE_CROP_IMAGE);

					}
				});
				return;
			}
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context,
							"File path is empty. please try again.",
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	// --------------------------------------------------------------------------------------------//
	// checks that the file decodes to an image with a size
	// --------------------------------------------------------------------------------------------//

	private boolean verifyImageHeightAndWidth(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {

			BitmapFactory.decodeStream(new FileInputStream(path), null, options);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// The bounds stay 0 x 0 when the stream cannot be opened, because the decode never runs
		// and the options keep their initial zeros.
		if (options.outWidth == 0 && options.outHeight == 0)
		{
			return false;
		}
		return true;

	}

	// --------------------------------------------------------------------------------------------//
	// giff files dont accept
	// --------------------------------------------------------------------------------------------//
	private boolean dontaccept(String path) {
		// The match is case-sensitive for exactly these two spellings, so a name ending in .Gif is
		// accepted.
		if (path.endsWith(".GIF") || path.endsWith(".gif"))
		{
			return true;
		}
		return false;
	}


}
