/*
 * Runs the membership purchase screen. It loads product prices from the server, or from an
 * encrypted local file if that fails, and splits them into VIP plans and add-on packs shown as
 * ViewPager tabs. It then applies a cached or fetched coupon. Payment follows one of two paths
 * chosen by AppConstants.cachedUserId: the MiCommplatform path creates a server order, posts a
 * MiBuyInfo through the main-thread handler and receives the outcome in finishPayProcess, while
 * the other path calls the WeChat or Alipay manager directly. The handler and payInProgress are
 * shared across these steps, and a back press may offer a coupon dialog once before finishing.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.painting.AppConstants;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.adapter.PagerTitleAdapter;
import com.bl.aisphhcz.ui.adapter.VipIndicatorAdapter;
import com.bl.aisphhcz.ui.dialog.AgreementDialog;
import com.bl.aisphhcz.ui.dialog.UseCouponDialog;
import com.bl.aisphhcz.ui.dialog.EquityDialog;
import com.bl.aisphhcz.ui.dialog.UseCouponDialog2;
import com.bl.aisphhcz.ui.dialog.PayTypeDialog;
import com.bl.aisphhcz.ui.dialog.ConfirmDialog;
import com.bl.aisphhcz.ui.fragment.VipPayFragment;
import com.bl.aisphhcz.ui.fragment.VipRefuelingBagFragment;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.PaymentReporter;
import com.bl.aisphhcz.manager.bean.ChargeInfo;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.manager.pay.WechatPayManager;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.ProductApi;
import com.bl.aisphhcz.network.bean.CouponInfos;
import com.bl.aisphhcz.network.StatusQuery;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.Base64DES;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.MyCommonNavigator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.binding.ActivityChargeBinding2;
import app.log.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.LoginSuccessListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * Implements OnPayProcessListener so the activity itself is the listener passed to miUniPay and
 * receives finishPayProcess.
 */
public class VipCenterActivity2 extends BaseVBActivity<ActivityChargeBinding2> implements OnPayProcessListener {
    LinearLayout tabLayout;
    VipRefuelingBagFragment chargeFragment;
    TextView titleView;
    /**
     * True once a still-valid cached coupon was loaded, or after the first back press in tryExit;
     * while true, tryExit finishes at once.
     */
    boolean hasCoupon;
    boolean availableCoupon;
    ViewPager viewPager;
    FragmentTabAdapter pagerAdapter;
    /**
     * 付款
     */
    private final int MSG_ALIPAY = 2;
    private final int MSG_WXPAY = 3;   
    private final int MSG_QUERY = 4;    
    /**
     * Created without a Looper, so it runs on the thread that builds the activity (the main
     * thread). This lets network callbacks hand UI work over and lets status queries be delayed.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Queued messages can still arrive while the activity is closing; they are dropped
            // here, and onDestroy also clears the queue.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_ALIPAY:
                    // msg.obj is the MiBuyInfo built in requestPayOrder; the message code picks
                    // the SDK pay mode string.
                    MiBuyInfo alipayParams = (MiBuyInfo) msg.obj;
                    launchMiPay(alipayParams, "ALIPAY");
                    break;
                case MSG_QUERY:
                    queryOrderStatus();
                    break;
                case MSG_WXPAY:
                    MiBuyInfo wxpayParams = (MiBuyInfo) msg.obj;
                    launchMiPay(wxpayParams, "WXWAP");
                    break;
                // Sent by loadCharges once chargeList is set. The split must run first so both
                // lists are filled before the fragments receive them, and the coupon is loaded
                // last so refreshCoupon can find vipFragment.
                case 1000:
                    splitChargeList(chargeList);
                    setupFragments();
                    loadCoupon();
                    break;
            }
        }

        ;
    };

    /**
     * Replaced wholesale by loadCharges; it can be null if the fallback parse yields null, and
     * splitChargeList then leaves the split lists untouched.
     */
    private List<ChargeInfo> chargeList = new ArrayList<>();
    private List<ChargeInfo> vipChargeList = new ArrayList<>();
    private List<ChargeInfo> couponChargeList = new ArrayList<>();
    /**
     * Page to open, read from the intent extra "key" with default 0.
     */
    int initialTab = 0;
    MagicIndicator magicIndicator;
    /**
     * Set from the "vip_coupon" preference or from the first entry of fetchCoupons; while it is
     * null, showCouponDialog just finishes the activity.
     */
    CouponInfos coupon;
    VipPayFragment vipFragment;
    private EquityDialog ruleDialog;
    private String[] tabTitles = {"会员选择", "加油包"};
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * money is the discounted price and originPrice the plan's promotion price, both as strings;
     * payWithChannel and requestPayOrder parse or format them, so they must hold numbers before
     * paying.
     */
    String money, originPrice;
    String productId;
    /**
     * Order number returned by the create-order request; queryOrderStatus sends it back to check
     * the result.
     */
    String outTradeNo;
    /**
     * Once the AgreementDialog callback has fired, later coupon payments skip the agreement.
     */
    boolean couponConfirmed;
    /**
     * Creates the dialog lazily once and reuses it on later calls.
     */
    private void showRuleDialog() {
        if (ruleDialog == null) {
            ruleDialog = new EquityDialog(this);
            ruleDialog.setCanceledOnTouchOutside(true);
        }
        ruleDialog.show();
    }

