/*
 * Binds the dialog_select_storyboard_frame_draw_mode3 layout by looking up five child views under
 * a ConstraintLayout root and exposing them as final fields. The inflate overloads parse the
 * layout and pass its root to bind. bind checks the five ids in a fixed order and constructs the
 * instance only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

/**
 * 分镜绘制模式选择对话框布局
 */
public final class DialogSelectStoryboardFrameDrawMode3Binding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot and cast to ConstraintLayout in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * generateText holds generate_method and applyText holds tv_apply; the other fields keep their
     * id's name.
     */
    @NonNull
    public final TextView generateText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView applyText;

    @NonNull
    public final LinearLayout videoRatioLayout;

    @NonNull
    public final RecyclerView videoRatioList;

    /**
     * Private, so instances come only from bind, after all five views were found.
     */
    private DialogSelectStoryboardFrameDrawMode3Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView generateMethod, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvApply, @NonNull LinearLayout videoRatioLayout,
            @NonNull RecyclerView videoRatioList) {
        this.rootView = rootView;
        this.generateText = generateMethod;
        this.recyclerView = recyclerView;
        this.applyText = tvApply;
        this.videoRatioLayout = videoRatioLayout;
        this.videoRatioList = videoRatioList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectStoryboardFrameDrawMode3Binding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means no layout params from a container and no attaching; the caller adds
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectStoryboardFrameDrawMode3Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root, not parent. Attaching
        // happens below, and attachToParent true with a null parent throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.dialog_select_storyboard_frame_draw_mode3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectStoryboardFrameDrawMode3Binding bind(@NonNull View rootView) {
        int id;
        // A break carries the unfound id out in id; falling through to the return means all five
        // lookups succeeded.
        missingId: {
            id = R.id.generate_method;
            // The cast throws ClassCastException if generate_method names a view that is not a
            // TextView.
            TextView generateMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (generateMethod == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_apply;
            TextView tvApply = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }
            id = R.id.video_ratio_layout;
            LinearLayout videoRatioLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoRatioLayout == null) {
                break missingId;
            }
            id = R.id.video_ratio_list;
            RecyclerView videoRatioList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (videoRatioList == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if bind is given a view other than a
            // ConstraintLayout.
            return new DialogSelectStoryboardFrameDrawMode3Binding((ConstraintLayout) rootView, generateMethod,
                    recyclerView, tvApply, videoRatioLayout, videoRatioList);
        }
        // Reached only after a break; the message carries the resource name, e.g. ending in
        // id/tv_apply if that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
