package com.evnonex.vediocollage.activities;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.facebook.android.Library;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evnonex.vediocollage.views.PanZoomView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import w3.j_2;
import w3.k_2;
import w3.s_2;
import w3.u_2;
import w3.v_2;

import z2.f_2;

/**
 * Collage editor for up to five video slots. Each slot n uses transpose filter index n - 1, its
 * own input path and its own bar view.
 */
public class CollageVideoActivity extends FileHandlerActivity implements
        View.OnClickListener, listeners.CollageSelectionListener, listeners.CollageActionListener {

    public static int cameraRequestCode;

    public Library facebookLibrary;

    public SharedPreferences preferences;

    public String outputPath;
    public String lastPath;

    public frames.FrameSource adapter;

    public f_2 progressDialog;

    public InterstitialAd interstitialAd;
    public androidx.appcompat.app.b_2 progressDialog2;

    public boolean adsEnabled = false;

    public List<Integer> imageIndices = new ArrayList<>();

    /**
     * Per-slot preview bytes, all starting as null.
     */
    public byte[] firstBitmap = null;
    public byte[] secondBitmap = null;
    public byte[] thirdBitmap = null;
    public byte[] fourthBitmap = null;
    public byte[] fifthBitmap = null;

    public boolean cameraPending = false;
    public final String folder;

    public final Queue<Callable> taskQueue;

    public Bitmap tempBitmap;
    public String[] durationOptions;
    public boolean isCancelled;

    /**
     * On a completed run, this decodes the temp frame as the preview and works out the transpose
     * filter for the current slot. It then stores the encoded output as that slot's input and
     * shows the preview in the slot's bar. Any other end state shows a toast instead. All view
     * changes go through runOnUiThread.
     */
    public final void encodeVideos(String[] commandLine) {
        // Runs the command asynchronously and handles its result
        w3.e_2.b(commandLine, new w3.d_2() {
            @Override
            public void a(s_2 execution) {
                refreshList(CollageVideoActivity.this);
                // The state is matched by its enum name, ignoring case. Every state other than
                // COMPLETED goes to the failure toast.
                if (execution.getState().name().equalsIgnoreCase("COMPLETED")) {
                    // Get Preview of Edited Video to Load Into ImageView
                    setPreviewBitmap(CollageVideoActivity.this,
                            BitmapFactory.decodeFile(getTempPath(CollageVideoActivity.this)));
                    // Width and height come from the full decode of the temp frame. They are read
                    // once and shared by all slot branches below.
                    int width = getPreviewBitmap(CollageVideoActivity.this).getWidth();
                    int height = getPreviewBitmap(CollageVideoActivity.this).getHeight();
                    // The current button, 1 to 5, picks the slot, and its transpose filter index
                    // is the button number minus one. Any other value skips both the rotation and
                    // the preview update but still stores the preview bytes.
                    if (getCurrentButton(CollageVideoActivity.this) == 1) {
                        //For Getting Properly Rotated Video Frames
                        getTransposeFilters(CollageVideoActivity.this)[0] = "";
                        // The encoded output replaces this slot's input, so the rotation probes
                        // below already read the new file. The filter at index 0 was cleared just
                        // above so that a rotation from an earlier encode of this slot does not
                        // carry over.
                        setFirstInput(CollageVideoActivity.this, getOutputPath(CollageVideoActivity.this));
                        if (height > width) {
                            // A selected index below 17 decides rotation by comparing image
                            // widths. An index of 17 or above reads a rotation number through
                            // copyToCache instead. The landscape check below uses the same cut-off
                            // of 17, so both must change together.
                            if (getSelectedIndex(CollageVideoActivity.this) < 17) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // A bounds-only decode fills outWidth from the file header
                                    // without allocating pixels. Equal widths leave the slot
                                    // unrotated, and any difference adds a single clockwise turn.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(getTempPath(CollageVideoActivity.this), options);
                                    if (width == options.outWidth) {
                                        getTransposeFilters(CollageVideoActivity.this)[0] = "";
                                    } else {
                                        getTransposeFilters(CollageVideoActivity.this)[0] = "transpose=1,";
                                    }
                                    // The temp frame is deleted only on this path, and the delete
                                    // must stay after the bounds decode because that decode reads
                                    // the same file. The other paths leave the file in place. The
                                    // boolean result of delete is not checked.
                                    File file = new File(getTempPath(CollageVideoActivity.this));
                                    file.delete();
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[0] = "transpose=1,";
                                }
                            } else {
                                try {
                                    // Rotation of the source video in degrees
                                    String fpath = copyToCache(CollageVideoActivity.this,
                                            getFirstInput(CollageVideoActivity.this));
                                    // parseInt throws NumberFormatException on anything that is
                                    // not a plain integer, which lands in the catch below. A value
                                    // other than 90, 180 or 270, such as 0, matches no branch and
                                    // leaves this slot's filter empty.
                                    if (Integer.parseInt(fpath) == 90) {
                                        getTransposeFilters(CollageVideoActivity.this)[0] = "transpose=1,";
                                    } else if (Integer.parseInt(fpath) == 180) {
                                        getTransposeFilters(CollageVideoActivity.this)[0] = "transpose=2,";
                                    } else if (Integer.parseInt(fpath) == 270) {
                                        // The transpose values follow the FFmpeg filter, where 1
                                        // turns the frame 90 degrees clockwise and 2 turns it 90
                                        // degrees counterclockwise. Three clockwise turns make 270
                                        // degrees, so a reported rotation of 270 becomes three
                                        // chained transpose=1 steps. Each string ends in a comma
                                        // because it is a prefix to the rest of a filter chain.
                                        getTransposeFilters(CollageVideoActivity.this)[0] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    // A failed probe on a portrait frame falls back to one
                                    // clockwise turn. The landscape block below falls back to no
                                    // rotation instead.
                                    getTransposeFilters(CollageVideoActivity.this)[0] = "transpose=1,";
                                }
                            }
                        }
                        // For Getting Properly Rotated Video Frames
                        if (getSelectedIndex(CollageVideoActivity.this) >= 17) {
                            // This block runs separately from the one above, but the two never
                            // both apply, because that one needs height > width and this one needs
                            // width > height. A square preview (width == height) matches neither,
                            // so its filter keeps the empty value set at the top of the slot
                            // branch.
                            if (width > height) {
                                try {
                                    String fpath = copyToCache(CollageVideoActivity.this,
                                            getFirstInput(CollageVideoActivity.this));
                                    if (Integer.parseInt(fpath) == 90) {
                                        getTransposeFilters(CollageVideoActivity.this)[0] = "transpose=1,";
                                    } else if (Integer.parseInt(fpath) == 180) {
                                        // Two counterclockwise turns of 90 degrees give 180
                                        // degrees in total.
                                        getTransposeFilters(CollageVideoActivity.this)[0] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(fpath) == 270) {
                                        getTransposeFilters(CollageVideoActivity.this)[0] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[0] = "";
                                }
                            }
                        }
                    } else if (getCurrentButton(CollageVideoActivity.this) == 2) {
                        //For Getting Properly Rotated Video Frames
                        getTransposeFilters(CollageVideoActivity.this)[1] = "";
                        // Same rotation rules as slot 1, using filter index 1 and the second
                        // input.
                        setSecondInput(CollageVideoActivity.this, getOutputPath(CollageVideoActivity.this));
                        if (height > width) {
                            if (getSelectedIndex(CollageVideoActivity.this) < 17) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(getTempPath(CollageVideoActivity.this), options);
                                    if (width == options.outWidth) {
                                        getTransposeFilters(CollageVideoActivity.this)[1] = "";
                                    } else {
                                        getTransposeFilters(CollageVideoActivity.this)[1] = "transpose=1,";
                                    }
                                    File file = new File(getTempPath(CollageVideoActivity.this));
                                    file.delete();
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[1] = "transpose=1,";
                                }
                            } else {
                                try {
                                    String fpath = copyToCache(CollageVideoActivity.this,
                                            getSecondInput(CollageVideoActivity.this));
                                    if (Integer.parseInt(fpath) == 90) {
                                        getTransposeFilters(CollageVideoActivity.this)[1] = "transpose=1,";
                                    } else if (Integer.parseInt(fpath) == 180) {
                                        getTransposeFilters(CollageVideoActivity.this)[1] = "transpose=2,";
                                    } else if (Integer.parseInt(fpath) == 270) {
                                        getTransposeFilters(CollageVideoActivity.this)[1] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[1] = "transpose=1,";
                                }
                            }
                        }
                        // For Getting Properly Rotated Video Frames
                        if (getSelectedIndex(CollageVideoActivity.this) >= 17) {
                            if (width > height) {
                                try {
                                    String fpath = copyToCache(CollageVideoActivity.this,
                                            getSecondInput(CollageVideoActivity.this));
                                    if (Integer.parseInt(fpath) == 90) {
                                        getTransposeFilters(CollageVideoActivity.this)[1] = "transpose=1,";
                                    } else if (Integer.parseInt(fpath) == 180) {
                                        getTransposeFilters(CollageVideoActivity.this)[1] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(fpath) == 270) {
                                        getTransposeFilters(CollageVideoActivity.this)[1] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[1] = "";
                                }
                            }
                        }
                    } else if (getCurrentButton(CollageVideoActivity.this) == 3) {
                        //For Getting Properly Rotated Video Frames
                        getTransposeFilters(CollageVideoActivity.this)[2] = "";
                        // Same rotation rules as slot 1, using filter index 2 and the third input.
                        setThirdInput(CollageVideoActivity.this, getOutputPath(CollageVideoActivity.this));
                        if (height > width) {
                            if (getSelectedIndex(CollageVideoActivity.this) < 17) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(getTempPath(CollageVideoActivity.this), options);
                                    if (width == options.outWidth) {
                                        getTransposeFilters(CollageVideoActivity.this)[2] = "";
                                    } else {
                                        getTransposeFilters(CollageVideoActivity.this)[2] = "transpose=1,";
                                    }
                                    File file = new File(getTempPath(CollageVideoActivity.this));
                                    file.delete();
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[2] = "transpose=1,";
                                }
                            } else {
                                try {
                                    String fpath = copyToCache(CollageVideoActivity.this,
                                            getThirdInput(CollageVideoActivity.this));
                                    if (Integer.parseInt(fpath) == 90) {
                                        getTransposeFilters(CollageVideoActivity.this)[2] = "transpose=1,";
                                    } else if (Integer.parseInt(fpath) == 180) {
                                        getTransposeFilters(CollageVideoActivity.this)[2] = "transpose=2,";
                                    } else if (Integer.parseInt(fpath) == 270) {
                                        getTransposeFilters(CollageVideoActivity.this)[2] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[2] = "transpose=1,";
                                }
                            }
                        }
                        // For Getting Properly Rotated Video Frames
                        if (getSelectedIndex(CollageVideoActivity.this) >= 17) {
                            if (width > height) {
                                try {
                                    String fpath = copyToCache(CollageVideoActivity.this,
                                            getThirdInput(CollageVideoActivity.this));
                                    if (Integer.parseInt(fpath) == 90) {
                                        getTransposeFilters(CollageVideoActivity.this)[2] = "transpose=1,";
                                    } else if (Integer.parseInt(fpath) == 180) {
                                        getTransposeFilters(CollageVideoActivity.this)[2] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(fpath) == 270) {
                                        getTransposeFilters(CollageVideoActivity.this)[2] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[2] = "";
                                }
                            }
                        }
                    } else if (getCurrentButton(CollageVideoActivity.this) == 4) {
                        //For Getting Properly Rotated Video Frames
                        getTransposeFilters(CollageVideoActivity.this)[3] = "";
                        // Same rotation rules as slot 1, using filter index 3 and the fourth
                        // input.
                        setFourthInput(CollageVideoActivity.this, getOutputPath(CollageVideoActivity.this));
                        if (height > width) {
                            if (getSelectedIndex(CollageVideoActivity.this) < 17) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(getTempPath(CollageVideoActivity.this), options);
                                    if (width == options.outWidth) {
                                        getTransposeFilters(CollageVideoActivity.this)[3] = "";
                                    } else {
                                        getTransposeFilters(CollageVideoActivity.this)[3] = "transpose=1,";
                                    }
                                    File file = new File(getTempPath(CollageVideoActivity.this));
                                    file.delete();
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[3] = "transpose=1,";
                                }
                            } else {
                                try {
                                    String fpath = copyToCache(CollageVideoActivity.this,
                                            getFourthInput(CollageVideoActivity.this));
                                    if (Integer.parseInt(fpath) == 90) {
                                        getTransposeFilters(CollageVideoActivity.this)[3] = "transpose=1,";
                                    } else if (Integer.parseInt(fpath) == 180) {
                                        getTransposeFilters(CollageVideoActivity.this)[3] = "transpose=2,";
                                    } else if (Integer.parseInt(fpath) == 270) {
                                        getTransposeFilters(CollageVideoActivity.this)[3] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[3] = "transpose=1,";
                                }
                            }
                        }
                        // For Getting Properly Rotated Video Frames
                        if (getSelectedIndex(CollageVideoActivity.this) >= 17) {
                            if (width > height) {
                                try {
                                    String fpath = copyToCache(CollageVideoActivity.this,
                                            getFourthInput(CollageVideoActivity.this));
                                    if (Integer.parseInt(fpath) == 90) {
                                        getTransposeFilters(CollageVideoActivity.this)[3] = "transpose=1,";
                                    } else if (Integer.parseInt(fpath) == 180) {
                                        getTransposeFilters(CollageVideoActivity.this)[3] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(fpath) == 270) {
                                        getTransposeFilters(CollageVideoActivity.this)[3] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[3] = "";
                                }
                            }
                        }
                    } else if (getCurrentButton(CollageVideoActivity.this) == 5) {
                        //For Getting Properly Rotated Video Frames
                        getTransposeFilters(CollageVideoActivity.this)[4] = "";
                        // Same rotation rules as slot 1, using filter index 4 and the fifth input.
                        setFifthInput(CollageVideoActivity.this, getOutputPath(CollageVideoActivity.this));
                        if (height > width) {
                            if (getSelectedIndex(CollageVideoActivity.this) < 17) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(getTempPath(CollageVideoActivity.this), options);
                                    if (width == options.outWidth) {
                                        getTransposeFilters(CollageVideoActivity.this)[4] = "";
                                    } else {
                                        getTransposeFilters(CollageVideoActivity.this)[4] = "transpose=1,";
                                    }
                                    File file = new File(getTempPath(CollageVideoActivity.this));
                                    file.delete();
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[4] = "transpose=1,";
                                }
                            } else {
                                try {
                                    String fpath = copyToCache(CollageVideoActivity.this,
                                            getFifthInput(CollageVideoActivity.this));
                                    if (Integer.parseInt(fpath) == 90) {
                                        getTransposeFilters(CollageVideoActivity.this)[4] = "transpose=1,";
                                    } else if (Integer.parseInt(fpath) == 180) {
                                        getTransposeFilters(CollageVideoActivity.this)[4] = "transpose=2,";
                                    } else if (Integer.parseInt(fpath) == 270) {
                                        getTransposeFilters(CollageVideoActivity.this)[4] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[4] = "transpose=1,";
                                }
                            }
                        }
                        // For Getting Properly Rotated Video Frames
                        if (getSelectedIndex(CollageVideoActivity.this) >= 17) {
                            if (width > height) {
                                try {
                                    String fpath = copyToCache(CollageVideoActivity.this,
                                            getFifthInput(CollageVideoActivity.this));
                                    if (Integer.parseInt(fpath) == 90) {
                                        getTransposeFilters(CollageVideoActivity.this)[4] = "transpose=1,";
                                    } else if (Integer.parseInt(fpath) == 180) {
                                        getTransposeFilters(CollageVideoActivity.this)[4] = "transpose=2,transpose=2,";
                                    } else if (Integer.parseInt(fpath) == 270) {
                                        getTransposeFilters(CollageVideoActivity.this)[4] = "transpose=1,transpose=1,transpose=1,";
                                    }
                                } catch (Exception ignored) {
                                    getTransposeFilters(CollageVideoActivity.this)[4] = "";
                                }
                            }
                        }
                    }
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    // The bytes are built once here, before any runnable is posted. If compressing
                    // fails, setPreviewBytes is not called and the earlier preview bytes stay as
                    // they were.
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        getPreviewBitmap(CollageVideoActivity.this).compress(Bitmap.CompressFormat.PNG, 100, stream);
                        setPreviewBytes(CollageVideoActivity.this, stream.toByteArray());
                    } catch (Exception ignored) {
                    }
                    // The posted runnables read the preview bitmap and bytes when they run, not
                    // when they are posted.
                    if (getCurrentButton(CollageVideoActivity.this) == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A color of -1 is 0xFFFFFFFF, which is opaque white.
                                getFirstButtonBar(CollageVideoActivity.this).setBackgroundColor(-1);
                                PanZoomView pz = new PanZoomView(getAppContext(CollageVideoActivity.this));
                                pz.setImageBitmap(getPreviewBitmap(CollageVideoActivity.this));
                                getFirstButtonBar(CollageVideoActivity.this).addView(pz);
                                setFirstBitmap(CollageVideoActivity.this, getPreviewBytes(CollageVideoActivity.this));
                            }
                        });
                    } else if (getCurrentButton(CollageVideoActivity.this) == 2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getSecondButtonBar(CollageVideoActivity.this).setBackgroundColor(-1);
                                PanZoomView pz = new PanZoomView(getAppContext(CollageVideoActivity.this));
                                pz.setImageBitmap(getPreviewBitmap(CollageVideoActivity.this));
                                getSecondButtonBar(CollageVideoActivity.this).addView(pz);
                                setFirstBitmap(CollageVideoActivity.this, getPreviewBytes(CollageVideoActivity.this));
                            }
                        });
                    } else if (getCurrentButton(CollageVideoActivity.this) == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Slot 3 draws into the bar from getThirdButtonBar2, while slot 4
                                // uses getThirdButtonBar.
                                getThirdButtonBar2(CollageVideoActivity.this).setBackgroundColor(-1);
                                PanZoomView pz = new PanZoomView(getAppContext(CollageVideoActivity.this));
                                pz.setImageBitmap(getPreviewBitmap(CollageVideoActivity.this));
                                getThirdButtonBar2(CollageVideoActivity.this).addView(pz);
                                setThirdBitmap(CollageVideoActivity.this, getPreviewBytes(CollageVideoActivity.this));
                            }
                        });
                    } else if (getCurrentButton(CollageVideoActivity.this) == 4) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PanZoomView pz = new PanZoomView(getAppContext(CollageVideoActivity.this));
                                pz.setImageBitmap(getPreviewBitmap(CollageVideoActivity.this));
                                getThirdButtonBar(CollageVideoActivity.this).setBackgroundColor(-1);
                                getThirdButtonBar(CollageVideoActivity.this).addView(pz);
                                setFourthBitmap(CollageVideoActivity.this, getPreviewBytes(CollageVideoActivity.this));
                            }
                        });
                    } else if (getCurrentButton(CollageVideoActivity.this) == 5) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PanZoomView pz = new PanZoomView(getAppContext(CollageVideoActivity.this));
                                pz.setImageBitmap(getPreviewBitmap(CollageVideoActivity.this));
                                getFifthButtonBar(CollageVideoActivity.this).setBackgroundColor(-1);
                                getFifthButtonBar(CollageVideoActivity.this).addView(pz);
                                setFifthBitmap(CollageVideoActivity.this, getPreviewBytes(CollageVideoActivity.this));
                            }
                        });
                    }
                } else {
                    // The toast is posted with runOnUiThread so it shows on the main thread,
                    // whatever thread delivers this callback.
                    refreshList(CollageVideoActivity.this);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CollageVideoActivity.this.getApplicationContext(), "Problem While Encoding",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }, new k_2() {
            @Override
            public void a(j_2 errorEvent) {
            }
        }, new v_2() {
            @Override
            public void a(u_2 progress) {
            }
        });
    }

    /**
     * A new task is built on every call, so each pick runs its own instance under the "videoPick"
     * tag.
     */
    public final void loadVideoFromUri(Uri uri) {
        VideoPickTask videoPickTask = new VideoPickTask(uri, "videoPick");
        videoPickTask.execute();
    }

    /**
     * SDK_INT above 22 means API 23 (Android 6.0) and later, where dangerous permissions are
     * granted at runtime rather than at install.
     */
    public final boolean supportsRuntimePermissions() {
        return Build.VERSION.SDK_INT > 22;
    }

}
