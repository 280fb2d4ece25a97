/*
 * Modal confirmation dialog for the membership agreement: the close icon dismisses it, the
 * agreement text opens a help page showing that agreement, and the confirm button reports success
 * to the registered listener and then closes.
 */
package com.bl.aisphhcz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.mine.HelpActivity;

import androidx.annotation.NonNull;
import callback.ApiCallbacks.LoginSuccessListener;

public class AgreementDialog extends Dialog {
	Context context;
	private View cancelView;
	private View agreementView;
	private View sureView;
	int mode;
	LoginSuccessListener listener;
	
	public AgreementDialog(@NonNull Context context) {
		super(context, R.style.DialogStyle);
		this.context=context;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_vip_xieyi);
		this.initViews();
	}

	/**
	 * Runs after setContentView, since the views come from that layout; all three clicks end in
	 * handleClick.
	 */
	private void initViews() {
		cancelView = findViewById(R.id.m_cancle_iv);
		agreementView=findViewById(R.id.m_xieyi_tv);
		sureView=findViewById(R.id.m_sure_tv);
		cancelView.setOnClickListener(this::onCancelClick);
		agreementView.setOnClickListener(this::onAgreementClick);
		sureView.setOnClickListener(this::onSureClick);
	}

	private void onCancelClick(View view) {
		handleClick(view);
	}

	private void onAgreementClick(View view) {
		handleClick(view);
	}

	private void handleClick(View view) {
		int vid = view.getId();
		if (vid == R.id.m_cancle_iv) {
			dismiss();
		} else if (vid == R.id.m_xieyi_tv) {
			// The stored context must be an Activity, or this cast fails.
			HelpActivity.startWithTitle((Activity) context, "会员协议", "https://agreement.example/newapp/default/#/pages/agreement/agreement?app=AI视频绘画创作&abb=示例&c=示例企业&type=tw&appid=YOUR_APP_ID");
		} else if (vid == R.id.m_sure_tv) {
			// setOnCallBackListener must be called before confirm is tapped; the callback runs
			// before the dialog closes.
			listener.onLoginSuccess();
			dismiss();
		}
	}

	private void onSureClick(View view) {
		handleClick(view);
	}

	public void setOnCallBackListener(LoginSuccessListener onCallBackListener) {
		this.listener = onCallBackListener;
	}
	
}
