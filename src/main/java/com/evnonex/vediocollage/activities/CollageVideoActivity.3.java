package com.evnonex.vediocollage.activities;

import android.annotation.SuppressLint;
import android.app.Service;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.garberia.android.R;
import export.ExportProgress;
import java.math.BigDecimal;
import listeners.CollageActionListener;
import listeners.CollageSelectionListener;

/**
 * Activity that builds one of 45 collage layouts inside rootContainer and reports export progress
 * as a percentage. In the usual pattern, a cell click passes the cell's 1-based index to
 * setCurrentButton and then the clicked view to measureView.
 */
public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener,
        CollageActionListener,CollageSelectionListener {
    /**
     * Total clip length in seconds. It is static, so one value is shared by every instance.
     * updateProgressText divides by this value times 1000, so it must be non-zero before positive
     * progress is reported; zero makes BigDecimal.divide throw ArithmeticException. Values above
     * 2147483 overflow the int product.
     */
    public static int clipDurationSeconds;
    /**
     * Source of export progress. While it is null, updateProgressText returns without touching the
     * dialog text.
     */
    public ExportProgress adController;
    public LinearLayout menuLayout;
    /**
     * Parent that receives each inflated collage. inflateLayout reads its LayoutParams to size the
     * collage, so rootContainer must already have LayoutParams before that call, or
     * getLayoutParams returns null and the call throws.
     */
    public RelativeLayout rootContainer;
    /**
     * Root view of the most recently inflated collage. Every matching inflateLayout call replaces
     * it.
     */
    public View layout;
    public LayoutInflater inflater;
    public FrameLayout fr1;
    /**
     * Selects the collage layout, 1 to 45. Any other value makes inflateLayout do nothing, so
     * flag, layout and the cell fields keep their earlier values.
     */
    public int collageMode;
    /**
     * cellOne to cellFive hold cells by position 1 to 5. A branch assigns only as many as its
     * layout wires; the rest keep what an earlier call stored, or stay null. Check flag before
     * relying on cellTwo to cellFive.
     */
    public LinearLayout cellOne;
    public LinearLayout cellTwo;
    public LinearLayout cellThree;
    public LinearLayout cellFour;
    public LinearLayout cellFive;
    /**
     * Holds the R.id.progressDialogText view that updateProgressText fills. It must be non-null by
     * the time positive progress arrives with adController set, because it is dereferenced without
     * a check.
     */
    public androidx.appcompat.app.b_2 progressDialog2;
    /**
     * Number of cells wired by the last matching inflateLayout call: 1 for mode 1, 2 for modes 2
     * and 3, 3 for modes 4 to 15, 4 for modes 16 to 38, and 5 for modes 39 to 45. It stays 0 until
     * a mode from 1 to 45 is inflated.
     */
    public int flag = 0;

    // Inflates the collage layout for the current mode and wires its cells to selection.
    public final void inflateLayout() {
        // Every branch runs the same steps in order: set flag, get the inflater, inflate with no
        // parent, look up and wire each cell, then add the layout to rootContainer. With a null
        // parent the root layout_width and layout_height in the XML are not applied. The size
        // therefore comes only from the LayoutParams passed to addView.
        if (this.collageMode == 1) {
            // Mode 1 wires a single cell, so flag is 1.
            this.flag = 1;
            // The inflater is fetched again in each branch. Service.LAYOUT_INFLATER_SERVICE is the
            // Context constant reached through Service, so this is the normal layout inflater.
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            // The view is still detached here and only joins the hierarchy at the addView call
            // that ends this branch. The findViewById calls below therefore search this layout
            // alone, not the whole activity.
            this.layout = this.inflater.inflate(R.layout.one, null);
                // The id must exist in R.layout.one and name a LinearLayout. A missing id returns
                // null and the next line throws; any other view type fails the cast.
                this.cellOne = (LinearLayout) this.layout.findViewById(R.id.imageone);
                // Each anonymous listener holds a reference to this activity for as long as the
                // cell keeps the listener.
                this.cellOne.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                         // The index is the cell's 1-based position, the same count that flag
                         // records. For each click setCurrentButton always runs before
                         // measureView.
                         setCurrentButton(CollageVideoActivity.this,1);
                         // arg0 is the clicked cell itself, not the collage root.
                         measureView(arg0);
                    }
                });
              // The collage takes rootContainer's own width and height, which may be pixel sizes
              // or the MATCH_PARENT and WRAP_CONTENT constants. Each call adds one more child. An
              // earlier collage stays in rootContainer unless it is removed before this method
              // runs.
              this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 2) {
            // Mode 2 wires two cells, so flag is 2.
            this.flag = 2;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.two, null);

            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.two_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.two_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 3) {
            // Mode 3 also wires two cells, so flag is 2 as in mode 2. Only the layout and the ids
            // differ.
            this.flag = 2;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.three, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.three_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.three_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 4) {
            // Modes 4 to 15 each wire three cells, so flag is 3 across that range. cellThree is
            // first assigned in mode 4.
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.four, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.four_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.four_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.four_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 5) {
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.five, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.five_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.five_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.five_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 6) {
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.six, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.six_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.six_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.six_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 7) {
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.seven, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.seven_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.seven_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.seven_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 8) {
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.eight, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.eight_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.eight_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.eight_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 9) {
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.nine, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.nine_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.nine_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.nine_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 10) {
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.ten, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.ten_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.ten_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.ten_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 11) {
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.eleven, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.eleven_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.eleven_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.eleven_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 12) {
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twelve, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twelve_one);
            // In mode 12, cell 1's click goes to applyDefaultMode with the clicked view; it does
            // not call setCurrentButton and measureView. Cells 2 and 3 use the usual pattern.
            this.cellOne.setOnClickListener(view -> applyDefaultMode(view));
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twelve_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twelve_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 13) {
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 14) {
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 15) {
            this.flag = 3;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fifteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fifteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fifteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fifteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 16) {
            // Modes 16 to 38 each wire four cells, so flag is 4 across that range. cellFour is
            // first assigned in mode 16.
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.sixteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.sixteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.sixteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                     setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.sixteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.sixteen_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 17) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.seventeen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.seventeen_one);
            // In mode 17, cell 1's click goes to applyAlternateMode with the clicked view; it does
            // not call setCurrentButton and measureView. Cells 2 to 4 use the usual pattern.
            this.cellOne.setOnClickListener(view -> applyAlternateMode(view));
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.seventeen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.seventeen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.seventeen_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 18) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            // The layout and ids for mode 18 are named eightteen, eightteen_one and so on. They
            // must match the resource names exactly.
            this.layout = this.inflater.inflate(R.layout.eightteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.eightteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.eightteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.eightteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.eightteen_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 19) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.nineteen, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.nineteen_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.nineteen_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.nineteen_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.nineteen_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 20) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twenty, null);
            // R.id.twenty_one is mode 20's first cell. The separate R.layout.twenty_one is mode
            // 21's layout; layout and id resources are distinct types, so the shared name does not
            // clash.
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twenty_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twenty_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twenty_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twenty_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 21) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            // Modes 21 to 23 use underscored layout names (twenty_one) but ids with the words
            // joined (twentyone_one). From mode 24 the layout names are joined too (twentyfour).
            this.layout = this.inflater.inflate(R.layout.twenty_one, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentyone_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentyone_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentyone_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentyone_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 22) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twenty_two, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentytwo_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentytwo_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentytwo_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentytwo_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 23) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twenty_three, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentythree_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentythree_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentythree_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentythree_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 24) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentyfour, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentyfour_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentyfour_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentyfour_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentyfour_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 25) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentyfive, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentyfive_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentyfive_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentyfive_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentyfive_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 26) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentysix, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentysix_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentysix_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentysix_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentysix_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 27) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentyseven, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentyseven_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentyseven_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentyseven_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentyseven_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 28) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentyeight, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentyeight_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentyeight_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentyeight_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentyeight_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 29) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.twentynine, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.twentynine_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.twentynine_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.twentynine_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.twentynine_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 30) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirty, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirty_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirty_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirty_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirty_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 31) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtyone, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtyone_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtyone_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtyone_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtyone_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 32) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtytwo, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtytwo_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtytwo_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtytwo_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtytwo_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 33) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtythree, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtythree_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtythree_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtythree_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtythree_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 34) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtyfour, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtyfour_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtyfour_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtyfour_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtyfour_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 35) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtyfive, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtyfive_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtyfive_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtyfive_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtyfive_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 36) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtysix, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtysix_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtysix_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtysix_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtysix_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 37) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtyseven, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtyseven_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtyseven_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtyseven_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtyseven_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 38) {
            this.flag = 4;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtyeight, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtyeight_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtyeight_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtyeight_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtyeight_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 39) {
            // Modes 39 to 45 each wire five cells, so flag is 5. cellFive is assigned only in this
            // range.
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.thirtynine, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.thirtynine_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.thirtynine_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.thirtynine_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.thirtynine_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.thirtynine_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,5);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 40) {
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            // Layout and id names for modes 40 to 45 start with fourty. They must match the
            // resource names as written.
            this.layout = this.inflater.inflate(R.layout.fourty, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourty_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourty_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourty_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourty_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourty_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,5);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 41) {
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourtyone, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourtyone_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourtyone_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourtyone_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourtyone_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourtyone_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,5);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 42) {
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourtytwo, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourtytwo_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourtytwo_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourtytwo_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourtytwo_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourtytwo_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,5);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 43) {
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourtythree, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourtythree_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourtythree_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });

            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourtythree_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });

            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourtythree_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });

            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourtythree_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,5);
                    measureView(arg0);
                }
            });

            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 44) {
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourtyfour, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourtyfour_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourtyfour_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourtyfour_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });

            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourtyfour_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourtyfour_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,5);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        } else if (this.collageMode == 45) {
            this.flag = 5;
            this.inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            this.layout = this.inflater.inflate(R.layout.fourtyfive, null);
            this.cellOne = (LinearLayout) this.layout.findViewById(R.id.fourtyfive_one);
            this.cellOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,1);
                    measureView(arg0);
                }
            });
            this.cellTwo = (LinearLayout) this.layout.findViewById(R.id.fourtyfive_two);
            this.cellTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,2);
                    measureView(arg0);
                }
            });
            this.cellThree = (LinearLayout) this.layout.findViewById(R.id.fourtyfive_three);
            this.cellThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,3);
                    measureView(arg0);
                }
            });
            this.cellFour = (LinearLayout) this.layout.findViewById(R.id.fourtyfive_four);
            this.cellFour.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,4);
                    measureView(arg0);
                }
            });
            this.cellFive = (LinearLayout) this.layout.findViewById(R.id.fourtyfive_five);
            this.cellFive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setCurrentButton(CollageVideoActivity.this,5);
                    measureView(arg0);
                }
            });
            this.rootContainer.addView(this.layout,
                        new RelativeLayout.LayoutParams(this.rootContainer.getLayoutParams().width, this.rootContainer.getLayoutParams().height));
        }
    }
    
    
	// Shows the export progress as a percentage of the total clip duration.
	@SuppressLint("SetTextI18n")
    public void updateProgressText(){
		// With no progress source the method returns early, and the dialog keeps its previous
		// text.
		if(adController == null){
			 return;
		 }
		// This value is compared against clipDurationSeconds * 1000, so it is read in thousandths
		// of the clip duration's unit, which is milliseconds when the duration is in seconds.
		int a = adController.getProgress();
		// Zero or negative progress leaves the text unchanged. Nothing is shown before the first
		// positive value, and the division below is not reached for it.
		if((a > 0)){
           // percent = a * 100 / (clipDurationSeconds * 1000), rounded half up to a whole number.
           // Example: a = 4530 with clipDurationSeconds = 12 gives 453000 / 12000 = 37.75, shown
           // as "38". a = 60 with 12 gives 0.5, shown as "1". The result has no upper cap, so
           // progress past the full duration shows more than 100. With scale 0, toString prints a
           // plain integer with no decimal point.
           String z = (new BigDecimal(a)).multiply(new BigDecimal(100)).divide(new BigDecimal(clipDurationSeconds * 1000), 0, BigDecimal.ROUND_HALF_UP).toString();
		       // findViewById returns null when progressDialog2 holds no view with this id. The
		       // check below then skips the update without failing.
		       TextView textView = (TextView) progressDialog2.findViewById(R.id.progressDialogText);
		              if (textView != null) {
		            	  // The label is a hard-coded English string concatenated with the number,
		            	  // which is why SetTextI18n is suppressed on this method.
		            	  textView.setText("Preparing collage: "+z+"%");
		              }
		       }
		  }
}
