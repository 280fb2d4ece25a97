package com.bl.aisphhcz.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.bl.painting.R;

import anim.DialogAnimations;

/**
 * 对话框基类: a dialog built by its Builder from a layout, with the window's gravity, size,
 * animation and cancel behaviour, and click listeners bound to views of the layout.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * A click on a view of the dialog; it gets the dialog, so it can close it.
     */
    public interface DialogClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    /**
     * The dialog came on screen.
     */
    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    /**
     * The dialog left the screen.
     */
    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context context;
        private BaseDialog dialog;
        private View contentView;
        private int gravity = Gravity.CENTER;
        private int animStyle = DialogAnimations.ANIM_DEFAULT;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnShowListener onShowListener;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Inflates the layout at once, so its views can be looked up and filled before show().
         */
        public B setContentView(@LayoutRes int id) {
            // The temporary parent keeps the root's layout_width/layout_height for the window.
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            if (dialog != null) {
                dialog.setContentView(view);
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            if (dialog != null) {
                dialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        /**
         * A style of DialogAnimations; ANIM_DEFAULT picks it from the gravity when the dialog is
         * created.
         */
        public B setAnimStyle(@StyleRes int id) {
            this.animStyle = id;
            if (dialog != null) {
                dialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        /**
         * The listener runs with the dialog the builder shows; a view id missing from the layout
         * is ignored.
         */
        public B setOnClickListener(@IdRes int id, @NonNull DialogClickListener<?> listener) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> ((DialogClickListener<View>) listener).onClick(create(), v));
            }
            return (B) this;
        }

        public B setOnShowListener(OnShowListener listener) {
            this.onShowListener = listener;
            return (B) this;
        }

        public B setOnDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            if (contentView == null) {
                throw new IllegalStateException("setContentView must come first");
            }
            return contentView.findViewById(id);
        }

        /**
         * Builds the dialog once; later calls return the same one.
         */
        public BaseDialog create() {
            if (dialog != null) {
                return dialog;
            }
            if (contentView == null) {
                throw new IllegalStateException("setContentView must come first");
            }
            dialog = new BaseDialog(context, R.style.BaseDialogTheme);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Read when the event comes, so a listener set after create() still runs.
            dialog.setOnShowListener(d -> {
                if (onShowListener != null) {
                    onShowListener.onShow(dialog);
                }
            });
            dialog.setOnDismissListener(d -> {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                int width = params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT;
                int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = width;
                attributes.height = height;
                attributes.gravity = gravity;
                window.setAttributes(attributes);
                int style = animStyle;
                if (style == DialogAnimations.ANIM_DEFAULT) {
                    style = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                            ? DialogAnimations.ANIM_BOTTOM : DialogAnimations.ANIM_SCALE;
                }
                window.setWindowAnimations(style);
            }
            return dialog;
        }

        public BaseDialog show() {
            BaseDialog baseDialog = create();
            if (!baseDialog.isShowing()) {
                baseDialog.show();
            }
            return baseDialog;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
