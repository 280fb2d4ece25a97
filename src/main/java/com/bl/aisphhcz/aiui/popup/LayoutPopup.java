package com.bl.aisphhcz.aiui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.bl.painting.R;

/**
 * A popup menu made from a layout: by default the copy / delete / clear / collect menu of a chat
 * row.
 */
public final class LayoutPopup {

    private LayoutPopup() {
    }

    @SuppressWarnings("unchecked")
    public static class Builder {
        private final View contentView;
        private final PopupDialog popup;
        private int gravity = Gravity.NO_GRAVITY;

        public Builder(Context context) {
            this(context, R.layout.popup_copy_clear);
        }

        public Builder(Context context, @LayoutRes int layoutId) {
            this.contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            this.popup = new PopupDialog(context, contentView);
        }

        public Builder setAnimStyle(@StyleRes int id) {
            popup.setAnimationStyle(id);
            return this;
        }

        /**
         * A view id missing from the layout is ignored.
         */
        public Builder setOnClickListener(@IdRes int id, PopupDialog.OnClickListener<?> listener) {
            View view = contentView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> ((PopupDialog.OnClickListener<View>) listener).onClick(popup, v));
            }
            return this;
        }

        /**
         * Where the popup sits against its anchor, e.g. Gravity.BOTTOM.
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public PopupDialog showAsDropDown(View anchor) {
            popup.showAsDropDown(anchor, 0, 0, gravity);
            return popup;
        }
    }
}
