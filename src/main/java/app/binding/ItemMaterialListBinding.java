/*
 * Binds the item_material_list layout. Its RelativeLayout root holds a FrameLayout player
 * container, name and description TextViews and a SampleCoverVideo player. inflate passes the
 * inflated root to bind, which looks up the four children in order and throws on the first one
 * missing. The root serves both as rootView and as the public itemLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bl.painting.R;
import com.bl.aisphhcz.video.SampleCoverVideo;

public final class ItemMaterialListBinding implements ViewBinding {
    @NonNull
    public final TextView descTextView;
    /**
     * This is the same instance as rootView. It is taken from the root itself rather than looked
     * up by ID.
     */
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final SampleCoverVideo videoPlayer;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The argument order differs from the field order above: root, itemLayout, container,
     * description, name, player. Callers inside bind must keep it aligned.
     */
    private ItemMaterialListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemLayout, @NonNull FrameLayout playerContainer, @NonNull TextView descTextView, @NonNull TextView nameTextView, @NonNull SampleCoverVideo videoPlayer) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.playerContainer = playerContainer;
        this.descTextView = descTextView;
        this.nameTextView = nameTextView;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static ItemMaterialListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMaterialListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_material_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaterialListBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException before any ID is checked.
        RelativeLayout itemLayout = (RelativeLayout) view;
        // The lookup order is player_container, tv_desc, tv_name, video_item_player, and id holds
        // the one being checked. If only tv_name is missing, tv_name is the name reported.
        int id = R.id.player_container;
        FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (playerContainer != null) {
            id = R.id.tv_desc;
            TextView descTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (descTextView != null) {
                id = R.id.tv_name;
                TextView nameTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (nameTextView != null) {
                    id = R.id.video_item_player;
                    SampleCoverVideo videoPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(view, id);
                    if (videoPlayer != null) {
                        // itemLayout is passed twice, filling both rootView and the public
                        // itemLayout field with the root view.
                        return new ItemMaterialListBinding(itemLayout, itemLayout, playerContainer, descTextView, nameTextView, videoPlayer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
