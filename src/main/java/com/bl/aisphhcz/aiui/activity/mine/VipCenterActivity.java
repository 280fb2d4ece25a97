/*
 * Runs the membership purchase screen. It loads the plan list from the server, or from a locally
 * cached encrypted copy when that fails, and shows it in a grid alongside a banner and a
 * three-column benefits menu. It also applies a time-limited coupon to the first plan. The fields
 * payPrice, originPrice, couponPrice, productId and useCouponPrice are rewritten by plan
 * selection, coupon events and the coupon offer, and the pay path reads them later. Paying needs
 * login and agreement; after a pay type is picked, either the MiCommplatform flow runs (server
 * order, miUniPay through the handler, finishPayProcess, then a server status query) or the WeChat
 * and Alipay managers are called directly. RxBus "refresh" events carry coupon and payment
 * outcomes in and out of this screen.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.painting.AppConstants;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseActivity;
import com.bl.aisphhcz.ui.adapter.VipAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.MineMenuAdapter;
import com.bl.aisphhcz.ui.dialog.AgreementDialog;
import com.bl.aisphhcz.ui.dialog.ConfirmDialog;
import com.bl.aisphhcz.ui.dialog.EquityDialog;
import com.bl.aisphhcz.ui.dialog.PayTypeDialog;
import com.bl.aisphhcz.ui.dialog.UseCouponDialog;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.PaymentReporter;
import com.bl.app.manager.UserSession;
import com.bl.app.manager.VipManager;
import com.bl.aisphhcz.manager.bean.ChargeInfo;
import com.bl.aisphhcz.manager.pay.AlipayManager;
import com.bl.aisphhcz.manager.pay.WechatPayManager;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.ProductApi;
import com.bl.aisphhcz.network.StatusQuery;
import com.bl.aisphhcz.network.bean.CouponInfos;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.Base64DES;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import app.log.DebugLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.ApiCallbacks.LoginSuccessListener;
import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * Acts as its own OnPayProcessListener, so MiCommplatform results come back through
 * finishPayProcess on this instance. Most state lives in package-private fields that the click
 * handlers, the handler and the RxBus subscriber all read and write.
 */
@Deprecated
public class VipCenterActivity extends BaseActivity implements OnPayProcessListener {

    /**
     * Opened both by the 《会员协议》 span in the tip text and by a click on membership_agreement_tv.
     */
    private static final String MEMBER_AGREEMENT_URL = "https://agreement.example/newapp/default/#/pages/agreement/agreement?app=AI视频绘画创作&abb=Sample&c=Sample Corp&type=tw&appid=YOUR_APP_ID";

    /**
     * Created on first use by showAgreementDialog and reused for later clicks on equity_tv.
     */
    private EquityDialog agreementDialog;

    private ConvenientBanner banner;
    private GridViewForScrollView vipGrid;
    private TextView couponNameText;

    private GradientView payButton;
    private RecyclerView menuRecyclerView;
    private TextView membershipAgreementText;
    private ImageView agreeImage;
    private LinearLayout rootLayout;
    private TextView titleText;

    private View equityView;
    private View backView;
    private View agreeView;
    private View payView;
    private View membershipAgreementView;

    /**
     * Mirrors the check icon in agreeImage; a pay attempt while false first shows AgreementDialog,
     * whose callback sets it to true.
     */
    boolean agreed = false;

    private List<ChargeInfo> chargeInfos = new ArrayList<>();

    VipAdapter chargeAdapter;

    private MineMenuAdapter menuAdapter;

    CouponInfos coupon;
    private TextView couponPriceText;
    private LinearLayout couponLayout;
    private CountdownView couponCountdown;
    private TextView tipText;

    /**
     * Also acts as "coupon offer already handled": the first back press sets it true, so a second
     * back press finishes.
     */
    boolean hasCoupon = false;

    /**
     * Index into chargeInfos of the chosen plan. Only index 0 gets the coupon discount.
     */
    int selectedPosition = 0;
    /**
     * Undiscounted price of the chosen plan, sent as originPrice with the order.
     */
    String originPrice;
    /**
     * Amount shown on the pay button and charged. For plan 0 it is computed as a float difference,
     * so "68" minus coupon "10" becomes "58.0".
     */
    String payPrice;
    /**
     * Set from the order response in createOrderAndPay; queryPayResult reads it to ask for the
     * result of that same order.
     */
    String outTradeNo;

