package com.bl.aisphhcz.aiui.activity.main;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.BaseVBActivity;
import com.bl.aisphhcz.ui.fragment.BillsFragment;
import com.gyf.immersionbar.ImmersionBar;

import app.binding.ActivityExpndRecordsBinding;

public class ExpendRecordActivity extends BaseVBActivity<ActivityExpndRecordsBinding> { // 命名类 ExpendRecordActivity，继承自 BaseVBActivity

    private BillsFragment billsFragment; // 定义私有变量 billsFragment，用于表示账单碎片
    LinearLayout contentLayout; // 定义内容布局

    @Override // 重写方法
    protected void initView() { // 初始化视图方法
        ImmersionBar.with(this) // 使用 with 方法
                .titleBar(getBinding().includeTitle.titleLayout) // 指定元素
                .statusBarDarkFont(true) // 设置参数 statusBarDarkFont 为 true
                .navigationBarDarkIcon(true) // 设置参数 navigationBarDarkIcon 为 true
                .init(); // 使用 init 方法

        setupBackButton(); // 调用方法，设置返回按钮
        setTitleText("消耗记录"); // 调用方法，设置标题文本为 消耗记录

        FragmentManager fragmentManager = getSupportFragmentManager(); // 获取支持的 FragmentManager
        // After a recreate the fragment manager may already hold the fragment under this tag;
        // reusing it avoids building a second instance. The tag must match the one used in the
        // transaction below.
        billsFragment = (BillsFragment) fragmentManager.findFragmentByTag("ExpendRecordsFragment"); // 根据标识符获取 ExpendRecordsFragment
        if (billsFragment == null) { // 如果 billsFragment 为空
            billsFragment = new BillsFragment(); // 创建一个新的 BillsFragment 实例
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction(); // 开始一个事务
        // Runs on every initView, with the same container id and tag as the lookup above.
        fragmentTransaction.replace(R.id.content_fl, billsFragment, "ExpendRecordsFragment"); // 将片段放入内容容器
        fragmentTransaction.commit(); // 提交事务
    } // 结束方法
} // 结束类定义
