package anim;

import com.bl.painting.R;

/**
 * Window animations for BaseDialog.Builder.setAnimStyle(...).
 */
public final class DialogAnimations {

    /**
     * Picked from the dialog's gravity when it is created: sliding from the bottom for a bottom
     * sheet, scaling in for anything else.
     */
    public static final int ANIM_DEFAULT = -1;

    /**
     * Scales in from the centre.
     */
    public static final int ANIM_SCALE = R.style.ScaleAnimStyle;

    /**
     * Slides in from the bottom edge.
     */
    public static final int ANIM_BOTTOM = R.style.BottomAnimStyle;

    private DialogAnimations() {
    }
}
