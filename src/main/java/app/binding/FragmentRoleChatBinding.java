/*
 * Binds the fragment_role_chat layout into typed fields for an add-role ImageView, a content
 * LinearLayout and two RecyclerViews, plus the root LinearLayout. inflate creates the view tree
 * and passes it to bind, which looks up the four id-based children in order and aborts on the
 * first one absent. The root is taken directly from the view given to bind, so it is exposed
 * twice, as getRoot and as rootLl.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A view binding class for the layout: fragment_role_chat
 */
public final class FragmentRoleChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView addRoleIv;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final LinearLayout rootLl;

    @NonNull
    public final RecyclerView rightRv;

    @NonNull
    public final RecyclerView searchSortRv;

    @NonNull
    public static FragmentRoleChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; use the three-argument overload when a container
        // should supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoleChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false here so the returned View is this layout's root; with
        // attachToParent true the parent must be non-null for addView.
        View view = inflater.inflate(R.layout.fragment_role_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private FragmentRoleChatBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView addRoleIv, @NonNull LinearLayout contentLl,
            @NonNull LinearLayout rootLl, @NonNull RecyclerView rightRv,
            @NonNull RecyclerView searchSortRv) {
        this.rootLayout = rootLayout;
        this.addRoleIv = addRoleIv;
        this.contentLl = contentLl;
        this.rootLl = rootLl;
        this.rightRv = rightRv;
        this.searchSortRv = searchSortRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRoleChatBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump straight to the shared exception code below,
        // leaving id set to the view that was not found.
        missingId: {
            id = R.id.add_role_iv;
            ImageView addRoleIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addRoleIv == null) {
                break missingId;
            }
            id = R.id.content_ll;
            LinearLayout contentLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }
            // The root view itself doubles as the root container field
            LinearLayout rootLl = (LinearLayout) rootView;
            id = R.id.right_rv;
            RecyclerView rightRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rightRv == null) {
                break missingId;
            }
            id = R.id.search_sort_rv;
            RecyclerView searchSortRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchSortRv == null) {
                break missingId;
            }
            // rootLl is passed for both rootLayout and rootLl, so getRoot() and the public rootLl
            // field are the same object.
            return new FragmentRoleChatBinding(rootLl, addRoleIv, contentLl, rootLl,
                    rightRv, searchSortRv);
        }
        // If add_role_iv is present but content_ll is absent, id still holds content_ll here and
        // the message names that view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
