/*
 * Binds the dialog_watermark_setting layout, giving callers typed access to a text field, three
 * SeekBar and TextView pairs for font size, font interval and line interval, a close image, the
 * permutation_ll LinearLayout and a title. inflate builds the view tree and passes its root to
 * bind. bind resolves the ten child views in a fixed order and throws on the first one it cannot
 * find. getRoot returns the ConstraintLayout root that holds them all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;

public final class DialogWatermarkSettingBinding implements ViewBinding {
    /**
     * Each public field is set once in the private constructor. Each is non-null, because bind
     * constructs the object only after every lookup has succeeded.
     */
    @NonNull
    public final EditText editText;
    @NonNull
    public final SeekBar fontIntervalSeekBar;
    @NonNull
    public final TextView fontIntervalTextView;
    @NonNull
    public final SeekBar fontSizeSeekBar;
    @NonNull
    public final TextView fontSizeTextView;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final SeekBar lineIntervalSeekBar;
    @NonNull
    public final TextView lineIntervalTextView;
    @NonNull
    public final LinearLayout permutationLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come from bind, which passes in only views it has found.
     */
    private DialogWatermarkSettingBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText, @NonNull SeekBar fontIntervalSeekBar, @NonNull TextView fontIntervalTextView, @NonNull SeekBar fontSizeSeekBar, @NonNull TextView fontSizeTextView, @NonNull ImageView closeImageView, @NonNull SeekBar lineIntervalSeekBar, @NonNull TextView lineIntervalTextView, @NonNull LinearLayout permutationLayout, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.editText = editText;
        this.fontIntervalSeekBar = fontIntervalSeekBar;
        this.fontIntervalTextView = fontIntervalTextView;
        this.fontSizeSeekBar = fontSizeSeekBar;
        this.fontSizeTextView = fontSizeTextView;
        this.closeImageView = closeImageView;
        this.lineIntervalSeekBar = lineIntervalSeekBar;
        this.lineIntervalTextView = lineIntervalTextView;
        this.permutationLayout = permutationLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static DialogWatermarkSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogWatermarkSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout parameters
        // for the root. The explicit addView then attaches it, so attachToParent true requires a
        // non-null parent.
        View root = layoutInflater.inflate(R.layout.dialog_watermark_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWatermarkSettingBinding bind(@NonNull View view) {
        // Lookups run in the order of the IDs below, each nested inside the previous success, and
        // id tracks the current lookup. If et and font_interval_sb are present but
        // font_interval_tv is absent, the message names font_interval_tv even when later views are
        // also missing.
        int id = R.id.et;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.font_interval_sb;
            SeekBar fontIntervalSeekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (fontIntervalSeekBar != null) {
                id = R.id.font_interval_tv;
                TextView fontIntervalTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (fontIntervalTextView != null) {
                    id = R.id.font_size_sb;
                    SeekBar fontSizeSeekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
                    if (fontSizeSeekBar != null) {
                        id = R.id.font_size_tv;
                        TextView fontSizeTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (fontSizeTextView != null) {
                            id = R.id.iv_close;
                            ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (closeImageView != null) {
                                id = R.id.line_interval_sb;
                                SeekBar lineIntervalSeekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
                                if (lineIntervalSeekBar != null) {
                                    id = R.id.line_interval_tv;
                                    TextView lineIntervalTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (lineIntervalTextView != null) {
                                        id = R.id.permutation_ll;
                                        LinearLayout permutationLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (permutationLayout != null) {
                                            id = R.id.title_tv;
                                            TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (titleTextView != null) {
                                                // The root cast assumes a ConstraintLayout at the
                                                // top of the layout. Another root type raises
                                                // ClassCastException, and only after all ten lookups
                                                // have passed.
                                                return new DialogWatermarkSettingBinding((ConstraintLayout) view, editText, fontIntervalSeekBar, fontIntervalTextView, fontSizeSeekBar, fontSizeTextView, closeImageView, lineIntervalSeekBar, lineIntervalTextView, permutationLayout, titleTextView);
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
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows a resource name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
