package com.evnonex.vediocollage.activities;
import android.view.View;
import android.widget.LinearLayout;
import listeners.CollageActionListener;
import listeners.CollageSelectionListener;

/**
 * This activity holds up to five cell containers and a numeric collage mode. applyMargins reads
 * the mode to decide how many cells get margins and which helper applies them to each cell. The
 * same instance is also the click, collage action and collage selection listener, so those
 * callbacks reach this object's state.
 */
public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener, CollageActionListener, CollageSelectionListener {

    /**
     * applyMargins only acts on values 1 through 45. Any other value returns without changing any
     * cell, including the field's default of 0 before it is assigned.
     */
    public int collageMode;
    /**
     * These fields are public and are not assigned in this method. applyMargins only dereferences
     * a cell in the modes that list it. So cellFive may be null below mode 39, cellFour below mode
     * 16, cellThree below mode 4, and cellTwo in mode 1. A mode that lists a cell still holding
     * null throws NullPointerException.
     */
    public LinearLayout cellOne, cellTwo, cellThree, cellFour, cellFive;

    // Applies the given margin to every cell of the current collage layout.
    public void applyMargins(int margin) {
        // Modes map to cell counts as follows. Mode 1 uses one cell, 2 to 3 use two, 4 to 15 use
        // three, 16 to 38 use four and 39 to 45 use five. Cells beyond the current mode's count
        // are not touched. After switching from a larger mode to a smaller one, the unused cells
        // keep the margins they were last given. Each mode is its own branch, even where two modes
        // apply the same helper sequence, so editing one branch changes only that mode.
        if (collageMode == 1)
        {
            // This cast requires every cell's parent to be a LinearLayout, because Android gives a
            // child layout params of its parent's type. Under any other parent the cast throws
            // ClassCastException. If a view has no params yet, getLayoutParams returns null, the
            // cast still succeeds, and the helper receives null.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Passing the result back through setLayoutParams is what makes the cell request a new
            // layout pass. Changing fields on the params object without this call would not
            // re-measure the cell on screen.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));
        }
        else if (collageMode == 2)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 2 differs from mode 3 only in cellTwo. Here cellTwo gets
            // setTopBottomRightMargins, while mode 3 gives it setAllMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));
        }
        else if (collageMode == 3)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));
        }
        else if (collageMode == 4)
        {
            // Mode 4 is the first three-cell mode, so cellThree must be non-null from here through
            // mode 45. Its sequence is setMargins, then setAllMargins for both cellTwo and
            // cellThree.
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));
        }
        else if (collageMode == 5)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            // Mode 5 is the only three-cell mode that gives both cellTwo and cellThree
            // setTopBottomRightMargins.
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 6)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Modes 6 and 12 apply the same sequence: setMargins, setTopBottomRightMargins,
            // setAllMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));
        }
        else if (collageMode == 7)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 7 is the only branch where cellOne does not get setMargins. It is also the only
            // caller of setLeftTopRightMargins, and here cellTwo takes setMargins instead. Copying
            // the usual first-cell line into this branch would change how this mode's first two
            // cells are spaced.
            cellOne.setLayoutParams(setLeftTopRightMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 8)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Modes 8, 10 and 15 apply the same sequence: setMargins, setAllMargins,
            // setTopBottomRightMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 9)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Modes 9, 11 and 14 apply the same sequence: setMargins, setTopBottomRightMargins,
            // setBottomRightMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 10)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 11)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 12)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));
        }
        else if (collageMode == 13)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 13 is the only three-cell mode that pairs setAllMargins on cellTwo with
            // setBottomRightMargins on cellThree.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 14)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 15)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));
        }
        else if (collageMode == 16)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 16 is the first four-cell mode, so cellFour must be non-null from here through
            // mode 45. Modes 16, 31 and 32 apply the same sequence: setMargins,
            // setTopBottomRightMargins, setAllMargins, setBottomRightMargins. Mode 41 starts with
            // this sequence and adds setBottomRightMargins on cellFive.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 17)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 17 is the only four-cell mode that gives cellFour setAllMargins after cellThree
            // gets setBottomRightMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));
        }
        else if (collageMode == 18)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 18's sequence is setMargins, setTopBottomRightMargins, setAllMargins,
            // setAllMargins. Mode 43 starts with the same four helpers and adds
            // setBottomRightMargins on cellFive.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));
        }
        else if (collageMode == 19)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Modes 19 and 37 apply the same sequence: setMargins, setAllMargins, setAllMargins,
            // setTopBottomRightMargins. Mode 40 starts with this sequence and adds
            // setBottomRightMargins on cellFive.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 20)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 20's sequence is setMargins, setTopBottomRightMargins,
            // setTopBottomRightMargins, setAllMargins. Modes 39 and 42 start with the same four
            // helpers and add setBottomRightMargins on cellFive.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));
        }
        else if (collageMode == 21)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Modes 21 and 38 apply the same sequence: setMargins, setAllMargins, setAllMargins,
            // setBottomRightMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 22)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Modes 22, 33 and 34 apply the same sequence: setMargins, setTopBottomRightMargins,
            // setBottomRightMargins, setTopBottomRightMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 23)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 23 is the only four-cell mode that gives both cellThree and cellFour
            // setBottomRightMargins while cellTwo gets setTopBottomRightMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 24)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 24 is the only four-cell mode that follows setAllMargins on cellTwo with
            // setTopBottomRightMargins on both remaining cells.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 25)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 25's sequence is setMargins, setTopBottomRightMargins,
            // setTopBottomRightMargins, setBottomRightMargins. It differs from mode 20 only in
            // cellFour.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 26)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 26 is the only mode that gives cellTwo, cellThree and cellFour all
            // setTopBottomRightMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 27)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 27 is the only mode that gives cellTwo, cellThree and cellFour all
            // setAllMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));
        }
        else if (collageMode == 28)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Modes 28 and 35 apply the same sequence: setMargins, setAllMargins,
            // setBottomRightMargins, setBottomRightMargins. Mode 44 starts with this sequence and
            // adds setAllMargins on cellFive.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 29)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Modes 29 and 30 apply the same sequence: setMargins, setAllMargins,
            // setTopBottomRightMargins, setBottomRightMargins. Mode 45 starts with this sequence
            // and adds setBottomRightMargins on cellFive.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 30)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 31)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 32)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 33)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 34)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 35)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 36)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 36 is the only four-cell mode that follows setTopBottomRightMargins and
            // setBottomRightMargins with setAllMargins on cellFour.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));
        }
        else if (collageMode == 37)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 38)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));
        }
        else if (collageMode == 39)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 39 is the first five-cell mode, so cellFive must be non-null for modes 39
            // through 45. Modes 39 and 42 apply the same five helpers. Every five-cell mode except
            // 44 gives cellFive setBottomRightMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }
        else if (collageMode == 40)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setTopBottomRightMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }
        else if (collageMode == 41)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }
        else if (collageMode == 42)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }
        else if (collageMode == 43)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setTopBottomRightMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setAllMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setAllMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }
        else if (collageMode == 44)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            // Mode 44 is the only five-cell mode that gives cellFive setAllMargins instead of
            // setBottomRightMargins.
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setAllMargins(cellFiveParams, margin));
        }
        else if (collageMode == 45)
        {
            LinearLayout.LayoutParams cellOneParams = (LinearLayout.LayoutParams) cellOne.getLayoutParams();
            cellOne.setLayoutParams(setMargins(cellOneParams, margin));

            LinearLayout.LayoutParams cellTwoParams = (LinearLayout.LayoutParams) cellTwo.getLayoutParams();
            cellTwo.setLayoutParams(setAllMargins(cellTwoParams, margin));

            LinearLayout.LayoutParams cellThreeParams = (LinearLayout.LayoutParams) cellThree.getLayoutParams();
            cellThree.setLayoutParams(setTopBottomRightMargins(cellThreeParams, margin));

            LinearLayout.LayoutParams cellFourParams = (LinearLayout.LayoutParams) cellFour.getLayoutParams();
            cellFour.setLayoutParams(setBottomRightMargins(cellFourParams, margin));

            LinearLayout.LayoutParams cellFiveParams = (LinearLayout.LayoutParams) cellFive.getLayoutParams();
            cellFive.setLayoutParams(setBottomRightMargins(cellFiveParams, margin));
        }

    }
}
