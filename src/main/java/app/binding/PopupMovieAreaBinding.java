/*
 * Binds a popup layout holding a "more" ConstraintLayout and a RecyclerView under a
 * ConstraintLayout root, which also serves as the popup container field. bind looks up more_cl and
 * then recycler_view, returning a binding only when both exist. The inflate overloads reach bind
 * after creating the view tree.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class PopupMovieAreaBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final ConstraintLayout moreLayout;

	/**
	 * Not a separate child: it holds the same object as rootView.
	 */
	public final ConstraintLayout popupLayout;

	public final RecyclerView recyclerView;

	private PopupMovieAreaBinding(ConstraintLayout rootVa, ConstraintLayout moreLayouta, ConstraintLayout popupLayouta, RecyclerView recyclerViewa) {
		this.rootView = rootVa;
		this.moreLayout = moreLayouta;
		this.popupLayout = popupLayouta;
		this.recyclerView = recyclerViewa;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
	public static PopupMovieAreaBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}
	/**
	 * Inflates detached so the parent only supplies layout params. It then adds the view itself if
	 * asked, which needs a non-null viewGroup.
	 */
	public static PopupMovieAreaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.popup_movie_area, viewGroup, false);
		if(attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static PopupMovieAreaBinding bind(View view) {
		// id tracks the lookup in progress, so if more_cl exists but recycler_view does not, the
		// message names recycler_view.
		int id = R.id.more_cl;
		ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
		if(constraintLayout != null) {
			// The root cast runs only after more_cl is found, and its result is passed twice
			// below, as both rootView and popupLayout.
			ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
			id = R.id.recycler_view;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
			if(recyclerView != null) {
				return new PopupMovieAreaBinding(constraintLayout2, constraintLayout, constraintLayout2, recyclerView);
			}
		}
		// getResourceName converts the failing ID into its resource name, giving the exception a
		// readable message instead of a raw integer.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
