/*
 * Shows VIP products with their prices, an optional time-limited coupon and the purchase terms,
 * then runs the purchase. The product list from the fragment arguments fills a grid; each
 * selection rewrites payFee, originPrice, productId and the pay button text, and setCoupon takes
 * the coupon off the first product's price. A pay click needs a logged-in user and the agreement
 * check, then a channel choice. For one cached user id the order goes through the server and the
 * Mi payment SDK (createOrder, miPay, finishPayProcess, queryOrder); otherwise it goes to the
 * WeChat or Alipay managers. The paying and outTradeNo fields link the steps of the order flow.
 */
package com.bl.aisphhcz.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bl.painting.AppConstants;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.mine.HelpActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.ui.adapter.VipAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.MineMenuAdapter;
import com.bl.aisphhcz.ui.dialog.AgreementDialog;
import com.bl.aisphhcz.ui.dialog.ConfirmDialog;
import com.bl.aisphhcz.ui.dialog.EquityDialog;
import com.bl.aisphhcz.ui.dialog.PayTypeDialog;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.PaymentReporter;
import com.bl.app.manager.UserSession;
import com.bl.app.manager.VipManager;
import com.bl.aisphhcz.manager.bean.ChargeInfo;
import com.bl.aisphhcz.manager.pay.AlipayManager;
import com.bl.aisphhcz.manager.pay.WechatPayManager;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.CouponInfos;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.GridViewForScrollView;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.binding.FragmentVipCenterBinding;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.LoginSuccessListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import app.log.DebugLogger;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Implements OnPayProcessListener so that MiCommplatform.miUniPay can report its result back to
 * finishPayProcess on this fragment.
 */
