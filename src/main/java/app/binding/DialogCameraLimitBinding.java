/*
 * Binds the dialog_camera_limit layout. bind looks up two plain Views and a TextView under the
 * root and wraps them with the LinearLayout root, while inflate supplies a fresh tree from the
 * layout resource. A null result from any lookup ends the chain and throws, naming that view's ID.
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

import com.bl.painting.R;

public final class DialogCameraLimitBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout root;
    /**
     * Typed as a plain View, so the layout may use any view class for it, and no cast is applied
     * when it is looked up.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View closeIv;
    @NonNull
    public final TextView sureTv;
    @NonNull
    public static DialogCameraLimitBinding inflate( @NonNull LayoutInflater inflater)
    { return ( inflate( inflater, null, false) ); }
    
    @NonNull
    public static DialogCameraLimitBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    { View root = inflater.inflate( R.layout.dialog_camera_limit, parent, false);
        if (attachToParent) { parent.addView( root); } return ( bind( root) ); }
    
    private DialogCameraLimitBinding(@NonNull LinearLayout m_root, @NonNull View line1,@NonNull View mCloseIv,@NonNull TextView mSureTv)
    {
        this.root = m_root;
        this.line1 = line1;
        this.closeIv = mCloseIv;
        this.sureTv = mSureTv;
    }
    
    @Override @NonNull public LinearLayout getRoot(){ return ( root ); }
    @NonNull
    public static DialogCameraLimitBinding bind( @NonNull View root) {
        // Holds each ID as it is tried, so if m_close_iv is missing the exception reports that ID
        // rather than line1.
        int line1;
        line1 = R.id.line1;
        View line11 = 
        ViewBindings.findChildViewById( root, line1) ;
        if (line11 != null)
        { line1 = R.id.m_close_iv;
            View closeIv = ViewBindings.findChildViewById( root, line1) ;
            if (closeIv != null) { line1 = R.id.m_sure_tv;
                TextView sureTv =
                        (((TextView) ViewBindings.findChildViewById( root, line1) ));
                if (sureTv != null) { return new DialogCameraLimitBinding(
(LinearLayout) root, line11, closeIv, sureTv); }}}
        String missingId = root.getResources().getResourceName( line1);
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId) );
}}
