package common;

import android.graphics.drawable.Drawable;

/**
 * One entry of a popup.SelectionSheet: an action id that the click listener receives, a title and
 * an icon. A sticky item leaves the sheet open after a click, so the caller dismisses it.
 */
public class SelectionItem {

    private final int actionId;
    private final String title;
    private final Drawable icon;
    private boolean sticky;

    public SelectionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
