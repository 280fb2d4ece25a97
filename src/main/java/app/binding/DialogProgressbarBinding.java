package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bl.painting.R;

/**
 * Binding for dialog_progressbar. The round ProgressBar and the tips TextView are both required,
 * so each field is non-null once constructed.
 */
public final class DialogProgressbarBinding implements ViewBinding {
	@NonNull
	private final LinearLayout root;
	
	@NonNull
	public final ProgressBar progressRound;
	
	@NonNull
	public final TextView progressTips;
	
	/**
	 * Inflate a new view hierarchy from the specified layout resource.
	 * @param inflater The LayoutInflater to use.
	 * @return The bound view.
	 */
	@NonNull
	public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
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
	public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches. The addView below does, and it requires a non-null parent when
		// attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_progressbar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	private DialogProgressbarBinding(@NonNull LinearLayout root, @NonNull ProgressBar progressRound, @NonNull TextView progressTips) {
		this.root = root;
		this.progressRound = progressRound;
		this.progressTips = progressTips;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}
	
	/**
	 * Bind an existing view to a new {@link DialogProgressbarBinding} instance.
	 * @param rootView The existing view representing the specified layout resource.
	 * @return The bound view.
	 */
	@NonNull
	public static DialogProgressbarBinding bind(@NonNull View rootView) {
		int id;
		
		// Order matters for error reporting. If both views are absent, only dialog_progress_round
		// is named.
		missingId: {
			id = R.id.dialog_progress_round;
			ProgressBar progressRound = ViewBindings.findChildViewById(rootView, id);
			if (progressRound == null) {
				break missingId;
			}
			
			id = R.id.dialog_progress_tips;
			TextView progressTips = ViewBindings.findChildViewById(rootView, id);
			if (progressTips == null) {
				break missingId;
			}
			
			// rootView must be a LinearLayout, or this cast throws ClassCastException.
			return new DialogProgressbarBinding((LinearLayout) rootView, progressRound, progressTips);
		}
		
		// Reached only by a break, so id is always set to the view that was not found.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
