/*
 * Binds the year-end text-to-image drawing fragment layout, whose root is a LinearLayout, to a set
 * of typed, non-null view fields. Inflation goes through one of the inflate overloads, which
 * inflate the layout resource and pass the root to bind; bind can also be used on a view tree the
 * caller already has. bind resolves each required child id in a fixed nested order and constructs
 * the binding only after every lookup succeeds. Otherwise it throws with the resource name of the
 * first id it failed to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

public final class FragmentAiDrawTextToImageYearEndBinding implements ViewBinding {
    /**
     * Root of this layout; bind casts the given view to LinearLayout, so a layout with a different
     * root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView aisleTv;

    @NonNull
    public final TextView aisleTv2;

    @NonNull
    public final ImageView bgIv2;

    @NonNull
    public final ImageView bgIv3;

    @NonNull
    public final TextView clearTv;

    @NonNull
    public final ImageView describeIv;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final RecyclerView exampleRv;

    @NonNull
    public final TextView exampleTv;

    /**
     * Project-specific edit-text widget; the view under input_et must be of this class, because
     * the lookup result is assigned to this type.
     */
    @NonNull
    public final ChineseNumberEditText inputEt;

    /**
     * Scroll container found under nested_scrollview; stored so callers can control scrolling from
     * code.
     */
    @NonNull
    public final NestedScrollView nestedScrollview;

    @NonNull
    public final TextView numberTv;

    @NonNull
    public final RecyclerView pictureScaleRv;

    @NonNull
    public final TextView pictureScaleTv;

    @NonNull
    public final RecyclerView styleRv;

    @NonNull
    public final TextView styleTv;

    @NonNull
    public final TextView styleTv2;

    /**
     * Declared as a TextView, so whatever view carries submit_gv must be a TextView or a subclass
     * of it.
     */
    @NonNull
    public final TextView submitGv;

    /**
     * Inflates with no parent and no attach; the root then receives no layout params from a
     * container.
     */
    @NonNull
    public static FragmentAiDrawTextToImageYearEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it without
     * a check.
     */
    @NonNull
    public static FragmentAiDrawTextToImageYearEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that bind receives the layout's own root; parent is still
        // passed so LayoutInflater can create matching layout params for that root.
        View root = inflater.inflate(R.layout.fragment_ai_draw_text_to_image_year_end, parent, false);
        // Attaching by hand after inflation keeps the returned view the layout root rather than
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, which passes a view for every parameter.
     */
    private FragmentAiDrawTextToImageYearEndBinding(@NonNull LinearLayout rootView, @NonNull TextView aisleTv,
                                            @NonNull TextView aisleTv2, @NonNull ImageView bgIv2,
                                            @NonNull ImageView bgIv3, @NonNull TextView clearTv,
                                            @NonNull ImageView describeIv, @NonNull TextView descriptionTv,
                                            @NonNull RecyclerView exampleRv, @NonNull TextView exampleTv,
                                            @NonNull ChineseNumberEditText inputEt,
                                            @NonNull NestedScrollView nestedScrollview,
                                            @NonNull TextView numberTv,
                                            @NonNull RecyclerView pictureScaleRv,
                                            @NonNull TextView pictureScaleTv, @NonNull RecyclerView styleRv,
                                            @NonNull TextView styleTv, @NonNull TextView styleTv2,
                                            @NonNull TextView submitGv) {
        this.rootView = rootView;
        this.aisleTv = aisleTv;
        this.aisleTv2 = aisleTv2;
        this.bgIv2 = bgIv2;
        this.bgIv3 = bgIv3;
        this.clearTv = clearTv;
        this.describeIv = describeIv;
        this.descriptionTv = descriptionTv;
        this.exampleRv = exampleRv;
        this.exampleTv = exampleTv;
        this.inputEt = inputEt;
        this.nestedScrollview = nestedScrollview;
        this.numberTv = numberTv;
        this.pictureScaleRv = pictureScaleRv;
        this.pictureScaleTv = pictureScaleTv;
        this.styleRv = styleRv;
        this.styleTv = styleTv;
        this.styleTv2 = styleTv2;
        this.submitGv = submitGv;
    }

    /**
     * Returns the LinearLayout root given to the constructor.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups are nested, so the first missing id in this order ends the chain. If clear_tv and
     * style_tv were both absent, only clear_tv would be reported.
     */
    @NonNull
    public static FragmentAiDrawTextToImageYearEndBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failed lookup it holds exactly the id that was
        // not found.
        int id;
        id = R.id.aisle_tv;
        // findChildViewById returns null when rootView has no child with this id, which is what
        // each null check below tests.
        TextView aisleTv = ViewBindings.findChildViewById(rootView, id);
        if (aisleTv != null) {
            id = R.id.aisle_tv2;
            TextView aisleTv2 = ViewBindings.findChildViewById(rootView, id);
            if (aisleTv2 != null) {
                id = R.id.bg_iv2;
                ImageView bgIv2 = ViewBindings.findChildViewById(rootView, id);
                if (bgIv2 != null) {
                    id = R.id.bg_iv3;
                    ImageView bgIv3 = ViewBindings.findChildViewById(rootView, id);
                    if (bgIv3 != null) {
                        id = R.id.clear_tv;
                        TextView clearTv = ViewBindings.findChildViewById(rootView, id);
                        if (clearTv != null) {
                            id = R.id.describe_iv;
                            ImageView describeIv = ViewBindings.findChildViewById(rootView, id);
                            if (describeIv != null) {
                                id = R.id.description_tv;
                                TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
                                if (descriptionTv != null) {
                                    id = R.id.example_rv;
                                    RecyclerView exampleRv = ViewBindings.findChildViewById(rootView, id);
                                    if (exampleRv != null) {
                                        id = R.id.example_tv;
                                        TextView exampleTv = ViewBindings.findChildViewById(rootView, id);
                                        if (exampleTv != null) {
                                            id = R.id.input_et;
                                            ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
                                            if (inputEt != null) {
                                                id = R.id.nested_scrollview;
                                                // Declared as NestedScrollView, so the layout must
                                                // use that class or a subclass for
                                                // nested_scrollview.
                                                NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
                                                if (nestedScrollview != null) {
                                                    id = R.id.number_tv;
                                                    TextView numberTv = ViewBindings.findChildViewById(rootView, id);
                                                    if (numberTv != null) {
                                                        id = R.id.picture_scale_rv;
                                                        RecyclerView pictureScaleRv = ViewBindings.findChildViewById(rootView, id);
                                                        if (pictureScaleRv != null) {
                                                            id = R.id.picture_scale_tv;
                                                            TextView pictureScaleTv = ViewBindings.findChildViewById(rootView, id);
                                                            if (pictureScaleTv != null) {
                                                                id = R.id.style_rv;
                                                                RecyclerView styleRv = ViewBindings.findChildViewById(rootView, id);
                                                                if (styleRv != null) {
                                                                    id = R.id.style_tv;
                                                                    TextView styleTv = ViewBindings.findChildViewById(rootView, id);
                                                                    if (styleTv != null) {
                                                                        id = R.id.style_tv2;
                                                                        TextView styleTv2 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (styleTv2 != null) {
                                                                            id = R.id.submit_gv;
                                                                            TextView submitGv = ViewBindings.findChildViewById(rootView, id);
                                                                            if (submitGv != null) {
                                                                                // Reached only when every lookup above produced a
                                                                                // view.
                                                                                return new FragmentAiDrawTextToImageYearEndBinding((LinearLayout) rootView, aisleTv, aisleTv2, bgIv2,
                                                                                        bgIv3, clearTv, describeIv, descriptionTv, exampleRv, exampleTv, inputEt, nestedScrollview,
                                                                                        numberTv, pictureScaleRv, pictureScaleTv, styleRv, styleTv, styleTv2, submitGv);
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
        // Resolves the last tried id to its resource name, such as a string of the form
        // package:id/clear_tv, for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a layout that does not match this binding, for example a different layout passed
        // to bind or a layout variant missing one of the required ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
