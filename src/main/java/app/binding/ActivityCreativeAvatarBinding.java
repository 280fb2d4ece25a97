/*
 * Wraps an inflated creative-avatar screen layout and exposes its child views as typed, non-null
 * fields. Callers either call an inflate overload, which inflates the layout resource and hands
 * the root to bind, or call bind directly on a view tree they already have. bind looks up every
 * required child by id in a fixed order and builds the instance only when all of them are found.
 * The first id that is absent stops the chain and raises an exception naming that id. The included
 * title layout gets its own nested binding, built from the view found under include_title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;
import com.xiaopo.flying.sticker.StickerView;

/**
 * 创意头像页面的视图绑定
 */
public final class ActivityCreativeAvatarBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so the layout's root must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under the resource id add_imge_tv; the field and the id are spelled differently,
     * so search for both when tracing usages.
     */
    @NonNull
    public final TextView addImageTv;

    @NonNull
    public final LinearLayout applyLl;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final ImageView bgIv2;

    @NonNull
    public final ImageView bgIv3;

    @NonNull
    public final LinearLayout captionColorLl;

    @NonNull
    public final LinearLayout captionFontLl;

    @NonNull
    public final LinearLayout captionLl;

    @NonNull
    public final LinearLayout captionPositionLl;

    @NonNull
    public final LinearLayout captionSizeLl;

    @NonNull
    public final SeekBar captionSizeSb;

    @NonNull
    public final TextView captionSizeTv;

    @NonNull
    public final TextView changePictureTv;

    @NonNull
    public final RecyclerView decorationRv;

    @NonNull
    public final ImageView fontColorIv;

    @NonNull
    public final RecyclerView fontRv;

    /**
     * Nested binding for the included title layout, built by CommonTitle4Binding.bind from the
     * view found under include_title rather than stored as a raw View.
     */
    @NonNull
    public final CommonTitle4Binding includeTitle;

    /**
     * Project-specific edit-text widget; the layout must declare exactly this class under
     * input_et, because the generic lookup result is assigned to this type.
     */
    @NonNull
    public final ChineseNumberEditText inputEt;

    /**
     * Sticker canvas from the flying-sticker library, found under sticker_view.
     */
    @NonNull
    public final StickerView stickerView;

    @NonNull
    public final RecyclerView stylesRv;

    @NonNull
    public final RecyclerView tabRv;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final LinearLayout typefaceLl;

    /**
     * Shortcut for inflating with no parent and no attach, so the root gets no layout params from
     * a container.
     */
    @NonNull
    public static ActivityCreativeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, parent.addView is called on
     * it directly.
     */
    @NonNull
    public static ActivityCreativeAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, while still passing parent so LayoutInflater can
        // build layout params for the root; attaching is then done by hand below so the binding is
        // created from the layout's own root rather than from parent.
        View root = inflater.inflate(R.layout.activity_creative_avatar, parent, false);
        // Adding after inflation keeps bind working on the layout root; if attach had been passed
        // to inflate, the returned view would be parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child view surfaces here as the exception thrown by bind, after the root has
        // already been added to parent when attachToParent is true.
        return bind(root);
    }

    /**
     * Private so the only way to get an instance is through bind, which guarantees that no
     * argument is null.
     */
    private ActivityCreativeAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addImgeTv,
                          @NonNull LinearLayout applyLl, @NonNull ImageView bgIv,
                          @NonNull ImageView bgIv2, @NonNull ImageView bgIv3,
                          @NonNull LinearLayout captionColorLl,
                          @NonNull LinearLayout captionFontLl,
                          @NonNull LinearLayout captionLl,
                          @NonNull LinearLayout captionPositionLl,
                          @NonNull LinearLayout captionSizeLl,
                          @NonNull SeekBar captionSizeSb,
                          @NonNull TextView captionSizeTv,
                          @NonNull TextView changePictureTv,
                          @NonNull RecyclerView decorationRv,
                          @NonNull ImageView fontColorIv,
                          @NonNull RecyclerView fontRv,
                          @NonNull CommonTitle4Binding includeTitle,
                          @NonNull ChineseNumberEditText inputEt,
                          @NonNull StickerView stickerView,
                          @NonNull RecyclerView stylesRv,
                          @NonNull RecyclerView tabRv,
                          @NonNull TextView tvApply,
                          @NonNull LinearLayout typefaceLl) {
        this.rootView = rootView;
        this.addImageTv = addImgeTv;
        this.applyLl = applyLl;
        this.bgIv = bgIv;
        this.bgIv2 = bgIv2;
        this.bgIv3 = bgIv3;
        this.captionColorLl = captionColorLl;
        this.captionFontLl = captionFontLl;
        this.captionLl = captionLl;
        this.captionPositionLl = captionPositionLl;
        this.captionSizeLl = captionSizeLl;
        this.captionSizeSb = captionSizeSb;
        this.captionSizeTv = captionSizeTv;
        this.changePictureTv = changePictureTv;
        this.decorationRv = decorationRv;
        this.fontColorIv = fontColorIv;
        this.fontRv = fontRv;
        this.includeTitle = includeTitle;
        this.inputEt = inputEt;
        this.stickerView = stickerView;
        this.stylesRv = stylesRv;
        this.tabRv = tabRv;
        this.tvApply = tvApply;
        this.typefaceLl = typefaceLl;
    }

    /**
     * Returns the ConstraintLayout passed to the constructor, which is the view to set as content
     * or add to a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only when the previous one succeeded, so the nesting order decides which id
     * is reported when several are missing. For example, if both bg_iv2 and font_rv are absent,
     * the chain stops at bg_iv2 and only that id is named.
     */
    @NonNull
    public static ActivityCreativeAvatarBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup currently being tried; after a failed lookup it still
        // contains that id, which is what the error message reports.
        int id;
        id = R.id.add_imge_tv;
        // findChildViewById searches inside rootView's children and returns null when no match is
        // found, which is what each following null check relies on.
        TextView addImgeTv = ViewBindings.findChildViewById(rootView, id);
        if (addImgeTv != null) {
            id = R.id.apply_ll;
            LinearLayout applyLl = ViewBindings.findChildViewById(rootView, id);
            if (applyLl != null) {
                id = R.id.bg_iv;
                ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
                if (bgIv != null) {
                    id = R.id.bg_iv2;
                    ImageView bgIv2 = ViewBindings.findChildViewById(rootView, id);
                    if (bgIv2 != null) {
                        id = R.id.bg_iv3;
                        ImageView bgIv3 = ViewBindings.findChildViewById(rootView, id);
                        if (bgIv3 != null) {
                            id = R.id.caption_color_ll;
                            LinearLayout captionColorLl = ViewBindings.findChildViewById(rootView, id);
                            if (captionColorLl != null) {
                                id = R.id.caption_font_ll;
                                LinearLayout captionFontLl = ViewBindings.findChildViewById(rootView, id);
                                if (captionFontLl != null) {
                                    id = R.id.caption_ll;
                                    LinearLayout captionLl = ViewBindings.findChildViewById(rootView, id);
                                    if (captionLl != null) {
                                        id = R.id.caption_position_ll;
                                        LinearLayout captionPositionLl = ViewBindings.findChildViewById(rootView, id);
                                        if (captionPositionLl != null) {
                                            id = R.id.caption_size_ll;
                                            LinearLayout captionSizeLl = ViewBindings.findChildViewById(rootView, id);
                                            if (captionSizeLl != null) {
                                                id = R.id.caption_size_sb;
                                                SeekBar captionSizeSb = ViewBindings.findChildViewById(rootView, id);
                                                if (captionSizeSb != null) {
                                                    id = R.id.caption_size_tv;
                                                    TextView captionSizeTv = ViewBindings.findChildViewById(rootView, id);
                                                    if (captionSizeTv != null) {
                                                        id = R.id.change_picture_tv;
                                                        TextView changePictureTv = ViewBindings.findChildViewById(rootView, id);
                                                        if (changePictureTv != null) {
                                                            id = R.id.decoration_rv;
                                                            RecyclerView decorationRv = ViewBindings.findChildViewById(rootView, id);
                                                            if (decorationRv != null) {
                                                                id = R.id.font_color_iv;
                                                                ImageView fontColorIv = ViewBindings.findChildViewById(rootView, id);
                                                                if (fontColorIv != null) {
                                                                    id = R.id.font_rv;
                                                                    RecyclerView fontRv = ViewBindings.findChildViewById(rootView, id);
                                                                    if (fontRv != null) {
                                                                        id = R.id.include_title;
                                                                        // Kept as a plain View because it is only used to
                                                                        // build the nested title binding on the next line.
                                                                        View includeTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (includeTitle != null) {
                                                                            // Built before the remaining lookups, so the title
                                                                            // binding is created even if a later id turns out to
                                                                            // be missing.
                                                                            CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);
                                                                            id = R.id.input_et;
                                                                            ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
                                                                            if (inputEt != null) {
                                                                                id = R.id.sticker_view;
                                                                                StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (stickerView != null) {
                                                                                    id = R.id.styles_rv;
                                                                                    RecyclerView stylesRv = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (stylesRv != null) {
                                                                                        id = R.id.tab_rv;
                                                                                        RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tabRv != null) {
                                                                                            id = R.id.tv_apply;
                                                                                            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvApply != null) {
                                                                                                id = R.id.typeface_ll;
                                                                                                LinearLayout typefaceLl = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (typefaceLl != null) {
                                                                                                    // Reached only when every lookup above returned a
                                                                                                    // view; the cast fails with ClassCastException if
                                                                                                    // the root is not a ConstraintLayout.
                                                                                                    return new ActivityCreativeAvatarBinding((ConstraintLayout) rootView, addImgeTv,
                                                                                                            applyLl, bgIv, bgIv2, bgIv3, captionColorLl, captionFontLl,
                                                                                                            captionLl, captionPositionLl, captionSizeLl, captionSizeSb,
                                                                                                            captionSizeTv, changePictureTv, decorationRv, fontColorIv, fontRv,
                                                                                                            binding_includeTitle, inputEt, stickerView, stylesRv, tabRv,
                                                                                                            tvApply, typefaceLl);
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
        // Turns the last tried id into its full resource name, such as a string of the form
        // package:id/bg_iv2, so the message points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that does not match this binding, for example a different layout passed
        // to bind or an alternative resource that lacks one of the ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
