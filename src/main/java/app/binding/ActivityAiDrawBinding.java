/*
 * Binds the views of the activity_ai_draw layout into typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by ID and passes them, with the
 * root, to the private constructor. The lookups run in a fixed order, and bind stops at the first
 * one that finds nothing, so a binding either holds all three views or is never created.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAiDrawBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final GradientView decsTv;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public static ActivityAiDrawBinding inflate( @NonNull LayoutInflater inflater)
    { return ( inflate( inflater, null, false) ); }
    
    @NonNull
    public static ActivityAiDrawBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    { View root = inflater.inflate( R.layout.activity_ai_draw, parent, false);
        // The inflater above is never asked to attach, and attaching happens here instead, so bind
        // always receives the layout root itself; when attachToParent is true, parent must not be
        // null.
        if (attachToParent) { parent.addView( root); } return ( bind( root) ); }
    
    private ActivityAiDrawBinding(@NonNull RelativeLayout m_root, @NonNull GradientView mDecsTv,@NonNull MagicIndicator magicIndicator,@NonNull ViewPager viewPager)
    {
        this.root = m_root;
        this.decsTv = mDecsTv;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
    
    @Override @NonNull public RelativeLayout getRoot(){ return ( root ); }
    @NonNull
    public static ActivityAiDrawBinding bind( @NonNull View root) {
        // One variable holds the ID of the current lookup, so after a failed lookup it still names
        // the missing view; if the indicator is absent it holds R.id.magic_indicator and the
        // message names that ID.
        int mDecsTv;
        mDecsTv = R.id.m_decs_tv;
        GradientView decsTv = 
        ((GradientView) ViewBindings.findChildViewById( root, mDecsTv) );
        if (decsTv != null)
        { mDecsTv = R.id.magic_indicator;
            MagicIndicator magicIndicator = 
            ((MagicIndicator) ViewBindings.findChildViewById( root, mDecsTv) );
            if (magicIndicator != null) { mDecsTv = R.id.view_pager;
                ViewPager viewPager = (((ViewPager) ViewBindings.findChildViewById( root, mDecsTv) ));
                // Casting the root requires the layout root to be a RelativeLayout; any other type
                // throws ClassCastException here.
                if (viewPager != null) { return new ActivityAiDrawBinding(
(RelativeLayout) root, decsTv, magicIndicator, viewPager); }}}
        String missingId = root.getResources().getResourceName( mDecsTv);
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId) );
}}
