package app.binding;

import O0O00ooo.Oo0_2;
import O0O00ooo.u30070u3007oO08_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

import u3007o08u30078888.oo8O_2;
import u3007o08u30078888.u30070O880OO_2;

/**
 * A view binding class for the layout: fragment_role_chat
 */
public final class RoleChatFragmentBinding implements Oo0_2 {
    @u30070O880OO_2
    private final LinearLayout rootLayout;

    @u30070O880OO_2
    public final ImageView addRoleIv;

    @u30070O880OO_2
    public final LinearLayout contentLl;

    /**
     * rootLl and rootLayout hold the same view object, so getRoot() returns rootLl.
     */
    @u30070O880OO_2
    public final LinearLayout rootLl;

    @u30070O880OO_2
    public final RecyclerView rightRv;

    @u30070O880OO_2
    public final RecyclerView searchSortRv;

    @u30070O880OO_2
    public static RoleChatFragmentBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u30070O880OO_2
    public static RoleChatFragmentBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
            @oo8O_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even with a parent. Only addView below attaches, and only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_role_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private RoleChatFragmentBinding(@u30070O880OO_2 LinearLayout rootLayout,
            @u30070O880OO_2 ImageView addRoleIv, @u30070O880OO_2 LinearLayout contentLl,
            @u30070O880OO_2 LinearLayout rootLl, @u30070O880OO_2 RecyclerView rightRv,
            @u30070O880OO_2 RecyclerView searchSortRv) {
        this.rootLayout = rootLayout;
        this.addRoleIv = addRoleIv;
        this.contentLl = contentLl;
        this.rootLl = rootLl;
        this.rightRv = rightRv;
        this.searchSortRv = searchSortRv;
    }

    @Override
    @u30070O880OO_2
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @u30070O880OO_2
    public static RoleChatFragmentBinding bind(@u30070O880OO_2 View rootView) {
        int id;
        // id keeps the last ID tried, so a break reports the first absent view in this order.
        missingId: {
            id = R.id.add_role_iv;
            ImageView addRoleIv = (ImageView) u30070u3007oO08_2.Oo0(rootView, id);
            if (addRoleIv == null) {
                break missingId;
            }
            id = R.id.content_ll;
            LinearLayout contentLl = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (contentLl == null) {
                break missingId;
            }
            // The root view itself doubles as the root container field
            LinearLayout rootLl = (LinearLayout) rootView;
            // The cast above runs before this lookup. A root that is not a LinearLayout throws
            // ClassCastException even when right_rv or search_sort_rv are also absent.
            id = R.id.right_rv;
            RecyclerView rightRv = (RecyclerView) u30070u3007oO08_2.Oo0(rootView, id);
            if (rightRv == null) {
                break missingId;
            }
            id = R.id.search_sort_rv;
            RecyclerView searchSortRv = (RecyclerView) u30070u3007oO08_2.Oo0(rootView, id);
            if (searchSortRv == null) {
                break missingId;
            }
            // rootLl fills both the rootLayout and rootLl parameters. Arguments go by position,
            // and contentLl and rootLl share a type, so a swap would compile.
            return new RoleChatFragmentBinding(rootLl, addRoleIv, contentLl, rootLl,
                    rightRv, searchSortRv);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
