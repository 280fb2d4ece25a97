/*
 * Builds the About screen, which shows the app version and routes taps on its rows to other
 * screens, to web pages opened through HelpActivity, or to short toasts. bindViews looks up every
 * view and gives each one a listener that forwards to dispatchClick, which picks the action by
 * comparing view ids. Taps on the logo are timed in the tapTimes window, and three quick taps show
 * the channel name. The static helpers test whether a package is installed and open this app's
 * detail page in an app store; openMarketByChannel and openAnyMarket use them to pick a store by a
 * fixed order of preference.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.painting.AppConstants;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.aiui.activity.LogActivity;
import com.bl.aisphhcz.aiui.activity.tools.personal.PersonalActivity;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {
    private View backView;

    private View evaView;

    private TextView versionNumText;

    private View versionView;

    private TextView titleView;

    private LinearLayout versionLayout;

    private LinearLayout logLayout;
    private View shareSdkView;

    private View userStatementView;

    private View icpView;
    private View logoView;

    private View publicityView;
    private View feedbackView;

    private View contactView;
    private View personalView;
    private LinearLayout rootLayout;

    private View logClickView;
    private View privacyView;

    /**
     * Must run before any field below is used, since they stay null until it runs. versionLayout
     * and versionView are looked up by the same id, as are logLayout and logClickView, so each
     * pair holds one view.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);

        titleView = findViewById(R.id.m_title_tv);
        versionNumText = findViewById(R.id.m_version_num_tv);
        versionLayout = findViewById(R.id.m_version_ll);
        logLayout = findViewById(R.id.m_log_ll);

        logoView = findViewById(R.id.logo);

        backView = findViewById(R.id.m_back_iv);
        versionView = findViewById(R.id.m_version_ll);
        contactView = findViewById(R.id.m_contact_ll);
        evaView = findViewById(R.id.m_eva_ll);
        privacyView = findViewById(R.id.m_privacy_ll);
        userStatementView = findViewById(R.id.m_user_statement_ll);
        shareSdkView = findViewById(R.id.m_share_sdk_ll);
        icpView = findViewById(R.id.icp_tv);
        personalView = findViewById(R.id.m_personal_ll);
        logClickView = findViewById(R.id.m_log_ll);
        publicityView = findViewById(R.id.m_publicity_ll);
        feedbackView = findViewById(R.id.m_feedback_ll);

        // Each listener is a thin wrapper that only forwards to dispatchClick, so the action for a
        // view is decided there by its id, not by which wrapper was called.
        logoView.setOnClickListener(this::onLogoClick);
        backView.setOnClickListener(this::onBackClick);
        versionView.setOnClickListener(this::onVersionClick);
        contactView.setOnClickListener(this::onContactClick);
        evaView.setOnClickListener(this::onEvaClick);
        privacyView.setOnClickListener(this::onPrivacyClick);
        userStatementView.setOnClickListener(this::onUserStatementClick);
        shareSdkView.setOnClickListener(this::onShareSdkClick);
        icpView.setOnClickListener(this::onIcpClick);
        personalView.setOnClickListener(this::onPersonalClick);
        logClickView.setOnClickListener(this::onLogClick);
        publicityView.setOnClickListener(this::onPublicityClick);
        feedbackView.setOnClickListener(this::onFeedbackClick);
    }

    private void onLogClick(View view) {
        dispatchClick(view);
    }

    /**
     * Compares the view id against each known id in turn and runs only the first match; an id not
     * listed here does nothing. Activities are started without extras, and the web pages are
     * opened through HelpActivity with a title and an address.
     */
    private void dispatchClick(View view){
        if (view.getId() == R.id.m_log_ll) {
            startActivity(new Intent(this, LogActivity.class));
        } else if (view.getId() == R.id.logo) {
            // Passes 3 taps within 1000 ms; 3 matches the length of tapTimes, so resetting the
            // array to multiInt slots keeps the window the same size.
            countTaps(3,1000);
        } else if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_contact_ll) {
            startActivity(new Intent(this, ContactActivity.class));
        } else if (view.getId() == R.id.m_personal_ll) {
            startActivity(new Intent(this, PersonalActivity.class));
        } else if (view.getId() == R.id.m_eva_ll) {
            startActivity(new Intent(this, EvaActivity.class));
        } else if (view.getId() == R.id.m_privacy_ll) {
            // The title is built at click time from the app_name string resource, and the page
            // address comes from Utils.
            HelpActivity.startWithTitle(this, getString(R.string.app_name) + "隐私政策", (Utils.getPricacyUrl()));
        } else if (view.getId() == R.id.m_user_statement_ll) {
            HelpActivity.startWithTitle(this, "用户服务条款",(Utils.getUserStatementUrl()));
        } else if (view.getId() == R.id.m_publicity_ll) {
            startActivity(new Intent(this, PublicityActivity.class));
        } else if (view.getId() == R.id.m_share_sdk_ll) {
            HelpActivity.startWithTitle(this, "第三方SDK共享清单",("https://www.app-site.example/app/default/privacy/sdk_shareinfo.html"));
        } else if (view.getId() == R.id.icp_tv) {
            HelpActivity.startWithTitle(this, "ICP备案",("https://beian.miit.gov.cn/#"));
        } else if (view.getId() == R.id.m_version_ll) {
            // Shows a fixed message only; nothing here checks for a newer version.
            ToastUtil.showToast(this, "已是最新版!");
        } else if (view.getId() == R.id.m_feedback_ll) {
            startActivity(new Intent(this,FeedBackActivity.class));
        }
    }

    private void onEvaClick(View view) {
        dispatchClick(view);
    }


    private void onPersonalClick(View view) {
        dispatchClick(view);
    }

    private void onShareSdkClick(View view) {
        dispatchClick(view);
    }

    private void onUserStatementClick(View view) {
        dispatchClick(view);
    }

    private void onIcpClick(View icpClick) {
        dispatchClick(icpClick);
    }

    private void onContactClick(View contactClick) {
        dispatchClick(contactClick);
    }

    private void onBackClick(View backClick) {
        dispatchClick(backClick);
    }

    private void onPrivacyClick(View privacyClick) {
        dispatchClick(privacyClick);
    }

    private void onVersionClick(View versionClick) {
        dispatchClick(versionClick);
    }

    private void onLogoClick(View logoClick) {
        dispatchClick(logoClick);
    }

    private void onPublicityClick(View publicityClick) {
        dispatchClick(publicityClick);
    }

    private void onFeedbackClick(View feedbackClick) {
        dispatchClick(feedbackClick);
    }

    @Override
    protected void initView() {
        // Views are bound first because the calls below write to titleView, rootLayout and
        // versionNumText.
        bindViews();
        titleView.setText("关于");
        Utils.setStatusBar(this, rootLayout);
        // The version name comes from Utils, not from the PackageInfo read elsewhere in this
        // class.
        versionNumText.setText("版本号：" + Utils.getVersionName());
    }

    @Override
    protected int getLayoutId() {
        // Layout resource that holds every id looked up in bindViews.
        return R.layout.activity_about;
    }

    /**
     * 检查目标包名的应用是否已安装
     *
     * @param context 上下文
     * @param pkgName 目标包名
     * @return true表示已安装，false表示没有安装
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        // Flags value 0 asks for basic package info only, which is enough because only packageName
        // is read.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        // A null list is treated as empty, so the method then returns false instead of throwing.
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                packageNames.add(packages.get(i).packageName);
            }
        }
        return packageNames.contains(pkgName);
    }

    /**
     * 打开目标应用的商店页面
     * @param mContext 上下文
     * @param appPkg 目标应用包名
     * @param marketPkg 应用商店包名 ,如果为空则不指定应用商店,否则跳转到目标市场的应用详情界面
     */
    public static void openMarket(Context mContext, String appPkg, String marketPkg) {
        try {
            // Builds a market: URI for the app's detail page; which installed app can handle it
            // decides where it opens.
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With a store package set, only that store may take the intent; with null or empty,
            // the system picks any app that handles market: links.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // Needed because the caller may pass a context that is not an activity, and starting
            // an activity from such a context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 必须点击的次数
     */
    final int requiredTaps = 3;

    /**
     * 最近几次点击的时间
     */
    long[] tapTimes = new long[requiredTaps];

    /**
     * 记录点击时间，在限定时间内连续点击达到次数时显示渠道名
     * @param multiInt 点击次数
     * @param multiIntMs 总间隔毫秒时间
     */
    private void countTaps(int multiInt, long multiIntMs) {

        // 数组左移一位，末尾记录本次点击时间
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        // True when the oldest of the last three taps is no older than multiIntMs: in the example,
        // 5000 >= 5600 - 1000, so the name is shown. Taps at 4000, 5300 and 5600 give 4000 < 4600
        // and nothing happens.
        if (tapTimes[0] >= (SystemClock.uptimeMillis() - multiIntMs)) {
            // Starting again from an array of zeros means the next toast needs three fresh quick
            // taps, not just one more.
            tapTimes = new long[multiInt];
            // 连续点击达到次数，显示渠道名
            String appChannel = Utils.getAppChannel();
            Toast.makeText(this,appChannel,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chooses a store by comparing AppConstants.cachedUserId with a list of channel names; it is
     * dereferenced directly, so it must be non-null here. A matched channel opens its own store if
     * that store is installed, or falls back to openAnyMarket if not.
     */
    private void openMarketByChannel() {
        if (AppConstants.cachedUserId.equals("baidu")) {
            if (isAppInstalled(this, "com.baidu.appsearch")) {
                openMarket(this, "com.bl.aisphhcz", "com.baidu.appsearch");
            } else {
                openAnyMarket();
            }
        } else if (AppConstants.cachedUserId.equals("huawei")) {
            if (isAppInstalled(this, "com.huawei.appmarket")) {
                openMarket(this, "com.bl.aisphhcz", "com.huawei.appmarket");
            } else {
                openAnyMarket();
            }
        }else if (AppConstants.cachedUserId.equals("oppo")) {
            if (isAppInstalled(this, "com.oppo.market")) {
                openMarket(this, "com.bl.aisphhcz", "com.oppo.market");
            } else {
                openAnyMarket();
            }
        } else if (AppConstants.cachedUserId.equals("vivo")) {
            if (isAppInstalled(this, "com.bbk.appstore")) {
                openMarket(this, "com.bl.aisphhcz", "com.bbk.appstore");
            } else {
                openAnyMarket();
            }
        } else if (AppConstants.cachedUserId.equals("xiaomi")) {
            if (isAppInstalled(this, "com.xiaomi.market")) {
                openMarket(this, "com.bl.aisphhcz", "com.xiaomi.market");
            } else {
                openAnyMarket();
            }
        } else if (AppConstants.cachedUserId.equals("sanxing")) {
            if (isAppInstalled(this, "com.sec.android.app.samsungapps")) {
                openMarket(this, "com.bl.aisphhcz", "com.sec.android.app.samsungapps");
            } else {
                openAnyMarket();
            }
        }else if (AppConstants.cachedUserId.equals("s360")) {
            if (isAppInstalled(this, "com.qihoo.appstore")) {
                openMarket(this, "com.bl.aisphhcz", "com.qihoo.appstore");
            } else {
                openAnyMarket();
            }
        } else if (AppConstants.cachedUserId.equals("yingyongbao")) {
            if (isAppInstalled(this, "com.tencent.android.qqdownloader")) {
                openMarket(this, "com.bl.aisphhcz", "com.tencent.android.qqdownloader");
            } else {
                openAnyMarket();
            }
        }
        else {
            if (isAppInstalled(this, "com.wandoujia.phoenix2")) {
                openMarket(this, "com.bl.aisphhcz", "com.wandoujia.phoenix2");
            } else if (isAppInstalled(this, "com.taobao.appcenter")) {
                openMarket(this, "com.bl.aisphhcz", "com.taobao.appcenter");
            } else if (isAppInstalled(this, "com.hiapk.marketpho")) {
                openMarket(this, "com.bl.aisphhcz", "com.hiapk.marketpho");
            } else if (isAppInstalled(this, "cn.goapk.market")) {
                openMarket(this, "com.bl.aisphhcz", "cn.goapk.market");
            } else {
                openAnyMarket();
            }
        }
    }

    /**
     * Tries stores in a fixed order and opens the detail page in the first one installed; each
     * check rereads the full installed package list. If none of them is installed, nothing opens
     * and no message is shown.
     */
    private void openAnyMarket() {
        if (isAppInstalled(this, "com.tencent.android.qqdownloader")) {
            openMarket(this, "com.bl.aisphhcz", "com.tencent.android.qqdownloader");
        } else if (isAppInstalled(this, "com.huawei.appmarket")) {
            openMarket(this, "com.bl.aisphhcz", "com.huawei.appmarket");
        } else if (isAppInstalled(this, "com.bbk.appstore")) {
            openMarket(this, "com.bl.aisphhcz", "com.bbk.appstore");
        } else if (isAppInstalled(this, "com.oppo.market")) {
            openMarket(this, "com.bl.aisphhcz", "com.oppo.market");
        } else if (isAppInstalled(this, "com.sec.android.app.samsungapps")) {
            openMarket(this, "com.bl.aisphhcz", "com.sec.android.app.samsungapps");
        } else if (isAppInstalled(this, "com.xiaomi.market")) {
            openMarket(this, "com.bl.aisphhcz", "com.xiaomi.market");
        } else if (isAppInstalled(this, "com.qihoo.appstore")) {
            openMarket(this, "com.bl.aisphhcz", "com.qihoo.appstore");
        } else if (isAppInstalled(this, "com.wandoujia.phoenix2")) {
            openMarket(this, "com.bl.aisphhcz", "com.wandoujia.phoenix2");
        } else if (isAppInstalled(this, "com.taobao.appcenter")) {
            openMarket(this, "com.bl.aisphhcz", "com.taobao.appcenter");
        } else if (isAppInstalled(this, "com.hiapk.marketpho")) {
            openMarket(this, "com.bl.aisphhcz", "com.hiapk.marketpho");
        } else if (isAppInstalled(this, "cn.goapk.market")) {
            openMarket(this, "com.bl.aisphhcz", "cn.goapk.market");
        } else if (isAppInstalled(this, "com.baidu.appsearch")) {
            openMarket(this, "com.bl.aisphhcz", "com.baidu.appsearch");
        }
    }
}
