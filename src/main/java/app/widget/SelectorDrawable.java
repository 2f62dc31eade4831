/*
 * A StateListDrawable that also remembers, for each state set, the drawable added for it. This
 * lets named getters return the drawable for the pressed, checked, disabled, focused, selected or
 * empty state. Each setter routes through addState, which registers the pair with the superclass
 * and records it in stateDrawables.
 */
package app.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

public class SelectorDrawable extends StateListDrawable {
    /**
     * Keys are int arrays, which are compared by identity, so getters only find drawables added
     * with the exact constant arrays below. For example, addState(new
     * int[]{android.R.attr.state_checked}, d) still draws correctly, but getCheckedDrawable
     * returns null.
     */
    public final HashMap<int[], Drawable> stateDrawables = new HashMap<>();

    /**
     * A negated attribute, as in DISABLED_STATES, matches when the view is not enabled.
     * EMPTY_STATES matches any state, and StateListDrawable uses the first added set that matches,
     * so setEmptyDrawable must be called after the other setters.
     */
    public final static int[]
            EMPTY_STATES = new int[0],
            PRESSED_STATES = new int[]{android.R.attr.state_pressed},
            CHECKED_STATES = new int[]{android.R.attr.state_checked},
            DISABLED_STATES = new int[]{-android.R.attr.state_enabled},
            FOCUSED_STATES = new int[]{android.R.attr.state_focused},
            SELECTED_STATES = new int[]{android.R.attr.state_selected};

    public Drawable getCheckedDrawable() {
        return stateDrawables.get(CHECKED_STATES);
    }

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        super.addState(stateSet, drawable);
        // A null drawable still goes to the superclass but is not recorded, so any earlier map
        // entry for that state set stays.
        if (drawable == null)
            return;
        stateDrawables.put(stateSet, drawable);
    }

    public Drawable getEmptyDrawable() {
        return stateDrawables.get(EMPTY_STATES);
    }

    public Drawable getDisabledDrawable() {
        return stateDrawables.get(DISABLED_STATES);
    }

    public Drawable getFocusedDrawable() {
        return stateDrawables.get(FOCUSED_STATES);
    }

    public Drawable getPressedDrawable() {
        return stateDrawables.get(PRESSED_STATES);
    }

    public Drawable getSelectedDrawable() {
        return stateDrawables.get(SELECTED_STATES);
    }

    public void setCheckedDrawable(Drawable drawable) {
        addState(CHECKED_STATES, drawable);
    }

    public void setEmptyDrawable(Drawable drawable) {
        addState(EMPTY_STATES, drawable);
    }

    public void setDisabledDrawable(Drawable drawable) {
        addState(DISABLED_STATES, drawable);
    }

    public void setFocusedDrawable(Drawable drawable) {
        addState(FOCUSED_STATES, drawable);
    }

    public void setPressedDrawable(Drawable drawable) {
        addState(PRESSED_STATES, drawable);
    }

    public void setSelectedDrawable(Drawable drawable) {
        addState(SELECTED_STATES, drawable);
    }
}
