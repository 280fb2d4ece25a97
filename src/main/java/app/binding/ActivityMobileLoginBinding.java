/*
 * Holds typed references to the twelve child views of the activity_mobile_login layout, whose root
 * is a LinearLayout. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up every view by id in a fixed order and builds the binding only when all twelve exist. On the
 * first missing view it throws a NullPointerException naming that id. Callers read the public
 * final fields directly, and getRoot returns the view to place on screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class ActivityMobileLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Bound from R.id.m_account_rl; the fields below that came from m-prefixed ids drop the prefix
     * in the same way.
     */
    @NonNull
    public final RelativeLayout accountRl;

    @NonNull
    public final ImageView choiceIv;

    @NonNull
    public final EditText codeEt;

    @NonNull
    public final TextView codeTv;

    @NonNull
    public final GradientView loginTv;

    @NonNull
    public final LinearLayout mobileLl;

    @NonNull
    public final EditText phoneEt;

    /**
     * privacy and userStatement are both TextViews bound from ids of the same names.
     */
    @NonNull
    public final TextView privacy;

    @NonNull
    public final LinearLayout qq;

    @NonNull
    public final TextView userStatement;

    @NonNull
    public final LinearLayout wx;

    @NonNull
    public final LinearLayout xiaomi;

    @NonNull
    public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return parent, and the cast in bind would then
        // act on the parent; passing false keeps bind working on this layout's own root.
        View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Argument order must match the call in bind; most views share a type, so a swap between two
     * TextViews or two EditTexts would still compile.
     */
    private ActivityMobileLoginBinding(@NonNull LinearLayout rootView, @NonNull
                               RelativeLayout mAccountRl, @NonNull ImageView mChoiceIv,
                               @NonNull EditText mCodeEt, @NonNull TextView mCodeTv,
                               @NonNull GradientView mLoginTv, @NonNull
                               LinearLayout mMobileLl, @NonNull EditText mPhoneEt,
                               @NonNull TextView privacy, @NonNull
                               LinearLayout qq, @NonNull TextView userStatement,
                               @NonNull LinearLayout wx, @NonNull
                               LinearLayout xiaomi) {
        this.root = rootView;
        this.accountRl = mAccountRl;
        this.choiceIv = mChoiceIv;
        this.codeEt = mCodeEt;
        this.codeTv = mCodeTv;
        this.loginTv = mLoginTv;
        this.mobileLl = mMobileLl;
        this.phoneEt = mPhoneEt;
        this.privacy = privacy;
        this.qq = qq;
        this.userStatement = userStatement;
        this.wx = wx;
        this.xiaomi = xiaomi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        // A break skips the return and keeps id at the view that failed, which is what the message
        // after the block reports.
        missingId: {
            id = R.id.m_account_rl;
            RelativeLayout accountRl = ViewBindings.findChildViewById(rootView, id);
            if (accountRl == null) {
                break missingId;
            }

            id = R.id.m_choice_iv;
            ImageView choiceIv = ViewBindings.findChildViewById(rootView, id);
            if (choiceIv == null) {
                break missingId;
            }

            id = R.id.m_code_et;
            EditText codeEt = ViewBindings.findChildViewById(rootView, id);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.m_code_tv;
            TextView codeTv = ViewBindings.findChildViewById(rootView, id);
            if (codeTv == null) {
                break missingId;
            }

            id = R.id.m_login_tv;
            GradientView loginTv = ViewBindings.findChildViewById(rootView, id);
            if (loginTv == null) {
                break missingId;
            }

            id = R.id.m_mobile_ll;
            LinearLayout mobileLl = ViewBindings.findChildViewById(rootView, id);
            if (mobileLl == null) {
                break missingId;
            }

            id = R.id.m_phone_et;
            EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            // The remaining lookups use ids without the m_ prefix, matching the field names
            // directly.
            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.qq;
            LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
            if (qq == null) {
                break missingId;
            }

            id = R.id.user_statement;
            TextView userStatement = ViewBindings.findChildViewById(rootView, id);
            if (userStatement == null) {
                break missingId;
            }

            id = R.id.wx;
            LinearLayout wx = ViewBindings.findChildViewById(rootView, id);
            if (wx == null) {
                break missingId;
            }

            // Last lookup: reaching the return means all twelve views were found.
            id = R.id.xiaomi;
            LinearLayout xiaomi = ViewBindings.findChildViewById(rootView, id);
            if (xiaomi == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new ActivityMobileLoginBinding((LinearLayout) rootView, accountRl, choiceIv, codeEt, codeTv, loginTv, mobileLl, phoneEt, privacy, qq, userStatement, wx, xiaomi);
        }
        // Example: if wx is absent, ten views were found, xiaomi is never checked, and the message
        // ends with "id/wx" after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
