/*
 * Holds typed references to the root and seventeen child views of the activity_luxury_car_dub
 * layout, so callers reach them without their own lookups. Both inflate overloads lead into bind.
 * bind looks up every required id under the root, and it is the only caller of the private
 * constructor, so an instance exists only when all seventeen children were found. A missing child
 * ends binding with a NullPointerException naming that id. A view of the wrong class, or a root
 * that is not a ConstraintLayout, fails with a ClassCastException instead.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.aisphhcz.widget.CircleProgressView;
import com.bl.baseutils.widget.GradientView;

/**
 * 豪华车配音页面布局
 */
public final class ActivityLuxuryCarDubBinding implements ViewBinding {
    /**
     * Top view of the inflated hierarchy, which getRoot returns; it is private, so it is reached
     * only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under dub_btn. Field names here differ from the layout ids, so search the layout by id
     * rather than by field name.
     */
    @NonNull
    public final GradientView dubButton;

    @NonNull
    public final ImageView dubPreview;

    @NonNull
    public final ImageView dubRestart;

    @NonNull
    public final ImageView dubTry;

    /**
     * recordingLayout, recordingResultLayout and tipsLayout come from luxury_car_recording_layout,
     * luxury_car_recording_result_layout and luxury_car_tips, in that order.
     */
    @NonNull
    public final ConstraintLayout recordingLayout;

    @NonNull
    public final ConstraintLayout recordingResultLayout;

    @NonNull
    public final ConstraintLayout tipsLayout;

    /**
     * backImage, rootLayout and titleText come from m_back_iv, m_root_ll and m_title_tv.
     */
    @NonNull
    public final ImageView backImage;

    /**
     * A descendant found under m_root_ll, separate from rootView; it is not the object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Found under mixing_ratio_seek_bar; bind casts it to AppCompatSeekBar, so the layout must
     * place that class at this id.
     */
    @NonNull
    public final AppCompatSeekBar mixingRatioSeekBar;

    @NonNull
    public final TextView mixingRatioTitle;

    @NonNull
    public final TextView mixingValue;

    @NonNull
    public final ImageView recordingButton;

    @NonNull
    public final CircleProgressView recordingProgress;

    @NonNull
    public final TextView recordingTitle;

    /**
     * Found under video_player; the cast in bind requires a SampleCoverVideo there.
     */
    @NonNull
    public final SampleCoverVideo videoPlayer;

    /**
     * Private, so bind is the only way to build an instance, and only after checking every view.
     * Each argument is stored under its renamed field, e.g. luxuryCarDubPreview into dubPreview.
     */
    private ActivityLuxuryCarDubBinding(@NonNull ConstraintLayout rootView,
            @NonNull GradientView dubBtn,
            @NonNull ImageView luxuryCarDubPreview,
            @NonNull ImageView luxuryCarDubRestart, @NonNull ImageView luxuryCarDubTry,
            @NonNull ConstraintLayout luxuryCarRecordingLayout,
            @NonNull ConstraintLayout luxuryCarRecordingResultLayout,
            @NonNull ConstraintLayout luxuryCarTips, @NonNull ImageView mBackIv,
            @NonNull ConstraintLayout mRootLl, @NonNull TextView mTitleTv,
            @NonNull AppCompatSeekBar mixingRatioSeekBar,
            @NonNull TextView mixingRatioTitle, @NonNull TextView mixingValue,
            @NonNull ImageView recordingBtn,
            @NonNull CircleProgressView recordingProgress, @NonNull TextView recordingTitle,
            @NonNull SampleCoverVideo videoPlayer) {
        this.rootView = rootView;
        this.dubButton = dubBtn;
        this.dubPreview = luxuryCarDubPreview;
        this.dubRestart = luxuryCarDubRestart;
        this.dubTry = luxuryCarDubTry;
        this.recordingLayout = luxuryCarRecordingLayout;
        this.recordingResultLayout = luxuryCarRecordingResultLayout;
        this.tipsLayout = luxuryCarTips;
        this.backImage = mBackIv;
        this.rootLayout = mRootLl;
        this.titleText = mTitleTv;
        this.mixingRatioSeekBar = mixingRatioSeekBar;
        this.mixingRatioTitle = mixingRatioTitle;
        this.mixingValue = mixingValue;
        this.recordingButton = recordingBtn;
        this.recordingProgress = recordingProgress;
        this.recordingTitle = recordingTitle;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, typed as ConstraintLayout because bind casts it to that
        // class.
        return rootView;
    }

