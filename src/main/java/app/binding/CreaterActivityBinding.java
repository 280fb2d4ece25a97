package app.binding;

import O0O00ooo.Oo0_2;
import O0O00ooo.u30070u3007oO08_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;

import u3007o08u30078888.oo8O_2;
import u3007o08u30078888.u30070O880OO_2;

/**
 * A view binding class for the layout: activity_creater3
 */
public final class CreaterActivityBinding implements Oo0_2 {
    /**
     * rootLayout is rootView itself. layoutContainer is a separate LinearLayout found under the ID
     * named layout.
     */
    @u30070O880OO_2
    private final LinearLayout rootLayout;

    @u30070O880OO_2
    public final LinearLayout layoutContainer;

    @u30070O880OO_2
    public final TextView createTv;

    @u30070O880OO_2
    public final RecyclerView exampleRv;

    @u30070O880OO_2
    public static CreaterActivityBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u30070O880OO_2
    public static CreaterActivityBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
            @oo8O_2 ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without attaching. A
        // true attachToParent with a null parent throws at addView.
        View view = inflater.inflate(R.layout.activity_creater3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private CreaterActivityBinding(@u30070O880OO_2 LinearLayout rootLayout,
            @u30070O880OO_2 LinearLayout layoutContainer, @u30070O880OO_2 TextView createTv,
            @u30070O880OO_2 RecyclerView exampleRv) {
        this.rootLayout = rootLayout;
        this.layoutContainer = layoutContainer;
        this.createTv = createTv;
        this.exampleRv = exampleRv;
    }

    @Override
    @u30070O880OO_2
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @u30070O880OO_2
    public static CreaterActivityBinding bind(@u30070O880OO_2 View rootView) {
        int id;
        // Any null lookup breaks out to the throw below, so bind never returns a binding with a
        // null field.
        missingId: {
            id = R.id.layout;
            LinearLayout layoutContainer = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }
            id = R.id.m_create_tv;
            TextView createTv = (TextView) u30070u3007oO08_2.Oo0(rootView, id);
            if (createTv == null) {
                break missingId;
            }
            id = R.id.m_example_rv;
            RecyclerView exampleRv = (RecyclerView) u30070u3007oO08_2.Oo0(rootView, id);
            if (exampleRv == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or this cast throws ClassCastException before the
            // constructor runs.
            return new CreaterActivityBinding((LinearLayout) rootView, layoutContainer, createTv,
                    exampleRv);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
