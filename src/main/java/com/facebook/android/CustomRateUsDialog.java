/*
 * Shows a bottom sheet with a star rating bar. Each rating change swaps the emoji animation, the
 * title, the subtitle and the button label. The button then routes by the last rating: above 3 it
 * goes to a Play review, through the in-app review flow when the stored mode is "1" and otherwise
 * through the store page; any lower rating opens an email chooser. Every route marks rate-us as
 * shown in RateUsPreferences. Context, preferences and the review manager come from the context
 * constructor or, failing that, from onAttach.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.airbnb.lottie.LottieAnimationView;
import com.garberia.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import rateus.RoundButtonDrawables;
import rateus.TitleViewIds;
import rateus.EmojiAnimations;
import rateus.RateUsPreferences;

/**
 * Bottom sheet that asks for a star rating, then sends ratings above 3 stars to a Play review and
 * lower ratings to an email form.
 */
public class CustomRateUsDialog extends BottomSheetDialogFragment {

    public Context context;

    public LottieAnimationView ratingBarImg;
    public AppCompatRatingBar ratingBar;
    public AppCompatButton ratenow_btn;
    public TextView subtitle, title;
    public SharedPreferences sharedPreferences;
    public String rate_app_mode;
    private float userRate = 0;
    /**
     * Static, so all instances share it. Each constructor call or attach that supplies a context
     * replaces it.
     */
    private static ReviewManager reviewManager;
    public final String EMAIL;

    public CustomRateUsDialog(Context context) {
        EMAIL = "com.google.android.gm";
        this.context = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        reviewManager = ReviewManagerFactory.create(context);
    }

    /**
     * Used when the system re-creates the fragment; onAttach then fills in the context,
     * preferences and review manager.
     */
    public CustomRateUsDialog() {
        EMAIL = "com.google.android.gm";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Skips setup when the context constructor already ran, so that context stays in use.
        if (this.context == null) {
            this.context = context;
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            reviewManager = ReviewManagerFactory.create(context);
        }
    }

    private void animateImage(LottieAnimationView imageView) {
        imageView.loop(true);
        imageView.playAnimation();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.feedback_custom_dialog_second, container, false);
        ratingBarImg = rootView.findViewById(R.id.ratingImg);
        ratingBar = rootView.findViewById(R.id.ratingBar);
        ratenow_btn = rootView.findViewById(R.id.rateNowBtn);
        subtitle = rootView.findViewById(R.id.subtitle);
        title = rootView.findViewById(TitleViewIds.title);
        // Read once per view creation. Any value other than "1" sends high ratings to the store
        // page instead of the in-app review.
        rate_app_mode = sharedPreferences.getString("rate_app_mode", "1");
        ratenow_btn.setBackgroundResource(RoundButtonDrawables.round_un_select);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The buckets use upper bounds, so a fractional rating falls into the next bucket
                // up: 2.5 takes the third branch and 3.5 the fourth. Ratings up to 3 get the
                // apology texts and "Rate Now"; 4 and 5 get the thanks texts and the store label,
                // which matches the click split at 3.
                if (rating <= 1) {
                    ratingBarImg.setAnimation(EmojiAnimations.emoji1);
                    ratingBarImg.loop(true);
                    ratingBarImg.animate();
                    ratenow_btn.setBackgroundResource(RoundButtonDrawables.round_back_blue_10);
                    subtitle.setText("We're sorry to hear you,Please share your thoughts and suggestions with us.");
                    title.setText("Oh No!");
                    ratenow_btn.setText("Rate Now");

                } else if (rating <= 2) {
                    ratingBarImg.setAnimation(EmojiAnimations.emoji2);
                    ratingBarImg.loop(true);
                    ratingBarImg.animate();
                    ratenow_btn.setBackgroundResource(RoundButtonDrawables.round_back_blue_10);
                    title.setText("Oh No!");
                    subtitle.setText("We're sorry to hear you,Please share your thoughts and suggestions with us.");
                    ratenow_btn.setText("Rate Now");
                } else if (rating <= 3) {
                    ratingBarImg.setAnimation(EmojiAnimations.emoji3);
                    ratingBarImg.loop(true);
                    ratingBarImg.animate();
                    ratenow_btn.setBackgroundResource(RoundButtonDrawables.round_back_blue_10);
                    title.setText("Oh No!");
                    subtitle.setText("We're sorry to hear you,Please share your thoughts and suggestions with us.");
                    ratenow_btn.setText("Rate Now");
                } else if (rating <= 4) {
                    ratingBarImg.setAnimation(EmojiAnimations.emoji4);
                    ratingBarImg.loop(true);
                    ratingBarImg.animate();
                    ratenow_btn.setBackgroundResource(RoundButtonDrawables.round_back_blue_10);
                    title.setText("We loved to hear from you!");
                    subtitle.setText("Thanks for your valuable feedback.");
                    ratenow_btn.setText("Rate on Google play");
                } else if (rating <= 5) {
                    ratenow_btn.setBackgroundResource(RoundButtonDrawables.round_back_blue_10);
                    ratingBarImg.setAnimation(EmojiAnimations.emoji5);
                    ratingBarImg.loop(true);
                    ratingBarImg.animate();
                    title.setText("We loved to hear from you!");
                    subtitle.setText("Thanks for your valuable feedback.");
                    ratenow_btn.setText("Rate on Google play");
                }
                // Starts looping playback of whichever animation the branch set.
                animateImage(ratingBarImg);
                // Kept for the click handler, and stays 0 until the rating first changes.
                userRate = rating;

            }
        });
        ratenow_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ratings above 3 take the review path. Anything else, including 0 when
                // no star was picked, goes to email.
                if (userRate > 3) {
                    if (rate_app_mode.equals("1")) {
                        // The review request is asynchronous. The flag is set and the flow
                        // launched only on success, while dismiss below runs right away. Launching
                        // casts context to Activity, so the dialog needs an Activity context.
                        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                Log.e("TAG", "Task is successful");
                                RateUsPreferences.setRateUsShown(context, true);
                                ReviewInfo reviewInfo = task.getResult();
                                reviewManager.launchReviewFlow((Activity) context, reviewInfo).addOnCompleteListener(task1 -> {
                                });
                            }
                        });
                    dismiss();
                    }
                    else {
                        RateUsPreferences.setRateUsShown(context, true);
                        try {
                            // The market URI is tried first; if no app handles it, the web URL
                            // opens instead.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garberia.android")));
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.garberia.android")));
                        }
                    }
                } else {
                 //-----------------send Email-----------------------
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);

                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@apps.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, " Insta Video Collage");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Give us feedback");
                    emailIntent.putExtra(Intent.EXTRA_CC, new String[]{"cc@apps.example"});
                    emailIntent.setType("text/html");
                    // Restricts the send intent to the given package before the chooser is built.
                    emailIntent.setPackage("com.google.android.gm");
                    context.startActivity(Intent.createChooser(emailIntent, "Send mail"));
                    // The flag is set once the chooser starts, whether or not a mail is actually
                    // sent.
                    RateUsPreferences.setRateUsShown(context, true);
                    dismiss();

                }

            }
        });

        return rootView;
    }


}
