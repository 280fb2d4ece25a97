/*
 * Wraps the activity_audio_base layout, whose LinearLayout root is the only view it exposes; no
 * child views are looked up. Both inflate overloads end in bind, which rejects a null view with a
 * NullPointerException naming rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.painting.R;

public final class ActivityAudioBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public static ActivityAudioBaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAudioBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. Attaching is
        // done by hand below, so attachToParent true needs a non-null viewGroup, or addView throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_audio_base, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityAudioBaseBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }


    @NonNull
    public static ActivityAudioBaseBinding bind(@NonNull View view) {
        if (view != null) {
            return new ActivityAudioBaseBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
