/*
 * Binds the dialog_check_next layout: a LinearLayout root holding a check box, a nested
 * LinearLayout kept as checkNextBtn, and a text view. inflate builds the view tree and hands the
 * root to bind. bind checks all three ids in order and returns a binding only when each is found.
 * Otherwise it throws NullPointerException with the resource name of the first missing one.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class DialogCheckNextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout checkNextBtn;

    @NonNull
    public final TextView compileContent;

    @NonNull
    public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens afterward, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_check_next, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogCheckNextBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkBoxId,
            @NonNull LinearLayout checknextbtn,
            @NonNull TextView compileContentView) {
        this.root = rootView;
        this.checkBox = checkBoxId;
        this.checkNextBtn = checknextbtn;
        this.compileContent = compileContentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCheckNextBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The id is updated before every lookup. For example, when checkBoxId is found but
        // checknextbtn is not, the break leaves id at R.id.checknextbtn for the message.
        missingId: {
            id = R.id.checkBoxId;
            CheckBox checkBoxId = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxId == null) {
                break missingId;
            }

            id = R.id.checknextbtn;
            // The lookup result is cast to LinearLayout on assignment, so a view of another type
            // with this id throws ClassCastException rather than the missing-view error.
            LinearLayout checknextbtn = ViewBindings.findChildViewById(rootView, id);
            if (checknextbtn == null) {
                break missingId;
            }

            id = R.id.compileContent;
            TextView compileContent = ViewBindings.findChildViewById(rootView, id);
            if (compileContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new DialogCheckNextBinding((LinearLayout) rootView, checkBoxId, checknextbtn,
                    compileContent);
        }
        // Only a break reaches this line, with id set to the lookup that came back null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
