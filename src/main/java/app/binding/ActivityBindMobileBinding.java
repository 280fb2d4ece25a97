/*
 * Gives typed access to the views of the activity_bind_mobile layout: two GradientView controls, a
 * phone EditText, a code EditText and a code TextView under a LinearLayout root. Callers either
 * use an inflate overload, both of which end in bind, or pass an already inflated view straight to
 * bind. bind looks up each child once, and the object then just holds those references.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

/**
 * A view binding implementation for R.layout.activity_bind_mobile present.
 */
public final class ActivityBindMobileBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot, typed to match the
     * layout's top-level LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GradientView bindTv;

    @NonNull
    public final EditText codeEt;

    @NonNull
    public final TextView codeTv;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final GradientView skipTv;

    @NonNull
    public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always passes false so the inflater only uses parent to build layout params. Attaching
        // happens by hand below, so parent must be non-null whenever attachToRoot is true.
        View root = layoutInflater.inflate(R.layout.activity_bind_mobile, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindMobileBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so leaving this block without
        // returning leaves id at the first view that was not found, and the lookups after it are
        // skipped.
        missingId: {
            id = R.id.m_bind_tv;
            GradientView bindTv = ViewBindings.findChildViewById(rootView, id);
            if (bindTv != null) {
                id = R.id.m_code_et;
                EditText codeEt = ViewBindings.findChildViewById(rootView, id);
                if (codeEt != null) {
                    id = R.id.m_code_tv;
                    TextView codeTv = ViewBindings.findChildViewById(rootView, id);
                    if (codeTv != null) {
                        id = R.id.m_phone_et;
                        EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
                        if (phoneEt != null) {
                            id = R.id.m_skip_tv;
                            GradientView skipTv = ViewBindings.findChildViewById(rootView, id);
                            if (skipTv != null) {
                                // Reached only when all five views were found. The root is cast to
                                // LinearLayout, so binding a view of another type throws
                                // ClassCastException.
                                return new ActivityBindMobileBinding((LinearLayout) rootView, bindTv, codeEt, codeTv, phoneEt, skipTv);
                            }
                        }
                    }
                }
            }
        }
        // For example, if m_code_et is absent, id still holds R.id.m_code_et and the message ends
        // with that resource's full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ActivityBindMobileBinding(@NonNull LinearLayout rootView, @NonNull GradientView bindTv,
            @NonNull EditText codeEt, @NonNull TextView codeTv, @NonNull EditText phoneEt,
            @NonNull GradientView skipTv) {
        this.rootView = rootView;
        this.bindTv = bindTv;
        this.codeEt = codeEt;
        this.codeTv = codeTv;
        this.phoneEt = phoneEt;
        this.skipTv = skipTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
