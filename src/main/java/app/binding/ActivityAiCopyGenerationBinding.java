/*
 * Gives typed access to the views of the AI copy generation screen layout, so callers look each
 * view up only once. Both inflate overloads end in bind, which finds every required view by ID in
 * a fixed order and only then calls the private constructor. Because of that, every instance has
 * all fourteen public fields set. The included title section is stored as its own
 * CommonTitle4Binding rather than as a raw view. If a view is absent, bind stops at the first one
 * not found and throws a NullPointerException carrying that view's resource name.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.widget.ChineseNumberEditText;

/**
 * 布局{@link R.layout#activity_ai_copy_generation}的视图绑定类，持有其中所有带ID的视图的引用。
 * <p />
 * 可通过 {@link #inflate(LayoutInflater)} 或 {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * 加载布局并创建实例，后者可指定父视图以及是否附加到父视图；也可通过 {@link #bind(View)} 绑定已有的视图。
 */
public final class ActivityAiCopyGenerationBinding implements ViewBinding {
    /**
     * The layout's root is kept private and exposed through getRoot. bind casts the view it is
     * given to ConstraintLayout, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView delTv;

    @NonNull
    public final RecyclerView exampleRv;

    @NonNull
    public final TextView exampleTv;

    /**
     * Holds the binding for the included title layout rather than the include's root view, so
     * callers reach the title's children through it.
     */
    @NonNull
    public final CommonTitle4Binding includeTitle;

    @NonNull
    public final ConstraintLayout inputCl;

    @NonNull
    public final ChineseNumberEditText inputEt;

    @NonNull
    public final TextView textNumTv;

    @NonNull
    public final ChineseNumberEditText topicsEt;

    @NonNull
    public final TextView topicsTv;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final RecyclerView videoDurationRv;

    @NonNull
    public final TextView videoDurationTv;

    /**
     * Private so that only bind can create instances, and bind calls it only after every view has
     * been checked for null.
     */
    private ActivityAiCopyGenerationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
            @NonNull TextView contentTv, @NonNull TextView delTv,
            @NonNull RecyclerView exampleRv, @NonNull TextView exampleTv,
            @NonNull CommonTitle4Binding includeTitle, @NonNull ConstraintLayout inputCl,
            @NonNull ChineseNumberEditText inputEt, @NonNull TextView textNumTv,
            @NonNull ChineseNumberEditText topicsEt, @NonNull TextView topicsTv,
            @NonNull TextView tvApply, @NonNull RecyclerView videoDurationRv,
            @NonNull TextView videoDurationTv) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.contentTv = contentTv;
        this.delTv = delTv;
        this.exampleRv = exampleRv;
        this.exampleTv = exampleTv;
        this.includeTitle = includeTitle;
        this.inputCl = inputCl;
        this.inputEt = inputEt;
        this.textNumTv = textNumTv;
        this.topicsEt = topicsEt;
        this.topicsTv = topicsTv;
        this.tvApply = tvApply;
        this.videoDurationRv = videoDurationRv;
        this.videoDurationTv = videoDurationTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
     * until it is added to a container.
     */
    @NonNull
    public static ActivityAiCopyGenerationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiCopyGenerationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment is always left false here so that inflate returns the new root itself rather
        // than the parent, and addView below does the attaching. With attachToParent true the
        // parent must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_ai_copy_generation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiCopyGenerationBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出，抛出包含其资源名的异常
        int id;
        // `id` is declared outside the labeled block so that after a break it still holds the ID
        // of the first view not found. Views are checked in this fixed order, so if both del_tv
        // and input_et were missing, only del_tv is reported.
        missingId: {
            id = R.id.bg_iv;
            // findChildViewById searches the root's descendants, and its return type is inferred
            // from the assignment. A view with this ID but of another class therefore throws
            // ClassCastException here rather than yielding null.
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.del_tv;
            TextView delTv = ViewBindings.findChildViewById(rootView, id);
            if (delTv == null) {
                break missingId;
            }

            id = R.id.example_rv;
            RecyclerView exampleRv = ViewBindings.findChildViewById(rootView, id);
            if (exampleRv == null) {
                break missingId;
            }

            id = R.id.example_tv;
            TextView exampleTv = ViewBindings.findChildViewById(rootView, id);
            if (exampleTv == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The title's own binding is built before the remaining lookups, so any exception from
            // it surfaces before input_cl and the later views are checked.
            CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

            id = R.id.input_cl;
            ConstraintLayout inputCl = ViewBindings.findChildViewById(rootView, id);
            if (inputCl == null) {
                break missingId;
            }

            id = R.id.input_et;
            ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.text_num_tv;
            TextView textNumTv = ViewBindings.findChildViewById(rootView, id);
            if (textNumTv == null) {
                break missingId;
            }

            id = R.id.topics_et;
            ChineseNumberEditText topicsEt = ViewBindings.findChildViewById(rootView, id);
            if (topicsEt == null) {
                break missingId;
            }

            id = R.id.topics_tv;
            TextView topicsTv = ViewBindings.findChildViewById(rootView, id);
            if (topicsTv == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.video_duration_rv;
            RecyclerView videoDurationRv = ViewBindings.findChildViewById(rootView, id);
            if (videoDurationRv == null) {
                break missingId;
            }

            id = R.id.video_duration_tv;
            TextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
            if (videoDurationTv == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view.
            return new ActivityAiCopyGenerationBinding((ConstraintLayout) rootView, bgIv, contentTv,
                    delTv, exampleRv, exampleTv, binding_includeTitle, inputCl, inputEt,
                    textNumTv, topicsEt, topicsTv, tvApply, videoDurationRv, videoDurationTv);
        }
        // getResourceName turns the numeric ID into its full "package:id/name" form, so the
        // message names the view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
