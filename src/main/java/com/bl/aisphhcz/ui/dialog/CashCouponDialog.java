/*
 * Bottom-anchored dialog for redeeming a coupon code. Its pay control first checks that the input
 * is non-empty and that the user is logged in. It then sends the code as JSON to HttpClient with
 * request id "1140" while a ProgressDialog is shown. Both callbacks close that progress dialog and
 * this dialog, with a toast for the outcome. Success also calls VipManager.consumeVipPayment.
 */
package com.bl.aisphhcz.ui.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.app.manager.UserSession;
import com.bl.app.manager.VipManager;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import callback.ChatCallback;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import androidx.annotation.NonNull;

public class CashCouponDialog extends Dialog implements View.OnClickListener , ChatCallback {

    ImageView closeButton;
    EditText couponInput;
    TextView payButton;
    ProgressDialog progressDialog;
    Context context;

    public CashCouponDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_pay_tv) {
            if (StringUtil.isEmpty(couponInput.getText().toString())) {
                ToastUtil.show(context, "请输入兑换码号");
            } else if (!UserSession.getInstance().isLoggedIn()) {
                // A user who is not logged in is sent to login and no request is made. The cast
                // requires the dialog to have been built with an Activity context.
                Utils.goLogin((Activity) context);
            }else {
                exchangeCoupon();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_coupon);
        Window window = getWindow();
        // The layout, bottom gravity and slide animation are applied only when a window exists.
        if (window != null) {
            getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        couponInput = findViewById(R.id.m_coupon_et);
        closeButton = findViewById(R.id.m_close_iv);
        payButton = findViewById(R.id.m_pay_tv);

        payButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void exchangeCoupon() {
        String code = couponInput.getText().toString();
        if (StringUtil.isEmpty(code)) {
            showToast("请输入兑换码！");
            return;
        }
        // The reference is kept so that either callback can dismiss the spinner, which is
        // displayed at once.
        progressDialog = ProgressDialog.show(context, null, "兑换中，请稍候...");
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        // Example body: input ABC123 is serialized as {"code":"ABC123"}.
        HttpClient.sendRequest( getContext(), "1140",  new Gson().toJson(map),new ResponseCallback() {
            @Override
            public void onFailed(String error) {
                // Server error text is shown when present, otherwise a generic failure message.
                if (!StringUtil.isEmpty(error)) {
                    showToast(error);
                } else {
                    showToast("兑换失败");
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The dialog closes on failure too, so the user has to reopen it to retry.
                dismiss();
            }

            @Override
            public void onSuccess(String response) {
                VipManager.getInstance(context).consumeVipPayment("",null);
                showToast("兑换成功");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                dismiss();
            }
        });
    }
}
