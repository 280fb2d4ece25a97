/*
 * Holds typed references to the four child views of the activity_eva layout, with a LinearLayout
 * root. inflate creates the layout and delegates to bind, which checks each id in a fixed order.
 * bind throws a NullPointerException naming the first missing id rather than returning a partly
 * filled binding. Since every field is final, the views found here stay tied to that one tree.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public final class ActivityEvaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final SimpleRatingBar evaStar;

    @NonNull
    public final GradientView evaTv;

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final TextView limitTv;

    @NonNull
    public static ActivityEvaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than parent; attaching
        // is done by hand on the next lines.
        View root = inflater.inflate(R.layout.activity_eva, parent, false);
        // Calling with attachToParent true and a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The m-prefixed parameters fill the unprefixed fields; the layout ids keep the m_ prefix, for
     * example R.id.m_eva_star.
     */
    private ActivityEvaBinding(@NonNull LinearLayout rootView, @NonNull
                       SimpleRatingBar mEvaStar, @NonNull GradientView mEvaTv,
                       @NonNull EditText mInputEt, @NonNull TextView mLimitTv) {
        this.root = rootView;
        this.evaStar = mEvaStar;
        this.evaTv = mEvaTv;
        this.inputEt = mInputEt;
        this.limitTv = mLimitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityEvaBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        // Reaching the code after this block means id holds the lookup that returned null.
        missingId: {
            id = R.id.m_eva_star;
            SimpleRatingBar evaStar = ViewBindings.findChildViewById(rootView, id);
            if (evaStar == null) {
                break missingId;
            }

            id = R.id.m_eva_tv;
            GradientView evaTv = ViewBindings.findChildViewById(rootView, id);
            if (evaTv == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            EditText inputEt = ViewBindings.findChildViewById(rootView, id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.m_limit_tv;
            TextView limitTv = ViewBindings.findChildViewById(rootView, id);
            if (limitTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityEvaBinding((LinearLayout) rootView, evaStar, evaTv, inputEt, limitTv);
        }
        // Example: if m_input_et is missing, the two earlier lookups succeeded, m_limit_tv is
        // skipped, and the message names the resource as package:id/m_input_et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
