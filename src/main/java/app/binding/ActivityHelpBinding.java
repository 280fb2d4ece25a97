package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.bl.painting.R;
import com.bl.aisphhcz.utils.ProgressWheel;

/**
 * Binding for activity_help. The loading layout, progress wheel and WebView are all required, so
 * none of these fields is ever null.
 */
public final class ActivityHelpBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout root;
	
	@NonNull
	public final RelativeLayout loadingLayout;
	
	@NonNull
	public final ProgressWheel progressWheel;
	
	@NonNull
	public final WebView webView;
	
	/**
	 * Inflate a new view hierarchy from the specified layout resource.
	 * @param inflater The LayoutInflater to use.
	 * @return The bound view.
	 */
	@NonNull
	public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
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
	public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates detached first. The optional addView then attaches, and it throws
		// NullPointerException if attachToParent is true with a null parent.
		View root = inflater.inflate(R.layout.activity_help, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	private ActivityHelpBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout loadingLayout, @NonNull ProgressWheel progressWheel, @NonNull WebView webView) {
		this.root = root;
		this.loadingLayout = loadingLayout;
		this.progressWheel = progressWheel;
		this.webView = webView;
	}
	
	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}
	
	/**
	 * Bind an existing view to a new {@link ActivityHelpBinding} instance.
	 * @param rootView The existing view representing the specified layout resource.
	 * @return The bound view.
	 */
	@NonNull
	public static ActivityHelpBinding bind(@NonNull View rootView) {
		int id;
		
		// The searches run in field order. If several views are absent, only the first one missing
		// is reported.
		missingId: {
			id = R.id.loading_layout;
			RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
			if (loadingLayout == null) {
				break missingId;
			}
			
			id = R.id.progress_wheel;
			ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
			if (progressWheel == null) {
				break missingId;
			}
			
			id = R.id.webView1;
			WebView webView = ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break missingId;
			}
			
			// rootView must be a RelativeLayout, or this cast throws ClassCastException.
			return new ActivityHelpBinding((RelativeLayout) rootView, loadingLayout, progressWheel, webView);
		}
		
		// id still holds the failed lookup here, so the exception names that exact view.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
