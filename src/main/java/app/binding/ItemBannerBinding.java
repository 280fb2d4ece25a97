/*
 * Binds the item_banner layout, whose root is itself the only bound view: bind casts the root to
 * ImageView and uses it for both root and ivBanner, with no child lookups.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bl.painting.R;

public final class ItemBannerBinding implements ViewBinding
{
    @NonNull
    private final ImageView root;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public static ItemBannerBinding inflate( @NonNull LayoutInflater inflater)
    { return ( inflate( inflater, null, false) ); }
    
    @NonNull
    public static ItemBannerBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    { View root = inflater.inflate( R.layout.item_banner, parent, false);
        if (attachToParent) { parent.addView( root); } return ( bind( root) ); }
    
    private ItemBannerBinding(@NonNull ImageView m_root, @NonNull ImageView ivBanner)
    {
        this.root = m_root;
        this.ivBanner = ivBanner;
    }
    
    @Override @NonNull public ImageView getRoot(){ return ( root ); }
    @NonNull
    public static ItemBannerBinding bind( @NonNull View root) { if (root == null){ throw new NullPointerException( "rootView" ); }
        return ( new ItemBannerBinding(((ImageView) root), (ImageView) root) ); }
}
