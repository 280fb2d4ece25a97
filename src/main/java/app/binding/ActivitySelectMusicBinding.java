/*
 * Wraps the inflated activity_select_music layout and holds typed references to its back image,
 * tab strip, title bar and pager, so callers avoid repeated lookups. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each required child by id, stops
 * at the first one it cannot find, and throws an exception naming that view. The root view fills
 * both the root field and rootLl.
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
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.flyco.tablayout.SegmentTabLayout;

public final class ActivitySelectMusicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final LinearLayout rootLl;

    @NonNull
    public final SegmentTabLayout musicTitle;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the layout params resolve, but leaves attaching to the addView call
        // below. When attachToParent is true, parent must be non-null, and the view is already
        // added before bind can throw.
        View root = inflater.inflate(R.layout.activity_select_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivitySelectMusicBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView mBackIv, @NonNull LinearLayout mRootLl,
            @NonNull SegmentTabLayout musicTitleView,
            @NonNull RelativeLayout titleLayoutView,
            @NonNull ViewPager viewpager) {
        this.root = rootView;
        this.backIv = mBackIv;
        this.rootLl = mRootLl;
        this.musicTitle = musicTitleView;
        this.titleLayout = titleLayoutView;
        this.viewPager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySelectMusicBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step stores its id before searching, so after a break the id names the missing
        // view. For example, a layout without music_title leaves id at R.id.music_title, and the
        // message reports that name.
        missingId: {
            id = R.id.m_back_iv;
            ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
            if (mBackIv == null) {
                break missingId;
            }

            // Not looked up by id: the root is cast to LinearLayout, so rootLl and getRoot()
            // return the same object. A root of another type throws ClassCastException here, after
            // the back image lookup has passed.
            LinearLayout rootLl = (LinearLayout) rootView;

            id = R.id.music_title;
            SegmentTabLayout musicTitle = ViewBindings.findChildViewById(rootView, id);
            if (musicTitle == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivitySelectMusicBinding((LinearLayout) rootView, mBackIv, rootLl, musicTitle,
                    titleLayout, viewpager);
        }
        // Reached only through a break; turns the failed id into its resource name for the error
        // text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
