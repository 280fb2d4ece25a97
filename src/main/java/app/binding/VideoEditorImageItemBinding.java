package app.binding;

import O0O00ooo.Oo0_2;
import O0O00ooo.u30070u3007oO08_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.RoundImageView;

import u3007o08u30078888.oo8O_2;
import u3007o08u30078888.u30070O880OO_2;

/**
 * A view binding class for the layout: item_video_editor_image
 */
public final class VideoEditorImageItemBinding implements Oo0_2 {
    @u30070O880OO_2
    private final ConstraintLayout rootLayout;

    /**
     * iv is declared as RoundImageView, not ImageView, so callers can use its own methods without
     * a cast.
     */
    @u30070O880OO_2
    public final RoundImageView iv;

    @u30070O880OO_2
    public final ImageView selectedIv;

    @u30070O880OO_2
    public final TextView tv;

    @u30070O880OO_2
    public static VideoEditorImageItemBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u30070O880OO_2
    public static VideoEditorImageItemBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
            @oo8O_2 ViewGroup parent, boolean attachToParent) {
        // The view is attached only through addView below, and only when attachToParent is true. A
        // null parent then throws.
        View view = inflater.inflate(R.layout.item_video_editor_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private VideoEditorImageItemBinding(@u30070O880OO_2 ConstraintLayout rootLayout,
            @u30070O880OO_2 RoundImageView iv, @u30070O880OO_2 ImageView selectedIv, @u30070O880OO_2 TextView tv) {
        this.rootLayout = rootLayout;
        this.iv = iv;
        this.selectedIv = selectedIv;
        this.tv = tv;
    }

    @Override
    @u30070O880OO_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @u30070O880OO_2
    public static VideoEditorImageItemBinding bind(@u30070O880OO_2 View rootView) {
        int id;
        missingId: {
            id = R.id.iv;
            // The view under iv must be a RoundImageView. A plain ImageView there passes the null
            // check but fails this cast with ClassCastException.
            RoundImageView iv = (RoundImageView) u30070u3007oO08_2.Oo0(rootView, id);
            if (iv == null) {
                break missingId;
            }
            id = R.id.selected_iv;
            ImageView selectedIv = (ImageView) u30070u3007oO08_2.Oo0(rootView, id);
            if (selectedIv == null) {
                break missingId;
            }
            id = R.id.tv;
            TextView tv = (TextView) u30070u3007oO08_2.Oo0(rootView, id);
            if (tv == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, matching the type getRoot returns.
            return new VideoEditorImageItemBinding((ConstraintLayout) rootView, iv, selectedIv, tv);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
