/*
 * Holds typed references into the option item layout. inflate builds the LinearLayout tree, and
 * bind checks that the hint text, name text and picture views exist before the private constructor
 * stores them. Callers can then set text and images through the fields without their own lookups.
 * A layout that lacks any of the three views fails at once with an exception naming the missing
 * id.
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
import android.widget.TextView;

import com.bl.painting.R;

public final class AdapterOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public static AdapterOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps the parent's layout params
        // while letting the flag decide attachment. A true flag with a null parent cannot work.
        View view = inflater.inflate(R.layout.adapter_option, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private AdapterOptionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView mHintTv, @NonNull TextView mNameTv,
            @NonNull ImageView mPicIv) {
        this.rootView = rootView;
        this.hintTv = mHintTv;
        this.nameTv = mNameTv;
        this.picIv = mPicIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOptionBinding bind(@NonNull View rootView) {
        // m_hint_tv holds the id being looked up, so a missing view can be named in the exception.
        int m_hint_tv = R.id.m_hint_tv;
        // The three lookups are chained so that each later one runs only if the earlier ones
        // succeeded. The id of the first failure survives into the error message.
        TextView view = (TextView) ViewBindings.findChildViewById(rootView, m_hint_tv);
        if (view != null) {
            m_hint_tv = R.id.m_name_tv;
            TextView view1 = (TextView) ViewBindings.findChildViewById(rootView, m_hint_tv);
            if (view1 != null) {
                m_hint_tv = R.id.m_pic_iv;
                ImageView view2 = (ImageView) ViewBindings.findChildViewById(rootView, m_hint_tv);
                if (view2 != null) {
                    // Casting to LinearLayout requires the layout's root element to be that type.
                    return new AdapterOptionBinding((LinearLayout) rootView, view, view1, view2);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(m_hint_tv);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
