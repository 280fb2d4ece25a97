package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_work_list. Its four fields are all required and are assigned once,
 * including the SmartRefreshLayout and the RecyclerView.
 */
public final class FragmentWorkListBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout root;
	
	@NonNull
	public final ImageView backgroundImage;
	
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	
	@NonNull
	public final TextView tipText;
	
	@NonNull
	public final RecyclerView workList;
	
	/**
	 * Inflate a new view hierarchy from the specified layout resource.
	 * @param inflater The LayoutInflater to use.
	 * @return The bound view.
	 */
	@NonNull
	public static FragmentWorkListBinding inflate(@NonNull LayoutInflater inflater) {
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
	public static FragmentWorkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated detached. Attaching happens only through the addView below, which requires a
		// non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_work_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	private FragmentWorkListBinding(@NonNull RelativeLayout root, @NonNull ImageView backgroundImage, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tipText, @NonNull RecyclerView workList) {
		this.root = root;
		this.backgroundImage = backgroundImage;
		this.refreshLayout = refreshLayout;
		this.tipText = tipText;
		this.workList = workList;
	}
	
	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}
	
	/**
	 * Bind an existing view to a new {@link FragmentWorkListBinding} instance.
	 * @param rootView The existing view representing the specified layout resource.
	 * @return The bound view.
	 */
	@NonNull
	public static FragmentWorkListBinding bind(@NonNull View rootView) {
		int id;
		
		// Every step sets id before its search. Leaving the block early therefore keeps the id of
		// the first missing view for the exception.
		missingId: {
			id = R.id.bg_iv;
			ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
			if (backgroundImage == null) {
				break missingId;
			}
			
			id = R.id.smartRefreshLayout;
			SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
			if (refreshLayout == null) {
				break missingId;
			}
			
			id = R.id.tv_tip;
			TextView tipText = ViewBindings.findChildViewById(rootView, id);
			if (tipText == null) {
				break missingId;
			}
			
			id = R.id.work_rv;
			RecyclerView workList = ViewBindings.findChildViewById(rootView, id);
			if (workList == null) {
				break missingId;
			}
			
			// rootView must be a RelativeLayout, or this cast throws ClassCastException.
			return new FragmentWorkListBinding((RelativeLayout) rootView, backgroundImage, refreshLayout, tipText, workList);
		}
		
		// Reached only through a break. When several views are absent, only the earliest in search
		// order is reported.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
