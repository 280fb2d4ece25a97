/*
 * Confirmation screen that FeedBackActivity2 opens after a successful submission. initView binds
 * the included title bar's root layout and title text, styles the bar through setupTitleBar, then
 * calls setupData, whose body is empty.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.MineMenuAdapter;
import com.bl.aisphhcz.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityFeedbackResultBinding;

public class FeedBackResultActivity extends BaseVBActivity<ActivityFeedbackResultBinding> {
    TextView resultText;
    LinearLayout titleBar;
    List<TextBean> items = new ArrayList<>();
    MineMenuAdapter resultAdapter;
    @Override protected void initView() {
        titleBar = getBinding().includeTitle.rootLl;        resultText = getBinding().includeTitle.titleTv;
        setupTitleBar(titleBar);        setupData();
    }

    public void setupData(){

    }

}
