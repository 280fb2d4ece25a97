/*
 * Shows a centered coupon offer for a charge plan, with a countdown and the original, reduced and
 * coupon prices. setCoupon and setChargeInfo must be called before the dialog is first shown,
 * because onCreate reads both once to fill the views. When the coupon has no end_time, onCreate
 * fills in start and end times in epoch seconds before starting the countdown. The first time the
 * offer is shown, the coupon is saved under "vip_coupon" and announced on RxBus with tag
 * "refresh"; buying reports defaultIndex to ItemClickListener.
 */
package com.bl.aisphhcz.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bl.painting.R;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.manager.bean.ChargeInfo;
import com.bl.aisphhcz.network.bean.CouponInfos;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.baseutils.utils.DateUtil;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import callback.ApiCallbacks.ItemClickListener;

public class UseCouponDialog2 extends UseCouponDialog implements View.OnClickListener {

    CountdownView countdownView;
    TextView priceText;
    TextView oldPriceText;
    TextView oldPrice2Text;
    TextView discountPriceText;
    TextView closeTextView;
    ImageView newYearCouponView;
    ImageView couponCloseView;
    View buyView;

    ItemClickListener itemClickListener;
    /**
     * Index passed to the listener by buy(); nothing in this class changes it from 2.
     */
    int defaultIndex = 2;
    ChargeInfo chargeInfo;
    CouponInfos coupon;
    TextView couponPriceText;
    int couponIndex = 0;
    boolean flag = false;

    Context context;

    public UseCouponDialog2(Context context) {
        super(context);
        this.context = context;
    }

    /*
     * 领取优惠券并回调购买
     */
    private void buy() {

        // Saves and announces the coupon only if none is stored yet, so a coupon already saved in
        // onCreate is not posted a second time.
        if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon", ""))) {
            SPUtils.put("vip_coupon", new Gson().toJson(coupon));
            //领取优惠卷了 ，提示外部刷新
            CustomDialog payload = new CustomDialog("coupon_get");
            payload.setCoupon(coupon);
            RxBus.get().post("refresh", payload);
        }


        // The purchase is handed to the caller with the fixed index, and then the dialog closes.
        itemClickListener.onItemsClick(defaultIndex);
        this.dismiss();
    }

    @Override
    public void setOnItemsClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public void setChargeInfo(ChargeInfo data) {
        this.chargeInfo = data;
    }

    @Override
    public void setCouponIndex(int couponIndex) {
        this.couponIndex = couponIndex;
    }

    /*
     * 点击手势
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon and the close text both only dismiss; the coupon image and the buy button
        // both go through buy().
        if (id == R.id.m_coupon_close || id == R.id.m_close_tv) {
                this.dismiss();
        } else if (id == R.id.m_new_year_coupon || id == R.id.m_buy_tv) {
                buy();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon_new_year);
        Window dialogWindow = this.getWindow();


        if (dialogWindow != null) {
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Set dialog animation
            dialogWindow.setWindowAnimations(R.style.IOSAnimStyle);
            dialogWindow.setGravity(Gravity.CENTER);
        }


        countdownView = findViewById(R.id.m_coupon_time_tv);
        priceText = findViewById(R.id.m_price_tv);
        discountPriceText = findViewById(R.id.m_discount_price_tv);
        oldPriceText = findViewById(R.id.m_old_price_tv);
        oldPrice2Text = findViewById(R.id.m_old_price2_tv);
        buyView = findViewById(R.id.m_buy_tv);
        closeTextView = findViewById(R.id.m_close_tv);
        couponPriceText = findViewById(R.id.m_new_coupon_price);
        newYearCouponView = findViewById(R.id.m_new_year_coupon);
        couponCloseView = findViewById(R.id.m_coupon_close);

        newYearCouponView.setOnClickListener(this);
        couponCloseView.setOnClickListener(this);
        buyView.setOnClickListener(this);
        closeTextView.setOnClickListener(this);

        try {

            if (coupon != null) {
                if (StringUtil.isEmpty(coupon.end_time)) {
                    // Start is now in seconds, and t is start plus getCouponTime(); for example,
                    // start 1000 and time 3600 give t = 4600.
                    coupon.start_time = (System.currentTimeMillis() / 1000) + "";

                    int time = ConfigManager.getInstance().getCouponTime();
                    long t = Long.parseLong(coupon.start_time) + time;
                    coupon.end_time = (t) + "";
                    //适用期限，取最小值
                    long endTime = Long.parseLong(DateUtil.dateToStamp(coupon.endtime, "yyyy-MM-dd HH:mm:ss"));

                    // Keeps the earlier of t and the coupon's endtime stamp; for example, t = 4600
                    // and endTime = 4000 store 4000.
                    if (endTime - t > 0) {
                        coupon.end_time = (t) + "";
                    } else {
                        coupon.end_time = (endTime) + "";
                    }

                }
                // Span of the coupon, treated as seconds; days are shown only when it is at least
                // 86400, while hours, minutes and seconds are always shown.
                long time = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);

                DynamicConfig.Builder builder = new DynamicConfig.Builder();
                if (time < 60 * 60) {
                    builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else if (time < 24 * 60 * 60) {
                    builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else {
                    builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }
                DynamicConfig dynamicConfig = builder.build();

                countdownView.dynamicShow(dynamicConfig);
                // Remaining seconds until end_time, converted to milliseconds for
                // CountdownView.start; for example, end 4600 and now 1000 give 3600 s, started as
                // 3600000 ms.
                long timeMills = Long.parseLong(coupon.end_time) - (System.currentTimeMillis() / 1000);
                countdownView.start(timeMills * 1000);


                priceText.setText("立减\n" + Utils.setFormat("#.##", coupon.price) + "元");
                // The part before "." is shown; a price without "." is shown whole. For example,
                // "10.00" shows "10".
                couponPriceText.setText(coupon.price.contains(".") ? coupon.price.substring(0, coupon.price.indexOf(".")) : coupon.price);
                // The current price is promotionPrice minus the coupon price as floats; for
                // example, "29" minus "10" gives "19.0" before formatting.
                String discountPrice = (Float.parseFloat(chargeInfo.promotionPrice) - Float.parseFloat(coupon.price))
                        + "";
                discountPriceText.setText("现价￥" + Utils.setFormat("#.##", discountPrice));
                oldPriceText.setText("原价\n￥" + Utils.setFormat("#.##", chargeInfo.promotionPrice));
                oldPrice2Text.setText("恢复原价\n￥" + Utils.setFormat("#.##", chargeInfo.promotionPrice));


            }

            // Runs on every show, so the coupon is stored and announced as soon as the offer
            // appears, before any buy.
            if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon", ""))) {
                SPUtils.put("vip_coupon", new Gson().toJson(coupon));
                //领取优惠卷了 ，提示外部刷新
                CustomDialog payload = new CustomDialog("coupon_get");
                payload.setCoupon(coupon);
                RxBus.get().post("refresh", payload);
            }


        } catch (Exception e) {
            // Any failure while parsing times or prices drops the stored coupon, logs the message
            // with the coupon JSON through UmengUtil, and closes the dialog.
            SPUtils.remove("vip_coupon");


            UmengUtil.exportEventLog("UseCouponDialog", e.getMessage() + ";" + GsonUtils.beanToJson(coupon));
            this.dismiss();
        }

    }

    /**
     * Stores the reference; onCreate writes start_time and end_time into this same object when
     * end_time is empty.
     */
    @Override
    public void setCoupon(CouponInfos coupon) {
        this.coupon = coupon;
    }
}
