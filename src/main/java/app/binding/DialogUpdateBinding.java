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
 * Binding for dialog_update. All five children are required, so a layout lacking any of them
 * cannot produce an instance.
 */
public final class DialogUpdateBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;
	
	@NonNull
	public final ImageView cancelIcon;
	
	@NonNull
	public final LinearLayout contentLayout;
	
	@NonNull
	public final TextView descText;
	
	@NonNull
	public final TextView titleText;
	
	@NonNull
	public final TextView updateText;
	
	/**
	 * Inflate a new view hierarchy from the specified layout resource.
	 * @param inflater The LayoutInflater to use.
	 * @return The bound view.
	 */
	@NonNull
	public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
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
	public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater is always told not to attach. With attachToParent true and a null parent,
		// the addView below throws NullPointerException.
		View root = inflater.inflate(R.layout.dialog_update, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	private DialogUpdateBinding(@NonNull LinearLayout root, @NonNull ImageView cancelIcon, @NonNull LinearLayout contentLayout, @NonNull TextView descText, @NonNull TextView titleText, @NonNull TextView updateText) {
		this.root = root;
		this.cancelIcon = cancelIcon;
		this.contentLayout = contentLayout;
		this.descText = descText;
		this.titleText = titleText;
		this.updateText = updateText;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}
	
	/**
	 * Bind an existing view to a new {@link DialogUpdateBinding} instance.
	 * @param rootView The existing view representing the specified layout resource.
	 * @return The bound view.
	 */
	@NonNull
	public static DialogUpdateBinding bind(@NonNull View rootView) {
		int id;
		
		// Lookups run cancel, content, desc, title, update. The first null stops the search, and
		// id then names that view.
		missingId: {
			id = R.id.cancel;
			ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
			if (cancelIcon == null) {
				break missingId;
			}
			
			id = R.id.content;
			LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}
			
			id = R.id.desc;
			TextView descText = ViewBindings.findChildViewById(rootView, id);
			if (descText == null) {
				break missingId;
			}
			
			id = R.id.title;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}
			
			id = R.id.update;
			TextView updateText = ViewBindings.findChildViewById(rootView, id);
			if (updateText == null) {
				break missingId;
			}
			
			// rootView must be a LinearLayout, or this cast throws ClassCastException.
			return new DialogUpdateBinding((LinearLayout) rootView, cancelIcon, contentLayout, descText, titleText, updateText);
		}
		
		// The message resolves id to its resource name, so an absent desc view, for example, is
		// reported by name rather than as a number.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
