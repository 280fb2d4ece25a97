/*
 * Gives typed access to the eleven views of the storyboard screen layout: a RecyclerView, an
 * ImageView, three LinearLayouts and six action TextViews. Both inflate overloads end in bind,
 * which resolves every ID in a fixed order and only then calls the private constructor, so a
 * returned instance never has a null field. If any view is absent, bind stops at the first gap and
 * throws a NullPointerException carrying that view's resource name. getRoot returns the
 * ConstraintLayout that bind was given.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

/**
 * 布局{@link R.layout#activity_storyboard}的视图绑定类，持有其中所有带ID的视图的引用。
 * <p />
 * 可通过 {@link #inflate(LayoutInflater)} 或 {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * 加载布局并创建实例，后者可指定父视图以及是否附加到父视图；也可通过 {@link #bind(View)} 绑定已有的视图。
 */
public final class ActivityStoryboardBinding implements ViewBinding {
    /**
     * Because of this field's declared type, bind requires the given view to be a
     * ConstraintLayout; otherwise its cast throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addDownTv;

    @NonNull
    public final TextView addUpTv;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llMenu2;

    @NonNull
    public final TextView makeDelTv;

    @NonNull
    public final TextView makeDownTv;

    @NonNull
    public final TextView makeUpTv;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvEdit;

    /**
     * Reachable only from bind, which has already checked each argument for null.
     */
    private ActivityStoryboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addDownTv,
            @NonNull TextView addUpTv, @NonNull ImageView bgIv, @NonNull LinearLayout ll,
            @NonNull LinearLayout llMenu, @NonNull LinearLayout llMenu2,
            @NonNull TextView makeDelTv, @NonNull TextView makeDownTv, @NonNull TextView makeUpTv,
            @NonNull RecyclerView rv, @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.addDownTv = addDownTv;
        this.addUpTv = addUpTv;
        this.bgIv = bgIv;
        this.ll = ll;
        this.llMenu = llMenu;
        this.llMenu2 = llMenu2;
        this.makeDelTv = makeDelTv;
        this.makeDownTv = makeDownTv;
        this.makeUpTv = makeUpTv;
        this.rv = rv;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoryboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes are not applied until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoryboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; addView below does it instead, so that inflate
        // returns the inflated root rather than the parent. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_storyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoryboardBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出，抛出包含其资源名的异常
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with `id` still
        // set to the missing view's ID. For example, if ll_menu and rv were both absent, the
        // message names ll_menu because it is checked first.
        missingId: {
            id = R.id.add_down_tv;
            // The generic result takes its type from the assignment, so a view with this ID but a
            // different class throws ClassCastException instead of being treated as missing.
            TextView addDownTv = ViewBindings.findChildViewById(rootView, id);
            if (addDownTv == null) {
                break missingId;
            }

            id = R.id.add_up_tv;
            TextView addUpTv = ViewBindings.findChildViewById(rootView, id);
            if (addUpTv == null) {
                break missingId;
            }

            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.ll_menu2;
            LinearLayout llMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (llMenu2 == null) {
                break missingId;
            }

            id = R.id.make_del_tv;
            TextView makeDelTv = ViewBindings.findChildViewById(rootView, id);
            if (makeDelTv == null) {
                break missingId;
            }

            id = R.id.make_down_tv;
            TextView makeDownTv = ViewBindings.findChildViewById(rootView, id);
            if (makeDownTv == null) {
                break missingId;
            }

            id = R.id.make_up_tv;
            TextView makeUpTv = ViewBindings.findChildViewById(rootView, id);
            if (makeUpTv == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            return new ActivityStoryboardBinding((ConstraintLayout) rootView, addDownTv, addUpTv, bgIv,
                    ll, llMenu, llMenu2, makeDelTv, makeDownTv, makeUpTv, rv, tvEdit);
        }
        // Converts the numeric ID into its resource name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
