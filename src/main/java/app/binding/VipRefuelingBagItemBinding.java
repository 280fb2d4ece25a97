/*
 * Binds item_vip_center_refueling_bag, whose root is a ConstraintLayout, to one ImageView and five
 * TextViews for background, hot label, original price, price, tip and title. The class name does
 * not follow the layout name, so this class is the one that pairs with that layout. inflate
 * creates the view detached, optionally attaches it, then calls bind, which resolves each child by
 * ID and throws on the first one missing.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.painting.R;

/**
 * A view binding implementation for R.layout.item_vip_center_refueling_bag present.
 */
public final class VipRefuelingBagItemBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, matching the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final TextView hotTv;

    @NonNull
    public final TextView originalPriceTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static VipRefuelingBagItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment. The caller places the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VipRefuelingBagItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates R.layout.item_vip_center_refueling_bag, not a layout named after this class,
        // and never lets the inflater attach.
        View root = layoutInflater.inflate(R.layout.item_vip_center_refueling_bag, parent, false);
        // Adds the view to parent only on request, which needs a non-null parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipRefuelingBagItemBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in the order bg_iv, hot_tv, original_price_tv, price_tv, tip_tv,
        // title_tv, with id set before each. A failure at, say, price_tv leaves id equal to
        // R.id.price_tv and skips tip_tv and title_tv.
        missingId: {
            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv != null) {
                id = R.id.hot_tv;
                TextView hotTv = ViewBindings.findChildViewById(rootView, id);
                if (hotTv != null) {
                    id = R.id.original_price_tv;
                    TextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
                    if (originalPriceTv != null) {
                        id = R.id.price_tv;
                        TextView priceTv = ViewBindings.findChildViewById(rootView, id);
                        if (priceTv != null) {
                            id = R.id.tip_tv;
                            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
                            if (tipTv != null) {
                                id = R.id.title_tv;
                                TextView titleTv = ViewBindings.findChildViewById(rootView, id);
                                if (titleTv != null) {
                                    // All six were found. The root must be a ConstraintLayout or
                                    // the cast throws ClassCastException.
                                    return new VipRefuelingBagItemBinding((ConstraintLayout) rootView, bgIv, hotTv, originalPriceTv, priceTv, tipTv, titleTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached by falling out of the labeled block, so id always names a view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private VipRefuelingBagItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
            @NonNull TextView hotTv, @NonNull TextView originalPriceTv, @NonNull TextView priceTv,
            @NonNull TextView tipTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.hotTv = hotTv;
        this.originalPriceTv = originalPriceTv;
        this.priceTv = priceTv;
        this.tipTv = tipTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to bind.
        return rootView;
    }
}