    /**
     * Always prices the first VIP plan minus coupon.price, e.g. promotion price "30" and coupon
     * price "10" give 20.0f, so money becomes "20.0". Needs a non-empty vipChargeList and a
     * non-null coupon, and throws on non-numeric prices.
     */
    private void checkCouponThenPay(int channel) {
        originPrice = vipChargeList.get(0).promotionPrice;
        float coupMoney = Float.parseFloat(vipChargeList.get(0).getPromotionPrice()) - Float.parseFloat(coupon.price);
        money = coupMoney + "";
        productId = vipChargeList.get(0).getProductId();
        // On the first coupon payment, only the agreement dialog's onLoginSuccess callback
        // continues to channel selection.
        if (!couponConfirmed) {
            AgreementDialog agreementDialog = new AgreementDialog(VipCenterActivity2.this);
            agreementDialog.setOnCallBackListener(new LoginSuccessListener() {
                @Override
                public void onLoginSuccess() {
                    couponConfirmed = true;
                    showPayChannelDialog();
                }
            });
            agreementDialog.show();
        }else {
            showPayChannelDialog();
        }
    }

    /**
     * 调转支付
     *
     */
    final void requestPayOrder(int payType, String coupMoney, boolean availableCoupon, String productId) {
        // Set before the network call so payWithChannel rejects repeated taps; every failure path
        // here resets it, and finishPayProcess resets it after the SDK reports back.
        payInProgress = true;
        int type = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type + "");
        // Both amounts go through Utils.setFormat with the "#.##" pattern before being sent.
        params.put("fee", Utils.setFormat("#.##", coupMoney + ""));
        params.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
        params.put("neednotifyadd", "1");
        params.put("productName", productId);
        HttpClient.sendRequest(this, "1127", new Gson().toJson(params), new ResponseCallback() {
            @Override
            public void onFailed(String error) {
                payInProgress = false;
                showToast("支付失败!");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    DebugLogger.d("dddd=" + Thread.currentThread().getName());
                    JSONObject js = new JSONObject(result);
                    // A missing out_trade_no throws a JSONException, which the catch below handles
                    // by resetting payInProgress and showing the failure toast.
                    outTradeNo = js.getString("out_trade_no");
                    PaymentReporter.getInstance().reportPayment(VipCenterActivity2.this, coupMoney, outTradeNo, productId);
                    Message msg = new Message();
                    // payType 1 leads to MSG_WXPAY (mode "WXWAP"); any other value leads to
                    // MSG_ALIPAY.
                    if (payType == 1) {
                        msg.what = MSG_WXPAY;
                    } else {
                        msg.what = MSG_ALIPAY;
                    }
                    MiBuyInfo payInf = new MiBuyInfo();
                    // The SDK product code is productId with a ".coupon" suffix, for one unit;
                    // cpOrderId ties the SDK payment to the server order.
                    payInf.setProductCode(productId + ".coupon");
                    payInf.setQuantity(1);
                    payInf.setCpOrderId(outTradeNo);
                    msg.obj = payInf;
                    // Launching goes through the handler so miUniPay runs on the main thread
                    // whichever thread delivers this callback.
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    payInProgress = false;
                    showToast("支付失败!");
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 查询支付结果
     */
    private void queryOrderStatus() {
        // uid comes from the preference key shown, defaulting to an empty string.
        String uid = (String) SPUtils.get("xiaomi_uid", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("out_trade_no", this.outTradeNo);
        params.put("uid", uid);
        HttpClient.sendRequest(this, "1128", new Gson().toJson(params), new ResponseCallback() {
            @Override
            public void onFailed(String error) {
                dismissLoading();
                showToast("查询失败，请联系客服!");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // Only an orderStatus of "TRADE_SUCCESS" under "result" counts as paid; any
                    // other status tells the user to contact support.
                    String status = obj.getJSONObject("result").getString("orderStatus");
                    if ("TRADE_SUCCESS".equals(status)) {
                        dismissLoading();
                        // On success the consume count resets to 0 and "pay_vip_success" is posted
                        // on the "refresh" bus, which onRefresh in this class handles by reporting
                        // the payment.
                        CommonSetting.instance().setConsumeNums(0);
                        RxBus.get().post("refresh", new CustomDialog("pay_vip_success"));
                        com.bl.app.manager.VipManager.getInstance(VipCenterActivity2.this).consumeVipPayment("payVip", null);
                        showToast("支付成功!");
                    } else {
                        dismissLoading();
                        showToast("支付未完成，如已扣款请联系客服!");
                    }
                } catch (JSONException e) {
                    // An unparseable response schedules another query after 1 s (4 is MSG_QUERY);
                    // this repeats while the response stays unparseable, and the loading view
                    // stays up.
                    handler.sendEmptyMessageDelayed(4, 1000);
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Guards only the MiCommplatform path.
     */
    boolean payInProgress = false;

    /**
     * Picks the payment path by comparing cachedUserId with "xiaomi2". Both branches show
     * Utils.showPayTip and act only when it reports index 1.
     */
    private void payWithChannel(int channel) {
        if ("xiaomi2".equals(AppConstants.cachedUserId)) {
            Utils.showPayTip(this, channel, new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if (index == 1) {
                        if (payInProgress) {
                            VipCenterActivity2.this.showToast("正在发起支付中,请稍等!");
                            return;
                        }
                        // The SDK must still have login info; otherwise the user is asked to log
                        // in again and no order is created.
                        if (MiCommplatform.getInstance().getLoginInfo() != null) {
                            requestPayOrder(channel, money, availableCoupon, productId);
                        } else {
                            showToast("长时间未登录，请重新登录");
                        }
                    }
                }
            });
        } else {
            Utils.showPayTip(this, channel, new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if (index == 1) {
                        // Channel 1 goes to the WeChat manager with type "1", any other channel to
                        // the Alipay manager with "2"; parseDouble throws unless money and
                        // originPrice hold numbers.
                        if (channel == 1) {
                            WechatPayManager.getInstance(VipCenterActivity2.this).pay(productId, "1", Double.parseDouble(money), Double.parseDouble(originPrice), 1, VipCenterActivity2.this);
                        } else {
                            com.bl.aisphhcz.manager.pay.AlipayManager.getInstance(VipCenterActivity2.this).pay(productId, "2", Double.parseDouble(money),
                                    Double.parseDouble(originPrice), 1, VipCenterActivity2.this);
                        }

                    }
                }
            });
        }
    }

    /**
     * Shows a single looping banner image with a centred page indicator.
     */
    private void initBanner() {
        // Runs before setPages and finds the indicator container among the banner's current
        // children.
        adjustBannerIndicator();
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.ic_vip_banner1);
        banner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new BannerHolder(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_banner;
                    }
                }, images)
                .setPageIndicator(new int[]{R.drawable.shape_page_indicator, R.drawable.shape_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(true);
    }

    /**
     * Must agree with initTabs: both add the second page only when ChargeManager reports VIP, so
     * titles match pages. The offscreen limit equals the page count, so no page is destroyed while
     * swiping.
     */
    private void setupFragments() {
        vipFragment = VipPayFragment.newInstance(vipChargeList);
        fragments.add(vipFragment);
        if (ChargeManager.getInstance().isVip()) {
            chargeFragment = VipRefuelingBagFragment.newInstance(couponChargeList);
            fragments.add(chargeFragment);
        }
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(initialTab);
    }

    /**
     * Does nothing until setupFragments has created vipFragment; a null coupon is passed through
     * as is.
     */
    private void refreshCoupon() {
        if (vipFragment != null) {
            vipFragment.setCoupon(coupon);
        }
    }

    /**
     * The channel picked in the dialog goes straight to payWithChannel.
     */
    final void showPayChannelDialog() {
        PayTypeDialog dialog = new PayTypeDialog(this);
        dialog.setOnItemsClickListener(channel -> payWithChannel(channel));
        dialog.show();
    }

    // 将轮播图的页码指示器水平居中并上移
    private void adjustBannerIndicator() {
        for (int i = 0; i < banner.getChildCount(); i++) {
            // The indicator is matched by the library's loPageTurningPoint id; its bottom margin
            // is 73 dp converted to pixels by Utils.dip2px.
            if (banner.getChildAt(i).getId() == com.bigkoo.convenientbanner.R.id.loPageTurningPoint) {
                View view = banner.getChildAt(i);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.setMargins(0, 0, 0, Utils.dip2px(this, 73));
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * If the SDK call throws, payInProgress is cleared so the user can start another payment.
     */
    private void launchMiPay(MiBuyInfo payInfo, String payModel) {
        try {
            MiCommplatform.getInstance().miUniPay(VipCenterActivity2.this, payInfo, VipCenterActivity2.this, payModel, null);
        } catch (Exception e) {
            payInProgress = false;
            e.printStackTrace();
        }
    }


    /**
     * Two-step exit: the first press may show the coupon offer and sets hasCoupon, so the next
     * press finishes.
     */
    private void tryExit() {
        if (hasCoupon) {
            finish();
            return;
        }
        hasCoupon = true;
        // The coupon offer appears only for a logged-in non-VIP user on the first page; that
        // page's first product is also selected.
        if (!com.bl.app.manager.ChargeManager.getInstance().isVip() && UserSession.getInstance().isLoggedIn() && viewPager.getCurrentItem() == 0) {
            showCouponDialog();
            if (vipFragment != null) {
                vipFragment.selectFirstProduct();
            }
        } else {
            finish();
        }
    }

    /**
     * Marks the "ShowCoupou" preference and picks the dialog class from the ConfigManager flag. It
     * reads vipChargeList.get(0), so the VIP list must not be empty.
     */
    private void showCouponDialog() {
        if (coupon == null) {
            finish();
            return;
        }
        SPUtils.put("ShowCoupou", true);
        UseCouponDialog useCouponDialog ;
        if (com.bl.app.manager.ConfigManager.getInstance().isCouponDialogV2()){
            useCouponDialog = new UseCouponDialog2(this);
        }else {
            useCouponDialog = new UseCouponDialog(this);
        }
        useCouponDialog.setCoupon(coupon);
        useCouponDialog.setChargeInfo(vipChargeList.get(0));
        // The dismiss listener does nothing, so closing the dialog keeps the activity open; the
        // next back press finishes because hasCoupon is now true.
        useCouponDialog.setOnDismissListener((dialog) -> ignoreDismiss(dialog));
        useCouponDialog.setOnItemsClickListener(channel -> checkCouponThenPay(channel));
        useCouponDialog.show();

    }

    /**
     * Uses the cached coupon only if it parses and has not expired; otherwise it clears the cache
     * entry and fetches from the server.
     */
    private void loadCoupon() {
        String couponStr = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(couponStr)) {
            hasCoupon = false;
            fetchCoupons();
            return;
        }
        coupon = new Gson().fromJson(couponStr, CouponInfos.class);
        if (coupon == null) {
            hasCoupon = false;
            SPUtils.remove("vip_coupon");
            fetchCoupons();
            return;
        }
        // end_time is in seconds, matching currentTimeMillis / 1000. An empty value becomes "0",
        // which always counts as expired.
        if (StringUtil.isEmpty(coupon.end_time)) {
            coupon.end_time = "0";
        }
        long currentTime = System.currentTimeMillis() / 1000L;
        long endTime = Long.parseLong(coupon.end_time);
        // E.g. end 4000 s and now 5000 s give -1000, so the coupon is dropped; a difference of
        // exactly 0 still counts as valid.
        if (endTime - currentTime < 0) {
            hasCoupon = false;
            SPUtils.remove("vip_coupon");
            fetchCoupons();
            return;
        }
        hasCoupon = true;
        refreshCoupon();
    }

    /**
     * Titles depend on VIP status exactly as the page count does in setupFragments: two tabs for
     * VIP, one otherwise.
     */
    private void initTabs() {
        MyCommonNavigator commonNavigator;
        if (ChargeManager.getInstance().isVip()) {
            tabTitles = new String[]{"VIP会员", "加油包"};
        } else {
            tabTitles = new String[]{"VIP会员"};
        }
        commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        PagerTitleAdapter commonNavigatorAdapter = new VipIndicatorAdapter();
        commonNavigatorAdapter.setViewPager(viewPager);
        commonNavigatorAdapter.addTitles(tabTitles);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swaps the indicator background for pages 0 and 1; other positions keep the
                // current background.
                if (position == 0) {
                    magicIndicator.setBackgroundResource(R.mipmap.vip_ind_bg_1);

                } else if (position == 1) {
                    magicIndicator.setBackgroundResource(R.mipmap.vip_ind_bg_2);
                }
            }
        });
    }

    /**
     * On success the list is saved in ChargeManager before posting message 1000; the fallback list
     * is used only for this screen and is not saved.
     */
    private void loadCharges() {
        ProductApi productApi = new ProductApi(this);
        productApi.fetchProducts(new ProductApi.ProductCallback() {
            @Override
            public void onProductsLoaded(List<ChargeInfo> products) {
                chargeList = products;
                ChargeManager.getInstance().saveChargeList(chargeList);
                handler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailed(String error) {
                // 接口失败时使用本地加密的价格数据
                String jsond = FileUtil.readJson(VipCenterActivity2.this, "charge.data");
                // The fallback reads "charge.data" through FileUtil and decrypts it with Base64DES
                // before parsing it as a ChargeInfo list.
                String decry = Base64DES.decrypt(jsond, "charge");
                Gson gson = new Gson();
                chargeList = gson.fromJson(decry, new TypeToken<List<ChargeInfo>>() {
                }.getType());
                handler.sendEmptyMessage(1000);
            }
        });
    }
    private static void ignoreDismiss(DialogInterface dialog) {
    }

    /**
     * Failure is ignored. On success, only the first coupon in the returned list is kept in the
     * field, for showCouponDialog to read later.
     */
    private void fetchCoupons() {
        StatusQuery statusQuery = new StatusQuery(this);
        statusQuery.fetchStatus(new ResponseCallback() {
            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onSuccess(String result) {
                CouponInfos couponInfos = new Gson().fromJson(result, CouponInfos.class);
                List<CouponInfos> couponList = couponInfos.coupo;
                if (couponList != null && couponList.size() > 0) {
                    coupon = couponInfos.coupo.get(0);
                }

            }
        });
    }

    /**
     * Product type "7" goes to couponChargeList and everything else to vipChargeList. Both lists
     * are cleared first, so repeat calls don't duplicate entries, and a null input leaves them as
     * they were.
     */
    private List<ChargeInfo> splitChargeList(List<ChargeInfo> preList) {
        if (preList == null) {
            return new ArrayList<>();
        }
        couponChargeList.clear();
        vipChargeList.clear();
        for (int i = 0; i < preList.size(); i++) {
            ChargeInfo chargeInfo = preList.get(i);
            if ("7".equals(chargeInfo.getProductType())) {
                couponChargeList.add(chargeInfo);
            } else {
                vipChargeList.add(chargeInfo);
            }
        }
        return preList;
    }

    private void onBackClick(View v) {
        tryExit();
    }

    private void bindListeners() {
        getBinding().includeTitle.backIv.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * Left empty; the back icon is wired in bindListeners so it goes through tryExit.
     */
    @Override
    protected void setupBackButton() {
    }

    /**
     * The flag is cleared for every code. -4006 shows a loading view and queries the order after 1
     * s; the other listed codes show a toast, and any other code does nothing here.
     */
    @Override
    public void finishPayProcess(int errcode, @Nullable String obj) {
        payInProgress = false;
        switch (errcode) {
            case -4006:
                // 订单处理中，稍后查询支付结果
                showLoading("查询支付结果中，请稍等");
                handler.sendEmptyMessageDelayed(MSG_QUERY, 1000);
                break;
            case -4005:
                showToast("支付取消!");
                break;
            case -4002:
                showToast("参数错误!");
                break;
            case -4000:
                showToast("支付失败!");
                break;
            case -1001:
                showToast("点太快了,请休息一下!");
                break;
            default:
                break;
        }
    }

    public void setMoney(String money) {
        this.money = money;
    }


    public String getMoney() {
        return money;
    }

    /**
     * Views are bound before loadCharges, because message 1000 uses viewPager and vipFragment. The
     * RxBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void initView() {
        tabLayout = getBinding().includeTitle.rootLayout;
        titleView = getBinding().includeTitle.titleTv;
        banner = getBinding().banner;
        viewPager = getBinding().viewPager;
        magicIndicator = getBinding().magicIndicator;
        RxBus.get().register(this);
        applyImmersionBar(tabLayout, false, false);
        initialTab = getIntent().getIntExtra("key", 0);
        channelType = "0";
        loadCharges();
        com.bl.app.manager.VipManager.getInstance(this).consumeVipPayment("", null);
        initBanner();
        initTabs();
        bindListeners();
    }

    /**
     * A system back press follows the same two-step exit as the back icon.
     */
    @Override
    public void onBackPressed() {
        tryExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending load and status-query messages so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Assigned "0" in initView and not read in this class.
     */
    String channelType;

    /**
     * Handles "coupon_get" by pushing the coupon to the VIP page. For "pay_vip_success" it reports
     * the current money and reloads the add-on page's policy; "userinfo" does nothing, and a null
     * type throws.
     */
    @Subscribe(
            tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CustomDialog payload) throws JSONException {
        String type = payload.type;
        if (type.equals("coupon_get")) {
            refreshCoupon();
        } else if (type.equals("userinfo")) {

        } else if (type.equals("pay_vip_success")) {
            // Falls back to the app channel as cachedUserId before reporting, if none is cached.
            if (StringUtil.isEmpty(AppConstants.cachedUserId)) {
                AppConstants.cachedUserId = Utils.getAppChannel();
            }
            PaymentReporter.getInstance().reportActivePay(VipCenterActivity2.this, money);
            if (chargeFragment != null) {
                chargeFragment.loadUserPolicy();
            }
        }
    }

    /**
     * initView finds the image view when the holder is built, before updateUI loads the drawable
     * id with Glide; FIT_XY stretches the image to the view.
     */
    public class BannerHolder extends Holder<Integer> {
        private ImageView bannerImage;

        public BannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void updateUI(Integer data) {
            Glide.with(VipCenterActivity2.this).load(data).into(bannerImage);
        }

        @Override
        protected void initView(View view) {
            bannerImage = (ImageView) view.findViewById(R.id.iv_banner);
            bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    ConvenientBanner banner;
    /**
     * Builds a new EquityDialog on each click, unlike showRuleDialog, which reuses one.
     */
    ClickableSpan ruleSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            Dialog dialog = new EquityDialog(VipCenterActivity2.this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    };
    ClickableSpan userTermsSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.startWithTitle(VipCenterActivity2.this, "用户服务条款", Utils.getUserStatementUrl());
        }
    };
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.startWithTitle(VipCenterActivity2.this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        }
    };
    ClickableSpan memberAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            String memberAgreementUrl = "https://www.agreement.example/newapp/default/#/pages/agreement/agreement?app=AI视频绘画创作&abb=示例&c=示例网络有限公司&type=tw&appid=YOUR_APP_ID";
            HelpActivity.startWithTitle(VipCenterActivity2.this, "会员协议", memberAgreementUrl);
        }
    };

    ClickableSpan consumerRightsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // Shows fixed consumer-law text with a single acknowledge button whose listener is
            // null.
            ConfirmDialog confirmDialog = new ConfirmDialog(VipCenterActivity2.this);
            confirmDialog.setDialogTitle("消费者权益保护法");
            confirmDialog.setMessage("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n（一）消费者定作的；\n（二）鲜活易腐的；\n（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n（四）交付的报纸、期刊。");

            confirmDialog.setPositiveButton("知道了", R.drawable.bg_tip, R.color.white, null);
            confirmDialog.show();
        }
    };

}
