/*
 * Binds the views of layout activity_extract_innovation to typed final fields, so callers reach
 * each child without looking it up themselves. Either inflate overload builds the view tree and
 * passes its root to bind. Callers may also call bind directly on a tree that is already inflated.
 * bind looks up 25 children by id in a fixed order and passes them all, with the root, to the
 * private constructor. The instance keeps only these references, and getRoot hands back the top
 * ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

/**
 * Every field is final and is set once, in the private constructor, so each inflated tree needs
 * its own binding. Instances come only from bind, directly or through inflate.
 */
public final class ActivityExtractInnovationBinding implements ViewBinding {
    /**
     * This is the same View object that was passed to bind, cast to ConstraintLayout. It stays
     * private and is read only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The NonNull on each public view field holds because bind throws before construction if any
     * lookup returns null. A created binding therefore never carries a missing view.
     */
    @NonNull
    public final TextView audioTv;

    /**
     * Despite its suffix, this field is typed ConstraintLayout, not EditText. inputTextEt is the
     * only EditText bound here.
     */
    @NonNull
    public final ConstraintLayout bgLinkEt;

    @NonNull
    public final TextView bgmTv;

    @NonNull
    public final ConstraintLayout bottomCl;

    @NonNull
    public final TextView delTv;

    @NonNull
    public final TextView dubbingTv;

    @NonNull
    public final TextView editRewriteIntensity;

    @NonNull
    public final TextView extractTips;

    /**
     * This view is a GradientView from the baseutils widget package. If the view at
     * generate_video_btn is of another class, the lookup in bind fails with a ClassCastException,
     * because the generic result is cast on assignment.
     */
    @NonNull
    public final GradientView generateVideoBtn;

    @NonNull
    public final ImageView icRightArrow0;

    @NonNull
    public final ImageView icRightArrow1;

    @NonNull
    public final ImageView icRightArrow2;

    @NonNull
    public final ImageView icSelectAudio;

    @NonNull
    public final ImageView icSelectBgm;

    @NonNull
    public final ImageView icSelectDubbing;

    @NonNull
    public final EditText inputTextEt;

    @NonNull
    public final ImageView backIv;

    /**
     * This view is looked up by id m_root_ll among the descendants of rootView, so it is a
     * different object from rootView itself.
     */
    @NonNull
    public final ConstraintLayout rootLl;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView rewriteIntensity;

    @NonNull
    public final ConstraintLayout selectAudioBtn;

    @NonNull
    public final ConstraintLayout selectBgmBtn;

    @NonNull
    public final ConstraintLayout selectDubbingBtn;

    @NonNull
    public final TextView smartRewrite;

    @NonNull
    public final TextView textNumTv;

