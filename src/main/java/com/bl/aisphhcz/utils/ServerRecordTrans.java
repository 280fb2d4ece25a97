/*
 * Runs one transcription job as a chain of asynchronous steps. startRecordTrans either uploads a
 * local file and hops back to the main thread or goes straight to submit. submit's task id starts
 * poll, which reschedules itself on a main-looper handler until the server gives a final status or
 * the poll budget runs out. Every path ends in a single callback call: 2 with the text, 3 for an
 * upload, submit or server-side failure, 4 for a timeout or a failed poll request. The task id and
 * poll count travel as arguments, not fields.
 */
package com.bl.aisphhcz.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.export.UploadCallback;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.NetCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import callback.RecordTransCallback;

/**
 * 语音转文字 on the app's server. A local file is uploaded first; the server then gets the
 * address with SubmitFileTrans (1116), which answers a task id in "data.taskId", and is asked
 * with GetAcsResponse (1117) every few seconds until "data.status" is 2 (done, text in
 * "data.result") or 3 (failed). The callback hears 2 with the text, 3 with why it failed.
 */
public class ServerRecordTrans {

    private static final String CMD_SUBMIT = "1116";
    private static final String CMD_RESULT = "1117";
    /**
     * With 3000 ms between polls and at most 200 polls, a job waits about 200 × 3 s = 600 s before
     * ending with code 4.
     */
    private static final long POLL_INTERVAL = 3000L;
    private static final int MAX_POLLS = 200;

    private final Activity activity;
    private final RecordTransCallback callback;
    /**
     * Posting through this main-looper handler runs submit, the callback and each delayed poll on
     * the main thread, whatever thread the uploader reports from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServerRecordTrans(Activity activity, RecordTransCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * @param isLocalFile true for a file on the device, false for an address the server can fetch
     */
    public void startRecordTrans(String path, boolean isLocalFile) {
        if (!isLocalFile) {
            submit(path);
            return;
        }
        // The file is uploaded under "usermusic" with a random UUID name that keeps the file's
        // extension, so two uploads of the same path get different names.
        OssFileUploader.getInstance(activity).uploadFile(path, "usermusic", UUID.randomUUID().toString(),
                FileUtil.getExtensionName(path), null, new UploadCallback() {
                    @Override
                    public void onProgress(float progress) {
                    }

                    @Override
                    public void onUploadFinish(boolean success, String message, String url) {
                        // Progress is ignored; only the finish result moves the job on.
                        handler.post(() -> {
                            if (success) {
                                submit(url);
                            } else {
                                callback.onResult(3, "上传文件失败,请重试!");
                            }
                        });
                    }
                });
    }

    private void submit(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        HttpClient.sendRequest(activity, CMD_SUBMIT, GsonUtils.beanToJson(params), new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                String taskId = data(result).optString("taskId");
                // A missing or empty taskId is reported as an unsupported link. This includes a
                // non-JSON response, for which data() gives an empty object.
                if (StringUtil.isEmpty(taskId)) {
                    callback.onResult(3, "暂不支持此链接");
                } else {
                    poll(taskId, 0);
                }
            }

            @Override
            public void onFailed(String message) {
                // A failed submit request gets code 3 with the server's message, or a generic
                // retry message when that is empty.
                callback.onResult(3, StringUtil.isEmpty(message) ? "识别失败,请重试!" : message);
            }
        });
    }

    private void poll(final String taskId, final int count) {
        // count starts at 0 from submit and rises by one for each answer that is still pending.
        if (count >= MAX_POLLS) {
            callback.onResult(4, "识别超时,请重试!");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        HttpClient.sendRequest(activity, CMD_RESULT, GsonUtils.beanToJson(params), new NetCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject data = data(result);
                // A missing status reads as 1, still running. Any status other than 2 or 3 waits
                // POLL_INTERVAL and asks again.
                int status = data.optInt("status", 1);
                if (status == 2) {
                    callback.onResult(2, data.optString("result"));
                } else if (status == 3) {
                    callback.onResult(3, data.optString("message", "识别失败,请重试!"));
                } else {
                    handler.postDelayed(() -> poll(taskId, count + 1), POLL_INTERVAL);
                }
            }

            @Override
            public void onFailed(String message) {
                // A failed poll request ends the job at once with code 4; it is not retried.
                callback.onResult(4, StringUtil.isEmpty(message) ? "识别失败,请重试!" : message);
            }
        });
    }

    /**
     * Answers the "data" object when present, else the whole response, so fields at the top level
     * are read too. For text that is not JSON it answers an empty object, whose optString gives ""
     * and optInt its default.
     */
    private static JSONObject data(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            return data != null ? data : json;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
