/*
 * Builds the account screen: it binds the profile header, the usage counters, four tool shortcuts
 * and a menu list, and sends every header or shortcut click through one id-based dispatcher.
 * refreshUserInfo runs on each resume and fills the header from UserSession, BanManager and
 * CommonSetting. When a user is logged in, it also calls loadUsageInfo to fetch the remaining
 * video time and image count from the server. RxBus "refresh" events do not touch views directly;
 * they post delayed Handler messages that show or dismiss a login spinner and then refresh the
 * header. A MiCommplatform login can be started from the refresh, and its result comes back
 * through finishLoginProcess.
 */
package com.bl.aisphhcz.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.AppConstants;
import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.main.ExpendRecordActivity;
import com.bl.aisphhcz.aiui.activity.mine.AboutActivity;
import com.bl.aisphhcz.aiui.activity.mine.BillsActivity;
import com.bl.aisphhcz.aiui.activity.mine.ContactCustomerServiceActivity;
import com.bl.aisphhcz.aiui.activity.mine.FeedBackActivity;
import com.bl.aisphhcz.aiui.activity.mine.FeedBackTypeActivity;
import com.bl.aisphhcz.aiui.activity.mine.HelpActivity;
import com.bl.aisphhcz.aiui.activity.mine.SetActivity;
import com.bl.aisphhcz.aiui.activity.mine.UserInfoActivity;
import com.bl.aisphhcz.aiui.activity.tools.AICopyWritingActivity;
import com.bl.aisphhcz.aiui.activity.tools.RemoveWatermarkFromLinkActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveSubtitlesActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.MineMenuAdapter;
import com.bl.aisphhcz.ui.dialog.CashCouponDialog;
import com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog;
import com.bl.aisphhcz.aiui.extract.ExtractCopyActivity;
import com.bl.app.manager.BanManager;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.UserSession;
import com.bl.app.manager.VipManager;
import com.bl.aisphhcz.manager.bean.BanInfo;
import com.bl.aisphhcz.network.bean.BanBean;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.CouponInfos;
import com.bl.aisphhcz.network.bean.MovieTextSampleResult;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.UserPolicyInfo;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.ServerInfoApi;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.CountdownTimerWrapper;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.glide.GlideLoader;
import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.utils.ToastUtil;
import com.bl.baseutils.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.fenvero.common.CommonManager;
import com.snowplowanalytics.snowplow.Snowplow;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks;
import app.log.DebugLogger;

/**
 * Implements OnLoginProcessListener so that the miLogin call in refreshUserInfo can pass this
 * fragment as its callback.
 */
public class MineFragment extends Fragment implements OnLoginProcessListener {


    private View userInfoLayout, chargeLayout;
    private TextView videoTimeText, imageFrequencyText;
    private CircleImageView headImage;
    private RecyclerView recyclerView;
    private TextView nameText, userIdText, vipTimeText, banText;
    private TextView refreshVipText;
    private ImageView couponIcon;

    /**
     * Holds the VIP status last read from CommonSetting in refreshUserInfo; null or empty means no
     * membership text beyond the default offer.
     */
    String vipStatus;

    /**
     * Shortcut views for the four tool screens; each click is routed by view id in dispatchClick.
     */
    private View extractCopyView, removeSubtitlesView, removeWatermarkView, copyWritingView;

    /**
     * Backing list for the menu adapter; initMenuItems refills it and setupMenu hands it to the
     * adapter.
     */
    List<TextBean> menuItems = new ArrayList<>();
    private MineMenuAdapter menuAdapter;

    /**
     * Last remaining video duration parsed by loadUsageInfo and shared through a static field; it
     * keeps its previous value when the request fails.
     */
    public static int remainVideoDuration;

