package app.binding;

import O0O00ooo.Oo0_2;
import O0O00ooo.u30070u3007oO08_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.painting.R;

import u3007o08u30078888.oo8O_2;
import u3007o08u30078888.u30070O880OO_2;

/**
 * A view binding class for the layout: activity_export
 */
public final class ExportActivityBinding implements Oo0_2 {
    /**
     * All fourteen child views are required, and bind throws if any one is absent. Removing a view
     * from activity_export therefore means removing its field, constructor parameter and lookup
     * together.
     */
    @u30070O880OO_2
    private final RelativeLayout rootLayout;

    @u30070O880OO_2
    public final LinearLayout exitBtn;

    @u30070O880OO_2
    public final LinearLayout exportOther;

    @u30070O880OO_2
    public final LinearLayout exportPhone;

    @u30070O880OO_2
    public final LinearLayout exportQq;

    @u30070O880OO_2
    public final LinearLayout exportUStorage;

    @u30070O880OO_2
    public final LinearLayout exportWx;

    @u30070O880OO_2
    public final LinearLayout mExportAlbumLl;

    @u30070O880OO_2
    public final LinearLayout mExportLl;

    @u30070O880OO_2
    public final TextView mExportMp3Tv;

    @u30070O880OO_2
    public final TextView mExportMp4Tv;

    @u30070O880OO_2
    public final LinearLayout mExportPhoneLl;

    @u30070O880OO_2
    public final LinearLayout mExportVideoLl;

    @u30070O880OO_2
    public final TextView payhelpTextview;

    @u30070O880OO_2
    public final LinearLayout tabTitleLl;

    @u30070O880OO_2
    public static ExportActivityBinding inflate(@u30070O880OO_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @u30070O880OO_2
    public static ExportActivityBinding inflate(@u30070O880OO_2 LayoutInflater inflater,
            @oo8O_2 ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the view detached even with a parent. It is
        // attached only below and only when attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_export, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Only bind calls this, and only after every lookup returned non-null, so no field is ever
     * null.
     */
    private ExportActivityBinding(@u30070O880OO_2 RelativeLayout rootLayout,
            @u30070O880OO_2 LinearLayout exitBtn, @u30070O880OO_2 LinearLayout exportOther,
            @u30070O880OO_2 LinearLayout exportPhone, @u30070O880OO_2 LinearLayout exportQq,
            @u30070O880OO_2 LinearLayout exportUStorage, @u30070O880OO_2 LinearLayout exportWx,
            @u30070O880OO_2 LinearLayout mExportAlbumLl, @u30070O880OO_2 LinearLayout mExportLl,
            @u30070O880OO_2 TextView mExportMp3Tv, @u30070O880OO_2 TextView mExportMp4Tv,
            @u30070O880OO_2 LinearLayout mExportPhoneLl, @u30070O880OO_2 LinearLayout mExportVideoLl,
            @u30070O880OO_2 TextView payhelpTextview, @u30070O880OO_2 LinearLayout tabTitleLl) {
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
    @u30070O880OO_2
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @u30070O880OO_2
    public static ExportActivityBinding bind(@u30070O880OO_2 View rootView) {
        int id;
        // Lookups run in field order. With several views absent, only the first one in this order
        // is named in the exception.
        missingId: {
            // This ID is camelCase in the layout, unlike the other snake_case IDs, so the field
            // name matches it unchanged.
            id = R.id.exitBtn;
            LinearLayout exitBtn = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (exitBtn == null) {
                break missingId;
            }
            id = R.id.export_other;
            LinearLayout exportOther = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (exportOther == null) {
                break missingId;
            }
            id = R.id.export_phone;
            LinearLayout exportPhone = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (exportPhone == null) {
                break missingId;
            }
            id = R.id.export_qq;
            LinearLayout exportQq = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (exportQq == null) {
                break missingId;
            }
            id = R.id.export_u_storage;
            LinearLayout exportUStorage = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (exportUStorage == null) {
                break missingId;
            }
            id = R.id.export_wx;
            LinearLayout exportWx = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (exportWx == null) {
                break missingId;
            }
            id = R.id.m_export_album_ll;
            LinearLayout mExportAlbumLl = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (mExportAlbumLl == null) {
                break missingId;
            }
            id = R.id.m_export_ll;
            LinearLayout mExportLl = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (mExportLl == null) {
                break missingId;
            }
            id = R.id.m_export_mp3_tv;
            TextView mExportMp3Tv = (TextView) u30070u3007oO08_2.Oo0(rootView, id);
            if (mExportMp3Tv == null) {
                break missingId;
            }
            id = R.id.m_export_mp4_tv;
            TextView mExportMp4Tv = (TextView) u30070u3007oO08_2.Oo0(rootView, id);
            if (mExportMp4Tv == null) {
                break missingId;
            }
            id = R.id.m_export_phone_ll;
            LinearLayout mExportPhoneLl = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (mExportPhoneLl == null) {
                break missingId;
            }
            id = R.id.m_export_video_ll;
            LinearLayout mExportVideoLl = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (mExportVideoLl == null) {
                break missingId;
            }
            id = R.id.payhelp_textview;
            TextView payhelpTextview = (TextView) u30070u3007oO08_2.Oo0(rootView, id);
            if (payhelpTextview == null) {
                break missingId;
            }
            id = R.id.tab_title_ll;
            LinearLayout tabTitleLl = (LinearLayout) u30070u3007oO08_2.Oo0(rootView, id);
            if (tabTitleLl == null) {
                break missingId;
            }
            // Arguments are matched by position. Eleven are LinearLayout and three are TextView,
            // so swapping two of the same type compiles and binds the wrong view. The root must be
            // a RelativeLayout or the cast throws.
            return new ExportActivityBinding((RelativeLayout) rootView, exitBtn, exportOther, exportPhone, exportQq, exportUStorage, exportWx, mExportAlbumLl, mExportLl, mExportMp3Tv, mExportMp4Tv, mExportPhoneLl, mExportVideoLl, payhelpTextview, tabTitleLl);
        }
        // getResourceName returns the full package:type/entry name, and throws
        // Resources.NotFoundException if id is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
