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

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bl.painting.R;

/**
 * Binding for activity_remove_watermark. It holds three required children, and its
 * LinearLayoutCompat root is reachable only through getRoot.
 */
public final class ActivityRemoveWatermarkBinding implements ViewBinding {
	@NonNull
	private final LinearLayoutCompat root;
	
	@NonNull
	public final LinearLayout deleteLayout;
	
	@NonNull
	public final TextView playLayout;
	
	@NonNull
	public final TextView copyUrlText;
	
	/**
	 * Inflate a new view hierarchy from the specified layout resource.
	 * @param inflater The LayoutInflater to use.
	 * @return The bound view.
	 */
	@NonNull
	public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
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
	public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is never left to the inflater. Only the addView below attaches, and it needs a
		// non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.activity_remove_watermark, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	private ActivityRemoveWatermarkBinding(@NonNull LinearLayoutCompat root, @NonNull LinearLayout deleteLayout, @NonNull TextView playLayout, @NonNull TextView copyUrlText) {
		this.root = root;
		this.deleteLayout = deleteLayout;
		this.playLayout = playLayout;
		this.copyUrlText = copyUrlText;
	}
	
	@Override
	@NonNull
	public LinearLayoutCompat getRoot() {
		return root;
	}
	
	/**
	 * Bind an existing view to a new {@link ActivityRemoveWatermarkBinding} instance.
	 * @param rootView The existing view representing the specified layout resource.
	 * @return The bound view.
	 */
	@NonNull
	public static ActivityRemoveWatermarkBinding bind(@NonNull View rootView) {
		int id;
		
		// Each step stores its id before searching. On the first missing view, control leaves the
		// block with id still naming that view.
		missingId: {
			id = R.id.m_delete_ll;
			LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
			if (deleteLayout == null) {
				break missingId;
			}
			
			id = R.id.play_layout;
			TextView playLayout = ViewBindings.findChildViewById(rootView, id);
			if (playLayout == null) {
				break missingId;
			}
			
			id = R.id.tv_copy_url;
			TextView copyUrlText = ViewBindings.findChildViewById(rootView, id);
			if (copyUrlText == null) {
				break missingId;
			}
			
			// rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
			return new ActivityRemoveWatermarkBinding((LinearLayoutCompat) rootView, deleteLayout, playLayout, copyUrlText);
		}
		
		// Reached only by a break, so id is always assigned. The message carries the resource name
		// resolved from that id.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