    /**
     * Must run before initData and refreshUserInfo, which dereference these views without null
     * checks. Every listener forwards to dispatchClick, which chooses the action from the view id.
     */
    private void bindViews(View view) {
        headImage = view.findViewById(R.id.m_head_iv);
        nameText = view.findViewById(R.id.m_name_tv);
        userIdText = view.findViewById(R.id.m_userinfo_tv);
        vipTimeText = view.findViewById(R.id.m_viptime_tv);
        banText = view.findViewById(R.id.m_ban_iv);
        refreshVipText= view.findViewById(R.id.refresh_vip_tv);

        recyclerView = view.findViewById(R.id.rv);

        videoTimeText = view.findViewById(R.id.video_time_tv);
        imageFrequencyText = view.findViewById(R.id.image_frequency_tv);
        couponIcon = view.findViewById(R.id.iv_coupon);

        chargeLayout = view.findViewById(R.id.m_charge_rl);
        userInfoLayout = view.findViewById(R.id.m_userinfo_ll);

        extractCopyView = view.findViewById(R.id.tv_watq);
        removeSubtitlesView = view.findViewById(R.id.tv_qzm);
        removeWatermarkView = view.findViewById(R.id.tv_qsy);
        copyWritingView = view.findViewById(R.id.tv_jqcz);

        chargeLayout.setOnClickListener(v -> onChargeClick(v));
        userInfoLayout.setOnClickListener(v -> onUserInfoClick(v));

        extractCopyView.setOnClickListener(v -> onExtractCopyClick(v));
        removeSubtitlesView.setOnClickListener(v -> onRemoveSubtitlesClick(v));
        removeWatermarkView.setOnClickListener(v -> onRemoveWatermarkClick(v));
        copyWritingView.setOnClickListener(v -> onCopyWritingClick(v));
        refreshVipText.setOnClickListener(v -> onRefreshVipClick(v));
        couponIcon.setOnClickListener(v -> onCouponClick(v));
    }

    /**
     * initMenuItems has to fill the list before setupMenu gives it to the adapter; checkBanStatus
     * only sends a request when local bans exist.
     */
    private void initData() {
        initMenuItems();
        setupMenu();
        checkBanStatus();
    }

