/*
 * Binds the dialog_common_tips layout to an immutable object holding its twelve required child
 * views: text views, image views, progress bars, a LinearLayout and one view of unspecified class.
 * inflate builds the view tree and hands its root to bind, while bind can also be called on a tree
 * that already exists. bind checks the views in one fixed order and stops at the first id it
 * cannot find, naming that id in a NullPointerException. Once built, the fields never change, so
 * each one refers to the same view for the binding's whole life.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

public final class DialogCommonTipsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout cancelBtn;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView leftLineImage;
    @NonNull
    public final ImageView leftLineClickImage;
    @NonNull
    public final ProgressBar lineProgressBar;
    @NonNull
    public final ProgressBar roundProgressBar;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;
    /**
     * Typed as plain View because bind looks it up without a cast, so the layout may use any view
     * class for this id.
     */
    @NonNull
    public final View titleSpace;
    @NonNull
    public final ProgressBar indeterminateProgress;

    /**
     * The parameters take their names from the layout ids, while the fields use shorter names;
     * each argument is copied into one field in the order listed.
     */
    private DialogCommonTipsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cancelBtn,
            @NonNull TextView dialogCommonContent,
            @NonNull ImageView dialogCommonIvLeftLine,
            @NonNull ImageView dialogCommonIvLeftLineClick,
            @NonNull ProgressBar dialogCommonProgressLine,
            @NonNull ProgressBar dialogCommonProgressRound,
            @NonNull TextView dialogCommonProgressTxt,
            @NonNull TextView dialogCommonTvLeft,
            @NonNull TextView dialogCommonTvRigth,
            @NonNull TextView dialogCommonTvTitle,
            @NonNull View dialogCommonViewTitleSpace,
            @NonNull ProgressBar indeterminateProgress) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.contentText = dialogCommonContent;
        this.leftLineImage = dialogCommonIvLeftLine;
        this.leftLineClickImage = dialogCommonIvLeftLineClick;
        this.lineProgressBar = dialogCommonProgressLine;
        this.roundProgressBar = dialogCommonProgressRound;
        this.progressText = dialogCommonProgressTxt;
        this.leftText = dialogCommonTvLeft;
        this.rightText = dialogCommonTvRigth;
        this.titleText = dialogCommonTvTitle;
        this.titleSpace = dialogCommonViewTitleSpace;
        this.indeterminateProgress = indeterminateProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate dialog common tips binding.
     *
     * @param inflater the inflater
     * @return the dialog common tips binding
     */
    @NonNull
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dialog common tips binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog common tips binding
     */
    @NonNull
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching, so root is always this layout's
        // top view and never the parent passed in.
        View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
        // Adding the view only after inflating means bind runs on the same tree whether or not it
        // is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind dialog common tips binding.
     *
     * @param rootView the root view
     * @return the dialog common tips binding
     */
    @NonNull
    public static DialogCommonTipsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId: {
            // The first view checked; if it is missing, no later lookup runs and the error names
            // cancelBtn.
            id = R.id.cancelBtn;
            LinearLayout cancelBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.dialog_common_content;
            TextView dialogCommonContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonContent == null) {
                break missingId;
            }

            // The two image views are checked one after the other, so if both are missing only
            // dialog_common_iv_left_line is reported.
            id = R.id.dialog_common_iv_left_line;
            ImageView dialogCommonIvLeftLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonIvLeftLine == null) {
                break missingId;
            }

            id = R.id.dialog_common_iv_left_line_click;
            ImageView dialogCommonIvLeftLineClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonIvLeftLineClick == null) {
                break missingId;
            }

            // All three progress bars are cast to ProgressBar; a different view class under one of
            // these ids fails with ClassCastException before the null check.
            id = R.id.dialog_common_progress_line;
            ProgressBar dialogCommonProgressLine = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonProgressLine == null) {
                break missingId;
            }

            id = R.id.dialog_common_progress_round;
            ProgressBar dialogCommonProgressRound = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonProgressRound == null) {
                break missingId;
            }

            id = R.id.dialog_common_progress_txt;
            TextView dialogCommonProgressTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonProgressTxt == null) {
                break missingId;
            }

            id = R.id.dialog_common_tv_left;
            TextView dialogCommonTvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonTvLeft == null) {
                break missingId;
            }

            // The id is used exactly as the layout names it; renaming it in the layout alone
            // breaks this lookup at compile time.
            id = R.id.dialog_common_tv_rigth;
            TextView dialogCommonTvRigth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonTvRigth == null) {
                break missingId;
            }

            id = R.id.dialog_common_tv_title;
            TextView dialogCommonTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonTvTitle == null) {
                break missingId;
            }

            id = R.id.dialog_common_view_title_space;
            // No cast here, so this lookup fails only when the id is absent, never because of the
            // view's class.
            View dialogCommonViewTitleSpace = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonViewTitleSpace == null) {
                break missingId;
            }

            id = R.id.indeterminate_progress;
            ProgressBar indeterminateProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (indeterminateProgress == null) {
                break missingId;
            }

            // Every local passed here has passed its null check, which is what lets the fields
            // carry NonNull.
            return new DialogCommonTipsBinding((LinearLayout) rootView, cancelBtn,
                dialogCommonContent, dialogCommonIvLeftLine, dialogCommonIvLeftLineClick,
                dialogCommonProgressLine, dialogCommonProgressRound, dialogCommonProgressTxt,
                dialogCommonTvLeft, dialogCommonTvRigth, dialogCommonTvTitle,
                dialogCommonViewTitleSpace, indeterminateProgress);
        }
        // Reached only through a break, so id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
