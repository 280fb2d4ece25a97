package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bl.painting.R;

/**
 * The layout is a single ImageView. ivBanner and root are the same object, and there are no
 * children to look up.
 */
public final class ItemBannerBinding implements ViewBinding
{
    @Annotations.NonNull
    private final ImageView root;
    @Annotations.NonNull
    public final ImageView ivBanner;
    @Annotations.NonNull
    public static ItemBannerBinding inflate( @Annotations.NonNull LayoutInflater inflater)
    { return ( inflate( inflater, null, false) ); }
    
    @Annotations.NonNull
    public static ItemBannerBinding inflate( @Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable2 ViewGroup parent, boolean attachToParent)
    { View root = inflater.inflate( R.layout.item_banner, parent, false);
        if (attachToParent) { parent.addView( root); } return ( bind( root) ); }
    
    private ItemBannerBinding(@Annotations.NonNull ImageView m_root, @Annotations.NonNull ImageView ivBanner)
    {
        this.root = m_root;
        this.ivBanner = ivBanner;
    }
    
    @Override @Annotations.NonNull public ImageView getRoot(){ return ( root ); }
    @Annotations.NonNull
    public static ItemBannerBinding bind( @Annotations.NonNull View root) { if (root == null){ throw new NullPointerException( "rootView" ); }
        // A root that is not an ImageView throws ClassCastException here.
        return ( new ItemBannerBinding(((ImageView) root), (ImageView) root) ); }
}
