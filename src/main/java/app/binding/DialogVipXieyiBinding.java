/*
 * Wraps the dialog_vip_xieyi layout, binding a cancel image, a confirm GradientView and a text
 * view by id. inflate builds the layout, optionally attaches it to a parent, and delegates to
 * bind. bind either constructs an instance holding all three views or throws, naming the first
 * missing id. getRoot returns the RelativeLayout root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class DialogVipXieyiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bound from the id m_cancle_iv; the field and the id are spelled differently.
     */
    @NonNull
    public final ImageView cancelIv;

    /**
     * A GradientView under the id m_sure_tv; only GradientView's members are reachable here
     * without a cast.
     */
    @NonNull
    public final GradientView sureTv;

    @NonNull
    public final TextView xieyiTv;

    @NonNull
    public static DialogVipXieyiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipXieyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_vip_xieyi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogVipXieyiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelIv, @NonNull GradientView sureTv, @NonNull TextView xieyiTv) {
        this.rootLayout = rootView;
        this.cancelIv = cancelIv;
        this.sureTv = sureTv;
        this.xieyiTv = xieyiTv;
    }

    @NonNull
    public static DialogVipXieyiBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.m_cancle_iv;
            ImageView cancelIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cancelIv != null) {
                id = R.id.m_sure_tv;
                GradientView sureTv = (GradientView) ViewBindings.findChildViewById(rootView, id);
                if (sureTv != null) {
                    id = R.id.m_xieyi_tv;
                    TextView xieyiTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (xieyiTv != null) {
                        // The root passed in must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        return new DialogVipXieyiBinding((RelativeLayout) rootView, cancelIv, sureTv, xieyiTv);
                    }
                }
            }
            break missingId;
        }
        // Reached only after a lookup returned null; id still holds that lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
