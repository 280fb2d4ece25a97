/*
 * Shows one of two notice layouts in a DialogStyle dialog, chosen by the type field. Callers set
 * type and violationCount before the dialog is first shown, because onCreate reads them once to
 * pick the icon, message and button label, and later changes do not redraw it. The close icon and
 * the confirm row both dismiss the dialog. When type is 2, the confirm row first calls
 * Utils.goService.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.utils.Utils;

import androidx.annotation.NonNull;

public class NoticeDialog extends Dialog implements View.OnClickListener {

    Context context;

    ImageView closeImage, speakImage, noticeImage;
    TextView tipText, sureText;
    LinearLayout sureLayout;

    /**
     * Type 1 selects the platform notice. Every other value, including the default 0, builds the
     * violation reminder in onCreate.
     */
    int type;   // 1 公告, 其他为违规提醒
    int violationCount;

    public void setViolationCount(int count) {
        violationCount = count;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_sure_ll) {
            // Only the value 2 reaches Utils.goService; any other type just closes the dialog.
            if (type == 2) {
                Utils.goService(0, context);
            }
            dismiss();
        }
    }

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);

        closeImage = findViewById(R.id.m_close_iv);
        speakImage = findViewById(R.id.m_speak_iv);
        noticeImage = findViewById(R.id.m_notice_iv);

        tipText = findViewById(R.id.m_tip_tv);
        sureText = findViewById(R.id.m_sure_tv);

        sureLayout = findViewById(R.id.m_sure_ll);

        if(type == 1){
            speakImage.setVisibility(View.GONE);
            noticeImage.setImageResource(R.mipmap.icon_notice);
            tipText.setText("本平台始终拥护中国共产党的领导，坚持一个中国原则，坚决抵制任何反动言论，立志建设一个美好的网络环境，" +
                    "您如果在使用中出现不合规发言，平台将在提醒后采取强制封号措施，为了您能正常使用本平台对话，请您在使用中理智文明发言。");
            sureText.setText("确定");
        }else{
            speakImage.setVisibility(View.VISIBLE);
            noticeImage.setImageResource(R.mipmap.icon_speak_tip);

            // With a limit of 3, a count of 2 shows the warning that names the limit. A count of 3
            // or more shows the message asking the user to contact support to unblock the account.
            if (violationCount < ConfigManager.getInstance().getViolationLimit()) {
                tipText.setText("您的账号存在违规，请注意违规" + ConfigManager.getInstance().getViolationLimit() + "次后账号即将封禁。");
            }else{
                tipText.setText("您的账号存在违规，请联系客服解封");
            }

            sureText.setText("联系客服");
        }


        sureLayout.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    public void setType(int type) {
        this.type = type;
    }
}
