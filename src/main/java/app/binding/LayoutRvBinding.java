/*
 * Binds the layout_rv layout, pairing a RecyclerView with a SmartRefreshLayout under a
 * ConstraintLayout root. inflate builds the tree from the layout resource and passes its root to
 * bind, which finds the RecyclerView first and then the refresh layout, returning a binding only
 * when both exist.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutRvBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public static LayoutRvBinding inflate( @NonNull LayoutInflater inflater)
    { return ( inflate( inflater, null, false) ); }
    
    @NonNull
    public static LayoutRvBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    { View root = inflater.inflate( R.layout.layout_rv, parent, false);
        // The view was inflated unattached and is added here, so bind always sees the layout root;
        // attachToParent true needs a non-null parent.
        if (attachToParent) { parent.addView( root); } return ( bind( root) ); }
    
    private LayoutRvBinding(@NonNull ConstraintLayout m_root, @NonNull RecyclerView mRecyclerView,@NonNull SmartRefreshLayout mSmartRefreshLayout)
    {
        this.root = m_root;
        this.recyclerView = mRecyclerView;
        this.smartRefreshLayout = mSmartRefreshLayout;
    }
    
    @Override @NonNull public ConstraintLayout getRoot(){ return ( root ); }
    @NonNull
    public static LayoutRvBinding bind( @NonNull View root) {
        // One ID variable is reused across both lookups, so if the RecyclerView is found but the
        // refresh layout is not, the message names R.id.smartRefreshLayout.
        int mRecyclerView;
        mRecyclerView = R.id.recycler_view;
        RecyclerView recyclerView = 
        ((RecyclerView) ViewBindings.findChildViewById( root, mRecyclerView) );
        if (recyclerView != null)
        { mRecyclerView = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = (((SmartRefreshLayout) ViewBindings.findChildViewById( root, mRecyclerView) ));
            // The root is cast to ConstraintLayout, so a layout whose root has another type throws
            // ClassCastException here even though both children were found.
            if (smartRefreshLayout != null) { return new LayoutRvBinding(
(ConstraintLayout) root, recyclerView, smartRefreshLayout); }}
        String missingId = root.getResources().getResourceName( mRecyclerView);
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId) );
}}
