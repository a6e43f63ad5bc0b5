package com.evnonex.vediocollage.activities;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import com.facebook.android.Library;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.garberia.android.R;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.evnonex.vediocollage.views.PanZoomView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import storage.AppPaths;
import w3.u_2;

import z2.f_2;

public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener, l7.c_2, l7.d_2 {
    /**
     * Static, so the value is shared by every instance of this activity.
     */
    public static int collageCellIndex;
    public Context appContext;
    public LinearLayout popupButton, layoutContainer, contentLayout;
    public RelativeLayout rootLayout;

    public String currentFilePath = null, firstVideoPath=null, secondVideoPath=null, thirdVideoPath=null, fourthVideoPath=null,fifthVideoPath=null;
    public FileHandlerActivity fileHandler;
    public int collageMode;
    public int cropRequestCode2 = 300, gridHeightPx = 200, audioRequestCode  = 2;
    /**
     * One path per collage slot, five slots.
     */
    public String[] gridPaths = new String[5];
    public SharedPreferences preferences;
    public Library facebookLibrary;
    public LayoutInflater layoutInflater;
    public FrameLayout adPlaceholder;

    public u_2 exportProgress;
    public int backgroundColor = 0xFFF7FAFA;
    public w7.a_2 bottomSheet;
    public f_2 progressDialog;
    public AlertDialog progressDialog2;
    public k7.e_2 chooserAdapter;
    public k7.d_2 frameSource;
    public boolean firstLaunch = true;
    public boolean adsEnabled = false;
    public final Handler handler;
    public String dialogMessage;
    public d.b_2<d.f_2> activityLauncher;
    public String lastInsertedUri;
    public String optionClicked;

    public final void openMuxActivity(String path) {
        Intent intent = new Intent(appContext, MuxAudioVideoActivity.class);
        // The receiving activity must read these exact keys, including the spelling
        // "Optionclickd".
        intent.putExtra("Optionclickd", optionClicked);
        intent.putExtra("filepath", path);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Only all-lower or all-upper extensions match, so "a.Jpg" returns false. isVideoFile follows
     * the same rule.
     */
    public boolean isImageFile2(String path) {
        if (path.endsWith(".jpeg") || path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".bmp") ||
                path.endsWith(".JPEG") || path.endsWith(".JPG") || path.endsWith(".PNG") || path.endsWith(".BMP"))
            return true;
        return false;
    }

    public boolean isVideoFile(String path) {
        if (path.endsWith(".mp4") || path.endsWith(".avi") || path.endsWith(".3gp") || path.endsWith(".mkv") ||
                path.endsWith(".MP4") || path.endsWith(".AVI") || path.endsWith(".3GP") || path.endsWith(".MKV"))
            return true;
        return false;
    }


    /**
     * Deletes the work directory first, then clears slot paths and views. Failures after the
     * delete are ignored.
     */
    public final void resetProject(){
        File fileUri = new File(AppPaths.workDir);
        deleteRecursively(fileUri);
        try {
            clearCache();
            View parentLayout = findViewById(R.id.RelativeLayout1);
            clearViews(parentLayout);
        } catch (Exception e) {
        }
    }

    //clears cache
    public final void clearCache() {
        if (firstVideoPath != null)
            firstVideoPath = null;
        if (secondVideoPath != null)
            secondVideoPath = null;
        if (thirdVideoPath != null)
            thirdVideoPath = null;
        if (fourthVideoPath != null)
            fourthVideoPath = null;
        if (fifthVideoPath != null)
            fifthVideoPath = null;
        try {
            // The media-store cleanup of currentFilePath runs only while
            // MuxAudioVideoActivity.cachedPath is set. Any failure is ignored.
            if (MuxAudioVideoActivity.cachedPath != null) {
                deleteVideoFromMediaStore(currentFilePath, "video");
                scanMediaFile(currentFilePath);
            }
        } catch (Exception e) {

        }
        File dir = new File(AppPaths.tempDir);
        if (dir.exists()) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    File currentFile = new File(dir, children[i]);
                    String path = currentFile.getAbsolutePath().toString();
                    // Audio files are deleted from disk. Every other file is only removed from the
                    // media store, and each path is then rescanned.
                    if (path.endsWith("mp3") || path.endsWith("aac") || path.endsWith("m4a") || path.endsWith("wav")) {
                        currentFile.delete();
                        scanMediaFile(currentFile.getAbsolutePath());
                    } else {
                        deleteImageFromMediaStore(path);
                        scanMediaFile(path);
                    }
                }
            }
            // File.delete() removes the directory only when it is empty.
            dir.delete();
        }
    }
    /**
     * Only the first chosen image is used, so the list must not be empty: get(0) runs outside the
     * try. On Q and later the image goes through VideoPickTask; earlier versions crop the file
     * path directly. GIFs are rejected.
     */
    @Override

    public void a(List < ChosenImage > images) {
        Uri image = Uri.parse(images.get(0).i());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                VideoPickTask task = new VideoPickTask(image, "imagePick");
                task.execute();
            } else {
                dismissDialog();
                String realPath = images.get(0).h();
                if (realPath.endsWith(".gif") || realPath.endsWith(".GIF")) {
                    Toast.makeText(getApplicationContext(), "Unsupported file.",
                            Toast.LENGTH_SHORT).show();
                } else {
                    cropImage(realPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Unsupported file." , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The picker opens on green. Picking a color stores it, paints the collage layout and clears
     * the pending path. Cancelling changes nothing.
     */
    public void showColorPicker() {
        new bb.a_2(CollageVideoActivity.this,
                Color.GREEN, new bb.a_2.h_2() {
            @Override
            public void a(bb.a_2 dialog, int color) {
                setBackgroundColor2(CollageVideoActivity.this, color);
                LinearLayout collageLayout = findViewById(R.id.layoutone);
                collageLayout.setBackgroundColor(color);
                setPendingPath(CollageVideoActivity.this, null);
            }

            @Override
            public void b(bb.a_2 dialog) {
            }
        }).u();
    }

    /**
     * Copies the content behind uri into the app files directory, under dir when dir is non-empty,
     * and returns the new path. It returns null if the query fails or the name would leave the
     * target directory. If the copy fails, it returns one of two message strings instead of a
     * path, so callers must tell a path from a message.
     */
    public final String copyUriToFile(Uri uri, String dir) {
        Cursor returnCursor;
        try {
            returnCursor = getContentResolver().query(uri, new String[]{
                    OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        if (name != null)
            name = new File(name).getName();
        Long.toString(returnCursor.getLong(sizeIndex));
        File file;
        if (!dir.equals("")) {
            File createdDir = new File(getFilesDir() + "/" + dir);
            if (!createdDir.exists())
                createdDir.mkdir();
            file = new File(getFilesDir() + "/" + dir + "/" + name);
        } else
            file = new File(getFilesDir() + "/" + name);
        try {
            // getName() has already stripped separators, but a name such as ".." still resolves
            // above the target directory. That changes the canonical parent, so the copy is
            // refused.
            File canonicalParent = file.getCanonicalFile().getParentFile();
            if (canonicalParent == null || !canonicalParent.equals(file.getParentFile().getCanonicalFile()))
                return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);

            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;

            // Streams in 1 KB chunks until read() returns -1. A 2500-byte source takes three
            // writes: 1024, 1024 and 452 bytes.
            final byte[] buffers = new byte[1024];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (isConnectedToInternet())
                return "Video Not Supported";
            else
                return "Please check Internet Connection";
        }
        return file.getPath();
    }


    /**
     * Only the first chosen video is used. It always goes through VideoPickTask, whatever the OS
     * version.
     */
    @Override
    public void c(List < ChosenVideo > videos) {
        Log.d("Video_Collage_tree", "onVideosChosen: " + videos.size());

        Uri videoUri = Uri.parse(videos.get(0).i());
        VideoPickTask task = new VideoPickTask(videoUri, "videoPick");
        task.execute();
    }

    public AlertDialog createProgressDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CollageVideoActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View dialogView = inflater.inflate(R.layout.progress_dialog_layout, null);
            builder.setView(dialogView);
            TextView progressDialogText = dialogView.findViewById(R.id.progressDialogText);
            if (progressDialogText != null) {
                progressDialogText.setText("Preparing Collage  ");
            }
        }
        // Not cancelable, so back or an outside tap cannot close it while work is running.
        builder.setCancelable(false);
        return builder.create();
    }
	
    /**
     * Dismisses progressDialog only; progressDialog2 is left alone. Errors such as a window that
     * is already gone are swallowed.
     */
    public final void dismissDialog() {

        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            } else {
                Log.d("Video_Collage_tree ", "dialog is null: ");
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns {posX, posY, scale, cropWidth, cropHeight} for the pan/zoom view inside vidLayout.
     * vidLayout must hold at least one child and every child must be a PanZoomView. The cast
     * throws otherwise, and only the last child is read.
     */
    public final float[] getCropDetails(LinearLayout vidLayout, String path){
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        int h=0;
        int w=0;
        // If the video metadata cannot be read, w and h fall back to 0. The visible view size then
        // takes their place below.
        try{
            metaRetriever.setDataSource(path);
            w = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            h = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int duration = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))/1000;
            Log.d("SizeCheck", "video path= "+ path);
            Log.d("SizeCheck", "video duration = "+ duration);
            metaRetriever.release();
        }catch (Exception e){
            try {
                metaRetriever.release();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            w = 0;
            h = 0;
        }

        float cropDetails[] = new float[5];
        PanZoomView currentView = null;
        for(int i=0; i<vidLayout.getChildCount();i++){
            currentView = (PanZoomView) vidLayout.getChildAt(i);
        }
        cropDetails[0] = currentView.getPosX();
        cropDetails[1] = currentView.getPosY();
        cropDetails[2] = currentView.getScaleFactor();
        Log.d("panZoomXandY", "getCropDetails: "+ currentView.getPosX()+" "+ currentView.getPosY());
        Log.d("mobile-ffmpeg-testtest", "getCropDetails: "+w+" and PanzoomWidth "+ currentView.getViewWidth()/cropDetails[2]+" and PanzoomHeigth "+ currentView.getViewHeight()/cropDetails[2]+" "+h);
        if(w==0){
            w=(int)(currentView.getViewWidth()/cropDetails[2]);
        }
        if(h==0){
            h=(int)(currentView.getViewHeight()/cropDetails[2]);
        }
        // The crop is the smaller of the video size and the visible area in source pixels. With a
        // 600 px view at scale 2.0 the visible width is 300. A 1920-wide video then gives 300,
        // while a 240-wide video gives 240.
        if(w>= currentView.getViewWidth()/cropDetails[2]){
            cropDetails[3] = (currentView.getViewWidth()/cropDetails[2]);
        }else {
            cropDetails[3] = w;
        }
        if(h>= currentView.getViewHeight()/cropDetails[2]){
            cropDetails[4] = (currentView.getViewHeight()/cropDetails[2]);
        }else {
            cropDetails[4] = h;
        }
        try {
            metaRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cropDetails;
    }

    /**
     * Returns whole seconds, truncated. 125400 ms gives 125. It returns 0 when the file or its
     * metadata cannot be read.
     */
    public final int getVideoDuration(String path){
        int duration = 0;
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try{
            metaRetriever.setDataSource(path);
            duration = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))/1000;
        }catch (Exception e){
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Maps a picker Uri to a filesystem path. It returns null for document Uris it does not
     * recognise and for non-primary storage volumes.
     */
    public String getRealPathFromUri(Context context, Uri contentUri) {
        if (DocumentsContract.isDocumentUri(context, contentUri)) {
            if (isExternalStorageDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                // A document id looks like "primary:DCIM/a.mp4". The part after the colon is
                // appended to the external storage root.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            else if (isDownloadsDocument(contentUri)) {
                String id = DocumentsContract.getDocumentId(contentUri);
                // A "raw:" id already carries a path. Any other id is parsed as a number, and a
                // non-numeric id throws NumberFormatException.
                if(id.startsWith("raw")) {
                    return id.replaceFirst("raw:", "");
                }
                Uri contentUri2 = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return getDataColumn(context, contentUri2, null, null);
            }
            else if (isMediaDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                // A media id such as "video:42" selects the video table and row _id 42. An unknown
                // type leaves data null.
                String[] split = docId.split(":");
                String type = split[0];

                Uri data = null;
                if ("image".equals(type)) {
                    data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    data = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    data = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};

                return getDataColumn(context, data, selection, selectionArgs);
            }

        }
        else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            return getDataColumn(context, contentUri, null, null);
        }
        else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return null;
    }


    /**
     * True as soon as any network reports CONNECTED. It is false when none does or when the lookup
     * throws.
     */
    public final boolean isConnectedToInternet() {
        boolean status = false;
        ConnectivityManager cm;
        try {
            cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] info = cm.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo network : info) {
                        if (network.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        return status;
    }

    public final String getVideoRotation(String inputFilePath) throws IOException {
        String rotation = "0";

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(inputFilePath);

        rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        retriever.release();

        return rotation;
    }

    /**
     * Same flow as the image-chosen callback, but before Q the path comes from getRealPathFromUri.
     * A null result throws inside the try and shows the "Unsupported file." toast.
     */
    public final void handlePickedImage(Uri imageUri) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                VideoPickTask task = new VideoPickTask(imageUri, "imagePick");
                task.execute();
            } else {
                dismissDialog();
                String realPath = getRealPathFromUri(appContext, imageUri);
                if (realPath.endsWith(".gif") || realPath.endsWith(".GIF")) {
                    Toast.makeText(getApplicationContext(), "Unsupported file.",
                            Toast.LENGTH_SHORT).show();
                } else {
                    cropImage(realPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Unsupported file." , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always true on platforms without runtime permissions.
     */
    public final boolean hasPermission(String permission) {
        return !supportsRuntimePermissions() || (h0.a_2.a(this, permission) == PackageManager.PERMISSION_GRANTED);
    }

    public final void launchPicker() {
        activityLauncher.a(new d.f_2.a_2()
                .b(e.c_2.c_3.a)
                .a());
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each request code is handled by its own block. The crop code can match both the
        // RESULT_OK block and the RESULT_CANCELED block below.
        if(requestCode==5333 && resultCode == Activity.RESULT_OK) {
            try {
                showProgressDialog();
                chooserAdapter.i(this);
                chooserAdapter.j(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(resultCode==Activity.RESULT_OK && requestCode == 3111){
            showProgressDialog();
            // frameSource is created lazily here in case it was not set up in onCreate.
            if(frameSource ==null){
                frameSource = new k7.d_2(this);
                frameSource.i(this);
            }
            frameSource.l(data);

        }

        if (resultCode == Activity.RESULT_OK && requestCode == cropRequestCode2) {
            String imagePath = null;
            if (data != null) {
                try {
                    imagePath = data.getStringExtra("imagePath");
                } catch (Exception e) {
                    return;
                }
            }
            if (imagePath == null) {
                Toast.makeText(appContext, "Unsupported file." ,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                setSlotImage(imagePath);
                // The gesture hint shows only after the first successful crop of this activity
                // instance.
                if (firstLaunch) {
                    Toast.makeText(appContext,
                            "Rotate,Zoom and Position your image by using finger touch.",
                            Toast.LENGTH_LONG).show();
                    firstLaunch = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(appContext,
                        "problem while loading cropped image file.",
                        Toast.LENGTH_SHORT).show();

                return;
            }
        }

        // A cancelled crop can still return an imagePath, which is placed in the slot like an
        // accepted one. With null data the lookup throws and the method returns.
        if (requestCode == cropRequestCode2) {
            String path = null;
            if ((Activity.RESULT_CANCELED == resultCode)) {
                try {
                    path = data.getStringExtra("imagePath");
                } catch (Exception e) {
                    return;
                }
                if (path == null) {
                    Toast.makeText(appContext, "Unsupported file." ,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    setSlotImage(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(appContext,
                            "problem while loading cropped image file.",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // The early returns above skip this super call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_collagevideo);

        appContext = CollageVideoActivity.this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        facebookLibrary = new Library(appContext);
        // All five slots start as empty strings rather than null.
        gridPaths[0] = "";
        gridPaths[1] = "";
        gridPaths[2] = "";
        gridPaths[3] = "";
        gridPaths[4] = "";
        // The collage area is a square four fifths of the screen width. 1080 px gives 864 px.
        this.screenWidth = this.screenWidth - this.screenWidth / 5;

        if (preferences.getString("inter_video_collage", "1").equals("1"))
            setAdmodAds();

        scheduleDelayedRun();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        setupOptionsMenu();

        rootLayout = findViewById(com.applovin.sdk.R.id.screen);

        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Light.ttf");
        TextView t = findViewById(R.id.titleCollageText);
        t.setTypeface(tf);
        TextView t2 =findViewById(R.id.textBorder);
        t2.setTypeface(tf);
        TextView t3= findViewById(R.id.textColor);
        t3.setTypeface(tf);
        TextView t4=findViewById(R.id.textCollageDone);
        t4.setTypeface(tf);


        dialogMessage = "Importing...";
        progressDialog2 = createProgressDialog("Importing...");
        fileHandler = new FileHandlerActivity();

        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        relParams.width = screenWidth;
        relParams.height = screenWidth;
        this.rootLayout.setLayoutParams(relParams);
        // On Q and later, temporary files go under the app cache directory; earlier versions use
        // AppPaths.tempDir.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            String dirPath = appContext.getCacheDir() + "/temp/";
            File dir = new File(dirPath);
            if(!dir.exists())
                dir.mkdirs();
        } else {
            File matrixDir = new File(AppPaths.tempDir);

            if(!matrixDir.exists())
                matrixDir.mkdirs();
        }

        collageMode = getIntent().getIntExtra("gridNum", 0);
        this.inflateLayout();
        applyMargins(1);

        currentFilePath = null;

        LinearLayout color_layout = findViewById(R.id.color_btn);

        color_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps are ignored while the ad popup is open. The ad flag then blocks repeat taps
                // for 1000 ms.
                if (adsEnabled) {
                    return;
                }else if (getAdFlag(CollageVideoActivity.this)){
                    return;
                }else{
                    setAdFlag(CollageVideoActivity.this,true);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAdFlag(CollageVideoActivity.this,false);
                        }
                    },1000);
                }
                showColorPicker();

            }
        });

        contentLayout = findViewById(R.id.Next_btn);
        contentLayout.setOnClickListener(CollageVideoActivity.this::startCollage);

        //to adjust the border between the collage cells
        LinearLayout btn_border = findViewById(R.id.border_btn);
        btn_border.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (adsEnabled) {
                    return;
                }else if (getAdFlag(CollageVideoActivity.this)){
                    return;
                }else{
                    setAdFlag(CollageVideoActivity.this,true);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAdFlag(CollageVideoActivity.this,false);
                        }
                    },1000);
                }
               // Borders can be adjusted only once every grid cell is filled.
               if (canProceed(CollageVideoActivity.this))
                    showSeekBarDialog();
                else
                    Toast.makeText(getAppContext(CollageVideoActivity.this), "Please fill all the grids to adjust borders..", Toast.LENGTH_SHORT).show();
            }

        });


        popupButton = findViewById(R.id.popupButton);
        adPlaceholder = findViewById(R.id.popup_adplaceholder);
        layoutContainer = (LinearLayout) findViewById(com.facebook.android.R.id.layoutContainer);
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params.width =(int)( bm.getWidth() * 0.8);
        params.height = (int)( bm.getWidth() * 0.8);
        layoutContainer.setVisibility(View.INVISIBLE);
        popupButton.setOnClickListener(this);

        frameSource = new k7.d_2(this);
        frameSource.j(false);
        frameSource.k(false);
        frameSource.i(this);

        // On versions before Q this removes the temp directory created above, but only if it is
        // still empty.
        try {
            File file = new File(AppPaths.tempDir);
            if (file.exists())
                file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // This cleanup runs on every back press, including one that only closes the ad popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            if (lastInsertedUri != null)
                getContentResolver().delete(Uri.parse(lastInsertedUri), null, null);
        } else {
            try {
                fileHandler.deleteDirectory(AppPaths.rootDir + "Video Collage Music");
                fileHandler.deleteDirectory(AppPaths.rootDir + "Video Collage Movies");
                fileHandler.deleteDirectory(AppPaths.rootDir + "Video Collage");

                File fileUri = new File(AppPaths.workDir);
                deleteRecursively(fileUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // While the ad popup is visible, back closes the popup and stays on this screen.
        if (layoutContainer.getVisibility() == View.VISIBLE) {
            adPlaceholder.removeAllViews();
            layoutContainer.setVisibility(View.GONE);
            adsEnabled = false;
            return;
        }
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // No click is handled while the ad popup is open.
        if (adsEnabled) {
            return;
        }
        switch (v.getId()) {

        }
    }

}
