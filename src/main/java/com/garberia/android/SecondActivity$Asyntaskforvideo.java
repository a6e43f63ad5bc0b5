/*
 * Imports a video file into one of five numbered slots on SecondActivity, chosen by
 * activity.currentbtn (1 to 5, where slot n uses array index n-1). onPreExecute shows a blocking
 * progress dialog on the UI thread. doInBackground then stores the path in the matching s1..s5
 * field, grabs a preview frame and works out an ffmpeg filter prefix of transpose steps in
 * Roratearray. onPostExecute closes the dialog and puts the frame into the slot's container inside
 * a PanZoomView. The background step writes the activity's fields directly, so those fields are
 * shared with whatever reads them later on the UI thread.
 */
package com.garberia.android;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

class SecondActivity$Asyntaskforvideo extends
		AsyncTask<String, String, Bitmap> {
	/**
	 * Owner whose slot fields (currentbtn, s1..s5, Roratearray, ffmpeg and the containers
	 * one..five) are read and written from both the worker thread and the UI thread.
	 */
	final SecondActivity activity;
	/**
	 * Video file that every step works on; doInBackground copies it into the slot's s field.
	 */
	String videopath = null;
	/**
	 * Context used to build both the progress dialog and the preview view.
	 */
	Context mContext;
	/**
	 * Created in onPreExecute and dismissed in onPostExecute, so it is null until the task has
	 * been executed.
	 */
	private ProgressDialog dialog;

	/**
	 * Only stores its arguments; no work starts until the task is executed.
	 */
	public SecondActivity$Asyntaskforvideo(SecondActivity activity,
			String videopath, Context mContext) {
		super();
		this.activity = activity;
		this.videopath = videopath;
		this.mContext = mContext;
	}

	/**
	 * Opens a separate retriever just for the rotation tag and returns the raw metadata string,
	 * which is null when the file has no such tag; callers parse it as degrees.
	 */
	private String getVideoRotation(String filePath) {
		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
		mmr.setDataSource(filePath);
		String ret = mmr
				.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
		release(mmr);
		return ret;
	}

	/** Frees the retriever's native resources; a failed release is only logged. */
	private static void release(MediaMetadataRetriever retriever) {
		try {
			retriever.release();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The params varargs are never read; the path comes from videopath instead. Only currentbtn
	 * values 1 to 5 do any work, and any other value leaves all shared fields untouched and
	 * returns null. Each branch resets its rotation prefix, takes a frame, compares its width and
	 * height and then picks the prefix.
	 */
	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap bm = null;

		// Slot 1 owns index 0 of Roratearray and the s1 field.
		if (activity.currentbtn == 1) {
			// Cleared first so that a prefix from an earlier video in this slot cannot survive;
			// every later step either keeps this empty value or overwrites it.
			activity.Roratearray[0] = "";
			activity.s1 = videopath;
			String filename = activity.s1;

			MediaMetadataRetriever media = new MediaMetadataRetriever();
			media.setDataSource(filename);

			int WIDTH;
			int HEIGHT;

			try {

				// If the default frame is null, getWidth throws and the catch retries at 1500
				// microseconds. Should that also give null, both sizes become 0, so neither
				// orientation test below passes, the prefix stays empty and null is returned.
				bm = media.getFrameAtTime();
				WIDTH = bm.getWidth();
				HEIGHT = bm.getHeight();
			} catch (Exception e) {
				bm = media.getFrameAtTime(1500);
				WIDTH = bm != null ? bm.getWidth() : 0;
				HEIGHT = bm != null ? bm.getHeight() : 0;

			}
			// Released before the rotation checks, which open their own retriever through
			// getVideoRotation.
			release(media);
			// A frame taller than it is wide may come from a portrait recording or from a
			// landscape one that was turned; a frame with equal sides gets no prefix from either
			// block.
			if (HEIGHT > WIDTH) {
				if (activity.currentApiVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					// No rotation metadata before API 17: compare with a frame extracted by ffmpeg
					try {
						String framePath = Environment
								.getExternalStorageDirectory()
								+ "/videoFrame.png";
						activity.ffmpeg.extractFrame(activity.context, activity.s1, framePath);
						BitmapFactory.Options options = new BitmapFactory.Options();
						// Only the dimensions are decoded, so no pixel memory is allocated for the
						// extracted frame.
						options.inJustDecodeBounds = true;

						BitmapFactory.decodeFile(framePath, options);
						// Example: the retriever frame is 720 wide by 1280 high. If the file at
						// framePath also reports width 720, the prefix stays empty; a width of
						// 1280 means the two frames disagree, and one clockwise turn is recorded.
						if (WIDTH == options.outWidth) {
							activity.Roratearray[0] = "";
						} else {
							activity.Roratearray[0] = "transpose=1,";

						}
						// All five slots use this one fixed path for the frame file, so the file
						// is removed once its size has been read.
						new File(framePath).delete();
					} catch (Exception e) {
						// Any failure while extracting or decoding falls back to a single
						// clockwise turn.
						activity.Roratearray[0] = "transpose=1,";
					}
				} else {
					// Here 90 gives one clockwise turn (transpose=1), 180 gives two
					// counterclockwise turns (transpose=2, twice), and 270 gives three clockwise
					// turns (3 x 90 = 270). Other values such as 0 keep the empty prefix set
					// above. Null or non-numeric metadata makes parseInt throw, and the fallback
					// is one clockwise turn.
					String videoRotation = getVideoRotation(activity.s1);
					try {
						if (Integer.parseInt(videoRotation) == 90) {
							activity.Roratearray[0] = "transpose=1,";
						} else if (Integer.parseInt(videoRotation) == 180) {
							activity.Roratearray[0] = "transpose=2,transpose=2,";
						} else if (Integer.parseInt(videoRotation) == 270) {
							activity.Roratearray[0] = "transpose=1,transpose=1,transpose=1,";
						}
					} catch (Exception e) {
						activity.Roratearray[0] = "transpose=1,";
					}
				}
			}
			// Landscape frames are checked only on API 17 and later, using the rotation tag.
			// Portrait frames on those versions were already handled above, since WIDTH > HEIGHT
			// is false for them.
			if (activity.currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				if (WIDTH > HEIGHT) {
					String videoRotation = getVideoRotation(activity.s1);
					try {
						if (Integer.parseInt(videoRotation) == 90) {
							activity.Roratearray[0] = "transpose=1,";
						} else if (Integer.parseInt(videoRotation) == 180) {
							activity.Roratearray[0] = "transpose=2,transpose=2,";
						} else if (Integer.parseInt(videoRotation) == 270) {
							activity.Roratearray[0] = "transpose=1,transpose=1,transpose=1,";
						}
					} catch (Exception e) {
						// Unlike the portrait case, an unreadable tag here means no turn. Example:
						// a 1920 by 1080 frame with tag "90" gets "transpose=1,", with tag "0"
						// keeps "", and with no tag gets "" through this catch.
						activity.Roratearray[0] = "";
					}
				}
			}

		} else if (activity.currentbtn == 2) {
			// Slot 2 repeats slot 1's steps exactly, writing s2 and Roratearray[1].
			activity.Roratearray[1] = "";
			activity.s2 = videopath;
			String filename2 = activity.s2;

			MediaMetadataRetriever media = new MediaMetadataRetriever();
			media.setDataSource(filename2);

			int WIDTH;
			int HEIGHT;
			try {

				bm = media.getFrameAtTime();
				WIDTH = bm.getWidth();
				HEIGHT = bm.getHeight();
			} catch (Exception e) {
				bm = media.getFrameAtTime(1500);
				WIDTH = bm != null ? bm.getWidth() : 0;
				HEIGHT = bm != null ? bm.getHeight() : 0;

			}
			release(media);
			if (HEIGHT > WIDTH) {
				if (activity.currentApiVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					try {
						String framePath = Environment
								.getExternalStorageDirectory()
								+ "/videoFrame.png";
						activity.ffmpeg.extractFrame(activity.context, activity.s2, framePath);
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;

						BitmapFactory.decodeFile(framePath, options);
						if (WIDTH == options.outWidth) {
							activity.Roratearray[1] = "";
						} else {
							activity.Roratearray[1] = "transpose=1,";

						}
						new File(framePath).delete();
					} catch (Exception e) {
						activity.Roratearray[1] = "transpose=1,";
					}
				} else {
					String videoRotation = getVideoRotation(activity.s2);
					try {
						if (Integer.parseInt(videoRotation) == 90) {
							activity.Roratearray[1] = "transpose=1,";
						} else if (Integer.parseInt(videoRotation) == 180) {
							activity.Roratearray[1] = "transpose=2,transpose=2,";
						} else if (Integer.parseInt(videoRotation) == 270) {
							activity.Roratearray[1] = "transpose=1,transpose=1,transpose=1,";
						}
					} catch (Exception e) {
						activity.Roratearray[1] = "transpose=1,";
					}
				}
			}
			if (activity.currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				if (WIDTH > HEIGHT) {
					String videoRotation = getVideoRotation(activity.s2);
					try {
						if (Integer.parseInt(videoRotation) == 90) {
							activity.Roratearray[1] = "transpose=1,";
						} else if (Integer.parseInt(videoRotation) == 180) {
							activity.Roratearray[1] = "transpose=2,transpose=2,";
						} else if (Integer.parseInt(videoRotation) == 270) {
							activity.Roratearray[1] = "transpose=1,transpose=1,transpose=1,";
						}
					} catch (Exception e) {
						activity.Roratearray[1] = "";
					}
				}
			}

		} else if (activity.currentbtn == 3) {
			// Slot 3 repeats the same steps, writing s3 and Roratearray[2].
			activity.Roratearray[2] = "";
			activity.s3 = videopath;
			String filename3 = activity.s3;

			MediaMetadataRetriever media = new MediaMetadataRetriever();
			media.setDataSource(filename3);

			int WIDTH;
			int HEIGHT;
			try {

				bm = media.getFrameAtTime();
				WIDTH = bm.getWidth();
				HEIGHT = bm.getHeight();
			} catch (Exception e) {
				bm = media.getFrameAtTime(1500);
				WIDTH = bm != null ? bm.getWidth() : 0;
				HEIGHT = bm != null ? bm.getHeight() : 0;

			}
			release(media);
			if (HEIGHT > WIDTH) {
				if (activity.currentApiVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					try {
						String framePath = Environment
								.getExternalStorageDirectory()
								+ "/videoFrame.png";
						activity.ffmpeg.extractFrame(activity.context, activity.s3, framePath);
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;

						BitmapFactory.decodeFile(framePath, options);
						if (WIDTH == options.outWidth) {
							activity.Roratearray[2] = "";
						} else {
							activity.Roratearray[2] = "transpose=1,";

						}
						new File(framePath).delete();
					} catch (Exception e) {
						activity.Roratearray[2] = "transpose=1,";
					}
				} else {
					String videoRotation = getVideoRotation(activity.s3);
					try {
						if (Integer.parseInt(videoRotation) == 90) {
							activity.Roratearray[2] = "transpose=1,";
						} else if (Integer.parseInt(videoRotation) == 180) {
							activity.Roratearray[2] = "transpose=2,transpose=2,";
						} else if (Integer.parseInt(videoRotation) == 270) {
							activity.Roratearray[2] = "transpose=1,transpose=1,transpose=1,";
						}
					} catch (Exception e) {
						activity.Roratearray[2] = "transpose=1,";
					}
				}
			}
			if (activity.currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				if (WIDTH > HEIGHT) {
					String videoRotation = getVideoRotation(activity.s3);
					try {
						if (Integer.parseInt(videoRotation) == 90) {
							activity.Roratearray[2] = "transpose=1,";
						} else if (Integer.parseInt(videoRotation) == 180) {
							activity.Roratearray[2] = "transpose=2,transpose=2,";
						} else if (Integer.parseInt(videoRotation) == 270) {
							activity.Roratearray[2] = "transpose=1,transpose=1,transpose=1,";
						}
					} catch (Exception e) {
						activity.Roratearray[2] = "";
					}
				}
			}

		} else if (activity.currentbtn == 4) {
			// Slot 4 repeats the same steps, writing s4 and Roratearray[3].
			activity.Roratearray[3] = "";
			activity.s4 = videopath;
			String filename4 = activity.s4;

			MediaMetadataRetriever media = new MediaMetadataRetriever();
			media.setDataSource(filename4);

			int WIDTH;
			int HEIGHT;
			try {

				bm = media.getFrameAtTime();
				WIDTH = bm.getWidth();
				HEIGHT = bm.getHeight();
			} catch (Exception e) {
				bm = media.getFrameAtTime(1500);
				WIDTH = bm != null ? bm.getWidth() : 0;
				HEIGHT = bm != null ? bm.getHeight() : 0;

			}
			release(media);
			if (HEIGHT > WIDTH) {
				if (activity.currentApiVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					try {
						String framePath = Environment
								.getExternalStorageDirectory()
								+ "/videoFrame.png";
						activity.ffmpeg.extractFrame(activity.context, activity.s4, framePath);
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;

						BitmapFactory.decodeFile(framePath, options);
						if (WIDTH == options.outWidth) {
							activity.Roratearray[3] = "";
						} else {
							activity.Roratearray[3] = "transpose=1,";

						}
						new File(framePath).delete();
					} catch (Exception e) {
						activity.Roratearray[3] = "transpose=1,";
					}
				} else {
					String videoRotation = getVideoRotation(activity.s4);
					try {
						if (Integer.parseInt(videoRotation) == 90) {
							activity.Roratearray[3] = "transpose=1,";
						} else if (Integer.parseInt(videoRotation) == 180) {
							activity.Roratearray[3] = "transpose=2,transpose=2,";
						} else if (Integer.parseInt(videoRotation) == 270) {
							activity.Roratearray[3] = "transpose=1,transpose=1,transpose=1,";
						}
					} catch (Exception e) {
						activity.Roratearray[3] = "transpose=1,";
					}
				}
			}
			if (activity.currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				if (WIDTH > HEIGHT) {
					String videoRotation = getVideoRotation(activity.s4);
					try {
						if (Integer.parseInt(videoRotation) == 90) {
							activity.Roratearray[3] = "transpose=1,";
						} else if (Integer.parseInt(videoRotation) == 180) {
							activity.Roratearray[3] = "transpose=2,transpose=2,";
						} else if (Integer.parseInt(videoRotation) == 270) {
							activity.Roratearray[3] = "transpose=1,transpose=1,transpose=1,";
						}
					} catch (Exception e) {
						activity.Roratearray[3] = "";
					}
				}
			}

		} else if (activity.currentbtn == 5) {
			// Slot 5 repeats the same steps, writing s5 and Roratearray[4].
			activity.Roratearray[4] = "";
			activity.s5 = videopath;
			String filename5 = activity.s5;

			MediaMetadataRetriever media = new MediaMetadataRetriever();
			media.setDataSource(filename5);

			int WIDTH;
			int HEIGHT;
			try {

				bm = media.getFrameAtTime();
				WIDTH = bm.getWidth();
				HEIGHT = bm.getHeight();
			} catch (Exception e) {
				bm = media.getFrameAtTime(1500);
				WIDTH = bm != null ? bm.getWidth() : 0;
				HEIGHT = bm != null ? bm.getHeight() : 0;

			}
			release(media);
			if (HEIGHT > WIDTH) {
				if (activity.currentApiVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					try {
						String framePath = Environment
								.getExternalStorageDirectory()
								+ "/videoFrame.png";
						activity.ffmpeg.extractFrame(activity.context, activity.s5, framePath);
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;

						BitmapFactory.decodeFile(framePath, options);
						if (WIDTH == options.outWidth) {
							activity.Roratearray[4] = "";
						} else {
							activity.Roratearray[4] = "transpose=1,";

						}
						new File(framePath).delete();
					} catch (Exception e) {
						activity.Roratearray[4] = "transpose=1,";
					}
				} else {
					String videoRotation = getVideoRotation(activity.s5);
					try {
						if (Integer.parseInt(videoRotation) == 90) {
							activity.Roratearray[4] = "transpose=1,";
						} else if (Integer.parseInt(videoRotation) == 180) {
							activity.Roratearray[4] = "transpose=2,transpose=2,";
						} else if (Integer.parseInt(videoRotation) == 270) {
							activity.Roratearray[4] = "transpose=1,transpose=1,transpose=1,";
						}
					} catch (Exception e) {
						activity.Roratearray[4] = "transpose=1,";
					}
				}
			}
			if (activity.currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				if (WIDTH > HEIGHT) {
					String videoRotation = getVideoRotation(activity.s5);
					try {
						if (Integer.parseInt(videoRotation) == 90) {
							activity.Roratearray[4] = "transpose=1,";
						} else if (Integer.parseInt(videoRotation) == 180) {
							activity.Roratearray[4] = "transpose=2,transpose=2,";
						} else if (Integer.parseInt(videoRotation) == 270) {
							activity.Roratearray[4] = "transpose=1,transpose=1,transpose=1,";
						}
					} catch (Exception e) {
						activity.Roratearray[4] = "";
					}
				}
			}

		}
		// Null when no frame could be taken or when currentbtn matched no slot.
		return bm;
	}

	/**
	 * Runs on the UI thread. The dialog is dismissed first. The container is then chosen by
	 * reading currentbtn again at this point, not from a value saved when the task started.
	 */
	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);

		dialog.dismiss();

		if (activity.currentbtn == 1) {
			// The slot's container gets a white background and a new PanZoomView holding the
			// frame, added with addView after any children it already has.
			activity.one.setBackgroundColor(Color.WHITE);
			PanZoomView preview = new PanZoomView(mContext);
			preview.setImageBitmap(result);
			activity.one.addView(preview);
		} else if (activity.currentbtn == 2) {
			activity.two.setBackgroundColor(Color.WHITE);
			PanZoomView preview = new PanZoomView(mContext);
			preview.setImageBitmap(result);
			activity.two.addView(preview);
		} else if (activity.currentbtn == 3) {
			activity.three.setBackgroundColor(Color.WHITE);
			PanZoomView preview = new PanZoomView(mContext);
			preview.setImageBitmap(result);
			activity.three.addView(preview);
		} else if (activity.currentbtn == 4) {
			PanZoomView preview = new PanZoomView(mContext);
			preview.setImageBitmap(result);
			activity.four.setBackgroundColor(Color.WHITE);
			activity.four.addView(preview);
		} else if (activity.currentbtn == 5) {
			PanZoomView preview = new PanZoomView(mContext);
			preview.setImageBitmap(result);
			activity.five.setBackgroundColor(Color.WHITE);
			activity.five.addView(preview);

		}
	}

	/**
	 * Runs on the UI thread before doInBackground. The dialog cannot be cancelled by the back key
	 * or by touches outside it, so it stays up until onPostExecute dismisses it.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		dialog = new ProgressDialog(mContext);
		dialog.setTitle("Importing  Video");
		dialog.setMessage("please wait...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setIndeterminate(false);
		dialog.setCancelable(false);
		dialog.show();
	}
}
