/*
 * Shows the top-up packages passed in through the fragment arguments, keeps the selected item's
 * price and product id, and takes the user through login, agreement and VIP checks before payment.
 * onBindingReady caches the views, builds the list and selects a default item, and selectItem then
 * writes payFee, originPrice and productId, which both payment paths read. When
 * AppConstants.cachedUserId equals one fixed literal, payment goes through a server order in
 * createOrder and the MiCommplatform SDK. The SDK's result arrives in finishPayProcess and can
 * start polling in queryOrderStatus. Every other user is sent straight to WechatPayManager or
 * AlipayManager, and loadUserPolicy separately fills the remaining-package panel.
 */
package com.bl.aisphhcz.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.AppConstants;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.mine.HelpActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.VipCenterRefuelingBagRVAdapter;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.ui.dialog.AgreementDialog;
import com.bl.aisphhcz.ui.dialog.PayTypeDialog;
import com.bl.aisphhcz.ui.dialog.ConfirmDialog;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.PaymentReporter;
import com.bl.app.manager.UserSession;
import com.bl.app.manager.VipManager;
import com.bl.aisphhcz.manager.bean.ChargeInfo;
import com.bl.aisphhcz.manager.pay.AlipayManager;
import com.bl.aisphhcz.manager.pay.WechatPayManager;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.UserPolicyInfo;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.widget.GradientView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.binding.FragmentVipCenterRefuelingBagBinding;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.LoginSuccessListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.log.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * 会员中心加油包
 */
public class VipRefuelingBagFragment extends BaseBindingFragment<FragmentVipCenterRefuelingBagBinding> implements OnPayProcessListener {


    /**
     * Flips agreementChecked and swaps the check icon to match, and onPayClick reads the flag to
     * decide whether the agreement dialog must be shown first.
     */
    private void toggleAgreement(View view) {
        if (agreementChecked) {
            agreementChecked = false;
            checkIcon.setImageResource(R.mipmap.icon_unchoose);
        } else {
            checkIcon.setImageResource(R.mipmap.icon_choose);
            agreementChecked = true;
        }
    }

