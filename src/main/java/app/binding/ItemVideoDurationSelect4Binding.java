/*
 * Wraps a single-TextView item layout whose root is a LinearLayout. Both inflate overloads
 * delegate to bind, which builds the instance only after content_tv is found and otherwise throws
 * a NullPointerException naming that ID.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

/**
 * 布局{@link R.layout#item_video_duration_select4}的视图绑定类，持有其中所有带ID的视图的引用。
 * <p />
 * 可通过 {@link #inflate(LayoutInflater)} 或 {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * 加载布局并创建实例，后者可指定父视图以及是否附加到父视图；也可通过 {@link #bind(View)} 绑定已有的视图。
 */
public final class ItemVideoDurationSelect4Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    private ItemVideoDurationSelect4Binding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoDurationSelect4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoDurationSelect4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the LinearLayout root itself is returned. With
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.item_video_duration_select4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoDurationSelect4Binding bind(@NonNull View rootView) {
        // 必需视图缺失时跳出，抛出包含其资源名的异常
        int id;
        // There is only one lookup, so a failure here always reports content_tv.
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemVideoDurationSelect4Binding((LinearLayout) rootView, contentTv);
        }
        // Resolves content_tv's numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