public class VipPayFragment  extends BaseBindingFragment<FragmentVipCenterBinding>
        implements OnPayProcessListener {
    GridViewForScrollView gridView;
    LinearLayout couponLayout;
    TextView agreementText;
    TextView openTipText;
    CountdownView countdownView;
    TextView couponPriceText;
    GradientView payButton;
    RecyclerView menuList;
    ImageView checkIcon;
    /**
     * Set by the checkbox icon or by accepting AgreementDialog; onPayClick will not open the
     * channel dialog until it is true.
     */
    boolean agreeChecked = false;
    private List<ChargeInfo> chargeList = new ArrayList<>();
    VipAdapter productAdapter;
    private EquityDialog loadingDialog9;
    private MineMenuAdapter vipMenuAdapter;
    /**
     * Amount to charge, as a two-decimal string such as "19.90"; it is parsed again with
     * Double.parseDouble before it goes to the pay managers.
     */
    String payFee;
    /**
     * List price sent alongside payFee. For the first product it is the raw promotionPrice string;
     * for the others it equals the formatted payFee.
     */
    String originPrice;
    String productId;
    /**
     * Coupon discount as a numeric string. onBindingReady sets it to "0" so the first-product
     * subtraction still parses before any coupon arrives.
     */
    String couponAmount;
    boolean enabled = false;
    /**
     * The grid position the prices were last computed for; setCoupon reads it to decide whether
     * the current price needs the discount.
     */
    int selectedPosition = 0;
    boolean firstItemSelected = false;//是否选择了第一项

    /**
     * Passes the chosen product to the menu adapter and rebinds only the three rows starting at
     * adapter position 2; the other menu rows keep their earlier binding.
     */
    private void refreshItem(int position) {
        vipMenuAdapter.setChargeInfo(chargeList.get(position));
        vipMenuAdapter.notifyItemRangeChanged(2, 3);
    }

    private void onInfoClick(View view){
        showInfoDialog();
    }

    /**
     * Flips the flag and swaps the icon so the two always agree; no other state depends on the
     * toggle.
     */
    private void onAgreeToggle(View view){
        if (agreeChecked){
            agreeChecked = false;
            checkIcon.setImageResource(R.mipmap.icon_unchoose);
        }else {
            checkIcon.setImageResource(R.mipmap.icon_choose);
            agreeChecked = true;
        }
    }

    /**
     * payTv is the same view as payButton and agreeIv the same as checkIcon, so these handlers act
     * on the views whose text and image the other methods change.
     */
    private void bindClickListeners(){
        VipPayFragment fragment = this;
        getBinding().payTv.setOnClickListener((v)->{
            fragment.onPayClick(v);
        });
        getBinding().equityTv.setOnClickListener((v)->{
            fragment.onInfoClick(v);
        });
        getBinding().membershipAgreementTv.setOnClickListener((v)->{
            fragment.onMemberAgreementClick(v);
        });
        getBinding().agreeIv.setOnClickListener((v)->{
            fragment.onAgreeToggle(v);
        });
    }

    /**
     * A logged-out user is sent to login and nothing else happens. If the agreement is not
     * checked, AgreementDialog's callback ticks the box and goes on to the channel dialog, so
     * acceptance and payment take one tap.
     */
    private void onPayClick(View view){
        if (UserSession.getInstance().isLoggedIn()) {
            if (!agreeChecked){
                AgreementDialog agreementDialog = new AgreementDialog(requireContext());
                agreementDialog.setOnCallBackListener(new LoginSuccessListener() {
                    @Override
                    public void onLoginSuccess(){
                        checkIcon.setImageResource(R.mipmap.icon_choose);
                        agreeChecked = true;

                        showPayChannelDialog();
                    }
                });
                agreementDialog.show();
                return;
            }
            showPayChannelDialog();
        }else {
            Utils.goLogin(requireActivity());
        }
    }

    /**
     * Updates the menu rows every time, but prices change only when the adapter's own
     * selectedPosition differs. Example: promotionPrice "29.9" and couponAmount "10" at position 0
     * give payFee "19.90" and originPrice "29.9". At any other position a price of "29.9" gives
     * both fields "29.90".
     */
    private void selectProduct(int position){
        if (productAdapter == null){
            return;
        }
        refreshItem(position);

        if (productAdapter.selectedPosition!=position){
            selectedPosition = position;
            payFee = String.format(Locale.US, "%.2f", Double.parseDouble(chargeList.get(position).getPromotionPrice()));
            originPrice = payFee;
            productId = chargeList.get(position).getProductId();

            // Only the first product takes the coupon discount, and firstItemSelected records that
            // so createOrder can choose the coupon product code.
            if (position==0){
                originPrice = chargeList.get(0).promotionPrice;
                payFee = String.format(Locale.US, "%.2f", Double.parseDouble(chargeList.get(0).getPromotionPrice())-
                        Double.parseDouble(couponAmount));
            firstItemSelected = true;
            } else{
                firstItemSelected = false;
            }
            payButton.setText("确认协议并支付￥"+payFee);

            // The adapter's index is what the early check compares against, so it must be written
            // here or the same position would recompute again.
            productAdapter.selectedPosition = position;
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Two-column grid of the menus from DataManager; refreshItem later rebinds part of it per
     * product.
     */
    private void initMenu(){
        vipMenuAdapter = new MineMenuAdapter(R.layout.item_vip_menu2);
        vipMenuAdapter.setList(DataManager.getInstance().getVipMenus());
        menuList.setAdapter(vipMenuAdapter);
        menuList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }
    /**显示支付方式对话框*/
    final void showPayChannelDialog(){
        // The dialog returns the chosen channel number, which startPay uses. Channel 1 means
        // WeChat in both payment paths.
        PayTypeDialog payTypeDialog = new PayTypeDialog(requireContext());
        payTypeDialog.setOnItemsClickListener((channel)->{
            startPay(channel);
        });
        payTypeDialog.show();
    }

    private void startPay(int channel){
        // The cachedUserId comparison selects the Mi SDK order flow; every other value uses the
        // direct WeChat/Alipay managers. In both paths only dialog choice index 1 goes ahead.
        if ("xiaomi2".equals(AppConstants.cachedUserId)){
            Utils.showPayTip(requireActivity(), channel, new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if (index==1){
                        // paying is set in createOrder and cleared in finishPayProcess or when the
                        // order cannot be started, so a second confirm while the Mi payment is
                        // open shows a toast instead of creating another order.
                        if (paying) {
                            showToast("正在发起支付中,请稍等!");
                            return;
                        }

                        // A null login info from MiCommplatform means the SDK session is gone, so
                        // no server order is created.
                        if (MiCommplatform.getInstance().getLoginInfo()!=null) {
                            createOrder(channel, payFee, firstItemSelected, productId);
                        } else {
                            showToast("长时间未登录，请重新登录");
                        }
                    }
                }
            });
        } else {
            Utils.showPayTip(requireActivity(), channel, new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    // The host activity must be a VipCenterActivity2, or this cast throws. It
                    // receives payFee before the choice is checked and is passed to the manager as
                    // well.
                    VipCenterActivity2 activity = (VipCenterActivity2) requireActivity();
                    activity.setMoney(payFee);
                    if (index==1){
                        if (channel == 1){
                            WechatPayManager.getInstance(requireActivity()).pay(productId,"1", Double.parseDouble(payFee),
                                    Double.parseDouble(originPrice), 1, activity);
                        } else{
                            AlipayManager.getInstance(requireActivity()).pay(productId, "2", Double.parseDouble(payFee),
                                    Double.parseDouble(originPrice), 1, activity);
                        }
                    }
                }
            });
        }
    }

    /**
     * The dialog is created once and reused on later taps, and a touch outside it closes it.
     */
    private void showInfoDialog(){
        if (loadingDialog9 == null) {
            loadingDialog9 = new EquityDialog(requireContext());
            loadingDialog9.setCanceledOnTouchOutside(true);
        }

        loadingDialog9.show();
    }

    /**
     * Prices for item 0 are set before the adapter exists, so selectProduct is not used here. With
     * an empty list no prices or product id are set, but the adapter is still attached.
     */
    private void initProductList(){
        if(chargeList!=null&&!chargeList.isEmpty()){
            payFee = String.format(Locale.US, "%.2f", Double.parseDouble(chargeList.get(0).getPromotionPrice()));
            payButton.setText("确认协议并支付￥"+payFee);

            originPrice = payFee;
            productId = chargeList.get(0).getProductId();
            refreshItem(0);
        }
        //使用GridView适配产品列表
        productAdapter = new VipAdapter(requireContext());
        productAdapter.setItems(chargeList);
        gridView.setAdapter(productAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectProduct(position);
            }
        });
    }

    private void onMemberAgreementClick(View view){
      HelpActivity.startWithTitle(requireActivity()
              , "会员协议","https://agreements.example/newapp/default/#/pages/agreement/agreement?app=AI视频绘画创作&abb=示例&c=示例企业&type=tw&appid=YOUR_APP_ID");
    }

    /**
     * Clickable spans for the terms text. Each opens a HelpActivity page with its own title, and
     * they react only because agreementText is given LinkMovementMethod.
     */
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.startWithTitle(requireActivity(), "用户服务条款", Utils.getUserStatementUrl());
        }
    };

    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.startWithTitle(requireActivity(), getString(R.string.app_name)+"隐私政策", Utils.getPricacyUrl());
        }
    };

    ClickableSpan memberSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.startWithTitle(requireActivity(), "会员协议", "https://agreements.example/newapp/default/#/pages/agreement/agreement?app=AI视频绘画创作&abb=示例&c=示例企业&type=tw&appid=YOUR_APP_ID");
        }
    };
    /**
     * Shows the quoted consumer law article in a ConfirmDialog whose single button only closes it.
     */
    ClickableSpan consumerLawSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            ConfirmDialog confirmDialog = new ConfirmDialog(requireActivity());
            confirmDialog.setDialogTitle("消费者权益保护法");
            confirmDialog.setMessage("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n（一）消费者定作的；\n（二）鲜活易腐的；\n（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n（四）交付的报纸、期刊。");
            confirmDialog.setPositiveButton("知道了", R.drawable.bg_tip, R.color.white, null);
            confirmDialog.show();
        }
    };

    //1、若开通会员后10分钟内标识仍然没有点亮，请退出账号后重新登录进行尝试,或联系客服。
    //2、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》。
    //3、开通会员则默认您已同意《用户协议》、《隐私协议》及《会员协议》。
    //如有其他疑问，请前往意见反馈
    private void initAgreementText(){
        // Each highlighted phrase must appear exactly as written in this text. indexOf returns -1
        // when it is missing, and setSpan then throws for the negative range.
        String sampleText = "1、若开通会员后10分钟内标识仍然没有点亮，请退出账号后重新登录进行尝试,或联系客服。\n" +
                "2、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》。\n" +
                "3、开通会员则默认您已同意《用户协议》、《隐私协议》及《会员协议》。\n" +
                "如有其他疑问，请前往意见反馈";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sampleText);
        // indexOf takes the first match. The end is start plus the phrase length: 5 characters
        // here, 10 for the bracketed law title and 6 for each bracketed agreement name.
        int start1 = sampleText.indexOf("不支持退款");
        int end1 = start1+5;
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), start1, end1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start2 = sampleText.indexOf("《消费者权益保护法》");
        int end2 = start2+10;
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字显示为粗体
        spannableStringBuilder.setSpan(consumerLawSpan, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF954E")), start2, end2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start3 = sampleText.indexOf("《用户协议》");
        int end3 = start3+6;
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字显示为粗体
        spannableStringBuilder.setSpan(userAgreementSpan, start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF954E")), start3, end3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start4 = sampleText.indexOf("《隐私协议》");
        int end4 = start4+6;
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start4, end4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字显示为粗体
        spannableStringBuilder.setSpan(privacySpan, start4, end4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF954E")), start4, end4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start5 = sampleText.indexOf("《会员协议》");
        int end5 = start5+6;
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start5, end5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字显示为粗体
        spannableStringBuilder.setSpan(memberSpan, start5, end5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF954E")), start5, end5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod hands taps on the text to the ClickableSpan objects; without it the
        // links show but do nothing.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableStringBuilder);

        // This view also has the member-agreement click handler, so the whole line opens that
        // page.
        openTipText.setText(Html.fromHtml("开通前请阅读<font color='#FF954E'>《会员协议》</font>"));
    }

    /**
     * The list goes into the Bundle as a Serializable under "key", which onBindingReady reads
     * back, so the list passed in must implement Serializable.
     */
    public static VipPayFragment newInstance(List<ChargeInfo> chargeInfoList) {
        
        Bundle args = new Bundle();
        args.putSerializable("key", (Serializable) chargeInfoList);
        VipPayFragment fragment = new VipPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order number from the server reply in createOrder; queryOrder sends it back, so a query is
     * only meaningful after an order succeeded.
     */
    String outTradeNo;
    boolean paying = false;
    /**
     * Sends request "1127" with the fee and originPrice formatted as "#.##", and productName
     * holding the product id. On success it reports the payment and starts the Mi payment with the
     * returned order number as the CP order id. Any parse or SDK failure on the way resets paying.
     */
    final void createOrder(final int type,String position_money,boolean checked,String productName){
        paying = true;
        HashMap<String, String> parmms = new HashMap<>();
        parmms.put("type", "1");
        parmms.put("fee", Utils.setFormat("#.##", position_money + ""));
        parmms.put("originPrice", Utils.setFormat("#.##", originPrice + ""));
        parmms.put("neednotifyadd", "1");
        parmms.put("productName", productName);
        HttpClient.sendRequest(requireActivity(), "1127", new Gson().toJson(parmms), new ResponseCallback() {
            @Override
            public void onSuccess(String str) {
                try {
                    DebugLogger.d("dddd="+Thread.currentThread().getName());
                    JSONObject json = new JSONObject(str);
                    outTradeNo = json.getString("out_trade_no");
                    PaymentReporter.getInstance().reportPayment(requireActivity(), position_money, outTradeNo, productName);

                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    // The ".coupon" product code is used only when the coupon bar is showing and
                    // the first product is selected, so the SDK charges the discounted item.
                    if(couponLayout.getVisibility() ==View.VISIBLE
                            &&checked){
                        miBuyInfo.setProductCode(productName+".coupon");
                    } else {
                        miBuyInfo.setProductCode(productName);
                    }
                    miBuyInfo.setQuantity(1);
                    miBuyInfo.setCpOrderId(outTradeNo);

                    // Channel 1 maps to the "WXWAP" payment mode and any other channel to
                    // "ALIPAY".
                    if (type==1){
                        miPay(miBuyInfo, "WXWAP");
                    } else {
                        miPay(miBuyInfo, "ALIPAY");
                    }
                } catch (Exception e) {
                    paying = false;
                    showToast("发起支付失败，请重试!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                paying = false;
                showToast("创建订单失败，请重试!");
            }
        });
    }

    /**
     * Asks the server with request "1128" for the state of outTradeNo, using the stored
     * "xiaomi_uid" value (empty if none is stored). On success it resets the consume count, posts
     * "pay_vip_success" on the "refresh" bus tag and notifies VipManager.
     */
    private void queryOrder(){
        String xiaomiUid = (String) SPUtils.get("xiaomi_uid", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("out_trade_no",outTradeNo);
        map.put("uid", xiaomiUid);
        HttpClient.sendRequest(requireContext(), "1128", new Gson().toJson(map), new ResponseCallback() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject json = new JSONObject(str);
                    // Only TRADE_SUCCESS grants the VIP refresh. The
                    // consume count is reset to 0 before the refresh event is posted.
                    String tradeState = json.getJSONObject("result").getString("orderStatus");
                    if ("TRADE_SUCCESS".equals(tradeState)) {
                        dismissLoading();
                        CommonSetting.instance().setConsumeNums(0);
                        RxBus.get().post("refresh",new CustomDialog("pay_vip_success"));
                        VipManager.getInstance(requireActivity()).consumeVipPayment("payVip", null);
                        showToast("支付成功!");
                    } else {
                        dismissLoading();
                        showToast("支付未完成，如已扣款请联系客服!");
                    }
                } catch (JSONException e) {
                    // A retry is scheduled every 3 s only when the reply cannot be parsed. A
                    // parsed status other than TRADE_SUCCESS ends polling with a message.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryOrder();
                        }
                    }, 3000);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A transport failure stops polling at once, unlike an unreadable reply.
                dismissLoading();
                showToast("查询失败，请联系客服!");
            }
        });
    }

    /**
     * If miUniPay throws, paying is reset so the user can try again. No toast is shown from here.
     */
    private void miPay(MiBuyInfo miBuyInfo, String model){
        try {
            MiCommplatform.getInstance().miUniPay(requireActivity(), miBuyInfo, this, model, null);
        } catch (Exception e) {
            paying = false;
            e.printStackTrace();
        }
    }

    @Override
    public void finishPayProcess(int returnCode, @Nullable String s) {
        paying = false;
        switch (returnCode){
            case -4006://支付未知的错误，可能已经成交，需要查询掉单
                showLoading("查询支付结果中，请稍等");
                queryOrder();
                break;
            case -4005://支付取消
                showToast("支付取消!");
                break;
            case -4002://参数错误
                showToast("参数错误!");
                break;
            case -4000://支付失败
                showToast("支付失败!");
                break;
            case -1001://连续多次点击支付，有频率限制
                showToast("点太快了,请休息一下!");
                break;
        }
    }

    @Override
    protected void onBindingReady() {
        gridView = getBinding().vipGv;
        couponLayout = getBinding().getCouponLl;
        countdownView = getBinding().couponTimeTv;
        couponPriceText = getBinding().couponPriceTv;
        agreementText = getBinding().tipTv;
        payButton = getBinding().payTv;
        menuList = getBinding().recyclerView;
        checkIcon = getBinding().agreeIv;
        openTipText = getBinding().membershipAgreementTv;
        try{
            chargeList = (List<ChargeInfo>) getArguments().getSerializable("key");
            couponAmount = "0";
            initMenu();
            initProductList();
            bindClickListeners();
        }catch (Exception e){
            showToast("数据异常");
        }
        initAgreementText();
    }

    CouponInfos coupon;
    /**
     * VIP users never see the coupon and nothing is stored for them. An empty end_time becomes
     * "0", so lastTime is negative and the bar is hidden again. The price text is set before that
     * check.
     */
    public void setCoupon(CouponInfos couponInfo) {
        if (ChargeManager.getInstance().isVip()) {
            couponLayout.setVisibility(View.GONE);
            return;
        }
        this.coupon = couponInfo;
        couponLayout.setVisibility(View.VISIBLE);
        couponPriceText.setText(""+Utils.setFormat("#.##", this.coupon.price));
        if(StringUtil.isEmpty(this.coupon.end_time)){
            this.coupon.end_time = "0";
        }
        // Times are in epoch seconds. Example: end_time 7200 s after now gives lastTime 7200 and a
        // countdown of 7,200,000 ms.
        long currentTime = System.currentTimeMillis() / 1000L;
        long lastTime = Long.parseLong(this.coupon.end_time)- currentTime;
        if(lastTime < 0){
            couponLayout.setVisibility(View.GONE);
        }else{
            // The discount is stored only for a live coupon; expired coupons leave couponAmount
            // unchanged.
            couponAmount = this.coupon.price;
            // Uses the fragment's selectedPosition, which starts at 0, so a coupon that arrives
            // before any tap reprices the first product at once.
            if (selectedPosition== 0){
                originPrice=chargeList.get(0).promotionPrice;
                payFee = String.format(Locale.US, "%.2f", Double.parseDouble(chargeList.get(0).getPromotionPrice()) -
                        Double.parseDouble(couponAmount));
                productId = chargeList.get(0).getProductId();
                firstItemSelected = true;
                payButton.setText("确认协议并支付￥"+payFee);
            } else{
                firstItemSelected = false;
            }

            // 根据优惠券时长配置倒计时的显示
            long timeCount = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);
            DynamicConfig.Builder countDownConfigBuilder = new DynamicConfig.Builder();
            // timeCount is the coupon's full length in seconds. Under 3600 or under 86400 the day
            // field is hidden; a coupon lasting a day or more also shows days.
            if(timeCount < 60*60){
                countDownConfigBuilder.setShowDay(false)
                        .setShowHour(true)
                        .setShowMinute(true)
                        .setShowSecond(true)
                        .setShowMillisecond(false);
            }else if(timeCount < 60*60*24){
                countDownConfigBuilder.setShowDay(false)
                        .setShowHour(true)
                        .setShowMinute(true)
                        .setShowSecond(true)
                        .setShowMillisecond(false);
            }else{
                countDownConfigBuilder.setShowDay(true)
                        .setShowHour(true)
                        .setShowMinute(true)
                        .setShowSecond(true)
                        .setShowMillisecond(false);
            }

            DynamicConfig countDownConfig = countDownConfigBuilder.build();
            countdownView.dynamicShow(countDownConfig);
            countdownView.start(lastTime * 1000L); // 设置倒计时时间,毫秒

            // When the countdown runs out, "coupon_over" is posted on the "refresh" tag of RxBus;
            // the fragment itself does not change the price here.
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView countdownView) {
                    RxBus.get().post("refresh",new CustomDialog("coupon_over"));
                }
            });
        }
    }

    /**
     * Goes through selectProduct, so if the adapter already marks position 0, only the menu rows
     * are refreshed and the prices stay as they are.
     */
    public void selectFirstProduct(){
        selectProduct(0);
    }
}