    /**
     * This overload passes a null parent, so the root gets no LayoutParams from a parent and is
     * not attached. The caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityExtractInnovationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExtractInnovationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent only
        // supplies LayoutParams for the root, and inflate returns the layout root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_extract_innovation, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this line throws
            // NullPointerException. The root is attached before bind runs, so it stays attached if
            // bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExtractInnovationBinding bind(@NonNull View rootView) {
        // id is declared outside the nested ifs and reassigned before each lookup. When a lookup
        // returns null and control falls out of the nesting, id still names the view that failed.
        int id;
        id = R.id.audio_tv;
        // findChildViewById searches the descendants of rootView for the id and returns null when
        // none matches, which is what drives the null checks below.
        TextView audioTv = ViewBindings.findChildViewById(rootView, id);
        if (audioTv != null) {
            id = R.id.bg_link_et;
            ConstraintLayout bgLinkEt = ViewBindings.findChildViewById(rootView, id);
            if (bgLinkEt != null) {
                id = R.id.bgm_tv;
                TextView bgmTv = ViewBindings.findChildViewById(rootView, id);
                if (bgmTv != null) {
                    id = R.id.bottom_cl;
                    ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
                    if (bottomCl != null) {
                        id = R.id.del_tv;
                        TextView delTv = ViewBindings.findChildViewById(rootView, id);
                        if (delTv != null) {
                            id = R.id.dubbing_tv;
                            TextView dubbingTv = ViewBindings.findChildViewById(rootView, id);
                            if (dubbingTv != null) {
                                id = R.id.edit_rewrite_intensity;
                                TextView editRewriteIntensity = ViewBindings.findChildViewById(rootView, id);
                                if (editRewriteIntensity != null) {
                                    id = R.id.extract_tips;
                                    TextView extractTips = ViewBindings.findChildViewById(rootView, id);
                                    if (extractTips != null) {
                                        id = R.id.generate_video_btn;
                                        GradientView generateVideoBtn = ViewBindings.findChildViewById(rootView, id);
                                        if (generateVideoBtn != null) {
                                            id = R.id.ic_right_arrow0;
                                            ImageView icRightArrow0 = ViewBindings.findChildViewById(rootView, id);
                                            if (icRightArrow0 != null) {
                                                id = R.id.ic_right_arrow1;
                                                ImageView icRightArrow1 = ViewBindings.findChildViewById(rootView, id);
                                                if (icRightArrow1 != null) {
                                                    id = R.id.ic_right_arrow2;
                                                    ImageView icRightArrow2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (icRightArrow2 != null) {
                                                        id = R.id.ic_select_audio;
                                                        ImageView icSelectAudio = ViewBindings.findChildViewById(rootView, id);
                                                        if (icSelectAudio != null) {
                                                            id = R.id.ic_select_bgm;
                                                            ImageView icSelectBgm = ViewBindings.findChildViewById(rootView, id);
                                                            if (icSelectBgm != null) {
                                                                id = R.id.ic_select_dubbing;
                                                                ImageView icSelectDubbing = ViewBindings.findChildViewById(rootView, id);
                                                                if (icSelectDubbing != null) {
                                                                    id = R.id.input_text_et;
                                                                    EditText inputTextEt = ViewBindings.findChildViewById(rootView, id);
                                                                    if (inputTextEt != null) {
                                                                        id = R.id.m_back_iv;
                                                                        ImageView backIv = ViewBindings.findChildViewById(rootView, id);
                                                                        if (backIv != null) {
                                                                            id = R.id.m_root_ll;
                                                                            ConstraintLayout rootLl = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rootLl != null) {
                                                                                id = R.id.m_title_tv;
                                                                                TextView titleTv = ViewBindings.findChildViewById(rootView, id);
                                                                                if (titleTv != null) {
                                                                                    id = R.id.rewrite_intensity;
                                                                                    TextView rewriteIntensity = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rewriteIntensity != null) {
                                                                                        id = R.id.select_audio_btn;
                                                                                        ConstraintLayout selectAudioBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (selectAudioBtn != null) {
                                                                                            id = R.id.select_bgm_btn;
                                                                                            ConstraintLayout selectBgmBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (selectBgmBtn != null) {
                                                                                                id = R.id.select_dubbing_btn;
                                                                                                ConstraintLayout selectDubbingBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (selectDubbingBtn != null) {
                                                                                                    id = R.id.smart_rewrite;
                                                                                                    TextView smartRewrite = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (smartRewrite != null) {
                                                                                                        id = R.id.text_num_tv;
                                                                                                        TextView textNumTv = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (textNumTv != null) {
                                                                                                            // Reached only when all 25 lookups succeed. The
                                                                                                            // arguments must follow the constructor's parameter
                                                                                                            // order exactly. Many are TextView, so swapping two
                                                                                                            // of them still compiles but binds the wrong views.
                                                                                                            // The cast needs the layout root to be a
                                                                                                            // ConstraintLayout, or it throws ClassCastException.
                                                                                                            return new ActivityExtractInnovationBinding((ConstraintLayout) rootView, audioTv, bgLinkEt, bgmTv, bottomCl, delTv, dubbingTv, editRewriteIntensity, extractTips, generateVideoBtn, icRightArrow0, icRightArrow1, icRightArrow2, icSelectAudio, icSelectBgm, icSelectDubbing, inputTextEt, backIv, rootLl, titleTv, rewriteIntensity, selectAudioBtn, selectBgmBtn, selectDubbingBtn, smartRewrite, textNumTv);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        String missingId = rootView.getResources().getResourceName(id);
        // The lookups stop at the first miss, so only one id is reported even if several are
        // absent. For example, if audio_tv and bg_link_et are found but bgm_tv is not, id equals
        // R.id.bgm_tv. getResourceName then gives its full package:id/bgm_tv name, which is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only bind calls this constructor, and it does no null checks of its own. The NonNull
     * annotations rest on bind having already rejected every missing view.
     */
    private ActivityExtractInnovationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView audioTv, @NonNull ConstraintLayout bgLinkEt, @NonNull TextView bgmTv,
            @NonNull ConstraintLayout bottomCl, @NonNull TextView delTv,
            @NonNull TextView dubbingTv, @NonNull TextView editRewriteIntensity,
            @NonNull TextView extractTips, @NonNull GradientView generateVideoBtn,
            @NonNull ImageView icRightArrow0, @NonNull ImageView icRightArrow1,
            @NonNull ImageView icRightArrow2, @NonNull ImageView icSelectAudio,
            @NonNull ImageView icSelectBgm, @NonNull ImageView icSelectDubbing,
            @NonNull EditText inputTextEt, @NonNull ImageView mBackIv,
            @NonNull ConstraintLayout mRootLl, @NonNull TextView mTitleTv,
            @NonNull TextView rewriteIntensity, @NonNull ConstraintLayout selectAudioBtn,
            @NonNull ConstraintLayout selectBgmBtn, @NonNull ConstraintLayout selectDubbingBtn,
            @NonNull TextView smartRewrite, @NonNull TextView textNumTv) {
        this.rootView = rootView;
        this.audioTv = audioTv;
        this.bgLinkEt = bgLinkEt;
        this.bgmTv = bgmTv;
        this.bottomCl = bottomCl;
        this.delTv = delTv;
        this.dubbingTv = dubbingTv;
        this.editRewriteIntensity = editRewriteIntensity;
        this.extractTips = extractTips;
        this.generateVideoBtn = generateVideoBtn;
        this.icRightArrow0 = icRightArrow0;
        this.icRightArrow1 = icRightArrow1;
        this.icRightArrow2 = icRightArrow2;
        this.icSelectAudio = icSelectAudio;
        this.icSelectBgm = icSelectBgm;
        this.icSelectDubbing = icSelectDubbing;
        this.inputTextEt = inputTextEt;
        // Three parameters carry an m prefix that their fields drop: mBackIv goes to backIv,
        // mRootLl to rootLl and mTitleTv to titleTv. Their lookup ids keep the prefix: m_back_iv,
        // m_root_ll and m_title_tv.
        this.backIv = mBackIv;
        this.rootLl = mRootLl;
        this.titleTv = mTitleTv;
        this.rewriteIntensity = rewriteIntensity;
        this.selectAudioBtn = selectAudioBtn;
        this.selectBgmBtn = selectBgmBtn;
        this.selectDubbingBtn = selectDubbingBtn;
        this.smartRewrite = smartRewrite;
        this.textNumTv = textNumTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, with the covariant ConstraintLayout type in place of
        // ViewBinding's View.
        return rootView;
    }
}
