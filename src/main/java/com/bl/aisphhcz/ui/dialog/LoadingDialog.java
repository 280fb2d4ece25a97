/*
 * Shows a three-stage progress dialog whose bar and percentage tick up on a Handler. startProgress
 * schedules one tick at a time; when the bar reaches its max it moves to the next message and
 * restarts from zero, and the last stage stops at 99 and makes the dialog cancelable. dismiss
 * resets the stage, text and bar and drops pending ticks, so the next show starts fresh.
 */
package com.bl.aisphhcz.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bl.painting.R;

import contract.ChatListener;
import androidx.annotation.NonNull;

/**
 * 生成进度等待界面
 */
public class LoadingDialog extends AlertDialog implements ChatListener{
	private boolean showInfo = true;
	private int progress = 0;
	/**
	 * Static, so the tick delay is shared by every instance.
	 */
	private static int delayMillis=60;
	Context context;
	private static final int DEFAULT_STEP=1;
	private int stage=0;
	private String message="生成中,请稍后";
	private String [] messages={"生成中,请稍后","优化中,请稍后","合并中,请稍后"};
	private ProgressBar progressBar;
	private TextView infoText;
	private TextView percentText;

	public LoadingDialog(@NonNull Context context) {
		super(context, R.style.Loading_Layout);
		this.context=context;
	}

	public LoadingDialog(@NonNull Context context, String message) {
		super(context, R.style.Loading_Layout);
		this.context=context;
		this.message = message;
	}

	private Handler handler;

	private void emptyHook(){

	}
	/**
	 * Call after the dialog is created, as each tick writes to its views; the Handler binds to the
	 * calling thread's looper. Step 0 ticks every 60 ms, so a bar with max 100 fills in about 6 s;
	 * steps 1 and 2 use 600 ms and 1000 ms, and any other step keeps the last delay.
	 */
	public void startProgress(int step){
		if (handler==null)
		{
			handler=new Handler();
		}
		switch (step)
		{
			case 0:
				delayMillis=60;
				break;
			case 1:
				delayMillis=600;
				break;
			case 2:
				delayMillis=1000;
				break;
		}
		handler.postDelayed(new Runnable(){
			@Override
			@SuppressLint({"SetTextI18n", "DefaultLocale"})
			public void run() {
				progress+=1;
				if (step==2)
				{
					// With a bar max above 99, this stage keeps ticking at 99 every second until
					// dismiss removes the callbacks.
					if (progress>=99)
					{
						progress=99;
						setCancelable(true);
					}
				}
				progressBar.setProgress(progress);
				percentText.setText(String.format("%d%%",progress));
				if (progress<progressBar.getMax())
				{
					startProgress(step);
				}
				else
				{
					if (step<messages.length-1)
					{
						stage=step+1;
						infoText.setText(messages[stage]);
						progress=0;//新的进度
						progressBar.setProgress(progress);
						startProgress(stage);
					}
				}
			}
		}, delayMillis);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		stage=0;
		progress=0;
		if (infoText != null) {
			infoText.setText(messages[0]);
			progressBar.setProgress(progress);
			percentText.setText(String.format("%d%%",progress));
		}
		if (handler != null) {
			// A null token removes every pending tick on this handler.
			handler.removeCallbacksAndMessages(null);
		}
		removeCallbacks();
	}

	public void dismissIfShowing()
	{
		if (this.isShowing())
		{
			dismiss();
		}
	}

	public void showSafely()
	{
		if (!this.isShowing())
		{
			show();
			this.postDelayed(new Runnable() {
				@Override
				public void run() {
					LoadingDialog.this.setCancelable(false);
				}
			},10000L);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		if (window != null) {
			//设置窗口宽度为充满全屏
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			//设置窗口高度为包裹内容
			//设置窗口显示动画
			window.setWindowAnimations(R.style.IOSAnimStyle);
			window.setGravity(Gravity.CENTER);
			window.setContentView(R.layout.dialog_loading2);
			infoText = window.findViewById(R.id.txt_info);
			percentText = window.findViewById(R.id.progress_tv);
			progressBar = window.findViewById(R.id.progress_bar);
			// hideInfo only takes effect if called before the dialog is first created.
			if (!showInfo) {
				infoText.setVisibility(View.GONE);
			}
			infoText.setText(message);

		}
		setCancelable(false);

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Before the views exist the text is not kept, and the dialog is shown if hidden.
	 */
	public void setMessage(String message) {
		if (infoText != null) {
			infoText.setText(message);
		}
		if (!this.isShowing()) {
			show();
		}
	}

	public void hideInfo() {
		this.showInfo = false;
	}

}
