/*
 * Converts audio to text with the Tencent Cloud file recognizer. uploadFile sends a local mp3
 * through OssFileUploader under a random UUID name, then passes the uploaded path as the audio URL
 * to tencentTextExtractionSDK. That method builds the request and starts recognition, and the
 * answer arrives later in recognizeResult because the constructor registers this instance as the
 * recognizer's callback. Every outcome reaches the single RecordTransCallback as a code plus a
 * message: 3 with a Chinese error text, or 2 with the transcript. The constructor must run first,
 * since it creates the recognizer and stores the listener that the other methods call without a
 * null check.
 */
package com.bl.aisphhcz.utils;

import app.log.DebugLogger;

import android.app.Activity;
import android.text.TextUtils;

import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.export.UploadCallback;
import com.bl.app.manager.ConfigManager;
import com.bl.aisphhcz.network.bean.ExtractInfo;
import com.google.gson.Gson;
import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.models.QCloudFileRecognitionParams;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizer;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFileRecognizerListener;

import java.util.UUID;

import callback.RecordTransCallback;

/*语音识别*/
public class TxRecordTrans implements QCloudFileRecognizerListener {
    private QCloudFileRecognizer fileRecognizer;
    Activity activity;

    public TxRecordTrans(Activity activity, RecordTransCallback onTransCallBackListener) {
        this.activity = activity;
        if (fileRecognizer == null) {
            // Credentials come from the ConfigManager singleton at construction time, so later
            // config changes do not reach an existing instance.
            appId = ConfigManager.getInstance().getAppId();
            secretId = ConfigManager.getInstance().getSecretId();
            secretKey = ConfigManager.getInstance().getSecretKey();
            // setCallback(this) routes each recognition response back into recognizeResult on this
            // object.
            fileRecognizer = new QCloudFileRecognizer(appId, secretId, secretKey);
            fileRecognizer.setCallback(this);
            this.onTransCallBackListener = onTransCallBackListener;
        }
    }

    //语音识别所需的 appId、SecretId、SecretKey，从配置中读取
    String appId;
    String secretId;
    String secretKey;
    /**
     * Receives all results and errors; it is only assigned inside the constructor block above.
     */
    RecordTransCallback onTransCallBackListener;

    /*开启语音识别
     * @parms url 音频链接
     * */
    public void tencentTextExtractionSDK(String url) {
        // Any exception while building or sending the request is printed and reported to the
        // listener with code 3.
        try {
            //初始化识别参数
            QCloudFileRecognitionParams requestParams = (QCloudFileRecognitionParams) QCloudFileRecognitionParams.defaultRequestParams();
            //设置需要识别的url
            requestParams.setUrl(url);
            //设置音频来源类型
            requestParams.setSourceType(QCloudSourceType.QCloudSourceTypeUrl);
            //设置是否过滤脏话
            requestParams.setFilterDirty(0);
            //设置过滤语气词
            requestParams.setFilterModal(0);
            //设置是否过滤标点符号
            requestParams.setFilterPunc(0);
            //设置数字转化模式.阿拉伯
            requestParams.setConvertNumMode(1);
            //设置转写结果的文本粗粒度
            requestParams.setResTextFormat(1);

            //开启语音识别
            fileRecognizer.recognize(requestParams);
        } catch (Exception e) {
            e.printStackTrace();
            onTransCallBackListener.onResult(3, "识别失败,请重试!");
        }
    }

    /**
     * Only status 3 and status 2 produce a callback; any other status without an exception is
     * silently dropped. For a non-empty result, the raw JSON is parsed into ExtractInfo, and
     * Response.Data.Result replaces it. If any nested field is missing, the raw JSON string is
     * what a status-2 callback delivers.
     */
    @Override
    public void recognizeResult(QCloudFileRecognizer recognizer, long requestId, String result, int status, Exception exception) {
        // When the recognizer reports an exception, the listener receives code 3.
        if (exception != null) {
            onTransCallBackListener.onResult(3, "识别失败,请重试!");
            return;
        }
        if (exception == null) {
            // result 字段标识了语音转写结果
            if (status == 3) {
                // Status 3 reports an unsupported link; since it is not 2, no second callback
                // follows.
                onTransCallBackListener.onResult(status, "暂不支持此链接");
            }
            if (!TextUtils.isEmpty(result)) {
                DebugLogger.d(result);
                // Gson maps the response JSON onto ExtractInfo; the Response and Data fields are
                // checked for null before use.
                ExtractInfo info = new Gson().fromJson(result, ExtractInfo.class);
                if (info != null && info.Response != null && info.Response.Data != null) {
                    String text = info.Response.Data.Result;
                    // 使用正则表达式匹配字符串中的 [M]\M:等关键字，并将其替换为空字符串
                    if (text != null) {
                        // The pattern removes each '[' followed by one or more non-']' characters
                        // and a ']', so "[M]你好[N]世界" becomes "你好世界". An empty "[]" stays because +
                        // needs at least one character.
                        text = text.replaceAll("\\[[^\\]]+\\]", "");
                        result = text;
                    }
                }

            }
            // Status 2 delivers the cleaned text, or the raw JSON when parsing found no text.
            if (status == 2) {
                onTransCallBackListener.onResult(status, result);
            }
        }
    }

    public void uploadFile(String mp3Path) {
        // A random UUID gives each upload a distinct object name, even when the same local path is
        // uploaded twice.
        UUID uuid = UUID.randomUUID();
        // Files go to the "usermusic" location with an "mp3" suffix; progress updates are ignored.
        OssFileUploader.getInstance(activity).uploadFile(mp3Path, "usermusic", uuid.toString(), "mp3", null, new UploadCallback() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onUploadFinish(boolean isSuccess, String originPath, String compPath) {
                if (!isSuccess) {
                    // A failed upload ends here with code 3, and recognition is never started.
                    onTransCallBackListener.onResult(3, "上传文件失败,请重试!");
                    return;
                }
                try {
                    // The compPath returned by the uploader is used directly as the URL the
                    // recognizer downloads.
                    tencentTextExtractionSDK(compPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    onTransCallBackListener.onResult(3, "上传文件失败,请重试!");
                }
            }
        });
    }

}
