/*
 * Wraps the contact screen's root LinearLayout and its two TextViews in a ViewBinding, so callers
 * get typed references instead of repeated ID lookups. Both inflate overloads end in bind, which
 * is also the entry point when a view tree already exists.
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

public final class ActivityContactBinding implements ViewBinding {

	private final LinearLayout rootView;

	public final TextView mailTv;

	public final TextView phoneTv;

	private ActivityContactBinding(LinearLayout rootVa, TextView mailTva, TextView phoneTva) {
		this.rootView = rootVa;
		this.mailTv = mailTva;
		this.phoneTv = phoneTva;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
	public static ActivityContactBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}
	/**
	 * Inflates with attachToParent false and then adds the view itself, so the parent still
	 * supplies layout params. Passing true needs a non-null viewGroup.
	 */
	public static ActivityContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.activity_contact, viewGroup, false);
		if(attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static ActivityContactBinding bind(View view) {
		// id is reassigned before each lookup, so the exception below names the first view not
		// found. For example, if mail_tv resolves but phone_tv does not, the message names
		// phone_tv.
		int id = R.id.mail_tv;
		TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
		if(textView != null) {
			id = R.id.phone_tv;
			TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
			if(textView2 != null) {
				// The root is cast to LinearLayout, so a layout with a different root type fails
				// here with ClassCastException rather than the NullPointerException.
				return new ActivityContactBinding((LinearLayout) view, textView, textView2);
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
