/*
 * Binds a reusable title bar: back, right and share icons, a right-hand label, a title, a divider
 * view and a RelativeLayout, all under a LinearLayout root. bind checks seven IDs in a fixed
 * nested order and either returns a fully populated binding or throws naming the first missing ID.
 * The inflate overloads only create the view tree and delegate to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class CommonTitle2Binding implements ViewBinding {

	private final LinearLayout rootView;

	public final ImageView backIv;

	public final ImageView rightIv;

	public final TextView rightTv;

	public final LinearLayout rootLl;

	public final ImageView shareIv;

	public final TextView titleTv;

	public final View partLine;

	public final RelativeLayout titleLayout;

	/**
	 * rootView and rootLl are always given the same LinearLayout instance, so either field reaches
	 * the root.
	 */
	private CommonTitle2Binding(LinearLayout rootVa, ImageView backIva, ImageView rightIva, TextView rightTva, LinearLayout rootLla, ImageView shareIva, TextView titleTva, View partLinea, RelativeLayout titleLayouta) {
		this.rootView = rootVa;
		this.backIv = backIva;
		this.rightIv = rightIva;
		this.rightTv = rightTva;
		this.rootLl = rootLla;
		this.shareIv = shareIva;
		this.titleTv = titleTva;
		this.partLine = partLinea;
		this.titleLayout = titleLayouta;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
	public static CommonTitle2Binding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}
	/**
	 * Inflation uses the parent only for layout params. Attaching happens afterwards via addView,
	 * so attachToParent true with a null viewGroup fails there.
	 */
	public static CommonTitle2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.common_title2, viewGroup, false);
		if(attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static CommonTitle2Binding bind(View view) {
		// id tracks the current lookup. With m_back_iv, m_right_iv and m_right_tv present but
		// m_share_iv missing, the exception names m_share_iv.
		int id = R.id.m_back_iv;
		ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
		if(imageView != null) {
			id = R.id.m_right_iv;
			ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
			if(imageView2 != null) {
				id = R.id.m_right_tv;
				TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
				if(textView != null) {
					// The root cast happens only after the first three lookups succeed. A
					// non-LinearLayout root with one of those three IDs missing therefore yields
					// the missing-view exception instead of a ClassCastException.
					LinearLayout linearLayout = (LinearLayout) view;
					id = R.id.m_share_iv;
					ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
					if(imageView3 != null) {
						id = R.id.m_title_tv;
						TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
						if(textView2 != null) {
							id = R.id.partline;
							// partline is kept as a plain View with no cast, so any view type with
							// that ID is accepted.
							View findViewById = ViewBindings.findChildViewById(view, id);
							if(findViewById != null) {
								id = R.id.title_layout;
								RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
								if(relativeLayout != null) {
									return new CommonTitle2Binding(linearLayout, imageView, imageView2, textView, linearLayout, imageView3, textView2, findViewById, relativeLayout);
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. id still holds that lookup's ID, and
		// getResourceName turns it into a readable name for the message.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