    /**
     * Coupon discount as a string. It stays "0" until a valid coupon is shown and returns to "0"
     * on "coupon_over", so Float.parseFloat never sees an empty value.
     */
    String couponPrice;

    String productId;

    /**
     * True when payPrice includes the coupon discount. Passed to createOrderAndPay, which then
     * chooses the ".coupon" product code.
     */
    boolean useCouponPrice = false;

    /**
     * The three message codes for handler. Message 1000 is also used, without a constant, to
     * signal that the plan list is ready.
     */
    private static final int MSG_CHECK_ORDER = 4;
    private static final int MSG_PAY_WECHAT = 3;
    private static final int MSG_PAY_ALIPAY = 2;

    /**
     * Guards the MiCommplatform path against a second order while one is in progress.
     */
    boolean paying = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initView() {
        // Views must be bound before anything below touches them, because the spans, banner and
        // menu all set up views found here.
        bindViews();
        // Registered before any coupon work starts so "refresh" events reach onRefresh; onDestroy
        // unregisters.
        RxBus.get().register(this);

        setupTitleBarDark(rootLayout);
        titleText.setText("会员中心");

        // Set before the plan list arrives, because onChargeSelected parses couponPrice for plan 0
        // and would fail on null.
        couponPrice = "0";
        loadChargeList();

        //刷新用户VIP状态
        VipManager.getInstance(this).consumeVipPayment("", null);

        // Each highlighted phrase below is found by indexOf. It must stay in this text exactly as
        // written, or indexOf returns -1 and setSpan throws.
        String tip = new String(
                "1、若开通会员后10分钟内标识仍然没有点亮，请退出账号后重新登录进行尝试,或联系客服。\n" +
                        "2、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》。\n" +
                        "3、开通会员则默认您已同意《用户协议》、《隐私协议》及《会员协议》。\n" +
                        "如有其他疑问，请前往意见反馈");
        SpannableStringBuilder style = new SpannableStringBuilder(tip);

        // Only the first occurrence is colored, the one in item 2; its length of 5 matches the
        // five characters of the phrase.
        int start = tip.indexOf("不支持退款");
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String cws = "《消费者权益保护法》";
        start = tip.indexOf(cws);
        style.setSpan(new StyleSpan(Typeface.BOLD), start, start + cws.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold, a click handler and blue color are stacked on the same range, so the phrase reads
        // as a link.
        style.setSpan(consumerRightsSpan, start, start + cws.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), start, start + cws.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        String yhxy = "《用户协议》";
        start = tip.indexOf(yhxy);
        style.setSpan(new StyleSpan(Typeface.BOLD), start, start + yhxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(userServiceSpan, start, start + yhxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), start, start + yhxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String yszc = "《隐私协议》";
        start = tip.indexOf(yszc);
        style.setSpan(new StyleSpan(Typeface.BOLD), start, start + yszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(privacySpan, start, start + yszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), start, start + yszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String hyxy = "《会员协议》";
        start = tip.indexOf(hyxy);
        style.setSpan(new StyleSpan(Typeface.BOLD), start, start + hyxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(memberSpan, start, start + hyxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), start, start + hyxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would draw but not respond to taps.
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
        tipText.setText(style);

        membershipAgreementText.setText(Html.fromHtml("开通前请阅读<font color='#5490FF'>《会员协议》</font>"));

        initBanner();

        initMenu();
    }

    /**
     * Both callbacks end by posting message 1000, so sorting and the grid setup run in handler on
     * the thread that built the activity, not in the callback's own context.
     */
    private void loadChargeList() {
        ProductApi productApi = new ProductApi(this);
        productApi.fetchProducts(new ProductApi.ProductCallback() {
            @Override
            public void onProductsLoaded(List<ChargeInfo> items) {
                chargeInfos = items;

                // Keeps the fresh list in ChargeManager so other code can read it without another
                // request.
                ChargeManager.getInstance().saveChargeList(chargeInfos);
                handler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailed(String info) {
                // Fallback when the request fails: a bundled or cached "charge.data" file is
                // decrypted with Base64DES and parsed by Gson into the same list type.
                String chargeJson = FileUtil.readJson(VipCenterActivity.this, "charge.data");
                String json = Base64DES.decrypt(chargeJson, "charge");
                Gson gson = new Gson();
                chargeInfos = gson.fromJson(json, new TypeToken<List<ChargeInfo>>() {
                }.getType());

                handler.sendEmptyMessage(1000);
            }
        });
    }

    /**
     * Runs after the list is sorted. With a non-empty list it selects plan 0 by default, sets the
     * price, product id and menu for it, then builds the grid adapter and checks the coupon. The
     * adapter is created even for a null or empty list.
     */
    private void setupChargeList() {
        if (chargeInfos != null && !chargeInfos.isEmpty()) {
            payPrice = chargeInfos.get(0).getPromotionPrice();
            payButton.setText("确认协议并支付￥" + payPrice);
            originPrice = payPrice;
            productId = chargeInfos.get(0).getProductId();

            refreshMenuItem(0);
        }

        chargeAdapter = new VipAdapter(this);
        chargeAdapter.setItems(chargeInfos);
        vipGrid.setAdapter(chargeAdapter);
        vipGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChargeSelected(position);
            }
        });

        // Runs last so chargeInfos and the default selection exist before showCouponCountdown
        // reads chargeInfos.get(0).
        checkCoupon();
    }

    /**
     * The saved coupon JSON is used only while its end_time, in epoch seconds, is still ahead of
     * now. Empty, unparsable or expired data is removed and a fresh coupon is fetched. fetchCoupon
     * only fills coupon and does not show the countdown.
     */
    private void checkCoupon() {
        String json = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(json)) {
            hasCoupon = false;
            fetchCoupon();
        } else {
            Gson gson = new Gson();
            coupon = gson.fromJson(json, CouponInfos.class);
            if (coupon == null) {
                hasCoupon = false;
                SPUtils.remove("vip_coupon");
                fetchCoupon();

                return;
            }

            // An empty end_time is treated as 0, which always counts as expired below. This also
            // keeps Long.parseLong from failing on an empty string.
            if (StringUtil.isEmpty(coupon.end_time)) {
                coupon.end_time = "0";
            }
            long currentTime = System.currentTimeMillis() / 1000;
            // Example: end_time 1700000600 and now 1700000000 give over = 600, a coupon still
            // valid for ten minutes.
            long over = Long.parseLong(coupon.end_time) - currentTime;
            if (over < 0) {
                hasCoupon = false;
                SPUtils.remove("vip_coupon");
                fetchCoupon();
            } else {
                hasCoupon = true;
                showCouponCountdown();
            }
        }
    }

    /**
     * Shares its logic with the m_back_iv branch of onViewClick. The coupon offer is shown at most
     * once per screen, and only to a logged-in non-VIP user.
     */
    @Override
    public void onBackPressed() {

        if (hasCoupon) {
            finish();
        } else {
            hasCoupon = true;
            if (!ChargeManager.getInstance().isVip() && UserSession.getInstance().isLoggedIn()) {
                showCouponOffer();
            } else {
                finish();
            }
        }
    }

    /**
     * Finishes immediately when no coupon was ever loaded. Otherwise it records that the offer was
     * shown and opens UseCouponDialog for plan 0.
     */
    private void showCouponOffer() {
        if (coupon == null) {
            finish();
            return;
        }

        // Persists that the offer was shown; the key is spelled "ShowCoupou" and must stay that
        // way to match any reader of this preference.
        SPUtils.put("ShowCoupou", true);
        UseCouponDialog couponDialog = new UseCouponDialog(this);
        couponDialog.setCoupon(coupon);
        couponDialog.setChargeInfo(chargeInfos.get(0));
        couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Accepting the offer switches the selection to plan 0 and applies the coupon price. It
        // then follows the same agreement-then-startPay path as the pay button.
        couponDialog.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                originPrice = chargeInfos.get(0).promotionPrice;
                productId = chargeInfos.get(0).getProductId();
                selectedPosition = 0;
                useCouponPrice = true;
                // Example: promotion price "68" and coupon price "10" give payPrice "58.0",
                // because Float arithmetic converts back to a string with a decimal part.
                payPrice = "" + (Float.parseFloat(chargeInfos.get(0).getPromotionPrice()) - Float.parseFloat(coupon.price));
                payButton.setText("确认协议并支付￥" + payPrice);

                // The adapter keeps its own selectedPosition, which must be updated along with the
                // activity's field or the grid highlight would not match the price shown.
                chargeAdapter.selectedPosition = 0;
                chargeAdapter.notifyDataSetChanged();

                if (!agreed) {
                    AgreementDialog agreementDialog = new AgreementDialog(VipCenterActivity.this);
                    agreementDialog.setOnCallBackListener(new LoginSuccessListener() {
                        @Override
                        public void onLoginSuccess() {
                            agreeImage.setImageResource(R.mipmap.icon_choose);
                            agreed = true;

                            startPay();
                        }
                    });
                    agreementDialog.show();
                } else {
                    startPay();
                }
            }
        });
        couponDialog.show();
    }

    /**
     * Shows a new EquityDialog each time it is tapped, unlike showAgreementDialog, which reuses
     * one instance.
     */
    ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Dialog dialog = new EquityDialog(VipCenterActivity.this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    };

    ClickableSpan userServiceSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.startWithTitle(VipCenterActivity.this, "用户服务条款", Utils.getUserStatementUrl());
        }
    };

    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.startWithTitle(VipCenterActivity.this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        }
    };

    ClickableSpan memberSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.startWithTitle(VipCenterActivity.this, "会员协议", MEMBER_AGREEMENT_URL);
        }
    };

    /**
     * Shows the refund rule quoted from the consumer protection law in a ConfirmDialog. Its single
     * button has no listener, so it only dismisses.
     */
    ClickableSpan consumerRightsSpan = new ClickableSpan() {

        @Override
        public void onClick(View view) {
            ConfirmDialog confirmDialog = new ConfirmDialog(VipCenterActivity.this);
            confirmDialog.setDialogTitle("消费者权益保护法");
            String yhxy = "第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n" +
                    "（一）消费者定作的；\n" +
                    "（二）鲜活易腐的；\n" +
                    "（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n" +
                    "（四）交付的报纸、期刊。";
            confirmDialog.setMessage(yhxy);
            confirmDialog.setPositiveButton("知道了", R.drawable.bg_tip, R.color.white, null);
            confirmDialog.show();
        }
    };

    private void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = new EquityDialog(VipCenterActivity.this);
            agreementDialog.setCanceledOnTouchOutside(true);
        }
        agreementDialog.show();
    }

    /**
     * Single dispatcher for the five click targets bound in bindViews; each onXxxClick wrapper
     * forwards here and the branch is chosen by the view id.
     */
    private void onViewClick(View v) {
        if (v.getId() == R.id.equity_tv) {
            showAgreementDialog();
        } else if (v.getId() == R.id.m_back_iv) {
            if (hasCoupon) {
                finish();
            } else {
                hasCoupon = true;
                if (!ChargeManager.getInstance().isVip() && UserSession.getInstance().isLoggedIn()) {
                    showCouponOffer();
                } else {
                    finish();
                }
            }


        } else if (v.getId() == R.id.m_agree_iv) {
            // Toggles agreement and keeps the icon in step with the agreed flag.
            if (agreed) {
                agreed = false;
                agreeImage.setImageResource(R.mipmap.icon_unchoose);
            } else {
                agreeImage.setImageResource(R.mipmap.icon_choose);
                agreed = true;
            }
        } else if (v.getId() == R.id.m_pay_tv) {
            // Logged-out users are sent to login and nothing else happens, so the agreement dialog
            // and the pay type dialog only appear for logged-in users.
            if (UserSession.getInstance().isLoggedIn()) {
                if (!agreed) {
                    AgreementDialog agreementDialog = new AgreementDialog(VipCenterActivity.this);
                    agreementDialog.setOnCallBackListener(new LoginSuccessListener() {
                        @Override
                        public void onLoginSuccess() {
                            agreeImage.setImageResource(R.mipmap.icon_choose);
                            agreed = true;

                            startPay();
                        }
                    });
                    agreementDialog.show();
                } else {
                    startPay();
                }
            } else {
                Utils.goLogin(this);
            }
        } else if (v.getId() == R.id.membership_agreement_tv) {
            HelpActivity.startWithTitle(this, "会员协议", MEMBER_AGREEMENT_URL);
        }
    }

    private void onBackClick(View view) {
        onViewClick(view);
    }

    private void onEquityClick(View view) {
        onViewClick(view);
    }

    private void onMembershipClick(View view) {
        onViewClick(view);
    }

    private void onAgreeClick(View view) {
        onViewClick(view);
    }

    private void onPayClick(View view) {
        onViewClick(view);
    }

    /**
     * Finds the banner library's page-turning indicator by its library id, centers it horizontally
     * and lifts it 50dp from the bottom. It changes only children that exist at the time of the
     * call.
     */
    private void setupBannerIndicator() {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getId() == com.bigkoo.convenientbanner.R.id.loPageTurningPoint) {
                View loPoint = banner.getChildAt(i);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loPoint.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.setMargins(0, 0, 0, Utils.dip2px(this, 50.0F));
                loPoint.setLayoutParams(params);
            }
        }
    }

    /**
     * Banner page whose data is a drawable resource id, loaded into iv_banner by Glide and
     * stretched with FIT_XY.
     */
    public class BannerHolder extends Holder<Integer> {
        private ImageView bannerImage;

        public BannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            bannerImage = itemView.findViewById(R.id.iv_banner);
            bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void updateUI(Integer data) {
            Glide.with(VipCenterActivity.this).load(data).into(bannerImage);
        }
    }

    /**
     * Shows two fixed local images on a looping banner with a centered dot indicator.
     */
    private void initBanner() {
        setupBannerIndicator();

        List<Integer> bannerList = new ArrayList<>();
        bannerList.add(R.mipmap.ic_vip_banner1);
        bannerList.add(R.mipmap.ic_vip_banner2);
        banner.setPages(new CBViewHolderCreator() {

            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, bannerList)
                .setPageIndicator(new int[]{R.drawable.shape_page_indicator, R.drawable.shape_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(true);
    }

    /**
     * The benefits menu is a three-column grid whose items come from DataManager; refreshMenuItem
     * later updates entries from the chosen plan.
     */
    private void initMenu() {
        menuAdapter = new MineMenuAdapter(R.layout.item_vip_menu);
        menuAdapter.setList(DataManager.getInstance().getVipMenus());
        menuRecyclerView.setAdapter(menuAdapter);
        menuRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * The menu is refreshed on every tap, but prices and the highlight change only when the tapped
     * position differs from the adapter's current selection, so a repeat tap leaves payPrice as it
     * is.
     */
    private void onChargeSelected(int position) {
        refreshMenuItem(position);
        if (chargeAdapter.selectedPosition != position) {
            selectedPosition = position;
            payPrice = chargeInfos.get(position).getPromotionPrice();
            originPrice = payPrice;
            productId = chargeInfos.get(position).getProductId();

            // Plan 0 is the only coupon plan. With no coupon couponPrice is "0", so "68" becomes
            // "68.0"; other plans keep their raw promotion price string.
            if (position == 0) {
                originPrice = chargeInfos.get(0).promotionPrice;
                payPrice = "" + (Float.parseFloat(chargeInfos.get(0).getPromotionPrice()) - (Float.parseFloat(couponPrice)));
                useCouponPrice = true;
            } else {
                useCouponPrice = false;
            }

            payButton.setText("确认协议并支付￥" + payPrice);

            chargeAdapter.selectedPosition = position;
            chargeAdapter.notifyDataSetChanged();
        }
    }

    // 按价格从高到低排序
    private static List<ChargeInfo> sortChargesByPrice(List<ChargeInfo> chargeLList) {

        // Sorts in place with a bubble sort by getPrice (not the promotion price), largest first,
        // and returns the same list. For prices 30, 68, 12 the first pass swaps 30 and 68 and the
        // result is 68, 30, 12.
        if (chargeLList == null) {
            return new ArrayList<>();
        }

        for (int i = 0; i < chargeLList.size() - 1; i++) {
            for (int j = 1; j < chargeLList.size() - i; j++) {
                ChargeInfo temp = null;
                // Swaps only when the earlier price is strictly smaller, so equal prices keep
                // their order. A non-numeric price makes parseDouble throw.
                if (Double.valueOf(Double.parseDouble(chargeLList.get(j - 1).getPrice())).compareTo(
                        Double.valueOf(Double.parseDouble(chargeLList.get(j).getPrice()))) < 0) {
                    temp = chargeLList.get(j - 1);
                    chargeLList.set(j - 1, chargeLList.get(j));
                    chargeLList.set(j, temp);
                }
            }
        }
        return chargeLList;
    }

    /**
     * Passes the chosen plan to the menu adapter and redraws only items 1 and 2, the entries that
     * show plan-specific data.
     */
    private void refreshMenuItem(int position) {
        menuAdapter.setChargeInfo(chargeInfos.get(position));
        menuAdapter.notifyItemRangeChanged(1, 2);
    }

    /**
     * MiCommplatform result for miUniPay. paying is cleared first so a new attempt is allowed.
     * -4006 is the one code that leads to a server check, one second later through
     * MSG_CHECK_ORDER; codes not listed here show nothing.
     */
    @Override
    public void finishPayProcess(int code, @Nullable String extMsg) {
        paying = false;
        switch (code) {
            case -4006:
                showLoading("查询支付结果中，请稍等");
                handler.sendEmptyMessageDelayed(MSG_CHECK_ORDER, 1000);
                break;
            case -4002:
                showToast("参数错误!");
                break;
            case -4005:
                showToast("支付取消!");
                break;
            case -4000:
                showToast("支付失败!");
                break;
            case -1001:
                showToast("点太快了,请休息一下!");
                break;
        }
    }

    /**
     * This activity is the pay listener, so results arrive in finishPayProcess. An exception
     * thrown while starting is printed, and paying is cleared.
     */
    private void startMiPay(MiBuyInfo billInfo, String channel) {
        try {
            MiCommplatform.getInstance().miUniPay(this, billInfo, this, channel, null);
        } catch (Exception e) {
            paying = false;
            e.printStackTrace();
        }
    }

    /**
     * The pay type chosen in PayTypeDialog is passed on as an int: 1 leads to the WeChat path, and
     * any other value to Alipay.
     */
    private void startPay() {
        PayTypeDialog dialog = new PayTypeDialog(this);
        dialog.setOnItemsClickListener(i -> showPayChannelDialog(i));
        dialog.show();
    }

    /**
     * Created at field initialization, so it delivers on the thread that built the activity. Work
     * is moved here from network callbacks, and it does nothing once the activity is finishing.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1000:
                    // The return value is ignored because the list is sorted in place.
                    sortChargesByPrice(chargeInfos);

                    setupChargeList();
                    break;
                case MSG_PAY_ALIPAY:
                    MiBuyInfo bi2 = (MiBuyInfo) msg.obj;
                    startMiPay(bi2, "ALIPAY");
                    break;
                case MSG_PAY_WECHAT:
                    MiBuyInfo bi = (MiBuyInfo) msg.obj;
                    startMiPay(bi, "WXWAP");
                    break;

                case MSG_CHECK_ORDER:
                    queryPayResult();
                    break;
            }
        }
    };

    /**
     * The branch depends on AppConstants.cachedUserId matching the literal here. One path creates
     * a server order and pays through MiCommplatform; the other calls WechatPayManager or
     * AlipayManager directly with the current product and prices. In both, position 1 of the pay
     * tip is the choice that goes on.
     */
    private void showPayChannelDialog(int payType) {
        if ("xiaomi2".equals(AppConstants.cachedUserId)) {
            Utils.showPayTip(this, payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        // Refuses a second order while one is in progress; the flag is set in
                        // createOrderAndPay.
                        if (paying) {
                            showToast("正在发起支付中,请稍等!");
                            return;
                        }
                        // MiCommplatform needs its own login info; without it no order is created.
                        if(MiCommplatform.getInstance().getLoginInfo()!=null){
                            createOrderAndPay(payType,payPrice,useCouponPrice);
                        }else{
                            showToast("长时间未登录，请重新登录");
                        }

                    }
                }
            });
        } else {
            Utils.showPayTip(this, payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        // The string "1" or "2" passed as the second argument matches the pay
                        // type, with a quantity of 1 and this activity as the last argument.
                        if (payType == 1) {
                            //微信支付
                            WechatPayManager.getInstance(VipCenterActivity.this).pay(productId, "1", Double.parseDouble(payPrice), Double.parseDouble(originPrice), 1, VipCenterActivity.this);
                        } else {
                            //支付宝支付
                            AlipayManager.getInstance(VipCenterActivity.this).pay(productId, "2", Double.parseDouble(payPrice), Double.parseDouble(originPrice), 1, VipCenterActivity.this);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends order request "1127" with the fee and origin price formatted with "#.##" and the
     * product id as productName. On success it stores out_trade_no and posts a MiBuyInfo to
     * handler, which calls startMiPay with the channel for the pay type.
     */
    final void createOrderAndPay(int payType, String money, boolean bool) {
        // Set before the request goes out. It stays true until finishPayProcess runs or the order
        // request or pay start fails, and while it is true showPayChannelDialog refuses another.
        paying = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("fee", Utils.setFormat("#.##", "" + money));
        params.put("originPrice", Utils.setFormat("#.##", "" + originPrice));
        params.put("neednotifyadd","1");
        params.put("productName", productId);
        HttpClient.sendRequest(this, "1127", new Gson().toJson(params), new ResponseCallback() {
            @Override
            public void onFailed(String info) {
                paying = false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    Thread thread = Thread.currentThread();
                    DebugLogger.d("dddd="+thread.getName());
                    JSONObject obj = new JSONObject(result);
                    outTradeNo = obj.getString("out_trade_no");
                    Message message = new Message();
                    if (payType == 1) {
                        message.what = MSG_PAY_WECHAT;
                    } else {
                        message.what = MSG_PAY_ALIPAY;
                    }

                    MiBuyInfo buyInfo = new MiBuyInfo();
                    // The ".coupon" product code is chosen only when the coupon panel is visible
                    // and the caller said the price includes the coupon, so a hidden or expired
                    // coupon falls back to the plain product.
                    if (couponLayout.getVisibility() == View.VISIBLE && bool) {
                        buyInfo.setProductCode(productId + ".coupon");
                    } else {
                        buyInfo.setProductCode(productId);
                    }

                    buyInfo.setQuantity(1);
                    buyInfo.setCpOrderId(outTradeNo);
                    message.obj = buyInfo;

                    // miUniPay is started from handler rather than from this network callback, so
                    // it runs on the activity's thread.
                    handler.sendMessage(message);
                } catch (Exception e) {
                    paying = false;
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The agree, pay and membership-agreement views are each found twice under the same id, once
     * as a typed field and once as a View for click binding. All five click listeners end in
     * onViewClick.
     */
    private void bindViews() {

        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);

        vipGrid = findViewById(R.id.m_vip_gv);

        couponLayout = findViewById(R.id.m_get_coupon_ll);
        couponCountdown = findViewById(R.id.m_coupon_time_tv);
        couponPriceText = findViewById(R.id.m_coupon_price_tv);
        couponNameText = findViewById(R.id.m_coupon_name_tv);

        tipText = findViewById(R.id.m_tip_tv);

        payButton = findViewById(R.id.m_pay_tv);

        menuRecyclerView = findViewById(R.id.recycler_view);

        agreeImage = findViewById(R.id.m_agree_iv);
        membershipAgreementText = findViewById(R.id.membership_agreement_tv);

        banner = findViewById(R.id.banner_view);

        equityView = findViewById(R.id.equity_tv);
        backView = findViewById(R.id.m_back_iv);
        agreeView = findViewById(R.id.m_agree_iv);
        payView = findViewById(R.id.m_pay_tv);
        membershipAgreementView = findViewById(R.id.membership_agreement_tv);

        equityView.setOnClickListener(v -> onEquityClick(v));
        backView.setOnClickListener(v -> onBackClick(v));
        agreeView.setOnClickListener(v -> onAgreeClick(v));
        payView.setOnClickListener(v -> onPayClick(v));
        membershipAgreementView.setOnClickListener(v -> onMembershipClick(v));
    }

    /**
     * Fills coupon with the first entry of the response's coupo list. It does not change hasCoupon
     * or the countdown, and on failure coupon keeps whatever value it had before.
     */
    private void fetchCoupon() {
        new StatusQuery(this).fetchStatus(new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                CouponInfos couponInfos = gson.fromJson(result, CouponInfos.class);
                List<CouponInfos> couponInfo = couponInfos.coupo;
                if (couponInfo != null && couponInfo.size() > 0) {
                    coupon = couponInfos.coupo.get(0);
                }
            }

            @Override
            public void onFailed(String info) {
            }
        });
    }

    /**
     * VIP users never see the coupon panel. For others it shows the coupon price, hides the panel
     * if the coupon has expired, applies the discount when plan 0 is selected, and starts a
     * countdown for the remaining time.
     */
    private void showCouponCountdown() {

        if (ChargeManager.getInstance().isVip()) {
            couponLayout.setVisibility(View.GONE);
            return;
        } else {
            couponLayout.setVisibility(View.VISIBLE);
        }

        // Shown before the expiry check, so an expired coupon fills the text but the panel is
        // hidden right after.
        couponPriceText.setText("" + Utils.setFormat("#.##", coupon.price));

        if (StringUtil.isEmpty(coupon.end_time)) {
            coupon.end_time = "0";
        }
        long currentTime = System.currentTimeMillis() / 1000;
        long over = Long.parseLong(coupon.end_time) - currentTime;
        if (over < 0) {
            couponLayout.setVisibility(View.GONE);
            return;
        }

        // Set only for a coupon still valid here, so onChargeSelected subtracts it only then.
        couponPrice = coupon.price;
        if (selectedPosition == 0) {
            originPrice = chargeInfos.get(0).promotionPrice;
            payPrice = "" + (Float.parseFloat(chargeInfos.get(0).getPromotionPrice()) - (Float.parseFloat(couponPrice)));
            useCouponPrice = true;
            payButton.setText("确认协议并支付￥" + payPrice);
        } else {
            useCouponPrice = false;
        }

        //倒计时
        long time = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);

        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        // The display pattern depends on the coupon's total length, end minus start, in seconds:
        // under one day (3600 or 86400 thresholds) days are hidden, otherwise days are shown too.
        if (time < 60 * 60) {
            builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
        } else if (time < 60 * 60 * 24) {
            builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
        } else {
            builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
        }
        DynamicConfig config = builder.build();
        couponCountdown.dynamicShow(config);

        // The countdown takes milliseconds, so a remaining time of 600 seconds becomes 600000.
        couponCountdown.start(over * 1000);

        // The end event goes through RxBus, so this screen's own onRefresh clears the coupon price
        // in the same way other senders do.
        couponCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                //优惠时间结束后，发送刷新事件
                RxBus.get().post("refresh", new CustomDialog("coupon_over"));
            }
        });
    }

    /**
     * Asks the server (request "1128") for the status of outTradeNo, with the uid saved under
     * "xiaomi_uid". A success closes the loading dialog, resets counters and refreshes VIP state.
     */
    private void queryPayResult() {
        String uid = (String) SPUtils.get("xiaomi_uid", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("out_trade_no", outTradeNo);
        map.put("uid", uid);
        HttpClient.sendRequest(this, "1128", new Gson().toJson(map), new ResponseCallback() {
            @Override
            public void onFailed(String info) {
                dismissLoading();
                showToast("查询失败，请联系客服!");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result).getJSONObject("result");
                    String status = obj.getString("orderStatus");
                    // On TRADE_SUCCESS the consume count is reset, other screens get
                    // "pay_vip_success", and the VIP state is reloaded. Any other status closes
                    // the loading dialog and tells the user the payment is not complete.
                    if ("TRADE_SUCCESS".equals(status)) {
                        dismissLoading();
                        CommonSetting.instance().setConsumeNums(0);
                        RxBus.get().post("refresh", new CustomDialog("pay_vip_success"));

                        // 刷新用户VIP状态
                        VipManager.getInstance(VipCenterActivity.this).consumeVipPayment("payVip", null);

                        showToast("支付成功!");
                    } else {
                        dismissLoading();
                        showToast("支付未完成，如已扣款请联系客服!");
                    }

                } catch (JSONException e) {
                    // A response that cannot be parsed is retried after one second. The loading
                    // dialog stays up, and the retries stop only when parsing succeeds or the
                    // handler is cleared in onDestroy.
                    handler.sendEmptyMessageDelayed(MSG_CHECK_ORDER, 1000);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Left empty; back navigation here is handled by onBackPressed and the m_back_iv click.
     */
    @Override
    protected void setupBackButton() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so a delayed status query or a queued pay launch does not run
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Receives "refresh" events on the main thread, including ones this screen posts itself. Only
     * the listed types change state; "userinfo" and unknown types do nothing.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog event) throws JSONException {
        String type = event.type;
        if (type.equals("coupon_get")) {
            showCouponCountdown();
        } else if (type.equals("coupon_over")) {
            // Returns plan 0 to its plain promotion price and clears the coupon flag. Other
            // selected plans keep their price, since they never carried the discount.
            couponLayout.setVisibility(View.GONE);
            couponPrice = "0";
            useCouponPrice = false;
            if (selectedPosition == 0 && chargeInfos != null && !chargeInfos.isEmpty()) {
                payPrice = chargeInfos.get(0).getPromotionPrice();
                payButton.setText("确认协议并支付￥" + payPrice);
            }
        } else if (type.equals("pay_vip_success")) {
            // Fills cachedUserId with the app channel when it is empty, before the payment report
            // is sent.
            if (StringUtil.isEmpty(AppConstants.cachedUserId)) {
                AppConstants.cachedUserId =Utils.getAppChannel();
            }

            // 上报会员付款事件
            PaymentReporter.getInstance().reportActivePay(this,payPrice);
        } else if (type.equals("userinfo")) {
        }
    }
}
