/*
 * Binds the activity_painting_setting layout, a RelativeLayout root with two TextViews, a
 * background ImageView, a RoundImageView and a LinearLayout. Inflation always goes through bind.
 * bind resolves the five required children one after another and builds the binding only when all
 * of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.baseutils.widget.RoundImageView;

public final class ActivityPaintingSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView aiDrawTv;
    @NonNull
    public final ImageView bgIv;
    @NonNull
    public final RoundImageView iv;
    @NonNull
    public final LinearLayout paintingStyleLl;
    @NonNull
    public final TextView tvUpload;

    @NonNull
    public static ActivityPaintingSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPaintingSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false. The view joins
        // viewGroup only through the explicit addView, so attachToParent true with a null
        // viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_painting_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityPaintingSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView aiDrawTv, @NonNull ImageView bgIv, @NonNull RoundImageView iv, @NonNull LinearLayout paintingStyleLl, @NonNull TextView tvUpload) {
        this.root = rootView;
        this.aiDrawTv = aiDrawTv;
        this.bgIv = bgIv;
        this.iv = iv;
        this.paintingStyleLl = paintingStyleLl;
        this.tvUpload = tvUpload;
    }


    @NonNull
    public static ActivityPaintingSettingBinding bind(@NonNull View view) {
        // Lookups run in the order ai_draw_tv, bg_iv, iv, painting_style_ll, tv_upload, each
        // nested inside the previous success. id always holds the one being searched, so a failure
        // at painting_style_ll reports that name and skips tv_upload.
        int id = R.id.ai_draw_tv;
        TextView aiDrawTv = ViewBindings.findChildViewById(view, id);
        if (aiDrawTv != null) {
            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(view, id);
            if (bgIv != null) {
                id = R.id.iv;
                // The generic lookup result is typed by this assignment; a view with this id of
                // another type fails here with ClassCastException.
                RoundImageView iv = ViewBindings.findChildViewById(view, id);
                if (iv != null) {
                    id = R.id.painting_style_ll;
                    LinearLayout paintingStyleLl = ViewBindings.findChildViewById(view, id);
                    if (paintingStyleLl != null) {
                        id = R.id.tv_upload;
                        TextView tvUpload = ViewBindings.findChildViewById(view, id);
                        if (tvUpload != null) {
                            return new ActivityPaintingSettingBinding((RelativeLayout) view, aiDrawTv, bgIv, iv, paintingStyleLl, tvUpload);
                        }
                    }
                }
            }
        }
        // Resolving the id to its resource name puts the package:type/entry form in the message
        // rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
