/*
 * Hosts four tabs in a pager and runs the app's start-up work: optional MiCommplatform setup, a
 * reset of daily counters, session, launch and activation reporting, storage and account
 * singletons, and an update check on every resume. A bottom-bar click, a page selection, a new
 * intent or an RxBus "refresh" event each lead to showTab, which recolors the bar and moves the
 * pager; currentIndex keeps the last shown tab. The activity registers with RxBus in initView and
 * unregisters in onDestroy, so events are only handled between those two calls. Two back presses
 * within two seconds finish the activity.
 */
package com.bl.aisphhcz.aiui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.AppConstants;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.dialog.CommonTipsDialog;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.ui.fragment.AiDrawFragment;
import com.bl.aisphhcz.ui.fragment.HomeFragment;
import com.bl.aisphhcz.ui.fragment.MineFragment;
import com.bl.aisphhcz.ui.fragment.ToolsFragment2;
import com.bl.app.manager.AppUpdater;
import com.bl.app.manager.PaymentReporter;
import com.bl.app.manager.UserSession;
import com.bl.app.manager.VipManager;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.service.ServiceBinder;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.LogUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.utils.ToastUtil;
import com.bl.baseutils.widget.NoSlideViewPager;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnAlertListener;
import com.xiaomi.gamecenter.appjoint.OnInitProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;

import java.util.ArrayList;

import org.json.JSONException;

import androidx.annotation.Nullable;
import app.log.DebugLogger;

public class MainActivity extends BaseActivity implements OnAlertListener {
    /**
     * The largest gap, in milliseconds, that still lets a second back press exit. For example,
     * presses at 0 and 1500 ms finish the activity; presses at 0 and 2500 ms only show the toast
     * again and restart the window.
     */
    public static final long EXIT_INTERVAL = 2000;
    AppUpdater versionChecker;
    /**
     * The order of insertion fixes the tab indexes: 0 home, 1 tools, 2 AI drawing, 3 mine. showTab
     * and onTabClick both depend on this order.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentTabAdapter pagerAdapter;
    String unusedText;
    ServiceBinder serviceBinder;
    private View toolsLayout;
    private View worksLayout;
    private View mineLayout;
    private TextView mineText;
    private ImageView mineIcon;
    private View homeLayout;
    private NoSlideViewPager viewPager;
    private TextView homeText;
    private ImageView homeIcon;
    private TextView workText;
    private ImageView workIcon;
    private ImageView toolsIcon;
    private TextView toolsText;
    private View aiPaintingLayout;
    private TextView aiPaintingText;
    private ImageView aiPaintingIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Also runs again on an "init_sdcard" event, so each step here must be safe to repeat. The
     * cache directory is always created; the other directory is created only when the
     * MANAGE_EXTERNAL_STORAGE check passes.
     */
    private void initStorage() {
        Utils.createCacheDirectory();
        if (PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            Utils.createDirectory();
        }
        UserSession.getInstance();
        AnchorRepository.getInstance();
        VipManager.getInstance(this).consumeVipPayment("", null);
    }

