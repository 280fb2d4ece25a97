/*
 * Finishes applying a background video after its download. On success it sets the chosen item's
 * local path from the item itself and saves the item as JSON under BACKGROUND_VIDEO. It then posts
 * a VIDEO_BACKDROP refresh on RxBus and closes the activity. On error it only hides loading and
 * shows a failure toast.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import com.bl.app.manager.FileExporter;
import com.bl.aisphhcz.network.bean.VideoBackdropBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.hwangjr.rxbus.RxBus;

class SetBackdropCallback implements FileExporter.ExportCallback{

    final VideoBackdropSettingActivity this$0;
    final VideoBackdropBean selectedItem;
    SetBackdropCallback(final VideoBackdropSettingActivity this$0,final VideoBackdropBean selectedItem) {
        this.this$0 = this$0;
        this.selectedItem = selectedItem;
    }
    @Override
    public void onError(String msg) {
        this$0.dismissLoading();
        this$0.showToast("设置失败");
    }

    @Override
    public void onSuccess(String path) {
        selectedItem.setLocalPath(selectedItem.getUniqueNoAndNameExtensionPath());
        SPUtils.put("BACKGROUND_VIDEO",GsonUtils.beanToJson(selectedItem));
        CustomDialog rxPayload = new CustomDialog("VIDEO_BACKDROP");
        // 发送事件（码和负载）
        RxBus.get().post("refresh", rxPayload);
        this$0.dismissLoading();
        this$0.showToast("设置成功");
        this$0.finish();
    }
}
