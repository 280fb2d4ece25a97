package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bl.painting.R;

/**
 * Binding for item_example. It has a single required child, the TextView with id tv, exposed as
 * text.
 */
public final class ItemExampleBinding implements ViewBinding {
	@NonNull
	private final LinearLayoutCompat root;
	
	@NonNull
	public final TextView text;
	
	/**
	 * Inflate a new view hierarchy from the specified layout resource.
	 * @param inflater The LayoutInflater to use.
	 * @return The bound view.
	 */
	@NonNull
	public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater) {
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
	public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The root is never attached by the inflater itself. Attaching happens only below, and
		// only with a non-null parent.
		View root = inflater.inflate(R.layout.item_example, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	private ItemExampleBinding(@NonNull LinearLayoutCompat root, @NonNull TextView text) {
		this.root = root;
		this.text = text;
	}
	
	@Override
	@NonNull
	public LinearLayoutCompat getRoot() {
		return root;
	}
	
	/**
	 * Bind an existing view to a new {@link ItemExampleBinding} instance.
	 * @param rootView The existing view representing the specified layout resource.
	 * @return The bound view.
	 */
	@NonNull
	public static ItemExampleBinding bind(@NonNull View rootView) {
		int id;
		
		// With only one lookup, the exception below can only ever name tv.
		missingId: {
			id = R.id.tv;
			TextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}
			
			// rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
			return new ItemExampleBinding((LinearLayoutCompat) rootView, text);
		}
		
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
