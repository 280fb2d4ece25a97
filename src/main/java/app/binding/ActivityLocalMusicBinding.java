/*
 * Gives typed, ready references to the six required child views of the activity_local_music
 * layout, so callers skip repeated lookups. Callers either inflate, which builds the tree and
 * passes it to bind, or call bind on a tree they already hold. bind looks up each child in a fixed
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;

public final class ActivityLocalMusicBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar checkProgressBar;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final ListView localListView;
    @NonNull
    public final LinearLayout searchLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityLocalMusicBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar checkProgressBar,
            @NonNull LinearLayout mEmptyLl,
            @NonNull EditText mInputEt,
            @NonNull LinearLayout mLoadingLl,
            @NonNull ListView mLocalLv,
            @NonNull LinearLayout mSearchLl) {
        this.rootView = rootView;
        this.checkProgressBar = checkProgressBar;
        this.emptyLayout = mEmptyLl;
        this.inputEditText = mInputEt;
        this.loadingLayout = mLoadingLl;
        this.localListView = mLocalLv;
        this.searchLayout = mSearchLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity local music binding.
     *
     * @param inflater the inflater
     * @return the activity local music binding
     */
    @NonNull
    public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity local music binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the activity local music binding
     */
    @NonNull
    public static ActivityLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent but leaves
        // attaching to the explicit addView below, so bind always gets the layout's own root.
        View root = inflater.inflate(R.layout.activity_local_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity local music binding.
     *
     * @param rootView the root view
     * @return the activity local music binding
     */
    @NonNull
    public static ActivityLocalMusicBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        missingId: {
            id = R.id.checkProgressBar;
            // Each result is cast to the class declared in the layout; a view with the right id
            // but another class throws ClassCastException, not the missing-view error.
            ProgressBar checkProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (checkProgressBar == null) {
                break missingId;
            }

            id = R.id.m_empty_ll;
            LinearLayout mEmptyLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mEmptyLl == null) {
                break missingId;
            }

            // If m_input_et is absent, the break leaves id holding R.id.m_input_et, so the message
            // names that entry and the last three lookups never run.
            id = R.id.m_input_et;
            EditText mInputEt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (mInputEt == null) {
                break missingId;
            }

            id = R.id.m_loading_ll;
            LinearLayout mLoadingLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mLoadingLl == null) {
                break missingId;
            }

            id = R.id.m_local_lv;
            ListView mLocalLv = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (mLocalLv == null) {
                break missingId;
            }

            id = R.id.m_search_ll;
            LinearLayout mSearchLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mSearchLl == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a LinearLayout.
            return new ActivityLocalMusicBinding((LinearLayout) rootView, checkProgressBar,
                mEmptyLl, mInputEt, mLoadingLl, mLocalLv, mSearchLl);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
