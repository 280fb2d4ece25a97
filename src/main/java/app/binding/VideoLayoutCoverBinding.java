/*
 * Binds R.layout.video_layout_cover, a RelativeLayout root, to seventeen child views. They are of
 * several types: ImageViews, TextViews, a ProgressBar, a SeekBar, two LinearLayouts, a
 * FrameLayout, a RelativeLayout, and an ENDownloadView and ENPlayView from the enviews library.
 * inflate builds the tree, and bind resolves the children in a fixed order. It returns a binding
 * only if every child exists and otherwise throws with the first missing ID. All references are
 * final and are set once by the private constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class VideoLayoutCoverBinding implements ViewBinding {

    /**
     * Found under R.id.back. Each field here is set once from the view found under its ID in bind,
     * and the ID name can differ from the field name.
     */
    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView backTinyIv;

    /**
     * Found under R.id.bottom_progressbar; this ProgressBar is separate from progressSeekBar,
     * which comes from R.id.progress.
     */
    @NonNull
    public final ProgressBar bottomProgressBar;

    @NonNull
    public final TextView currentTv;

    @NonNull
    public final ImageView fullscreenIv;

    /**
     * layoutBottom and layoutTop are both LinearLayouts and are told apart only by their IDs,
     * layout_bottom and layout_top.
     */
    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    /**
     * The view under R.id.loading is cast to ENDownloadView in bind, so a view of another type
     * under that ID throws ClassCastException there.
     */
    @NonNull
    public final ENDownloadView loadingView;

    @NonNull
    public final ImageView lockScreenIv;

    @NonNull
    public final SeekBar progressSeekBar;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView smallCloseIv;

    /**
     * Found under R.id.start and cast to ENPlayView.
     */
    @NonNull
    public final ENPlayView startView;

    /**
     * Found under R.id.surface_container as a FrameLayout.
     */
    @NonNull
    public final FrameLayout surfaceContainer;

    /**
     * thumbLayout is the RelativeLayout under R.id.thumb, while thumbImage is the ImageView under
     * R.id.thumbImage; both IDs must be present for bind to succeed.
     */
    @NonNull
    public final RelativeLayout thumbLayout;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView totalTv;

    @NonNull
    public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only guides the root's layout parameters; attaching happens below and needs a
        // non-null parent.
        View inflate = inflater.inflate(R.layout.video_layout_cover, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Takes the root plus seventeen children in the same order bind finds them. Swapping two
     * arguments of the same type, such as two ImageViews, would still compile but bind the wrong
     * views.
     */
    private VideoLayoutCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar, @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading, @NonNull ImageView lockScreen, @NonNull SeekBar progress, @NonNull ImageView smallClose, @NonNull ENPlayView start, @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total) {
        this.rootLayout = rootView;
        this.backIv = back;
        this.backTinyIv = backTiny;
        this.bottomProgressBar = bottomProgressbar;
        this.currentTv = current;
        this.fullscreenIv = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loadingView = loading;
        this.lockScreenIv = lockScreen;
        this.progressSeekBar = progress;
        this.smallCloseIv = smallClose;
        this.startView = start;
        this.surfaceContainer = surfaceContainer;
        this.thumbLayout = thumb;
        this.thumbImage = thumbImage;
        this.titleTv = title;
        this.totalTv = total;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static VideoLayoutCoverBinding bind(@NonNull View rootView) {
        // Each step writes the next ID into id before its lookup, so the throw at the end reports
        // whichever lookup failed first. For example, if back through loading are found and
        // lock_screen is missing, the message names lock_screen and the eight later lookups never
        // run.
        int id = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.back_tiny;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.bottom_progressbar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.current;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.fullscreen;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView3 != null) {
                            id = R.id.layout_bottom;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout != null) {
                                id = R.id.layout_top;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout2 != null) {
                                    id = R.id.loading;
                                    // A view of another type under R.id.loading fails this cast
                                    // with ClassCastException rather than the NullPointerException
                                    // below.
                                    ENDownloadView downloadView = (ENDownloadView) ViewBindings.findChildViewById(rootView, id);
                                    if (downloadView != null) {
                                        id = R.id.lock_screen;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageView4 != null) {
                                            id = R.id.progress;
                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                            if (seekBar != null) {
                                                id = R.id.small_close;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imageView5 != null) {
                                                    id = R.id.start;
                                                    // The same holds for ENPlayView: a view of another
                                                    // type under R.id.start throws ClassCastException
                                                    // here.
                                                    ENPlayView playView = (ENPlayView) ViewBindings.findChildViewById(rootView, id);
                                                    if (playView != null) {
                                                        id = R.id.surface_container;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (frameLayout != null) {
                                                            id = R.id.thumb;
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (relativeLayout != null) {
                                                                id = R.id.thumbImage;
                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imageView6 != null) {
                                                                    id = R.id.title;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView2 != null) {
                                                                        id = R.id.total;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView3 != null) {
                                                                            // Reached only after all seventeen lookups return
                                                                            // non-null views; rootView must be a RelativeLayout
                                                                            // or this cast throws.
                                                                            return new VideoLayoutCoverBinding((RelativeLayout) rootView, imageView, imageView2, progressBar, textView, imageView3, linearLayout, linearLayout2, downloadView, imageView4, seekBar, imageView5, playView, frameLayout, relativeLayout, imageView6, textView2, textView3);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix followed by the resource name getResourceName gives for
        // id. For example, it ends with the name for total when only that last view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