    /**
     * The list is cast to Serializable so it can go into the Bundle, so its runtime type must
     * implement Serializable (ArrayList does) or the cast throws. onBindingReady reads it back
     * under the same "key".
     */
    public static VipRefuelingBagFragment newInstance(List<ChargeInfo> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", (Serializable) list);
        VipRefuelingBagFragment fragment = new VipRefuelingBagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Prices the first item, then loads the policy panel and rebuilds the list. Because
     * initRecyclerView selects the last item, selectItem overwrites the item-0 values set here
     * unless the new adapter already reports that position as selected. Locale.US keeps a dot as
     * the decimal separator, so a price of "12" becomes "12.00" on any device locale.
     */
    private void updatePrice() {
        if (chargeList != null && !chargeList.isEmpty()) {
            payFee = String.format(Locale.US, "%.2f", Double.parseDouble(chargeList.get(0).getPromotionPrice()));
            payButton.setText("确认协议并支付￥" + payFee);
            originPrice = payFee;
            productId = chargeList.get(0).getProductId();
        }
        loadUserPolicy();
        initRecyclerView();
    }

    /**
     * Starts unchecked on each new instance, and only toggleAgreement and the AgreementDialog
     * callback change it.
     */
    boolean agreementChecked = false;
    /**
     * Bound to the agreement tip text in bindClickListeners, and opens the agreement page in
     * HelpActivity.
     */
    private void onMemberAgreementClick(View view) {
        HelpActivity.startWithTitle(requireActivity(), "会员协议", "https://www.agreement-host.example/newapp/default/#/pages/agreement/agreement?app=AI视频绘画创作&abb=示例&c=示例软件工作室&type=tw&appid=YOUR_APP_ID");
    }

    /**
     * Each span calls requireActivity when clicked, which throws if the fragment is no longer
     * attached to an activity.
     */
    ClickableSpan userTermsSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.startWithTitle(requireActivity(), "用户服务条款", Utils.getUserStatementUrl());
        }
    };

    ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.startWithTitle(requireActivity(), getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        }
    };
    ClickableSpan memberAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.startWithTitle(requireActivity(), "会员协议", "https://www.agreement-host.example/newapp/default/#/pages/agreement/agreement?app=AI视频绘画创作&abb=示例&c=示例软件工作室&type=tw&appid=YOUR_APP_ID");
        }
    };
    /**
     * Shows a ConfirmDialog with fixed statutory text and a single button that has no listener
     * attached.
     */
    ClickableSpan consumerRightsSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            ConfirmDialog confirmDialog = new ConfirmDialog(requireActivity());
            confirmDialog.setDialogTitle("消费者权益保护法");
            confirmDialog.setMessage("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n（一）消费者定作的；\n（二）鲜活易腐的；\n（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n（四）交付的报纸、期刊。");
            confirmDialog.setPositiveButton("知道了", R.drawable.bg_tip, R.color.white, null);
            confirmDialog.show();
        }
    };


    /**
     * Called inside the try in onBindingReady, so if an earlier step throws, these views are left
     * without click handlers.
     */
    private void bindClickListeners() {
        getBinding().payTv.setOnClickListener(view -> {
            onPayClick(view);
        });
        getBinding().membershipAgreementTv.setOnClickListener(view1 -> {
            onMemberAgreementClick(view1);
        });
        getBinding().agreeIv.setOnClickListener(view2 -> {
            toggleAgreement(view2);
        });
    }

    private void showAgreementTexts() {
        String agreementTextFull = new String(
                "1.只有开通 VIP 会员后，方可购买加油包\n" +
                        "2.加油包仅在会员有效期内能够使用，一旦会员资格过期，加油包将无法继续使用，您未使用的加油包时长会被保留\n" +
                        "3.加油包可重复进行购买，容量会相应叠加\n" +
                        "4.优先消耗会员包，当会员包消耗完毕后，再消耗加油包\n" +
                        "5.加油包购买后，AI视频绘画创作会立即为您提供相应容量，购买后不支持退款\n"
        );
        SpannableStringBuilder textSpBuilder = new SpannableStringBuilder(agreementTextFull);
        agreementTextView.setText(textSpBuilder);
        // Html.fromHtml renders the font tag, so only the agreement title appears in orange.
        tipTextView.setText(Html.fromHtml("开通前请阅读<font color='#FF954E'>《会员协议》</font>"));
    }

    @Override
    protected void onBindingReady() {
        // The views are cached before the try because initRecyclerView and selectItem write to
        // recyclerView and payButton.
        agreementTextView = getBinding().tipTv;
        payButton = getBinding().payTv;
        recyclerView = getBinding().recyclerView;
        checkIcon = getBinding().agreeIv;
        tipTextView = getBinding().membershipAgreementTv;
        try {
            // A null arguments Bundle, or a price that Double.parseDouble cannot read during
            // selection, throws into the catch below and shows the data-error toast.
            chargeList = (List<ChargeInfo>) getArguments().getSerializable("key");
            // Must be set before any selectItem call, because selecting position 0 parses it. With
            // "0", item 0 gets no reduction.
            discountAmount = "0";
            initRecyclerView();
            updatePrice();
            bindClickListeners();
        } catch (Exception e) {
            showToast("数据异常");
        }
        // Runs outside the try, so the rules text and the coloured tip appear even when the
        // package data failed to load.
        showAgreementTexts();
    }


    /**
     * Sets paying first so that onPayTypeSelected rejects repeated taps, then asks the server for
     * an order with request "1127". The returned out_trade_no is stored, reported, and used as the
     * order id of a one-unit MiBuyInfo. The failure paths here clear paying, while on success it
     * stays set until finishPayProcess runs.
     */
    final void createOrder(int payType, String fee, boolean availableCoupon) {
        //设置支付状态
        paying = true;
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("fee", Utils.setFormat("#.##", "" + fee));
        // originPrice and productId come from fields rather than parameters, so they reflect the
        // last selectItem call.
        map.put("originPrice", Utils.setFormat("#.##", "" + originPrice));
        map.put("neednotifyadd", "1");
        map.put("productName", productId);
        HttpClient.sendRequest(requireActivity(), "1127", new Gson().toJson(map), new ResponseCallback() {
            @Override
            public void onFailed(String errorMsg) {
                paying = false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    DebugLogger.d("dddd="+Thread.currentThread().getName());
                    JSONObject json = new JSONObject(result);
                    // getString throws JSONException when out_trade_no is absent, and the catch
                    // turns that into the order-failure toast.
                    outTradeNo = json.getString("out_trade_no");
                    //上报支付请求事件
                    PaymentReporter.getInstance().reportPayment(requireActivity(), fee,outTradeNo,productId);
                    MiBuyInfo miBuyInfo = new MiBuyInfo();
                    miBuyInfo.setProductCode(productId);
                    miBuyInfo.setQuantity(1);
                    miBuyInfo.setCpOrderId(outTradeNo);
                    // payType 1 maps to the WXWAP mode, and every other value falls through to
                    // ALIPAY.
                    if (payType == 1) {
                        launchMiPay(miBuyInfo, "WXWAP");
                    } else {
                        launchMiPay(miBuyInfo, "ALIPAY");
                    }
                } catch (Exception e) {
                    paying = false;
                    showToast("下单失败，请重试");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes this fragment as the OnPayProcessListener, so the SDK reports the outcome through
     * finishPayProcess. If the call itself throws, paying is cleared so that a later tap can try
     * again.
     */
    private void launchMiPay(MiBuyInfo miBuyInfo, String model) {
        try {
            MiCommplatform.getInstance().miUniPay(requireActivity(), miBuyInfo, VipRefuelingBagFragment.this, model, null);
        } catch (Exception e) {
            paying = false;
            e.printStackTrace();
        }
    }


    /**
     * Builds a fresh adapter over chargeList on each call, then selects the last package by
     * default. With three items, position 2 is selected and its price is shown on the button.
     */
    private void initRecyclerView() {
        refuelingAdapter = new VipCenterRefuelingBagRVAdapter();
        refuelingAdapter.setNewInstance(chargeList);
        refuelingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectItem(position);
            }
        });
        recyclerView.setAdapter(refuelingAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        //设置默认选择的套餐
        selectItem(refuelingAdapter.getItemCount()-1);
    }



    /**
     * For the fixed user id, the tip callback checks paying and the SDK login state before
     * creating an order. All other users pay through WechatPayManager or AlipayManager, with type
     * "7", quantity 1 and the host activity as the callback target.
     */
    private void onPayTypeSelected(int payType) {
        if ("xiaomi2".equals(AppConstants.cachedUserId)) {
            Utils.showPayTip(this.requireActivity(), payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int n) {
                    // Only choice 1 from the tip goes ahead, and any other value does nothing.
                    if (n == 1) {
                        //判断是否正在支付
                        if (paying) {
                            VipRefuelingBagFragment.this.showToast("正在发起支付中,请稍等!");
                            return;
                        }
                        // A null login info means there is no SDK session, so no order is created
                        // and the user is asked to log in again.
                        if (MiCommplatform.getInstance().getLoginInfo() != null) {
                            createOrder(payType, VipRefuelingBagFragment.this.payFee, VipRefuelingBagFragment.this.hasDiscount);
                        } else {
                            VipRefuelingBagFragment.this.showToast("长时间未登录，请重新登录");
                        }

                    }
                }
            });
            // Returning here keeps the general path from showing a second tip.
            return;
        }
        Utils.showPayTip(this.requireActivity(), payType, new ItemClickListener() {
            @Override
            public void onItemsClick(int n) {
                // The cast requires the host to be VipCenterActivity2, otherwise it throws
                // ClassCastException. setMoney runs before the n == 1 check, so it is updated even
                // when the tip is declined.
                VipCenterActivity2 vipCenterActivity = (VipCenterActivity2) VipRefuelingBagFragment.this.requireActivity();
                vipCenterActivity.setMoney(VipRefuelingBagFragment.this.payFee);
                if (n == 1) {
                    if (payType == 1) {
                        // Both values are parsed as doubles. For item 0, originPrice holds the raw
                        // promotion string, for example "9.9" rather than "9.90".
                        WechatPayManager.getInstance(VipRefuelingBagFragment.this.requireActivity()).pay(VipRefuelingBagFragment.this.productId, "7", Double.parseDouble(VipRefuelingBagFragment.this.payFee), Double.parseDouble(VipRefuelingBagFragment.this.originPrice), 1, vipCenterActivity);
                    } else {
                        AlipayManager.getInstance(VipRefuelingBagFragment.this.requireActivity()).pay(VipRefuelingBagFragment.this.productId, "7", Double.parseDouble(VipRefuelingBagFragment.this.payFee), Double.parseDouble(VipRefuelingBagFragment.this.originPrice), 1, vipCenterActivity);
                    }
                }
            }

        });
    }

    /**
     * Checks run in order: login first, then the agreement, then the VIP check inside
     * showPayTypeDialog.
     */
    private void onPayClick(View view) {
        if (UserSession.getInstance().isLoggedIn()) {
            if (agreementChecked) {
                showPayTypeDialog();
            } else {
                AgreementDialog agreementDialog = new AgreementDialog(requireContext());
                // The confirm callback ticks the agreement the same way toggleAgreement does, then
                // continues straight to the pay-type dialog.
                agreementDialog.setOnCallBackListener(new LoginSuccessListener() {
                    @Override
                    public void onLoginSuccess() {
                        checkIcon.setImageResource(R.mipmap.icon_choose);
                        agreementChecked = true;
                        showPayTypeDialog();
                    }
                });
                agreementDialog.show();

            }
        } else {
            // A user who is not logged in is sent to login, and no payment state changes.
            Utils.goLogin(requireActivity());
        }
    }


    /**
     * Only members who are already VIP may buy. The pay type chosen in the dialog is passed on to
     * onPayTypeSelected.
     */
    final void showPayTypeDialog() {
        if (ChargeManager.getInstance().isVip()) {
            PayTypeDialog payTypeDialog = new PayTypeDialog(requireContext());
            payTypeDialog.setOnItemsClickListener(payType -> onPayTypeSelected(payType));
            payTypeDialog.show();
        } else {
            showToast("请先开通会员");
        }
    }


    /**
     * 原始支付价格(原价)
     */
    String originPrice;
    /**
     * 产品id
     */
    String productId;
    /**
     * 实际支付价格(计算后的)
     */
    String payFee;
    /**
     * 用户条款的选中状态
     */
    ImageView checkIcon;
    /**
     * 购买协议文本
     */
    TextView agreementTextView;
    /**
     * 协议提示
     */
    TextView tipTextView;
    /**
     * 下单按钮
     */
    GradientView payButton;
    /**
     * 商品列表
     */
    RecyclerView recyclerView;
    /**
     * 加油包列表
     */
    private List<ChargeInfo> chargeList = new ArrayList<>();
    /**
     * recyclerView 加油包列表 适配器
     */
    VipCenterRefuelingBagRVAdapter refuelingAdapter;

    /**
     * Does nothing when the adapter already marks this position, so repeated taps don't recompute
     * prices. Otherwise it formats the promotion price into both payFee and originPrice, and
     * position 0 also subtracts discountAmount and sets hasDiscount. For example, a price of "9.9"
     * with discount "0" gives payFee "9.90", while originPrice becomes the unformatted "9.9".
     */
    private void selectItem(int position) {
        if (refuelingAdapter.getSelectedPosition() != position) {
            selectedIndex = position;
            payFee = originPrice = String.format(Locale.US, "%.2f", Double.parseDouble(chargeList.get(position).getPromotionPrice()));
            productId = chargeList.get(position).getProductId();
            // 第一项按折扣金额减价
            if (position == 0) {
                originPrice = chargeList.get(0).promotionPrice;
                // The subtraction uses doubles and is formatted to two decimals, so a price of
                // "9.9" with discount "2" gives "7.90".
                payFee = String.format(Locale.US, "%.2f", Double.parseDouble(chargeList.get(0).getPromotionPrice()) - Double.parseDouble(discountAmount));
                hasDiscount = true;
            } else {
                hasDiscount = false;
            }
            payButton.setText("确认协议并支付￥" + payFee);
            // The adapter is updated last, so the guard at the top sees this position on the next
            // tap.
            refuelingAdapter.setSelectedPosition(position);
        }
    }

    /**
     * 0 选择的 商品
     */
    int selectedIndex = 0;
    /**
     * 是否有折扣
     */
    boolean hasDiscount = false;
    /**
     * 折扣金额
     */
    String discountAmount;

    /**
     * Requests the user's remaining top-up amounts with request "1180" and an empty body, then
     * shows or hides the summary panel. A failed request or an unparseable reply leaves the panel
     * as it was.
     */
    public void loadUserPolicy() {
        Map<String, Object> map = new HashMap<>();
        HttpClient.sendRequest(requireActivity(), "1180", GsonUtils.beanToJson(map), new ResponseCallback() {
            @Override
            public void onFailed(String errorMsg) {
            }

            @Override
            public void onSuccess(String result) {

                // The reply can arrive after the view is gone, so the binding and isDestroyed are
                // checked before any view is touched.
                if (getBinding() == null || isDestroyed) return;
                Gson gson = GsonUtils.buildGson();
                // The TypeToken keeps the generic BaseNetBean<UserPolicyInfo> type, so Gson fills
                // data as UserPolicyInfo.
                Type type = new TypeToken<BaseNetBean<UserPolicyInfo>>() {
                }.getType();
                BaseNetBean<UserPolicyInfo> bean;
                try {
                    bean = gson.fromJson(result, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (bean == null || bean.getData() == null) return;
                // When hasOil is true, the panel shows the remaining video duration string and the
                // image count with a "张" suffix. Otherwise the panel is removed from the layout.
                if (bean.getData().hasOil()) {
                    getBinding().surplusRefuelingBagCl.setVisibility(View.VISIBLE);
                    getBinding().videoTimeTv.setText(bean.getData().getRemainOilVideoDurationStr());
                    getBinding().imageFrequencyTv.setText(String.format("%s张", bean.getData().getRemain_oil_aiimg_num()));
                } else {
                    getBinding().surplusRefuelingBagCl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 订单号
     */
    String outTradeNo;


    /**
     * Asks the server for the status of outTradeNo with request "1128", sending the uid stored
     * under "xiaomi_uid" or an empty string. finishPayProcess calls it after showing the loading
     * indicator, and each branch except the retry dismisses it.
     */
    private void queryOrderStatus() {
        String uid = (String) SPUtils.get("xiaomi_uid", "");
        Map<String, Object> map = new HashMap<>();
        map.put("out_trade_no", outTradeNo);
        map.put("uid", uid);
        HttpClient.sendRequest(requireContext(), "1128", new Gson().toJson(map), new ResponseCallback() {
            @Override
            public void onFailed(String errorMsg) {
                dismissLoading();
                showToast("查询失败，请联系客服!");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    String tradeStatus = json.getJSONObject("result").getString("orderStatus");
                    // Only TRADE_SUCCESS hides the loading and posts the "refresh" event with
                    // "pay_vip_success". Other statuses hide the loading with a message.
                    if ("TRADE_SUCCESS".equals(tradeStatus)) {
                        dismissLoading();
                        // On success, the consume count is reset to 0, "refresh" listeners on
                        // RxBus are notified, and VipManager.consumeVipPayment is called with
                        // "payVip".
                        CommonSetting.instance().setConsumeNums(0);
                        RxBus.get().post("refresh", new CustomDialog("pay_vip_success"));
                        VipManager.getInstance(requireActivity()).consumeVipPayment("payVip", null);
                        showToast("支付成功!");

                    } else {
                        dismissLoading();
                        showToast("支付未完成，如已扣款请联系客服!");
                    }
                } catch (JSONException e) {

                    // 3秒后重新查询
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A reply that is not valid JSON, or that lacks result.orderStatus,
                            // schedules another query after 3000 ms. This repeats for as long as
                            // parsing fails, and the loading indicator stays shown the whole time.
                            VipRefuelingBagFragment.this.queryOrderStatus();
                        }
                    }, 3000);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否 支付中 状态中
     */
    boolean paying = false;


    /**
     * Each SDK result first clears paying so that a new order can be placed. Only -4006 leads to
     * the server status query, each other listed code shows its own toast, and any unlisted code
     * is ignored without feedback.
     */
    @Override
    public void finishPayProcess(int returnCode, @Nullable String message) {
        paying = false;
        switch (returnCode) {
            case -4006:
                showLoading("查询支付结果中，请稍等");
                queryOrderStatus();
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
        }
    }

}
