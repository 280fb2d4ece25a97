/*
 * Binds the activity_export layout, a RelativeLayout root holding eleven LinearLayouts and three
 * TextViews, into typed final fields. A caller either inflates the layout through one of the
 * inflate overloads or hands an existing view to bind. bind looks up each required child in a
 * fixed order and stops at the first absent one, so a returned binding always has all fourteen
 * views set. The instance only keeps references, with no state or behaviour of its own.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * A view binding class for the layout: activity_export
 */
public final class ActivityExportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout exitBtn;

    @NonNull
    public final LinearLayout exportOther;

    @NonNull
    public final LinearLayout exportPhone;

    @NonNull
    public final LinearLayout exportQq;

    @NonNull
    public final LinearLayout exportUStorage;

    @NonNull
    public final LinearLayout exportWx;

    @NonNull
    public final LinearLayout mExportAlbumLl;

    @NonNull
    public final LinearLayout mExportLl;

    @NonNull
    public final TextView mExportMp3Tv;

    @NonNull
    public final TextView mExportMp4Tv;

    @NonNull
    public final LinearLayout mExportPhoneLl;

    @NonNull
    public final LinearLayout mExportVideoLl;

    @NonNull
    public final TextView payhelpTextview;

    @NonNull
    public final LinearLayout tabTitleLl;

    @NonNull
    public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent and without attaching, as is common when the
        // view becomes an activity's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so inflate returns the layout's own root rather than the parent;
        // passing the parent still lets it supply layout params. If attachToParent is true, parent
        // must be non-null or addView throws.
        View view = inflater.inflate(R.layout.activity_export, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ActivityExportBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout exitBtn, @NonNull LinearLayout exportOther,
            @NonNull LinearLayout exportPhone, @NonNull LinearLayout exportQq,
            @NonNull LinearLayout exportUStorage, @NonNull LinearLayout exportWx,
            @NonNull LinearLayout mExportAlbumLl, @NonNull LinearLayout mExportLl,
            @NonNull TextView mExportMp3Tv, @NonNull TextView mExportMp4Tv,
            @NonNull LinearLayout mExportPhoneLl, @NonNull LinearLayout mExportVideoLl,
            @NonNull TextView payhelpTextview, @NonNull LinearLayout tabTitleLl) {
        // Only reached from bind after every view was found, which is what lets the fields be
        // marked NonNull.
        this.rootLayout = rootLayout;
        this.exitBtn = exitBtn;
        this.exportOther = exportOther;
        this.exportPhone = exportPhone;
        this.exportQq = exportQq;
        this.exportUStorage = exportUStorage;
        this.exportWx = exportWx;
        this.mExportAlbumLl = mExportAlbumLl;
        this.mExportLl = mExportLl;
        this.mExportMp3Tv = mExportMp3Tv;
        this.mExportMp4Tv = mExportMp4Tv;
        this.mExportPhoneLl = mExportPhoneLl;
        this.mExportVideoLl = mExportVideoLl;
        this.payhelpTextview = payhelpTextview;
        this.tabTitleLl = tabTitleLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityExportBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value is still readable after a break.
        int id;
        // Lookup order decides which id is reported: if export_qq and payhelp_textview were both
        // absent, the loop stops at export_qq and only that name reaches the message.
        missingId: {
            id = R.id.exitBtn;
            // The cast trusts the layout's element type; an element with this id but another view
            // class throws ClassCastException instead of the missing-view error.
            LinearLayout exitBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exitBtn == null) {
                break missingId;
            }
            id = R.id.export_other;
            LinearLayout exportOther = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exportOther == null) {
                break missingId;
            }
            id = R.id.export_phone;
            LinearLayout exportPhone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exportPhone == null) {
                break missingId;
            }
            id = R.id.export_qq;
            LinearLayout exportQq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exportQq == null) {
                break missingId;
            }
            id = R.id.export_u_storage;
            LinearLayout exportUStorage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exportUStorage == null) {
                break missingId;
            }
            id = R.id.export_wx;
            LinearLayout exportWx = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exportWx == null) {
                break missingId;
            }
            id = R.id.m_export_album_ll;
            LinearLayout mExportAlbumLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mExportAlbumLl == null) {
                break missingId;
            }
            id = R.id.m_export_ll;
            LinearLayout mExportLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mExportLl == null) {
                break missingId;
            }
            id = R.id.m_export_mp3_tv;
            TextView mExportMp3Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mExportMp3Tv == null) {
                break missingId;
            }
            id = R.id.m_export_mp4_tv;
            TextView mExportMp4Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mExportMp4Tv == null) {
                break missingId;
            }
            id = R.id.m_export_phone_ll;
            LinearLayout mExportPhoneLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mExportPhoneLl == null) {
                break missingId;
            }
            id = R.id.m_export_video_ll;
            LinearLayout mExportVideoLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mExportVideoLl == null) {
                break missingId;
            }
            id = R.id.payhelp_textview;
            TextView payhelpTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (payhelpTextview == null) {
                break missingId;
            }
            id = R.id.tab_title_ll;
            LinearLayout tabTitleLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabTitleLl == null) {
                break missingId;
            }
            // Eleven arguments share the LinearLayout type, so swapping two still compiles; the
            // order must match the constructor parameters exactly or fields point at the wrong
            // views.
            return new ActivityExportBinding((RelativeLayout) rootView, exitBtn, exportOther, exportPhone, exportQq, exportUStorage, exportWx, mExportAlbumLl, mExportLl, mExportMp3Tv, mExportMp4Tv, mExportPhoneLl, mExportVideoLl, payhelpTextview, tabTitleLl);
        }
        // getResourceName returns the full package:type/name form, so for the first missing
        // element the message ends in something like com.bl.painting:id/exitBtn.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
