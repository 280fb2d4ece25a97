/*
 * Handles the result of the sensitivity check started by HotCopyInputFragment.startTextBuild. On
 * failure it dismisses the loading dialog and shows the first flagged word. On success it builds
 * the task-creation parameters from the current anchor, the cleaned text and fixed audio and
 * timing values, then sends tool request "10361". The TaskCreateCallback it passes holds this
 * object, so the fragment, the raw text and the build type can be read back when the task is
 * created.
 */
package com.bl.aisphhcz.ui.fragment;

import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.anchor.tts.BaseSynthesizer;
import com.bl.aisphhcz.utils.UmengUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

/**
 * 文本构建请求回调实现
 */

class BuildRequestCallback implements ResponseCallback {
    /**
     * Kept so TaskCreateCallback can reach the fragment's media fields and dialogs after the
     * second request returns.
     */
    final HotCopyInputFragment baseTextFragment;
    final int buildType;
    final String inputText;
    final boolean createPortion;

    BuildRequestCallback(HotCopyInputFragment fragment, int buildType, String inputText, boolean createPortion) {
        this.baseTextFragment = fragment;
        this.buildType = buildType;
        this.inputText = inputText;
        this.createPortion = createPortion;
    }

    @Override
    public void onFailed(String code, List<String> result) {
        baseTextFragment.dismissLoading();
        // A null or empty list makes get(0) throw. The catch keeps that inside this callback, and
        // the loading dialog has already been dismissed.
        try {
            baseTextFragment.showToast("敏感词：" + result.get(0));
            UmengUtil.useEventMapUserUse("-1", UserSession.userId, "敏感词" + result.get(0), "爆款复刻-输入文案");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> advance = new HashMap<>();
        // The anchor and speed are read when the check succeeds, not when the build was started.
        params.put("anchor", AnchorRepository.getInstance().getCurrentAnchor().getAnchorDetail().getAnchor().getId());
        params.put("buildType", buildType);
        params.put("isEmotion", "0");
        params.put("degree", "0");
        params.put("style", "0");
        // Only the request gets the cleaned text; TaskCreateCallback saves the raw inputText on
        // the work record.
        params.put("text", BaseSynthesizer.cleanText(inputText));
        params.put("speed", AnchorRepository.getInstance().getAnchorSpeed() + "");
        params.put("isNewText", "1");
        params.put("anchorVolume", "50");
        params.put("isSrt", "1");
        // Sent as a boolean, while most other flags here are strings.
        params.put("createPortion", createPortion);
        advance.put("textInterval", "3");
        advance.put("musicStartTime", "0");
        advance.put("musicVolumeRatio", "1");
        advance.put("textVolumeRatio", "1");
        advance.put("musicEndTime", "-1");
        advance.put("afterTextTime", "0");
        advance.put("beforeTextTime", "2");
        advance.put("loopTime", "1");

        params.put("advance", advance);

        // requireContext throws IllegalStateException if the fragment has been detached while the
        // check was running.
        HttpClient.requestTools(baseTextFragment.requireContext(), "10361", params, new TaskCreateCallback(BuildRequestCallback.this));
    }
}
