/*
 * Binds the layout_ai_text layout, where the root LinearLayout doubles as editLl and bind finds an
 * EditText and a RecyclerView beneath it. inflate provides the tree, and bind creates the binding
 * only when both lookups succeed, otherwise throwing with the missing view's resource name.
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
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class LayoutAiTextBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout root;
    /**
     * Holds the same object as root, because bind passes the cast root view for both constructor
     * arguments.
     */
    @NonNull
    public final LinearLayout editLl;
    @NonNull
    public final EditText etAi;
    @NonNull
    public final RecyclerView rvAi;
    @NonNull
    public static LayoutAiTextBinding inflate( @NonNull LayoutInflater inflater)
    { return ( inflate( inflater, null, false) ); }
    
    @NonNull
    public static LayoutAiTextBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    { View root = inflater.inflate( R.layout.layout_ai_text, parent, false);
        if (attachToParent) { parent.addView( root); } return ( bind( root) ); }
    
    private LayoutAiTextBinding(@NonNull LinearLayout m_root, @NonNull LinearLayout editLl,@NonNull EditText mEtAi,@NonNull RecyclerView rvAi)
    {
        this.root = m_root;
        this.editLl = editLl;
        this.etAi = mEtAi;
        this.rvAi = rvAi;
    }
    
    @Override @NonNull public LinearLayout getRoot(){ return ( root ); }
    @NonNull
    public static LayoutAiTextBinding bind( @NonNull View root) { LinearLayout mEditLl = (LinearLayout) root;
        int mEtAi;
        mEtAi = R.id.et_ai;
        EditText etAi = 
        ((EditText) ViewBindings.findChildViewById( root, mEtAi) );
        if (etAi != null) { mEtAi = R.id.rv_ai;
            RecyclerView rvAi = 
            ((RecyclerView) ViewBindings.findChildViewById( root, mEtAi) );
            if (rvAi != null){ return ( new LayoutAiTextBinding(mEditLl, mEditLl, etAi, rvAi) ); }}
        // mEtAi still holds R.id.et_ai if the EditText was missing, or R.id.rv_ai if only the
        // RecyclerView was.
        String missingId = root.getResources().getResourceName( mEtAi);
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId) );
}}
