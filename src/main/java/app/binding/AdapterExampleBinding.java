/*
 * Binds the adapter_example layout. inflate creates the tree, and bind walks four child lookups in
 * the order layout, label, subtitle, title, each nested inside the previous success. Only when all
 * four are found does it build the binding around the LinearLayout root; otherwise it throws for
 * the first missing ID.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

public final class AdapterExampleBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final GradientView labelTv;
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public static AdapterExampleBinding inflate( @NonNull LayoutInflater inflater)
    { return ( inflate( inflater, null, false) ); }
    
    @NonNull
    public static AdapterExampleBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    { View root = inflater.inflate( R.layout.adapter_example, parent, false);
        // The view was inflated with attach set to false and is added to parent by hand here, so
        // the returned View is the layout root rather than parent; parent must be non-null if
        // attachToParent is true.
        if (attachToParent) { parent.addView( root); } return ( bind( root) ); }
    
    private AdapterExampleBinding(@NonNull LinearLayout m_root, @NonNull ConstraintLayout layout,@NonNull GradientView mLabelTv,@NonNull TextView mSubtitleTv,@NonNull TextView mTitleTv)
    {
        this.root = m_root;
        this.layout = layout;
        this.labelTv = mLabelTv;
        this.subtitleTv = mSubtitleTv;
        this.titleTv = mTitleTv;
    }
    
    @Override @NonNull public LinearLayout getRoot(){ return ( root ); }
    @NonNull
    public static AdapterExampleBinding bind( @NonNull View root) {
        // Reused for each ID in turn, so at the throw it still holds the last ID tried, which is
        // the one whose lookup returned null.
        int mLabelTv;
        mLabelTv = R.id.layout;
        ConstraintLayout layout = 
        ((ConstraintLayout) ViewBindings.findChildViewById( root, mLabelTv) );
        if (layout != null)
        { mLabelTv = R.id.m_label_tv;
            GradientView labelTv = ((GradientView) ViewBindings.findChildViewById( root, mLabelTv) );
            if (labelTv != null) { mLabelTv = R.id.m_subtitle_tv;
                TextView subtitleTv = 
                (((TextView) ViewBindings.findChildViewById( root, mLabelTv) ));
                if (subtitleTv != null) { mLabelTv = R.id.m_title_tv;
                    TextView titleTv = (((TextView) ViewBindings.findChildViewById( root, mLabelTv) ));
                    // The root cast requires the inflated layout root to be a LinearLayout; any
                    // other view type fails here with ClassCastException.
                    if (titleTv != null) { return new AdapterExampleBinding(
(LinearLayout) root, layout, labelTv, subtitleTv, titleTv); }}}}
        String missingId = root.getResources().getResourceName( mLabelTv);
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId) );
}}
