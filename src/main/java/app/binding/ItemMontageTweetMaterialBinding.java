/*
 * Gives typed access to the four ID'd views of a material list item layout: two TextViews and two
 * RoundImageViews under a ConstraintLayout root. Inflation goes through bind, which checks the
 * views in order and builds an instance only when all of them are present. If one is missing, bind
 * throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;
import com.bl.baseutils.widget.RoundImageView;

/**
 * 布局{@link R.layout#item_montage_tweet_material}的视图绑定类，持有其中所有带ID的视图的引用。
 * <p />
 * 可通过 {@link #inflate(LayoutInflater)} 或 {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * 加载布局并创建实例，后者可指定父视图以及是否附加到父视图；也可通过 {@link #bind(View)} 绑定已有的视图。
 */
public final class ItemMontageTweetMaterialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addTv;

    @NonNull
    public final RoundImageView bgSelectIv;

    @NonNull
    public final RoundImageView iv;

    @NonNull
    public final TextView tv;

    private ItemMontageTweetMaterialBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addTv, @NonNull RoundImageView bgSelectIv,
            @NonNull RoundImageView iv, @NonNull TextView tv) {
        this.rootView = rootView;
        this.addTv = addTv;
        this.bgSelectIv = bgSelectIv;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMontageTweetMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMontageTweetMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the item root itself. Attaching is
        // done separately and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_montage_tweet_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMontageTweetMaterialBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出，抛出包含其资源名的异常
        int id;
        // After a break, `id` holds the first ID that was not found. For example, bg_select_iv is
        // reported ahead of tv if both are missing.
        missingId: {
            id = R.id.add_tv;
            TextView addTv = ViewBindings.findChildViewById(rootView, id);
            if (addTv == null) {
                break missingId;
            }

            id = R.id.bg_select_iv;
            // A view with this ID that is not a RoundImageView throws ClassCastException here,
            // because the generic return type comes from the assignment.
            RoundImageView bgSelectIv = ViewBindings.findChildViewById(rootView, id);
            if (bgSelectIv == null) {
                break missingId;
            }

            id = R.id.iv;
            RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so binding a root of another type fails here.
            return new ItemMontageTweetMaterialBinding((ConstraintLayout) rootView, addTv,
                    bgSelectIv, iv, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
