/*
 * Runs after subtitles are added and decides whether a backdrop pass is needed. With a non-blank
 * bgmTemplate, it parses the template as JSON into a VideoBackdropBean. When that bean's local
 * file exists, it merges the backdrop with the subtitled video into the backdrop cache path and
 * leaves completion to BackdropMergeCallback. In every other case it finishes the task as
 * successful at once; all shared state comes from the parent SubtitleStyleCallback.
 */
package com.bl.app.manager;

import app.download.DownloadListener;
import com.bl.aisphhcz.network.bean.VideoBackdropBean;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.ffmpeg.FfmpegTaskFactory;

class BackdropCheckCallback implements DownloadListener {
    final SubtitleStyleCallback parent;

    BackdropCheckCallback(SubtitleStyleCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int code, String errorMessage) {
        TaskTimeStats.getInstance().endStage("视频合成", "视频合成失败", parent.client.currentWorkInfo);
        parent.client.onTaskFailed(parent.workTaskBean, parent.callback, code, errorMessage);
    }

    @Override
    public void onSuccess(int code, String path) {
        if (StringUtil.isNotBlank(parent.workTaskBean.bgmTemplate)) {
            VideoBackdropBean backdropBean = GsonUtils.jsonToBean(parent.workTaskBean.bgmTemplate, VideoBackdropBean.class);
            if (StringUtil.isNotBlank(backdropBean.getLocalPath()) && FileUtil.isExist(backdropBean.getLocalPath())) {
                FfmpegTaskFactory.mergeBackdrop(parent.workTaskBean.getWorksCacheSrtMp4Path(), backdropBean.getLocalPath(), parent.workTaskBean.getWorksCacheVideoBackdropMp4Path(), 0, new BackdropMergeCallback(this));
            } else {
                // A missing backdrop file is reported but does not fail the task: the stage ends
                // and onTaskSuccess still runs with the subtitle step's code.
                parent.client.notifyError("视频背景丢失");
                TaskTimeStats.getInstance().endStage("视频合成", "", parent.client.currentWorkInfo);
                parent.client.onTaskSuccess(parent.workTaskBean, parent.callback, code);
            }
        } else {
            TaskTimeStats.getInstance().endStage("视频合成", "", parent.client.currentWorkInfo);
            parent.client.onTaskSuccess(parent.workTaskBean, parent.callback, code);
        }
    }

}
