/*
 * Binds the item_article_segmentation_result layout, a LinearLayout root with an editable text
 * field, two text views and one further view, to public typed fields. inflate produces the tree
 * and passes it to bind. bind looks up the four children in order, and the constructor only runs
 * once every lookup succeeds. The first id not found ends the search and raises
 * NullPointerException with that id's resource name.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;

public final class ItemArticleSegmentationResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final EditText contentEt;

    @NonNull
    public final TextView copyTv;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final View separatorView;

    @NonNull
    public static ItemArticleSegmentationResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleSegmentationResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_article_segmentation_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so a binding is only created from bind with every view present.
     */
    private ItemArticleSegmentationResultBinding(@NonNull LinearLayout rootView,
            @NonNull EditText contentEtView, @NonNull TextView copyTvView,
            @NonNull TextView sizeTvView, @NonNull View separatorViewView) {
        this.root = rootView;
        this.contentEt = contentEtView;
        this.copyTv = copyTvView;
        this.sizeTv = sizeTvView;
        this.separatorView = separatorViewView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemArticleSegmentationResultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.content_et;
            // The result is cast to EditText on assignment, so a view of another type with id
            // content_et throws ClassCastException.
            EditText contentEt = ViewBindings.findChildViewById(rootView, id);
            if (contentEt == null) {
                break missingId;
            }

            id = R.id.copy_tv;
            TextView copyTv = ViewBindings.findChildViewById(rootView, id);
            if (copyTv == null) {
                break missingId;
            }

            id = R.id.size_tv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
          if (sizeTv == null) {
                break missingId;
            }

            // The view with id view_1 is kept as separatorView. Its type is plain View, so any
            // widget with that id is accepted and no cast can fail.
            id = R.id.view_1;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root type fails here even though all
            // four children were found.
            return new ItemArticleSegmentationResultBinding((LinearLayout) rootView, contentEt, copyTv, sizeTv, separatorView);
        }
        // Only a break reaches this line. For example, a layout missing size_tv gets here with id
        // equal to R.id.size_tv.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