    //小米SDK
    private void initMiSdk() {
        // Setup runs only when cachedUserId equals "xiaomi2"; any other value, including null,
        // returns early.
        String channel = AppConstants.cachedUserId;
        if (!"xiaomi2".equals(channel)) {
            return;
        }
        //配置应用上下文，必须
        MiCommplatform.setApplication(BaseApplication.getInstance());
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {

            @Override
            public void finishInitProcess(int initStateCode, @Nullable String msg) {
                // -2001 表示初始化成功
                if (initStateCode != -2001) {
                    DebugLogger.d("初始化失败(请检查是否已配计费):" + msg);
                } else {
                    DebugLogger.d("初始化成功");
                }
            }
        });
        // SDK toasts and dialogs are turned off, so alerts arrive only through onAlert, which just
        // logs them.
        MiCommplatform.getInstance().setToastDisplay(false);
        MiCommplatform.getInstance().setAlertDialogDisplay(false);
        MiCommplatform.getInstance().setOnAlertListener(this);
    }

    private void onMineClick(View v) {
        onTabClick(v);
    }

    /**
     * Maps each layout id to a tab index; works_ll has no branch, so clicking it changes nothing.
     */
    private void onTabClick(View v) {
        if (v.getId() == R.id.ai_painting_ll) {
            showTab(2);
        } else if (v.getId() == R.id.m_home_ll) {
            showTab(0);
            onHomeReselect();
        } else if (v.getId() == R.id.tools_ll) {
            showTab(1);
        } else if (v.getId() == R.id.m_mine_ll) {
            showTab(3);
        }
    }

    private void onAiPaintingClick(View v) {
        onTabClick(v);
    }

    private void onWorksClick(View v) {
        onTabClick(v);
    }

    private void bindViews() {
        viewPager = findViewById(R.id.viewpager);
        homeIcon = findViewById(R.id.m_home_iv);
        homeText = findViewById(R.id.m_home_tv);
        workIcon = findViewById(R.id.m_work_iv);
        workText = findViewById(R.id.m_work_tv);
        toolsIcon = findViewById(R.id.tools_iv);
        toolsText = findViewById(R.id.tools_tv);
        mineIcon = findViewById(R.id.m_mine_iv);
        mineText = findViewById(R.id.m_mine_tv);
        aiPaintingIcon = findViewById(R.id.ai_painting_iv);
        aiPaintingText = findViewById(R.id.ai_painting_tv);
        aiPaintingLayout = findViewById(R.id.ai_painting_ll);
        homeLayout = findViewById(R.id.m_home_ll);
        worksLayout = findViewById(R.id.works_ll);
        mineLayout = findViewById(R.id.m_mine_ll);
        toolsLayout = findViewById(R.id.tools_ll);
        aiPaintingLayout.setOnClickListener(v -> onAiPaintingClick(v));
        homeLayout.setOnClickListener(v -> onHomeClick(v));
        worksLayout.setOnClickListener(v -> onWorksClick(v));
        mineLayout.setOnClickListener(v -> onMineClick(v));
        toolsLayout.setOnClickListener(v -> onToolsClick(v));
    }

    private void onHomeClick(View v) {
        onTabClick(v);
    }

    private void onHomeReselect() {
    }

    private void onToolsClick(View v) {
        onTabClick(v);
    }

    /**
     * Public entry points that let holders of this activity switch to the tools or AI painting
     * tab.
     */
    public void showToolsTab() {
        showTab(1);
    }
    public void showAiPaintingTab() {
        showTab(2);
    }

    @Override
    protected void initView() {
        // Views must be bound before anything below touches the view fields, and RxBus is
        // registered early so that refresh events can reach onRefresh.
        bindViews();
        RxBus.get().register(this);
        initMiSdk();
        final Intent intent = getIntent();
        // The starting tab comes from the "key" extra and defaults to 0, while onNewIntent reads
        // "index" instead.
        currentIndex = intent.getIntExtra("key", 0);
        LogUtils.saveLogFile2("initView:: " + currentIndex);
        fragments.add(new HomeFragment());
        fragments.add(new ToolsFragment2());
        fragments.add(new AiDrawFragment());
        fragments.add(new MineFragment());
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 3, the three pages beside any current page are kept alive, so all four
        // fragments stay in memory while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every page selection, including ones caused by setCurrentItem, runs showTab, so
                // the bottom bar follows the pager.
                showTab(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The presence of the config folder is the first-run marker; the session is reported
        // whenever that folder is missing.
        if (!FileUtil.isExistFolder(CommonConfig.getConfPath())) {//第一次启动app
            PaymentReporter.getInstance().reportSession(MainActivity.this);
        }
        String isTodayFirst = CommonSetting.instance().getIsTodayFirst();
        // The current epoch seconds are passed with a yyyy-MM-dd pattern, and the resulting string
        // is compared as text with the stored dates below.
        String toDay = DateUtil.format(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
        // The five daily keys are reset and then today is stored, so this block runs once per
        // calendar date.
        if (!toDay.equals(isTodayFirst)) {//当天首次启动,重置每日数据
            SPUtils.put("ShowCoupou", false);
            SPUtils.put("vip_coupon", "");
            SPUtils.put("RemoveWatermark", 0);
            SPUtils.put("RemoveCopyExtraction", 0);
            SPUtils.put("TOOLS_RESTRICT", 0);
            CommonSetting.instance().setIsTodayFirst(toDay);
        }
        String isRetainFirst = CommonSetting.instance().getIsRetainFirst();
        // Example: if the stored value is "0", today is just stored and nothing is reported. On a
        // later day the stored date differs from today and is not "0", so cachedUserId falls back
        // to the channel when it is empty and then reportLaunch runs.
        if (!toDay.equals(isRetainFirst)) {
            if (!isRetainFirst.equals("0")) {
                String userId = AppConstants.cachedUserId;
                if (StringUtil.isEmpty(userId)) {
                    userId = Utils.getAppChannel();
                    AppConstants.cachedUserId = userId;
                }
                PaymentReporter.getInstance().reportLaunch(MainActivity.this);
            } else
                CommonSetting.instance().setIsRetainFirst(toDay);
        }
        initStorage();
        Utils.initAccessToken();
        Unicorn.initSdk();
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The same two-press logic as onBackPressed, registered through the back
                // dispatcher.
                long currentTime = System.currentTimeMillis();
                if (lastBackPressTime == 0 || currentTime - lastBackPressTime > EXIT_INTERVAL) {
                    lastBackPressTime = currentTime;
                    showToast("再按一次退出程序");
                } else {
                    finish(); // 退出应用
                }
            }
        });
    }

    int currentIndex = 0;
    private long lastBackPressTime = 0;
    Handler handler = new Handler();

    @Override
    public void onAlert(int code, @Nullable String title, @Nullable String content) {
        // "|content" is added to the message only when content is non-empty.
        String message = "返回代码:" + code + "\n返回信息:" + title + (TextUtils.isEmpty(content) ? "" : "|" + content);
        DebugLogger.d(message);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A value of 0 means no earlier press has been recorded, so the first press always shows
        // the toast.
        if (lastBackPressTime == 0 || (currentTime - lastBackPressTime > EXIT_INTERVAL)) {
            lastBackPressTime = currentTime;
            ToastUtil.showToast(this, "再按一次退出程序");
        } else {
            finish(); // 退出应用
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, and clears any pending handler work so that
        // none runs after destroy.
        RxBus.get().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reads the "index" extra with a default of 0. showTab already moves the pager; the second
        // call repeats the move without animation.
        currentIndex = intent.getIntExtra("index", 0);

        showTab(currentIndex);
        viewPager.setCurrentItem(currentIndex, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A new AppUpdater is made on every resume. When isForceUpdate returns false, the
        // invalid_version dialog is shown: its right button ends the process with System.exit(0)
        // and its left button does nothing. checkUpdate(1) runs in both cases.
        versionChecker = new AppUpdater(this);
        if (!versionChecker.isForceUpdate()) {
            DialogUtils.showMessageDialogWithListener(this, new CommonTipsDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    System.exit(0);
                }
            }, getString(R.string.invalid_version));
        }
        versionChecker.checkUpdate(1);
    }

    public void showTab(int index) {
        // The tab whose index matches gets title_color and its checked icon, and the others get
        // gray and unchecked icons. An index outside 0..3 turns all four gray.
        LogUtils.saveLogFile2("showView:: " + index);
        currentIndex = index;
        homeText.setTextColor(getResources().getColor(index == 0 ? R.color.title_color : R.color.txt_gray));
        homeIcon.setImageResource(index == 0 ? R.mipmap.icon_home_checked : R.mipmap.icon_home_unchecked);
        toolsText.setTextColor(getResources().getColor(index == 1 ? R.color.title_color : R.color.txt_gray));
        toolsIcon.setImageResource(index == 1 ? R.mipmap.icon_tools_checked : R.mipmap.icon_tools_unchecked);
        aiPaintingText.setTextColor(getResources().getColor(index == 2 ? R.color.title_color : R.color.txt_gray));
        aiPaintingIcon.setImageResource(index == 2 ? R.mipmap.icon_ai_painting_checked : R.mipmap.icon_ai_painting_unchecked);
        mineText.setTextColor(getResources().getColor(index == 3 ? R.color.title_color : R.color.txt_gray));
        mineIcon.setImageResource(index == 3 ? R.mipmap.icon_mine_checked : R.mipmap.icon_mine_unchecked);
        viewPager.setCurrentItem(index, false);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")
            }
    )
    public void onRefresh(CustomDialog refresh) throws JSONException {
        // "HOME_INDEX" uses state as the tab index. Any other type, such as "PaintingSettings",
        // matches no branch and is ignored here.
        if (refresh.type.equals("init_sdcard")) {
            initStorage();
        } else if (refresh.type.equals("login")) {
            // Activation is reported only when the session is enabled, with the same empty-userId
            // fallback to the channel used at launch.
            if (UserSession.getInstance().enabled) {
                String userId = AppConstants.cachedUserId;
                if (StringUtil.isEmpty(userId)) {
                    userId = Utils.getAppChannel();
                    AppConstants.cachedUserId = userId;
                }
                PaymentReporter.getInstance().reportActivation(MainActivity.this);
            }
        } else if (refresh.type.equals("HOME_INDEX")) {
            showTab(refresh.state);
        }
    }
}
