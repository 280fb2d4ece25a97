/*
 * Binds a dialog layout with a background-music row, a close icon, a rolling-speed row with
 * SeekBar and value label, and a title under a ConstraintLayout root. Every field comes from one
 * pass through bind, which the inflate overloads reach after creating the tree. A binding exists
 * only when all seven child views are present; otherwise construction stops with an exception
 * naming the missing one.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

public final class DialogVideoPresetBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final LinearLayout bgmLayout;

	public final ImageView closeIv;

	public final TextView musicTv;

	public final LinearLayout rollingSpeedLayout;

	public final SeekBar rollingSpeedBar;

	public final TextView rollingSpeedTv;

	public final TextView titleTv;

	/**
	 * Arguments follow the same order as the lookups in bind, matching the layout's views one to
	 * one.
	 */
	private DialogVideoPresetBinding(ConstraintLayout rootVa, LinearLayout bgmLayouta, ImageView closeIva, TextView musicTva, LinearLayout rollingSpeedLayouta, SeekBar rollingSpeedBara, TextView rollingSpeedTva, TextView titleTva) {
		this.rootView = rootVa;
		this.bgmLayout = bgmLayouta;
		this.closeIv = closeIva;
		this.musicTv = musicTva;
		this.rollingSpeedLayout = rollingSpeedLayouta;
		this.rollingSpeedBar = rollingSpeedBara;
		this.rollingSpeedTv = rollingSpeedTva;
		this.titleTv = titleTva;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
	public static DialogVideoPresetBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}
	/**
	 * The view is not attached during inflation; it is added to viewGroup only when attachToParent
	 * is true, so a non-null viewGroup is required in that case.
	 */
	public static DialogVideoPresetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		View inflate = layoutInflater.inflate(R.layout.dialog_video_preset, viewGroup, false);
		if(attachToParent) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public static DialogVideoPresetBinding bind(View view) {
		// Order is bgm_ll, iv_close, music_tv, rolling_speed_ll, rolling_speed_sb,
		// rolling_speed_tv, title_tv. Each nested level runs only if the one above found its view.
		int id = R.id.bgm_ll;
		LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
		if(linearLayout != null) {
			id = R.id.iv_close;
			ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
			if(imageView != null) {
				id = R.id.music_tv;
				TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
				if(textView != null) {
					id = R.id.rolling_speed_ll;
					LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
					if(linearLayout2 != null) {
						id = R.id.rolling_speed_sb;
						// A view with this ID that is not a SeekBar throws ClassCastException
						// here, not the missing-view exception.
						SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
						if(seekBar != null) {
							id = R.id.rolling_speed_tv;
							TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
							if(textView2 != null) {
								id = R.id.title_tv;
								TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
								if(textView3 != null) {
									// The outer view is both the cast root and the search base for
									// every lookup above.
									return new DialogVideoPresetBinding((ConstraintLayout) view, linearLayout, imageView, textView, linearLayout2, seekBar, textView2, textView3);
								}
							}
						}
					}
				}
			}
		}
		// id holds the last ID looked up, which is the one whose lookup returned null. For
		// example, a missing rolling_speed_tv is reported by that name.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
