/*
 * Lets the user pick a feedback category or reach customer service. setupTypes fills six category
 * entries (title and icon) into a vertical list. Tapping an entry opens FeedBackActivity2 with its
 * title as "key2", which becomes that screen's problem type. The submit link opens the same screen
 * with no extras, so its defaults apply. initView styles the title bar, then builds the list, then
 * binds the two links.
 */
package com.bl.aisphhcz.aiui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.MineMenuAdapter;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityFeedbackTypeBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;

public class FeedBackTypeActivity extends BaseVBActivity<ActivityFeedbackTypeBinding> {
    LinearLayout feedButton; TextView titleText;
    MineMenuAdapter typeAdapter;
    List<TextBean> typeItems = new ArrayList<>();

    private void openFeedback(View view) {
        startActivity(new Intent(FeedBackTypeActivity.this, FeedBackActivity2.class));    }

    private void contactService(View view) {
        // When the config flag is on, the service entry is used without a login check; otherwise
        // the in-app contact screen opens only for a logged-in user, and anyone else is sent to
        // login.
        if (ConfigManager.getInstance().isServiceOpen()) {
            Utils.goService(0, FeedBackTypeActivity.this);
        } else {
            if (UserSession.getInstance().isLoggedIn()) {
                startActivity(new Intent(FeedBackTypeActivity.this, ContactCustomerServiceActivity.class));
            } else {
                Utils.goLogin(FeedBackTypeActivity.this);
            }
        }
    }

    private void setupTypes() {
        typeItems.add(new TextBean("重复扣款",   null, 0, R.mipmap.ic_feed_type_1));
        typeItems.add(new TextBean("支付成功会员未到账",   null, 1, R.mipmap.ic_feed_type_2));
        typeItems.add(new TextBean("设备登录限制冲突",   null, 2, R.mipmap.ic_feed_type_3));
        typeItems.add(new TextBean("购买了会员但功能无法使用",   null, 3, R.mipmap.ic_feed_type_4));
        typeItems.add(new TextBean("发票开具问题",   null, 4, R.mipmap.ic_feed_type_5));
        typeItems.add(new TextBean("其他问题",   null, 5, R.mipmap.ic_feed_type_6));

        typeAdapter = new MineMenuAdapter();
        typeAdapter.setList(typeItems);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(FeedBackTypeActivity.this, FeedBackActivity2.class);
                // Only the title is passed as "key2"; no "key" extra is set, so FeedBackActivity2
                // falls back to its default report type.
                intent.putExtra("key2", ((TextBean) typeAdapter.getItem(position)).title);
                startActivity(intent);
            }
        });
        getBinding().recyclerView.setAdapter(typeAdapter);
        // The vertical layout manager is set after the adapter; both must be set before the list
        // can show items.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    public void bindListeners(){
        getBinding().contactTv.setOnClickListener(this::contactService);
        getBinding().submitTv.setOnClickListener(this::openFeedback);
    }




    @Override    protected void initView() {
        feedButton = getBinding().includeTitle.rootLayout;
        titleText = getBinding().includeTitle.titleTv;
        applyImmersionBar(feedButton, false, false);
        setupTypes();
        bindListeners();
    }


}