    @NonNull
    public static ActivityLuxuryCarDubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes get no parent to build
        // layout params from, and the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLuxuryCarDubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params and the call returns
        // the layout's own root rather than parent. Attaching is done by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.activity_luxury_car_dub, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLuxuryCarDubBinding bind(@NonNull View rootView) {
        // Set before each search, so when the labeled block is left early it holds the id of the
        // first view that was not found.
        int id;
        // Each failed lookup breaks out of this block to the error path below, and reaching the
        // return inside means every view was found. Lookups run in the written order, so if both
        // dub_btn and video_player are absent, only dub_btn is reported.
        missingId: {
            id = R.id.dub_btn;
            // findChildViewById searches beneath rootView. The cast throws ClassCastException if
            // the id belongs to a view of another class.
            GradientView dubBtn = (GradientView) ViewBindings.findChildViewById(rootView, id);
            if (dubBtn == null) {
                break missingId;
            }
            id = R.id.luxury_car_dub_preview;
            ImageView luxuryCarDubPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (luxuryCarDubPreview == null) {
                break missingId;
            }
            id = R.id.luxury_car_dub_restart;
            ImageView luxuryCarDubRestart = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (luxuryCarDubRestart == null) {
                break missingId;
            }
            id = R.id.luxury_car_dub_try;
            ImageView luxuryCarDubTry = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (luxuryCarDubTry == null) {
                break missingId;
            }
            id = R.id.luxury_car_recording_layout;
            ConstraintLayout luxuryCarRecordingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (luxuryCarRecordingLayout == null) {
                break missingId;
            }
            id = R.id.luxury_car_recording_result_layout;
            ConstraintLayout luxuryCarRecordingResultLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (luxuryCarRecordingResultLayout == null) {
                break missingId;
            }
            id = R.id.luxury_car_tips;
            ConstraintLayout luxuryCarTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (luxuryCarTips == null) {
                break missingId;
            }
            id = R.id.m_back_iv;
            ImageView mBackIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mBackIv == null) {
                break missingId;
            }
            id = R.id.m_root_ll;
            ConstraintLayout mRootLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (mRootLl == null) {
                break missingId;
            }
            id = R.id.m_title_tv;
            TextView mTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mTitleTv == null) {
                break missingId;
            }
            id = R.id.mixing_ratio_seek_bar;
            AppCompatSeekBar mixingRatioSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (mixingRatioSeekBar == null) {
                break missingId;
            }
            id = R.id.mixing_ratio_title;
            TextView mixingRatioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mixingRatioTitle == null) {
                break missingId;
            }
            id = R.id.mixing_value;
            TextView mixingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mixingValue == null) {
                break missingId;
            }
            id = R.id.recording_btn;
            ImageView recordingBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (recordingBtn == null) {
                break missingId;
            }
            id = R.id.recording_progress;
            CircleProgressView recordingProgress = (CircleProgressView) ViewBindings.findChildViewById(rootView, id);
            if (recordingProgress == null) {
                break missingId;
            }
            id = R.id.recording_title;
            TextView recordingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordingTitle == null) {
                break missingId;
            }
            id = R.id.video_player;
            SampleCoverVideo videoPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }
            // Casts rootView itself, so binding a root that is not a ConstraintLayout throws
            // ClassCastException even after every child was found.
            return new ActivityLuxuryCarDubBinding((ConstraintLayout) rootView, dubBtn, luxuryCarDubPreview, luxuryCarDubRestart,
                    luxuryCarDubTry, luxuryCarRecordingLayout, luxuryCarRecordingResultLayout, luxuryCarTips, mBackIv,
                    mRootLl, mTitleTv, mixingRatioSeekBar, mixingRatioTitle, mixingValue, recordingBtn,
                    recordingProgress, recordingTitle, videoPlayer);
        }
        // Reached only through a break. getResourceName turns the int id into a name such as
        // package:id/recording_btn for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
