/*
 * Full-screen consent page opened by the splash screen. It explains the requested permissions and
 * links to the privacy policy and user agreement. It reports the user's choice back over RxBus
 * under the tag "refresh": confirm posts "agree_xieyi", while cancel and the back key post
 * "refuse_xieyi", and each then finishes the activity.
 */
package com.bl.aisphhcz.aiui.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.mine.HelpActivity;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.Utils;
import com.hwangjr.rxbus.RxBus;

public class StatementActivity extends BaseActivity implements View.OnClickListener {
    TextView nameView;
    TextView xieyiView;
    TextView cancelView;
    TextView sureView;
    TextView contentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statement;
    }

    @Override
    protected void initView() {
        nameView = findViewById(R.id.m_name_tv);
        xieyiView = findViewById(R.id.m_xieyi_tv);
        cancelView = findViewById(R.id.m_cancle_tv);
        sureView = findViewById(R.id.m_sure_tv);

        contentView = findViewById(R.id.m_content_tv);
        nameView.setText("感谢您使用" + getString(R.string.app_name));
        String message = new String("您可通过阅读完整的《隐私政策》及《用户协议》了解详情。");
        SpannableStringBuilder style = new SpannableStringBuilder(message);
        ForegroundColorSpan color1 = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // Offsets are fixed to this exact text: 《 sits at index 9, so [9,15) covers 《隐私政策》, and
        // [16,22) covers 《用户协议》 after 及 at 15. Any edit to the message must move these numbers
        // too.
        style.setSpan(privacySpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(color1, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        style.setSpan(userSpan, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(color2, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        xieyiView.setMovementMethod(LinkMovementMethod.getInstance());
        xieyiView.setText(style);

        String content = new String("     1.存储-用于缓存发音人、作品、示例等数据，获取本地音频相关信息用于添加作品背景音乐。\n" +
                "    2.设备信息-用于获取IP地址、Wi-Fi、MAC地址、国际移动设备识别码(IMEI)、国际移动用户识别码(IMSI)、唯一设备识别码（Android ID/IDFA/OPENUDID/GUID/ICCID）、设备序列号（MEID）、产品序列号（SN码）、SIM卡信息等设备识别符以判断用户身份、用于帮助app统计线上崩溃和机型信息。\n" +
                "    3.相机-用于作品导出到电脑/U盘，及拍照朗读等功能。\n" +
                "    4.获取手机软件安装列表-使用第三方登录或进行作品分享，支付时，需识别是否安装相应软件，以调起该软件进行登录授权、分享、支付。\n" +
                "    5.其它权限请查看隐私政策详情。");
        SpannableStringBuilder style2 = new SpannableStringBuilder(content);
        ForegroundColorSpan color3 = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // Counted from the end of the text: the last seven characters are 隐私政策详情。, so [length-7,
        // length-3) covers exactly 隐私政策. Changing the closing sentence shifts this range.
        style2.setSpan(privacySpan, content.length() - 7, content.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style2.setSpan(color3, content.length() - 7, content.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(style2);

        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The back key counts as a refusal, so the splash screen still gets an answer.
        RxBus.get().post("refresh", new CustomDialog("refuse_xieyi"));
        finish();
    }

    /**
     * Field initialisers run when the activity is constructed, before initView, so both spans
     * exist when setSpan uses them even though they are declared further down.
     */
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            //隐私
            HelpActivity.startWithTitle(StatementActivity.this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());

        }
    };
    ClickableSpan userSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            //协议
            HelpActivity.startWithTitle(StatementActivity.this, "用户服务条款", Utils.getUserStatementUrl());
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.m_sure_tv) {
            // SplashActivity saves the version and starts initialisation when it receives this
            // event.
            RxBus.get().post("refresh", new CustomDialog("agree_xieyi"));
            finish();
            // go main
        } else if (id == R.id.m_cancle_tv) {
            RxBus.get().post("refresh", new CustomDialog("refuse_xieyi"));
            finish();
        }
    }


}
