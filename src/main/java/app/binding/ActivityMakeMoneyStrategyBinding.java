/*
 * Binds a screen made of an included title bar, two ImageViews and a RecyclerView under a
 * ConstraintLayout root. The included title gets its own nested CommonTitle4Binding. Inflation and
 * existing-view binding both pass through bind, which fails fast on the first required view it
 * cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class ActivityMakeMoneyStrategyBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final CommonTitle4Binding includeTitle;

	public final ImageView primaryImage;

	public final ImageView secondaryImage;

	public final RecyclerView recyclerView;

	private ActivityMakeMoneyStrategyBinding(ConstraintLayout rootVa, CommonTitle4Binding includeTitlea, ImageView primaryImagea, ImageView secondaryImagea, RecyclerView recyclerViewa) {
		this.rootView = rootVa;
		this.includeTitle = includeTitlea;
		this.primaryImage = primaryImagea;
		this.secondaryImage = secondaryImagea;
		this.recyclerView = recyclerViewa;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
	public static ActivityMakeMoneyStrategyBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}
	/**
	 * The view is inflated detached and added by hand only when attachToParent is true, which then
	 * requires viewGroup to be non-null.
	 */
	public static ActivityMakeMoneyStrategyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.activity_make_money_strategy, viewGroup, false);
		if(attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static ActivityMakeMoneyStrategyBinding bind(View view) {
		// Lookups run in a fixed order: include_title, iv, iv2, recycler_view. id always holds the
		// ID of the lookup in progress, so the thrown message reports exactly the one that
		// returned null.
		int id = R.id.include_title;
		View findViewById = ViewBindings.findChildViewById(view, id);
		if(findViewById != null) {
			// The nested binding is built as soon as the include is found, before the remaining
			// lookups. If, say, iv2 is absent afterwards, this binding is discarded and the
			// exception names iv2.
			CommonTitle4Binding bind = CommonTitle4Binding.bind(findViewById);
			// The field names do not match the IDs: primaryImage comes from R.id.iv and
			// secondaryImage from R.id.iv2.
			id = R.id.iv;
			ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
			if(imageView != null) {
				id = R.id.iv2;
				ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
				if(imageView2 != null) {
					id = R.id.recycler_view;
					RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
					if(recyclerView != null) {
						// The root must be a ConstraintLayout or this cast throws.
						return new ActivityMakeMoneyStrategyBinding((ConstraintLayout) view, bind, imageView, imageView2, recyclerView);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
