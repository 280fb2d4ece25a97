/*
 * Offers a time-limited coupon on a membership price and records that the coupon was claimed.
 * Before showing, callers set the coupon, the charge info and the click listener; onCreate then
 * fills a countdown to the coupon's end, the coupon price, the remaining price and the original
 * price. The first coupon seen is saved under the vip_coupon preference and announced on the
 * refresh bus topic, both on creation and on buy. Any failure while building the view clears that
 * saved value and closes the dialog.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bl.painting.R;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.manager.bean.ChargeInfo;
import com.bl.aisphhcz.network.bean.CouponInfos;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.DateUtil;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import callback.ApiCallbacks.ItemClickListener;
import app.log.DebugLogger;

public class UseCouponDialog extends Dialog implements View.OnClickListener {
    TextView closeView;
    ItemClickListener listener;
    Context context;
    /**
     * Index handed to the listener when the buy button is tapped.
     */
    int defaultIndex = 2;
    ChargeInfo chargeInfo;
    CountdownView countdownView;
    TextView priceText;
    TextView discountPriceText;
    TextView oldPriceText;
    TextView descText;
    TextView oldPrice2Text;
    View buyView;
    CouponInfos coupon;
    int couponIndex = 0;
    boolean flag = false;

    public UseCouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Saving and posting happen only while no coupon is stored, so an existing claim is kept; the
     * listener call and dismiss always follow, so the listener must be set first.
     */
    private void buy() {
        //点击领取，领取红包
        if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon", ""))) {
            SPUtils.put("vip_coupon", new Gson().toJson(coupon));
            CustomDialog payload = new CustomDialog("coupon_get");
            payload.setCoupon(coupon);
            RxBus.get().post("refresh", payload);
        }
        listener.onItemsClick(defaultIndex);
        dismiss();
    }


    public void setOnItemsClickListener(ItemClickListener onItemsClickListener) {
        this.listener = onItemsClickListener;
    }


    public void setChargeInfo(ChargeInfo vipData) {
        this.chargeInfo = vipData;
    }

    public void setCouponIndex(int couponIndex) {
        this.couponIndex = couponIndex;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Buy and close are the only ids bound to this listener.
        if (id == R.id.m_buy_tv) {
            buy();
        } else if (id == R.id.m_close_tv) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置窗口高度为包裹内容
            //设置窗口显示动画
            window.setWindowAnimations(R.style.IOSAnimStyle);
            window.setGravity(Gravity.CENTER);
        }
        countdownView = findViewById(R.id.m_coupon_time_tv);
        priceText = findViewById(R.id.m_price_tv);
        discountPriceText = findViewById(R.id.m_discount_price_tv);
        oldPriceText = findViewById(R.id.m_old_price_tv);
        oldPrice2Text = findViewById(R.id.m_old_price2_tv);
        buyView = findViewById(R.id.m_buy_tv);
        closeView =findViewById(R.id.m_close_tv);
        descText =findViewById(R.id.desc_tv);

        buyView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // Any exception here, such as an unparsable time or price or missing charge info, lands in
        // the catch below.
        try {
            if (coupon != null) {
                DebugLogger.d("coupon :: " + GsonUtils.beanToJson(coupon));
                // Without an end time the window starts now, in epoch seconds, and lasts the
                // configured coupon time, then is cut to endtime (a separate field from end_time)
                // when that comes first: start 1000 with 3600 s gives 4600, and an endtime stamp
                // of 4000 makes v = 4000 - 4600 negative, so the end becomes 4000.
                if (StringUtil.isEmpty(coupon.end_time)) {
                    coupon.start_time = "" + System.currentTimeMillis()/1000L;
                    int couponTime = ConfigManager.getInstance().getCouponTime();
                    long end_time = Long.parseLong(coupon.start_time) + couponTime;
                    coupon.end_time = end_time + "";
                    long time = Long.parseLong(DateUtil.dateToStamp(coupon.endtime, "yyyy-MM-dd HH:mm:ss"));
                    long v = time - end_time;
                    if (v > 0) {
                        coupon.end_time = end_time + "";
                    } else {
                        coupon.end_time = time + "";
                    }
                }
                long formatTime = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);
                DebugLogger.d("formatTime :: " + formatTime);
                DynamicConfig.Builder builder = new DynamicConfig.Builder();
                // Windows shorter than one day (86400 s) hide the day field; longer ones show it.
                if (formatTime < 3600) {
                    builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else if (formatTime < 86400) {
                    builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                } else {
                    builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                }
                DynamicConfig build = builder.build();
                //重新给Countdown设置一个配置信息
                countdownView.dynamicShow(build);
                // Time left is measured from now, not from start_time, and converted to
                // milliseconds for the countdown.
                long second = Long.parseLong(coupon.end_time) - System.currentTimeMillis() / 1000L;

                countdownView.start(second * 1000L);
                priceText.setText(Utils.setFormat("#.##", coupon.price));
                // Shown as the price after the coupon: promotion price 68 and coupon 20 give 48.0
                // before formatting with #.##.
                String discount_price = (Float.parseFloat(chargeInfo.promotionPrice) - Float.parseFloat(coupon.price)) + "";
                discountPriceText.setText(Utils.setFormat("#.##", discount_price));
                oldPriceText.setText("原价：" + Utils.setFormat("#.##", chargeInfo.promotionPrice));
                if (!StringUtil.isEmpty(coupon.desc)) {
                    descText.setText(coupon.desc);
                }
            }

            // Opening the dialog claims the coupon the same way buy does, so buy's own save
            // normally finds a value already stored.
            if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon", ""))) {
                SPUtils.put("vip_coupon", new Gson().toJson(coupon));
                CustomDialog payload = new CustomDialog("coupon_get");
                payload.setCoupon(coupon);
                RxBus.get().post("refresh", payload);
            }
        } catch (Exception e) {
            // Clearing the stored coupon lets a later dialog save and announce it again.
            SPUtils.remove("vip_coupon");
            UmengUtil.exportEventLog("UseCouponDialog", e.getMessage() + ";" + GsonUtils.beanToJson(coupon));
            dismiss();
        }
    }

    /**
     * Must be set before show, because onCreate reads it once.
     */
    public void setCoupon(CouponInfos coupon) {
        this.coupon = coupon;
    }
}
