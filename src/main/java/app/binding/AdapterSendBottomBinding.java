package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

/**
 * Holds the views of the adapter_send_bottom layout, looked up once in bind. The root is a
 * ConstraintLayout.
 */
public final class AdapterSendBottomBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView sendBottomPic;
    @NonNull
    public final TextView sendBottomTitle;

    private AdapterSendBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView sendBottomPic,
            @NonNull TextView sendBottomTitle) {
        this.rootView = rootView;
        this.sendBottomPic = sendBottomPic;
        this.sendBottomTitle = sendBottomTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate adapter send bottom binding.
     *
     * @param inflater the inflater
     * @return the adapter send bottom binding
     */
    @NonNull
    public static AdapterSendBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate adapter send bottom binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the adapter send bottom binding
     */
    @NonNull
    public static AdapterSendBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. Attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.adapter_send_bottom, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind adapter send bottom binding.
     *
     * @param rootView the root view
     * @return the adapter send bottom binding
     */
    @NonNull
    public static AdapterSendBottomBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        // Views are checked in declared order, so when several are missing, send_bottom_pic is
        // reported first.
        missingId: {
            id = R.id.send_bottom_pic;
            ImageView sendBottomPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sendBottomPic == null) {
                break missingId;
            }

            id = R.id.send_bottom_title;
            TextView sendBottomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sendBottomTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new AdapterSendBottomBinding((ConstraintLayout) rootView, sendBottomPic,
                sendBottomTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