    /**
     * Sends an empty JSON object to request code "1180" and writes the parsed policy data into
     * remainVideoDuration and the two usage labels; failures leave labels and field unchanged.
     */
    private void loadUsageInfo() {
        Map<String, String> map = new HashMap<>();
        HttpClient.sendRequest(requireActivity(), "1180", GsonUtils.beanToJson(map), new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String data) {
                // Skips parsing entirely if the views were never bound, so the static duration is
                // not updated in that case either.
                if (videoTimeText != null && imageFrequencyText != null) {
                    BaseNetBean<UserPolicyInfo> baseNetBean = GsonUtils.buildGson().fromJson(data, new com.google.gson.reflect.TypeToken<BaseNetBean<UserPolicyInfo>>() {
                    }.getType());
                    // Integer.parseInt needs the server field to be a decimal integer string; the
                    // static field is set before either label is written.
                    remainVideoDuration = Integer.parseInt(baseNetBean.getData().getAble_remain_video_duration());
                    videoTimeText.setText(baseNetBean.getData().getRemainVideoDurationStr());
                    // The count is formatted with the suffix 张, so a value of 3 is shown as "3张".
                    imageFrequencyText.setText(String.format("%s张", baseNetBean.getData().getRemainAiImgNum()));
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Fills the header from the current session. Logged-in users get name, id, ban badge, avatar,
     * VIP text and a usage reload; logged-out users get placeholders. Runs on every resume and
     * after the delayed login messages.
     */
    @SuppressLint("SetTextI18n")
    private void refreshUserInfo() {
        updateCouponVisibility();
        // Copies session user id and session id into the shared config, then serializes that
        // config as the tracker's app id; any exception here is only logged, so the rest of the
        // header still updates.
        try {
            CommonManager.getInstance().getConfig().setUserid(UserSession.getInstance().userId);
            CommonManager.getInstance().getConfig().setSid(UserSession.getInstance().sessionId);
            if (Snowplow.getTracker("appTracker") != null) {
                Snowplow.getTracker("appTracker").setAppId(GsonUtils.beanToJson(CommonManager.getInstance().getConfig()));
            } else {
                DebugLogger.w("Snowplow.getTracker(AppConfig.APP_TRACKER) is null");
            }
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }
        if (UserSession.getInstance().isLoggedIn()) {
            refreshVipText.setVisibility(View.VISIBLE);
            // Prefers the session's device id and falls back to one computed from the activity
            // when the session has none.
            if (StringUtil.isEmpty(UserSession.getInstance().deviceId)){
                BaseApplication.setDeviceId(Utils.getDeviceId(getActivity()));
            } else {
                BaseApplication.setDeviceId(UserSession.getInstance().deviceId);
            }
            //小米游戏
            if ("xiaomi2".equals(AppConstants.cachedUserId)) {
                // Only starts a login when none is active yet. Its result arrives asynchronously
                // in finishLoginProcess; exceptions are printed and do not stop the refresh.
                if (MiCommplatform.getInstance().getLoginInfo() == null) {
                    try {
                        String userId = UserSession.getInstance().userId;
                        MiCommplatform.getInstance().miLogin(getActivity(), this,
                                0, "app", userId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Name fallback order: userName, unless it is empty or the literal text "null"; then
            // authName; then telephone. If all three are empty the label keeps whatever it showed
            // before.
            if (StringUtil.isNotEmpty(UserSession.getInstance().userName) && !UserSession.getInstance().userName.equals("null")) {
                nameText.setText(UserSession.getInstance().userName);
            } else {
                if (StringUtil.isNotEmpty(UserSession.getInstance().authName)) {
                    nameText.setText(UserSession.getInstance().authName);
                } else if (StringUtil.isNotEmpty(UserSession.getInstance().telephone)) {
                    nameText.setText(UserSession.getInstance().telephone);
                }
            }

            userIdText.setVisibility(View.VISIBLE);
            userIdText.setText(String.format("ID：%s", UserSession.getInstance().userId));

            // Only when bans exist locally: state "1" for this user shows the badge and sets
            // AppConstants.initialized to true, and any other state or no entry hides it and sets
            // false. With no bans at all, neither flag nor badge is touched.
            if (BanManager.getInstance().hasBans()) {
                BanInfo info = BanManager.getInstance().getBanInfo(UserSession.getInstance().userId);
                if (info != null){
                    if (info.state.equals("1")){
                        AppConstants.initialized = true;
                        banText.setVisibility(View.VISIBLE);
                    }else {
                        AppConstants.initialized = false;
                        banText.setVisibility(View.GONE);
                    }
                } else {
                    AppConstants.initialized = false;
                    banText.setVisibility(View.GONE);
                }

            }

            vipTimeText.setVisibility(View.VISIBLE);

            // The avatar is only loaded for a non-empty URL that is not the text "null"; otherwise
            // the view keeps its current image.
            String headUrl = UserSession.getInstance().photo;
            if (headUrl != null && !headUrl.isEmpty() && !headUrl.equals("null")) {
                GlideLoader.with(getActivity())
                        .asBitmap()
                        .load(headUrl)
                        .into(headImage);
            }

            // Status "1" means an active membership; empty or any other value shows the default
            // membership offer text.
            vipStatus = CommonSetting.instance().getVipStatus();
            if (StringUtil.isEmpty(vipStatus)) {
                vipTimeText.setText("开通会员尊享高级特权");
            } else if (vipStatus.equals("1")) {
                String endtime = CommonSetting.instance().getVipEndTime();
                // Needs an end time of at least 10 characters whose first 4 are the year. If the
                // end year is more than 30 years past the current year, the lifetime label is
                // shown: a gap of 31 gives 终身会员, and a gap of 30 shows the first 10 characters of
                // the end time. A shorter or empty end time leaves the label unchanged.
                if (!StringUtil.isEmpty(endtime) && endtime.length() > 9) {
                    int endyearTime = Integer.parseInt(endtime.substring(0,4));
                    int curentyearTime = Integer.parseInt(DateUtil.format(System.currentTimeMillis() / 1000 + "", "yyyy"));
                    if (endyearTime - curentyearTime > 30) {
                        vipTimeText.setText("终身会员");
                    } else {
                        vipTimeText.setText("会员到期时间:" + endtime.substring(0,10));
                    }
                }
            } else {
                vipTimeText.setText("开通会员尊享高级特权");
            }

            // Usage counters are only fetched for a logged-in user; logged-out users see "***"
            // instead.
            loadUsageInfo();

        } else {
            // Logged-out state hides every account-specific row, resets the avatar to the gray
            // default and still refreshes the device id from the activity.
            nameText.setText("请登录");

            userIdText.setVisibility(View.GONE);
            vipTimeText.setVisibility(View.GONE);
            banText.setVisibility(View.GONE);
            refreshVipText.setVisibility(View.GONE);

            BaseApplication.setDeviceId(Utils.getDeviceId(getActivity()));
            headImage.setImageResource(R.mipmap.icon_head_gray);

            videoTimeText.setText("***");
            imageFrequencyText.setText("***");
        }
    }

    /**
     * Each click handler below only forwards to dispatchClick, so behaviour for a view is decided
     * there by its id.
     */
    private void onUserInfoClick(View view) {
        dispatchClick(view);
    }

    private void onChargeClick(View view) {

        dispatchClick(view);

    }

    private void onExtractCopyClick(View view) {

        dispatchClick(view);

    }

    private void onRemoveSubtitlesClick(View view) {

        dispatchClick(view);

    }

    private void onRemoveWatermarkClick(View view) {

        dispatchClick(view);

    }

    private void onCopyWritingClick(View view) {

        dispatchClick(view);

    }

    private void onRefreshVipClick(View view) {
        dispatchClick(view);

    }

    private void onCouponClick(View view) {

        dispatchClick(view);

    }


    /**
     * Maps a clicked view id to an action. The profile row asks for login first, the charge row
     * and coupon icon both open the VIP center, the four shortcuts open their tool screens, and
     * the refresh label starts a cooldown.
     */
    private void dispatchClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.m_userinfo_ll) {//个人头像跳转到个人信息界面
            if (UserSession.getInstance().isLoggedIn()) {
                intent.setClass(getActivity(), UserInfoActivity.class);
                startActivity(intent);
            } else {
                Utils.goLogin(getActivity());
            }
        } else if (id == R.id.m_charge_rl || id == R.id.iv_coupon) {//会员充值
            Utils.goVipCenter(getActivity(), 0);
        } else if (id == R.id.tv_watq) {
            startActivity(new Intent(requireContext(), ExtractCopyActivity.class));
        } else if (id == R.id.tv_qzm) {
            startActivity(new Intent(requireContext(), VideoRemoveSubtitlesActivity.class));
        } else if (id == R.id.tv_qsy) {
            startActivity(new Intent(requireContext(), RemoveWatermarkFromLinkActivity.class));
        } else if (id == R.id.tv_jqcz) {
            startActivity(new Intent(requireContext(), AICopyWritingActivity.class));
        } else if (id == R.id.refresh_vip_tv) {
            // The label stays unclickable while a 10 s countdown ticks every 1 s. At 7000 ms left
            // it reads "已刷新(7s)"; when the countdown ends it is reset to 刷新会员 and becomes
            // clickable again. The timer object is created once and reused on later clicks.
            refreshVipText.setClickable(false);
            if (countdownTimer == null) {
                countdownTimer = new CountdownTimerWrapper(10 * 1000, 1 * 1000);
            }
            countdownTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
                @Override
                public void onCountdownEnd() {
                    refreshVipText.setText("刷新会员");
                    refreshVipText.setClickable(true);
                }

                @Override
                public void onProgress(long millisecondsLeft) {
                    refreshVipText.setText("已刷新(" + millisecondsLeft / 1000 + "s" + ")");
                }
            }, "refresh_vip");
            // The actual refresh runs right away, alongside the countdown: it re-checks the ban
            // status, asks VipManager to process payment with an empty argument and a null
            // callback, and reloads the usage counters.
            checkBanStatus();
            VipManager.getInstance(requireActivity()).consumeVipPayment("", null);
            loadUsageInfo();
            DebugLogger.e("coins = " + UserSession.getInstance().getNetCoins());
        }
    }

    private void loadMovieTextSample() {
        Map<String, String> params = new HashMap<>();
        params.put("title", "英");
        params.put("page", "1");
        HttpClient.sendRequest(requireActivity(), "1132", GsonUtils.beanToJson(params), new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                MovieTextSampleResult baseNetBean = GsonUtils.jsonToBean(result, MovieTextSampleResult.class);
            }
        });
    }

    /**
     * Created lazily on the first refresh click and kept for later clicks.
     */
    CountdownTimerWrapper countdownTimer;

    /**
     * Asks the server for settings only when bans are recorded locally. If the first user entry in
     * the reply has status "0", the ban for the current user id is removed; any other status
     * leaves it in place.
     */
    private void checkBanStatus() {
        if (BanManager.getInstance().hasBans()) {
            new ServerInfoApi().fetchSettings(new NetCallbacks.ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    BanBean itemBean = GsonUtils.jsonToBean(result, BanBean.class);
                    BanBean.UsersDTO infos = itemBean.getUsers().get(0);
                    if ("0".equals(infos.getStatus())) {
                        BanManager.getInstance().removeBan(UserSession.userId);
                    }
                }
            });
        }
    }

    /**
     * Chooses the action from TextBean.id rather than from the list position, so reordering
     * initMenuItems does not change what a row does.
     */
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            Intent intent = new Intent();
            TextBean item = menuAdapter.getItem(position);
            switch (item.id) {
                case 0://会员充值
                    Utils.goVipCenter(getActivity(), 0);
                    break;
                case 1://消费记录
                    intent.setClass(getActivity(), BillsActivity.class);
                    startActivity(intent);
                    break;
                case 2://联系客服
                    // When the service flag is on, the general service entry opens directly.
                    // Otherwise the in-app contact screen opens, but only for a logged-in user;
                    // anyone else is sent to login.
                    if(ConfigManager.getInstance().isServiceOpen()) {
                        Utils.goService(0, requireActivity());
                    } else {
                        if (UserSession.getInstance().isLoggedIn()){
                            startActivity(new Intent(requireActivity(), ContactCustomerServiceActivity.class));
                        } else{
                            Utils.goLogin(requireActivity());
                        }
                    }
                    break;
                case 3://关于我们
                    intent.setClass(getActivity(), AboutActivity.class);
                    startActivity(intent);
                    break;
                case 4://账户设置
                    intent.setClass(getActivity(), SetActivity.class);
                    startActivity(intent);
                    break;
                case 5://意见反馈
                    // Feedback needs a login: logged-out users get a toast and nothing is started.
                    if (!UserSession.getInstance().isLoggedIn()){
                        ToastUtil.showToast(getActivity(), "请先登录");
                        return;
                    }

                    // Users with the VIP flag get the typed feedback screen; everyone else gets
                    // the plain one.
                    if (ChargeManager.getInstance().checkVipFlag()){
                        intent.setClass(getActivity(), FeedBackTypeActivity.class);
                    } else{
                        intent.setClass(getActivity(), FeedBackActivity.class);
                    }
                    startActivity(intent);
                    break;
                case 6:
                    new CashCouponDialog(requireActivity()).show();
                    break;
                case 7:
                    HelpActivity.startWithTitle(requireActivity(), getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
                    break;
                case 8:
                    HelpActivity.startWithTitle(requireActivity(), "用户服务条款", Utils.getUserStatementUrl());
                    break;
                case 10:
                    intent.setClass(requireActivity(), ExpendRecordActivity.class);
                    startActivity(intent);
            }
        }
    };


    /**
     * Clears the list first so that calling it again does not duplicate entries. Display order is
     * the insertion order below, and the report entry is also kept in reportItem.
     */
    private void initMenuItems() {
        menuItems.clear();
        reportItem = new TextBean("投诉举报", "有问题，来这里反馈", 5, R.mipmap.icon_mine_service5_1);

        menuItems.add(new TextBean("会员充值", null, 0, R.mipmap.ic_mine_menu_hycz));
        menuItems.add(new TextBean("消费记录", null, 1, R.mipmap.ic_mine_menu_xfjl));
        menuItems.add(new TextBean("消耗记录", null, 10, R.mipmap.ic_mine_menu_xhjl));
        menuItems.add(new TextBean("联系客服", null, 2, R.mipmap.ic_mine_menu_lxkf));
        menuItems.add(new TextBean("关于我们", null, 3, R.mipmap.ic_mine_menu_gywm));
        menuItems.add(new TextBean("账户设置", null, 4, R.mipmap.ic_mine_menu_zhsz));
        menuItems.add(reportItem);
    }

    /**
     * Requires recyclerView to be bound and menuItems to be filled; clicks go to the shared
     * listener field.
     */
    private void setupMenu() {
        menuAdapter = new MineMenuAdapter();
        menuAdapter.setNewData(menuItems);
        menuAdapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(menuAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * The report menu entry that initMenuItems creates and adds last.
     */
    TextBean reportItem;
    /**
     * Set to true when the login spinner is shown and back to false when the Handler dismisses it.
     */
    private boolean loginInProgress = false;

    /**
     * This method hides the coupon icon for expired coupons and shows it for unexpired ones. VIP
     * users and logged-out users always get it hidden.
     */
    private void updateCouponVisibility() {
        if (ChargeManager.getInstance().isVip() || !UserSession.getInstance().isLoggedIn()) {
            couponIcon.setVisibility(View.GONE);
            return;
        }
        // The coupon is read as JSON from preferences under "vip_coupon". If nothing is stored, or
        // the JSON parses to null, the icon keeps its current visibility.
        String vip_coupon = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isNotEmpty(vip_coupon)) {
            CouponInfos couponInfo = new Gson().fromJson(vip_coupon, CouponInfos.class);
            if (couponInfo == null) {
                return;
            }
            // A missing end time becomes "0", which makes the remaining time negative, so the icon
            // is hidden.
            if (StringUtil.isEmpty(couponInfo.end_time)) {
                couponInfo.end_time = "0";
            }
            long currentTime = System.currentTimeMillis() / 1000;
            // End time and current time are both in epoch seconds. An end time 60 s ahead gives 60
            // and shows the icon; an end time equal to now gives 0 and hides it.
            long remainTime = Long.parseLong(couponInfo.end_time) - currentTime;
            if (remainTime <= 0) {
                couponIcon.setVisibility(View.GONE);
            } else {
                couponIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the MiCommplatform login result. Code -3007 with a live activity and account info
     * saves the uid under "xiaomi_uid"; every other code is only logged.
     */
    @Override
    public void finishLoginProcess(int code, @Nullable MiAccountInfo accountInfo) {
        switch (code) {
            case -3007:
                if (getActivity() != null && !getActivity().isFinishing() && accountInfo != null) {
                    String uid = accountInfo.getUid();
                    SPUtils.put("xiaomi_uid", uid);
                }
                break;
            case -4002:
                DebugLogger.e("参数错误");
                break;
            default:
                DebugLogger.e("返回码:" + code);
        }
    }

    /**
     * Created with the looper of the thread that builds the fragment, so messages sent from
     * onRefresh are handled on that thread. Each case handles one of the MSG_* codes.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Creates the app directory before refreshing the header.
                case MSG_REFRESH2:
                    Utils.createDirectory();

                    refreshUserInfo();
                    break;
                case MSG_SHOW_LOGIN2:
                    // The spinner is built once and reused until a dismiss message sets it back to
                    // null.
                    loginInProgress = true;
                    if (loadingDialog == null) {
                        loadingDialog = new SpinnerLoadingDialog(getActivity(),
                                "登录中...");
                        loadingDialog.setCanceledOnTouchOutside(false);
                    }
                    loadingDialog.showDialog();
                    break;
                // Dismisses the spinner if it is showing, clears it so the next login builds a new
                // one, and then refreshes the header.
                case MSG_USER_REFRESH2:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loginInProgress = false;
                        loadingDialog = null;
                    }
                    refreshUserInfo();
                    break;
                case MSG_HIDE_LOGIN2:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loginInProgress = false;
                        loadingDialog = null;
                    }
                    break;
            }
        }
    };

    /**
     * Login spinner; null when no login is in progress.
     */
    com.bl.aisphhcz.ui.dialog.SpinnerLoadingDialog loadingDialog;
    /**
     * What codes the Handler switches on; onRefresh posts them with a 1000 ms delay.
     */
    private static final int MSG_USER_REFRESH2 = 5;
    private static final int MSG_SHOW_LOGIN2 = 4;
    private static final int MSG_REFRESH2 = 2;
    private static final int MSG_HIDE_LOGIN2 = 6;

    /**
     * Views are bound before RxBus registration and before initData, so neither event handling nor
     * menu setup can hit unbound fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);

        bindViews(view);
        RxBus.get().register(this);

        initData();

        return view;
    }

    /**
     * Unregisters from RxBus and drops every pending delayed message, so that none of them
     * refreshes views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Maps each event type to a message sent after 1000 ms. For "userinfo", both messages share
     * that delay and run in send order: the spinner dismiss and refresh come first, then the
     * directory creation and a second refresh. Unknown types are ignored.
     */
    @Subscribe(tags = {
            @Tag("refresh"),
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog payload) {
        String type = payload.type;
        if (type.equals("userinfo")) {
            handler.sendEmptyMessageDelayed(MSG_USER_REFRESH2, 1000);
            handler.sendEmptyMessageDelayed(MSG_REFRESH2, 1000);
        } else if (type.equals("logining")) {
            handler.sendEmptyMessageDelayed(MSG_SHOW_LOGIN2, 1000);
        } else if (type.equals("login_complete")) {
            handler.sendEmptyMessageDelayed(MSG_USER_REFRESH2, 1000);
        } else if (type.equals("hide_logining")) {
            handler.sendEmptyMessageDelayed(MSG_HIDE_LOGIN2, 1000);
        }
    }

    /**
     * Refreshing on every resume picks up login, VIP or coupon changes made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }
}
