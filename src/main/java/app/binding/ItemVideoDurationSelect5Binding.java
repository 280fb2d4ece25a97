/*
 * Binds a list-item layout with a single TextView under a LinearLayout root. Inflation delegates
 * to bind, which either returns the binding or throws naming the missing view.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ItemVideoDurationSelect5Binding implements ViewBinding {

	private final LinearLayout rootView;

	public final TextView contentTv;

	private ItemVideoDurationSelect5Binding(LinearLayout rootVa, TextView contentTva) {
		this.rootView = rootVa;
		this.contentTv = contentTva;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
	public static ItemVideoDurationSelect5Binding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}
	/**
	 * attachToParent true adds the inflated item to viewGroup immediately; recycler-style callers
	 * pass false and let the container attach it.
	 */
	public static ItemVideoDurationSelect5Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.item_video_duration_select5, viewGroup, false);
		if(attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	/**
	 * With only one lookup, the null check is inverted to throw early instead of nesting. If
	 * content_tv is absent, the NullPointerException names content_tv.
	 */
	public static ItemVideoDurationSelect5Binding bind(View view) {
		int id = R.id.content_tv;
		TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
		if(textView == null) {
			String resourceName = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// Reached only when content_tv was found. The root must be a LinearLayout, or this cast
		// throws.
		return new ItemVideoDurationSelect5Binding((LinearLayout) view, textView);
	}
}
