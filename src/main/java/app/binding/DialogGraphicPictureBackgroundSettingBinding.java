/*
 * Binds the graphic picture background setting dialog layout to typed fields. inflate builds the
 * ConstraintLayout tree, and bind verifies seven child views before the private constructor stores
 * them: the colour and image background labels, the close icon, two RecyclerViews, and a speed
 * SeekBar with its label. Code that shows this layout reaches every control through the final
 * fields and never repeats the lookups. bind either returns a binding with every field non-null or
 * throws naming the first id it could not find.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

public final class DialogGraphicPictureBackgroundSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView colorBackgroundTv;

    @NonNull
    public final TextView imageBackgroundTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView colorRecyclerView;

    @NonNull
    public final SeekBar speedSeekBar;

    @NonNull
    public final TextView speedTv;

    @NonNull
    public static DialogGraphicPictureBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and a false flag, the root is returned detached and without layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGraphicPictureBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled after inflation by addView, so passing true requires a
        // non-null parent.
        View view = inflater.inflate(R.layout.dialog_graphic_picture_background_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private DialogGraphicPictureBackgroundSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView colorBgTv, @NonNull TextView imgBgTv,
            @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewColor,
            @NonNull SeekBar sbSpeed, @NonNull TextView tvSpeed) {
        // Argument order matters here. recyclerView and recyclerViewColor share a type, so
        // swapping them at the call in bind would still compile but bind the wrong list to each
        // field.
        this.rootView = rootView;
        this.colorBackgroundTv = colorBgTv;
        this.imageBackgroundTv = imgBgTv;
        this.closeIv = ivClose;
        this.recyclerView = recyclerView;
        this.colorRecyclerView = recyclerViewColor;
        this.speedSeekBar = sbSpeed;
        this.speedTv = tvSpeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGraphicPictureBackgroundSettingBinding bind(@NonNull View rootView) {
        // color_bg_tv holds the id being looked up, so a missing view can be named in the exception.
        int color_bg_tv = R.id.color_bg_tv;
        // Seven nested lookups run, each entered only if the previous view was found. color_bg_tv
        // is overwritten with each next id, so at the throw it names the view that was missing.
        TextView view = (TextView) ViewBindings.findChildViewById(rootView, color_bg_tv);
        if (view != null) {
            color_bg_tv = R.id.img_bg_tv;
            TextView view1 = (TextView) ViewBindings.findChildViewById(rootView, color_bg_tv);
            if (view1 != null) {
                color_bg_tv = R.id.iv_close;
                ImageView view2 = (ImageView) ViewBindings.findChildViewById(rootView, color_bg_tv);
                if (view2 != null) {
                    color_bg_tv = R.id.recycler_view;
                    RecyclerView view3 = (RecyclerView) ViewBindings.findChildViewById(rootView, color_bg_tv);
                    if (view3 != null) {
                        color_bg_tv = R.id.recycler_view_color;
                        RecyclerView view4 = (RecyclerView) ViewBindings.findChildViewById(rootView, color_bg_tv);
                        if (view4 != null) {
                            // For example, if the layout has no sb_speed, the first five lookups
                            // succeed and color_bg_tv becomes R.id.sb_speed. The SeekBar lookup
                            // then returns null, and control reaches the throw with that id.
                            color_bg_tv = R.id.sb_speed;
                            SeekBar bar = (SeekBar) ViewBindings.findChildViewById(rootView, color_bg_tv);
                            if (bar != null) {
                                color_bg_tv = R.id.tv_speed;
                                TextView view5 = (TextView) ViewBindings.findChildViewById(rootView, color_bg_tv);
                                if (view5 != null) {
                                    return new DialogGraphicPictureBackgroundSettingBinding((ConstraintLayout) rootView,view,view1,view2,view3,view4,bar, view5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, so the message names the missing
        // view exactly.
        String resourceName = rootView.getResources().getResourceName(color_bg_tv);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
