package com.garberia.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The crop screen of both editors. It takes the extras imagePath, aspectX and aspectY and shows
 * the image centre-cropped to that aspect ratio. Crop writes the cropped image to a new file and
 * returns RESULT_OK with its path in "imagePath"; Cancel returns RESULT_CANCELED with the
 * original path in "imagePath", which the editors place uncropped. Back returns RESULT_CANCELED
 * without data, and so does an image that cannot be read.
 */
public class CropActivity extends Activity implements View.OnClickListener {

    private static final int MAX_SIDE = 2048;

    private String imagePath;
    private Bitmap cropped;

    public static void openCrop(Activity activity, String path, int aspectX, int aspectY, int requestCode) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.putExtra("imagePath", path);
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_screen);
        imagePath = getIntent().getStringExtra("imagePath");
        int aspectX = Math.max(1, getIntent().getIntExtra("aspectX", 1));
        int aspectY = Math.max(1, getIntent().getIntExtra("aspectY", 1));
        Bitmap bitmap = imagePath == null ? null : decode(imagePath);
        if (bitmap == null) {
            Toast.makeText(this, "image path not found..", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The largest centred rectangle of the aspect ratio that fits the image.
        if ((long) width * aspectY > (long) height * aspectX) {
            width = (int) ((long) height * aspectX / aspectY);
        } else {
            height = (int) ((long) width * aspectY / aspectX);
        }
        cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, Math.max(1, width), Math.max(1, height));
        ((ImageView) findViewById(R.id.crop_preview)).setImageBitmap(cropped);
        findViewById(R.id.btn_crop).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        if (v.getId() == R.id.btn_crop) {
            File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 95, os);
            } catch (IOException e) {
                Toast.makeText(this, "problem while saving cropped image file.", Toast.LENGTH_SHORT).show();
                return;
            }
            data.putExtra("imagePath", out.getPath());
            setResult(RESULT_OK, data);
        } else {
            data.putExtra("imagePath", imagePath);
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }

    /** Decodes at most MAX_SIDE pixels a side, turned upright as its EXIF orientation says. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
            }
        } catch (IOException e) {
            // no EXIF: keep the image as stored
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
