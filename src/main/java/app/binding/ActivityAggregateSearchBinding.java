/*
 * Holds typed references to the views of the activity_aggregate_search layout, so callers reach
 * them without repeated id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by id, stops at the first one that is absent, and
 * otherwise hands all of them to the private constructor. Every field is final and set once, and
 * getRoot returns the LinearLayout that bind received. A missing view, or a root of another type,
 * makes binding fail at once instead of leaving a null field for later code to trip on.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.baseutils.widget.GradientView;

/**
 * Every public field is non-null once an instance exists, because bind calls the constructor only
 * after every lookup has returned a view.
 */
public final class ActivityAggregateSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView aiCreationRv;

    @NonNull
    public final TextView aiCreationTv;

    @NonNull
    public final RecyclerView aiToolsRv;

    @NonNull
    public final TextView aiToolsTv;

    /**
     * Bound from the id m_back_iv; the field name drops the m_ prefix that the layout id carries.
     */
    @NonNull
    public final ImageView backIv;

    /**
     * Found under m_root_ll as a descendant of the root. It is not the root itself, which is held
     * in rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLl;

    @NonNull
    public final RecyclerView privateAssistantRv;

    @NonNull
    public final TextView privateAssistantTv;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final NestedScrollView searchResultLl;

    /**
     * Declared as GradientView, so only GradientView's own members are reachable through this
     * field without a cast.
     */
    @NonNull
    public final GradientView searchTv;

    @NonNull
    public final RecyclerView trendingSearchRv;

    @NonNull
    public final TextView trendingSearchTv;

    @NonNull
    public static ActivityAggregateSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no parent to build layout params from, so
        // the root's layout_ attributes are not applied until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAggregateSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than the
        // parent. A non-null parent still supplies layout params. When attachToParent is true,
        // parent must be non-null, or addView below throws.
        View root = inflater.inflate(R.layout.activity_aggregate_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so if a view is missing the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * Private so that bind is the only way to build an instance, which guarantees all arguments
     * were found.
     */
    private ActivityAggregateSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView aiCreationRv, @NonNull TextView aiCreationTv, @NonNull RecyclerView aiToolsRv, @NonNull TextView aiToolsTv, @NonNull ImageView backIv, @NonNull ConstraintLayout rootLl, @NonNull RecyclerView privateAssistantRv, @NonNull TextView privateAssistantTv, @NonNull EditText searchEt, @NonNull NestedScrollView searchResultLl, @NonNull GradientView searchTv, @NonNull RecyclerView trendingSearchRv, @NonNull TextView trendingSearchTv) {
        this.rootLayout = rootView;
        this.aiCreationRv = aiCreationRv;
        this.aiCreationTv = aiCreationTv;
        this.aiToolsRv = aiToolsRv;
        this.aiToolsTv = aiToolsTv;
        this.backIv = backIv;
        this.rootLl = rootLl;
        this.privateAssistantRv = privateAssistantRv;
        this.privateAssistantTv = privateAssistantTv;
        this.searchEt = searchEt;
        this.searchResultLl = searchResultLl;
        this.searchTv = searchTv;
        this.trendingSearchRv = trendingSearchRv;
        this.trendingSearchTv = trendingSearchTv;
    }

    /**
     * Looks up each id in a fixed order, storing it in id just before the lookup, so when the
     * chain falls through, id holds exactly the one that was missing. For example, if
     * ai_creation_rv and ai_creation_tv are found but ai_tools_rv is not, id equals
     * R.id.ai_tools_rv and the message names that view.
     */
    @NonNull
    public static ActivityAggregateSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ai_creation_rv;
            // findChildViewById searches the views below rootView, not rootView itself. The cast
            // throws ClassCastException if a view with this id has an incompatible type.
            RecyclerView aiCreationRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (aiCreationRv != null) {
                id = R.id.ai_creation_tv;
                TextView aiCreationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (aiCreationTv != null) {
                    id = R.id.ai_tools_rv;
                    RecyclerView aiToolsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (aiToolsRv != null) {
                        id = R.id.ai_tools_tv;
                        TextView aiToolsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (aiToolsTv != null) {
                            id = R.id.m_back_iv;
                            ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (backIv != null) {
                                id = R.id.m_root_ll;
                                ConstraintLayout rootLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (rootLl != null) {
                                    id = R.id.private_assistant_rv;
                                    RecyclerView privateAssistantRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (privateAssistantRv != null) {
                                        id = R.id.private_assistant_tv;
                                        TextView privateAssistantTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (privateAssistantTv != null) {
                                            id = R.id.search_et;
                                            EditText searchEt = (EditText) ViewBindings.findChildViewById(rootView, id);
                                            if (searchEt != null) {
                                                id = R.id.search_result_ll;
                                                NestedScrollView searchResultLl = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                if (searchResultLl != null) {
                                                    id = R.id.search_tv;
                                                    GradientView searchTv = (GradientView) ViewBindings.findChildViewById(rootView, id);
                                                    if (searchTv != null) {
                                                        id = R.id.trending_search_rv;
                                                        RecyclerView trendingSearchRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                        if (trendingSearchRv != null) {
                                                            id = R.id.trending_search_tv;
                                                            TextView trendingSearchTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (trendingSearchTv != null) {
                                                                // The cast requires the root passed to bind to be a
                                                                // LinearLayout. Binding any other view type throws
                                                                // ClassCastException here, after all the lookups
                                                                // have succeeded.
                                                                return new ActivityAggregateSearchBinding((LinearLayout) rootView, aiCreationRv, aiCreationTv, aiToolsRv, aiToolsTv, backIv, rootLl, privateAssistantRv, privateAssistantTv, searchEt, searchResultLl, searchTv, trendingSearchRv, trendingSearchTv);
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
            // Reached only when one of the lookups returned null. Leaving the labelled block leads
            // to the error path below.
            break missingId;
        }
        // getResourceName turns the int id into its full resource name for a readable message, and
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same instance on every call: the view originally passed to bind.
        return rootLayout;
    }
}
