package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

/**
 * Holds the views of fragment_tools. Four children are looked up, and mRootLl is the root itself.
 */
public final class FragmentToolsBinding implements ViewBinding
{
    @Annotations.NonNull
    private final LinearLayout root;
    @Annotations.NonNull
    public final LinearLayout contentLl;
    @Annotations.NonNull
    public final RecyclerView leftRv;
    @Annotations.NonNull
    public final LinearLayout mRootLl;
    @Annotations.NonNull
    public final RecyclerView rightRv;
    @Annotations.NonNull
    public final RecyclerView searchSortRv;
    @Annotations.NonNull
    public static FragmentToolsBinding inflate( @Annotations.NonNull LayoutInflater inflater)
    { return ( inflate( inflater, null, false) ); }
    
    @Annotations.NonNull
    public static FragmentToolsBinding inflate( @Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable2 ViewGroup parent, boolean attachToParent)
    { View root = inflater.inflate( R.layout.fragment_tools, parent, false);
        if (attachToParent) { parent.addView( root); } return ( bind( root) ); }
    
    private FragmentToolsBinding(@Annotations.NonNull LinearLayout m_root, @Annotations.NonNull LinearLayout mContentLl,@Annotations.NonNull RecyclerView mLeftRv,@Annotations.NonNull LinearLayout mRootLl,@Annotations.NonNull RecyclerView mRightRv,@Annotations.NonNull RecyclerView mSearchSortRv)
    {
        this.root = m_root;
        this.contentLl = mContentLl;
        this.leftRv = mLeftRv;
        this.mRootLl = mRootLl;
        this.rightRv = mRightRv;
        this.searchSortRv = mSearchSortRv;
    }
    
    @Override @Annotations.NonNull public LinearLayout getRoot(){ return ( root ); }
    @Annotations.NonNull
    public static FragmentToolsBinding bind( @Annotations.NonNull View root) {
        // The id variable is overwritten before each lookup. Lookup stops at the first missing
        // child, so the message names only that one even if later ones are missing too.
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
                    // root must be a LinearLayout. Any other type throws ClassCastException here,
                    // after all four lookups succeed.
                    if (searchSortRv != null) { return new FragmentToolsBinding(
(LinearLayout) root, contentLl, leftRv, mRootLl, rightRv, searchSortRv); }}}}
        String missingId = root.getResources().getResourceName( mContentLl);
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId) );
}}
