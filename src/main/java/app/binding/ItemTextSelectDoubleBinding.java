package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

/**
 * Binding for item_text_select_double. bind fills every field once, so all six child references
 * and the private root stay non-null for the life of the instance.
 */
public final class ItemTextSelectDoubleBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;
	
	@NonNull
	public final TextView contentTv;
	
	@NonNull
	public final TextView contentTv2;
	
	@NonNull
	public final ImageView iv;
	
	@NonNull
	public final ImageView iv2;
	
	@NonNull
	public final LinearLayout innerLayout;
	
	@NonNull
	public final LinearLayout innerLayout2;
	
	/**
	 * Inflate a new view hierarchy from the specified layout resource.
	 * @param inflater The LayoutInflater to use.
	 * @return The bound view.
	 */
	@NonNull
	public static ItemTextSelectDoubleBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent the root comes back detached, and the caller must add it to a hierarchy
		// itself.
		return inflate(inflater, null, false);
	}
	
	/**
	 * Inflate and bind a new view hierarchy to this class representing the specified layout resource.
	 * @param inflater The LayoutInflater to use.
	 * @param parent The parent that the created view will be attached to.
	 * @param attachToParent Whether the created view should be attached to the parent.
	 * @return The bound view.
	 */
	@NonNull
	public static ItemTextSelectDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater is never asked to attach. A given parent can still inform the root's layout
		// parameters, while attaching happens only through the addView below.
		View root = inflater.inflate(R.layout.item_text_select_double, parent, false);
		// When attachToParent is true, parent must be non-null, or addView throws
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	private ItemTextSelectDoubleBinding(@NonNull LinearLayout root, @NonNull TextView contentTv, @NonNull TextView contentTv2, @NonNull ImageView iv, @NonNull ImageView iv2, @NonNull LinearLayout innerLayout, @NonNull LinearLayout innerLayout2) {
		this.root = root;
		this.contentTv = contentTv;
		this.contentTv2 = contentTv2;
		this.iv = iv;
		this.iv2 = iv2;
		this.innerLayout = innerLayout;
		this.innerLayout2 = innerLayout2;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}
	
	/**
	 * Bind an existing view to a new {@link ItemTextSelectDoubleBinding} instance.
	 * @param rootView The existing view representing the specified layout resource.
	 * @return The bound view.
	 */
	@NonNull
	public static ItemTextSelectDoubleBinding bind(@NonNull View rootView) {
		// id always holds the most recently searched id, so the exception below names the first
		// required view that was not found.
		int id;
		
		// Lookups run in this fixed order and the first null leaves the block, so later views are
		// not searched.
		missingId: {
			id = R.id.content_tv;
			TextView contentTv = ViewBindings.findChildViewById(rootView, id);
			if (contentTv == null) {
				break missingId;
			}
			
			id = R.id.content_tv2;
			TextView contentTv2 = ViewBindings.findChildViewById(rootView, id);
			if (contentTv2 == null) {
				break missingId;
			}
			
			id = R.id.iv;
			ImageView iv = ViewBindings.findChildViewById(rootView, id);
			if (iv == null) {
				break missingId;
			}
			
			id = R.id.iv2;
			ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
			if (iv2 == null) {
				break missingId;
			}
			
			id = R.id.ll;
			LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
			if (innerLayout == null) {
				break missingId;
			}
			
			id = R.id.ll2;
			LinearLayout innerLayout2 = ViewBindings.findChildViewById(rootView, id);
			if (innerLayout2 == null) {
				break missingId;
			}
			
			// The root is cast without a check. A layout whose root is not a LinearLayout fails
			// here with ClassCastException.
			return new ItemTextSelectDoubleBinding((LinearLayout) rootView, contentTv, contentTv2, iv, iv2, innerLayout, innerLayout2);
		}
		
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
