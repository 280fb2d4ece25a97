/*
 * Binds the dialog_cash_coupon layout, giving callers typed access to an ImageView, an EditText
 * and a TextView under a LinearLayout root. inflate creates the tree and delegates to bind, which
 * finds the children in the order close, coupon, pay and constructs the binding only after every
 * lookup succeeds.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class DialogCashCouponBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final EditText couponEt;
    @NonNull
    public final TextView payTv;
    @NonNull
    public static DialogCashCouponBinding inflate( @NonNull LayoutInflater inflater)
    { return ( inflate( inflater, null, false) ); }
    
    @NonNull
    public static DialogCashCouponBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    { View root = inflater.inflate( R.layout.dialog_cash_coupon, parent, false);
        // Because the inflater above was given false, adding to parent here keeps the returned
        // View as the inflated root; a null parent with attachToParent true fails at addView.
        if (attachToParent) { parent.addView( root); } return ( bind( root) ); }
    
    private DialogCashCouponBinding(@NonNull LinearLayout m_root, @NonNull ImageView mCloseIv,@NonNull EditText mCouponEt,@NonNull TextView mPayTv)
    {
        this.root = m_root;
        this.closeIv = mCloseIv;
        this.couponEt = mCouponEt;
        this.payTv = mPayTv;
    }
    
    @Override @NonNull public LinearLayout getRoot(){ return ( root ); }
    @NonNull
    public static DialogCashCouponBinding bind( @NonNull View root) {
        // Tracks the ID being looked up, so at the throw it names the first missing child, such as
        // m_pay_tv when only the pay view is absent.
        int mCloseIv;
        mCloseIv = R.id.m_close_iv;
        ImageView closeIv = 
        ((ImageView) ViewBindings.findChildViewById( root, mCloseIv) );
        if (closeIv != null)
        { mCloseIv = R.id.m_coupon_et;
            EditText couponEt = ((EditText) ViewBindings.findChildViewById( root, mCloseIv) );
            if (couponEt != null) {
                mCloseIv = R.id.m_pay_tv;
                TextView payTv =
                (((TextView) ViewBindings.findChildViewById( root, mCloseIv) ));
                // Each lookup result is cast to its field type, so a view with the right ID but
                // the wrong class throws ClassCastException instead of the missing-view error.
                if (payTv != null){ return new DialogCashCouponBinding(((LinearLayout) root), closeIv, couponEt, payTv); }}}
        String missingId = root.getResources().getResourceName( mCloseIv);
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId) );
}}
