/*
 * Binds the fragment_tools layout, exposing a content LinearLayout and three RecyclerViews found
 * by ID, plus the root LinearLayout itself. inflate builds the tree and calls bind, which nests
 * the lookups one inside another and constructs the binding only once every one has returned a
 * view. The first failing lookup leaves its ID in a shared variable, and the exception message
 * reports that ID.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class FragmentToolsBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LinearLayout contentLl;
    @NonNull
    public final RecyclerView leftRv;
    /**
     * Refers to the same object as root, because bind fills it from the root view rather than from
     * a child lookup, so it has no missing-view case.
     */
    @NonNull
    public final LinearLayout mRootLl;
    @NonNull
    public final RecyclerView rightRv;
    @NonNull
    public final RecyclerView searchSortRv;
    @NonNull
    public static FragmentToolsBinding inflate( @NonNull LayoutInflater inflater)
    { return ( inflate( inflater, null, false) ); }
    
    @NonNull
    public static FragmentToolsBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    { View root = inflater.inflate( R.layout.fragment_tools, parent, false);
        if (attachToParent) { parent.addView( root); } return ( bind( root) ); }
    
    private FragmentToolsBinding(@NonNull LinearLayout m_root, @NonNull LinearLayout mContentLl,@NonNull RecyclerView mLeftRv,@NonNull LinearLayout mRootLl,@NonNull RecyclerView mRightRv,@NonNull RecyclerView mSearchSortRv)
    {
        this.root = m_root;
        this.contentLl = mContentLl;
        this.leftRv = mLeftRv;
        this.mRootLl = mRootLl;
        this.rightRv = mRightRv;
        this.searchSortRv = mSearchSortRv;
    }
    
    @Override @NonNull public LinearLayout getRoot(){ return ( root ); }
    @NonNull
    public static FragmentToolsBinding bind( @NonNull View root) {
        int mContentLl;
        mContentLl = R.id.content_ll;
        LinearLayout contentLl = 
        ((LinearLayout) ViewBindings.findChildViewById( root, mContentLl) );
        if (contentLl != null)
        { mContentLl = R.id.left_rv;
            RecyclerView leftRv = ((RecyclerView) ViewBindings.findChildViewById( root, mContentLl) );
            if (leftRv != null)
            { LinearLayout mRootLl = (LinearLayout) root;
            mContentLl = R.id.right_rv;
                RecyclerView rightRv = 
                ((RecyclerView) ViewBindings.findChildViewById( root, mContentLl) );
                if (rightRv != null) { mContentLl = R.id.search_sort_rv;
                    RecyclerView searchSortRv = (((RecyclerView) ViewBindings.findChildViewById( root, mContentLl) ));
                    if (searchSortRv != null) { return new FragmentToolsBinding(
(LinearLayout) root, contentLl, leftRv, mRootLl, rightRv, searchSortRv); }}}}
        // getResourceName turns the integer ID into its full resource name, in the form
        // package:id/right_rv when rightRv was not found.
        String missingId = root.getResources().getResourceName( mContentLl);
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId) );
}}
