/*
 * Exposes the four required views of the dialog_rewrite_intensity layout as typed final fields.
 * The inflate overloads create the layout with attachToRoot false, attach it to parent only on
 * request, and then delegate to bind. bind resolves the button, the value label, the seek bar and
 * the title by id, in that order. It builds the binding only if all four exist; otherwise it
 * throws, naming the first missing id. The root is a ConstraintLayout, returned by getRoot.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

/** @description 改写强度*/
public final class DialogRewriteIntensityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final GradientView rewriteOkBtn;

    @NonNull
    public final TextView showIntensity;

    /**
     * Typed as AppCompatSeekBar, so the layout must declare a compatible class under
     * show_intensity_seek_bar, or the cast in bind fails.
     */
    @NonNull
    public final AppCompatSeekBar showIntensitySeekBar;

    @NonNull
    public final TextView showRewriteTitle;

    @NonNull
    public static DialogRewriteIntensityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved against any
        // container at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRewriteIntensityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the dialog's own root. Attaching below
        // requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.dialog_rewrite_intensity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional attach, so a missing view fails with the root already added to
        // parent.
        return bind(root);
    }

    private DialogRewriteIntensityBinding(@NonNull ConstraintLayout rootView, @NonNull GradientView rewriteOkBtn, @NonNull TextView showIntensity, @NonNull AppCompatSeekBar showIntensitySeekBar, @NonNull TextView showRewriteTitle) {
        this.rootLayout = rootView;
        this.rewriteOkBtn = rewriteOkBtn;
        this.showIntensity = showIntensity;
        this.showIntensitySeekBar = showIntensitySeekBar;
        this.showRewriteTitle = showRewriteTitle;
    }

    @NonNull
    public static DialogRewriteIntensityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rewrite_ok_btn;
            GradientView rewriteOkBtn = (GradientView) ViewBindings.findChildViewById(rootView, id);
            if (rewriteOkBtn != null) {
                id = R.id.show_intensity;
                TextView showIntensity = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (showIntensity != null) {
                    id = R.id.show_intensity_seek_bar;
                    AppCompatSeekBar showIntensitySeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
                    if (showIntensitySeekBar != null) {
                        id = R.id.show_rewrite_title;
                        TextView showRewriteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (showRewriteTitle != null) {
                            // Casting the root to ConstraintLayout means bind only accepts a root
                            // of that type; any other type throws ClassCastException.
                            return new DialogRewriteIntensityBinding((ConstraintLayout) rootView, rewriteOkBtn, showIntensity, showIntensitySeekBar, showRewriteTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        // Builds a readable name from the id held at fall-through; an id unknown to these
        // resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
