/*
 * Lets the user pick an audio file and a target format, then starts an ffmpeg conversion of that
 * file. The picker screen reports the chosen file back over RxBus on the "refresh" tag, and
 * onRefresh stores it in selectedAudio. The grid adapter holds the chosen format. Pressing submit
 * checks that a file was chosen and hands a ConvertStarter to Utils.userTools. ConvertStarter
 * reads selectedAudio and adapter directly, which is why both are package-visible.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bl.aisphhcz.aiui.activity.BaseVBFfmpegActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.TextSelectAdapter2;
import com.bl.aisphhcz.aiui.extract.AddMediaActivity;
import com.bl.app.manager.DataManager;
import com.bl.aisphhcz.network.bean.Mp3Info;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;

import app.binding.ActivityAudioFormatBinding;
import app.log.DebugLogger;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class AudioFormatActivity extends BaseVBFfmpegActivity<ActivityAudioFormatBinding> {
    /**
     * Null until onRefresh receives an "update_audio" event; onConvertClick refuses to convert
     * while it is null.
     */
    Mp3Info selectedAudio;
    TextSelectAdapter2 adapter;

    /**
     * Without the all-files storage permission, this routes to the permission prompt with one tip
     * and one permission; otherwise it opens AddMediaActivity with type "audio", whose choice
     * comes back through onRefresh.
     */
    private void chooseAudioFile() {
        //检查全局读写权限
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> tipMsgList = new ArrayList<>();
            tipMsgList.add("存储权限用于获取SD卡中的文件,视频等!");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, tipMsgList, permissionList);
        } else {
            Intent intent = new Intent(this, AddMediaActivity.class);
            intent.putExtra("type", "audio");
            startActivity(intent);
        }


    }

    private void onConvertClick(View view) {
        if (selectedAudio == null) {
            showToast("请选择音频");
            return;
        }

        // The starter is passed as a login-success listener; its onLoginSuccess runs the
        // conversion using selectedAudio and the adapter's selected extension.
        Utils.userTools(this, new ConvertStarter(AudioFormatActivity.this));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection is kept in the adapter, not in this activity; ConvertStarter later asks
        // the adapter for the selected extension.
        this.adapter.updateSelection(position);
    }

    private void onPickClick(View view) {
        DebugLogger.d(GsonUtils.beanToJson(selectedAudio));
        chooseAudioFile();
    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.titleLayout);
        setTitleText("音频格式转换");
        // Registered here and unregistered in onDestroy, so onRefresh stops receiving events once
        // the activity is destroyed.
        RxBus.get().register(this);
        //初始化
        adapter = new TextSelectAdapter2();

        adapter.setList(DataManager.getInstance().getAudioFormats());

        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        getBinding().recycler.setLayoutManager(new GridLayoutManager(this, 3));

        getBinding().recycler.setAdapter(adapter);

        getBinding().switchButton.setOnClickListener((view) -> onPickClick(view));
        getBinding().submit.setOnClickListener((view) -> onConvertClick(view));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog payload) {
        // selectedAudio is replaced for every "update_audio" event, but the name label only
        // changes when the trade number is "video".
        if (payload.type.equals("update_audio")) {
            selectedAudio = payload.getMp3Info();
            if ("video".equals(payload.getTradeNo())) {
                getBinding().audioName.setText(FileUtil.extractFileNameByPath(selectedAudio.getUrl()));
            }
            DebugLogger.d(selectedAudio.getUrl());
        }

    }

}
