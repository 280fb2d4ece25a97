/*
 * Wraps the views of the activity_triple_cover layout in one object: a RelativeLayout root and
 * fourteen child views, each held in a final field. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up every child by ID, stops at the first one that is absent,
 * and only when all are found calls the private constructor. A missing child ends binding with a
 * NullPointerException that names its ID, so callers never receive a partly filled binding.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ActivityTripleCoverBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns the same view that was passed
     * to bind.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView scaleImage;

    @NonNull
    public final LinearLayout indexLayout;

    @NonNull
    public final ImageView switchImage;

    @NonNull
    public final RelativeLayout switchLayout;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final RelativeLayout textLayout;

    @NonNull
    public final TextView addTextView;

    @NonNull
    public final TextView changeTextView;

    @NonNull
    public final TextView saveTextView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView uploadTextView;

    @NonNull
    public static ActivityTripleCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from XML have no parent to resolve
        // against, so the returned root is detached and carries no layout parameters from the
        // file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripleCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, so the parent only supplies layout parameters and
        // attaching happens in the next step; a caller passing true must give a non-null parent
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_triple_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so both inflate paths get the same
        // checks.
        return bind(root);
    }

    /**
     * Private so that instances come only from bind, after every view has been found; each
     * argument is stored unchanged in its matching field.
     */
    private ActivityTripleCoverBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bgIv, @NonNull ImageView iv,
            @NonNull ImageView ivClose, @NonNull ImageView ivScale,
            @NonNull LinearLayout llIndex,
            @NonNull ImageView mSwitchIv,
            @NonNull RelativeLayout mSwitchRl,
            @NonNull LinearLayout menuLl,
            @NonNull RelativeLayout rlTxt, @NonNull TextView tvAddTxt,
            @NonNull TextView tvChange, @NonNull TextView tvSave,
            @NonNull TextView tvTxt, @NonNull TextView tvUpload) {
        this.root = rootView;
        this.bgImage = bgIv;
        this.image = iv;
        this.closeImage = ivClose;
        this.scaleImage = ivScale;
        this.indexLayout = llIndex;
        this.switchImage = mSwitchIv;
        this.switchLayout = mSwitchRl;
        this.menuLayout = menuLl;
        this.textLayout = rlTxt;
        this.addTextView = tvAddTxt;
        this.changeTextView = tvChange;
        this.saveTextView = tvSave;
        this.textView = tvTxt;
        this.uploadTextView = tvUpload;
    }

    @NonNull
    public static ActivityTripleCoverBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below. id is
        // set before each lookup, so after a break it still holds the ID that was not found.
        // Lookups run in field order, so when several views are missing only the first is
        // reported: a tree lacking both iv and tv_save reports iv.
        missingId: {
            id = R.id.bg_iv;
            // The cast is checked only at run time, so a child with this ID that is not an
            // ImageView throws ClassCastException instead of the missing-view error.
            ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.iv_scale;
            ImageView scaleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (scaleImage == null) {
                break missingId;
            }

            id = R.id.ll_index;
            LinearLayout indexLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (indexLayout == null) {
                break missingId;
            }

            id = R.id.m_switch_iv;
            ImageView switchImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (switchImage == null) {
                break missingId;
            }

            id = R.id.m_switch_rl;
            RelativeLayout switchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            id = R.id.menu_ll;
            LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.rl_txt;
            RelativeLayout textLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_txt;
            TextView addTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addTextView == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView changeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (changeTextView == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView saveTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saveTextView == null) {
                break missingId;
            }

            id = R.id.tv_txt;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView uploadTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (uploadTextView == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned a view; rootView must itself be a
            // RelativeLayout or this cast fails.
            return new ActivityTripleCoverBinding((RelativeLayout) rootView, bgImage, image, closeImage,
                    scaleImage, indexLayout, switchImage, switchLayout, menuLayout, textLayout,
                    addTextView, changeTextView, saveTextView, textView, uploadTextView);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The covariant return type lets callers use the root as a RelativeLayout without a cast.
        return root;
    }
}
