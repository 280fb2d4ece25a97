/*
 * Handles the task-creation response requested by BuildRequestCallback and reads all its context
 * through that object. A response with code 200 becomes a DBWorkInfo filled with the raw text, the
 * user, the chosen ratio, the current anchor and, depending on settings, background music and
 * subtitles. Media paths are added only for buildType 0. The record is then inserted into the
 * local database, WorkActivity is opened and the host activity is finished. Each failure path
 * dismisses the loading dialog and shows a toast; onFailed also reports an analytics event.
 */
package com.bl.aisphhcz.ui.fragment;

import android.content.Intent;
import android.util.Log;

import com.bl.aisphhcz.aiui.activity.tools.WorkActivity;
import com.bl.aisphhcz.db.DBManager;
import com.bl.app.manager.FontManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.UmengUtil;

import java.lang.reflect.Type;
import java.util.List;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

class TaskCreateCallback implements ResponseCallback {
    final BuildRequestCallback buildRequestCallback;

    TaskCreateCallback(BuildRequestCallback callback) {
        this.buildRequestCallback = callback;
    }

    @Override
    public void onFailed(String code, List<String> result) {
        // Assumes a non-empty list; get(0) throws otherwise, and this override has no catch.
        this.buildRequestCallback.baseTextFragment.dismissLoading();
        this.buildRequestCallback.baseTextFragment.showToast("注意敏感词：" + result.get(0));
        UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + result.get(0), "爆款复刻-输入文案");
    }

    @Override
    public void onFailed(String result) {
        this.buildRequestCallback.baseTextFragment.dismissLoading();
        this.buildRequestCallback.baseTextFragment.showToast(result);
        UmengUtil.useEventMapUserUse("-1", UserSession.userId, result, "爆款复刻-输入文案");
    }

    @Override
    public void onSuccess(String result) {
        UmengUtil.useEventMapUserUse(UserSession.userId, "成功", "爆款复刻-输入文案");
        // The TypeToken subclass keeps the generic BaseNetBean<DBWorkInfo> type, so Gson can build
        // the nested DBWorkInfo.
        Type type = new WorkInfoTypeToken(this).getType();
        BaseNetBean<DBWorkInfo> bean = GsonUtils.buildGson().fromJson(result, type);
        // Only code 200 counts as success; any other code shows the server's message.
        if (bean.getCode() == 200) {
            this.buildRequestCallback.baseTextFragment.dismissLoading();
            this.buildRequestCallback.baseTextFragment.showToast("任务创建完成");
            DBWorkInfo workInfo = bean.getData();
            // The raw text is stored here; only the request used the cleaned version.
            workInfo.txt = this.buildRequestCallback.inputText;
            workInfo.userId = UserSession.userId;

            // Without a selected ratio, resolution and videoRatio keep whatever the server
            // returned.
            if (this.buildRequestCallback.baseTextFragment.selectedTextBean != null) {
                Log.e("ddd", "currentVideoRatio.resolution= " + this.buildRequestCallback.baseTextFragment.selectedTextBean.resolution);
                workInfo.resolution = this.buildRequestCallback.baseTextFragment.selectedTextBean.resolution;
                workInfo.videoRatio = this.buildRequestCallback.baseTextFragment.selectedTextBean.radio;
            }

            // The anchor is read again at response time, so a change made during the requests is
            // reflected here.
            workInfo.anchorId = AnchorRepository.getInstance().getCurrentAnchor().getAnchorDetail().getAnchor().getId();
            workInfo.anchorName = AnchorRepository.getInstance().getCurrentAnchor().getAnchorDetail().getAnchor().getName();

            workInfo.anchorSpeed = AnchorRepository.getInstance().getAnchorSpeed() + "";
            if (CommonSetting.instance().getIsBackgroundMusic()) {
                String musicInfo = CommonSetting.instance().getBackgroundMusicPath();
                // The setting is ';'-separated, and its second field is the file path; ".mp3" is
                // appended when missing, e.g. "a;/x/b" gives "/x/b.mp3". Music is only attached
                // when that file exists.
                String[] musicArray = musicInfo.split(";");
                if (musicArray.length > 1) {
                    musicInfo = musicArray[1].endsWith(".mp3") ? musicArray[1] : musicArray[1] + ".mp3";
                    if (FileUtil.isExist(musicInfo)) {
                        workInfo.bgmPath = musicInfo;
                        workInfo.bgmVolume = CommonSetting.instance().getBackgroundMusicVolume() + "";
                    }
                }
            }
            // Subtitle fields are filled only when subtitles are enabled; the position is always
            // set to an empty string.
            if (CommonSetting.instance().getIsSrt()) {
                workInfo.videoSubtitle = FontManager.getInstance().getFontName();
                workInfo.videoSubtitlePosition = "";
                workInfo.videoSubtitleColor = CommonSetting.instance().getSrtColor() + "";
                workInfo.videoSubtitleSize = CommonSetting.instance().getSrtSize() + "";
            }
            // Only buildType 0 carries picked media. Images win when imageUrls is non-empty;
            // otherwise the video path is used, which may be null if nothing was picked.
            if (this.buildRequestCallback.buildType == 0) {
                if (this.buildRequestCallback.baseTextFragment.imageUrls.length() > 0) {
                    workInfo.imagesUrl = this.buildRequestCallback.baseTextFragment.imageUrls.toString();
                } else workInfo.videoLocal = this.buildRequestCallback.baseTextFragment.selectedVideoPath;
            }
            // The record is saved before leaving this screen.
            DBManager.getWorkInfoDao().insert(workInfo);
            Intent intent = new Intent(this.buildRequestCallback.baseTextFragment.requireActivity(), WorkActivity.class);
            this.buildRequestCallback.baseTextFragment.startActivity(intent);
            // Finishing the host activity means Back does not return to the input screen after the
            // task is created.
            this.buildRequestCallback.baseTextFragment.requireActivity().finish();
        } else {
            this.buildRequestCallback.baseTextFragment.dismissLoading();
            this.buildRequestCallback.baseTextFragment.showToast(bean.getMessage());
        }
    }
}
