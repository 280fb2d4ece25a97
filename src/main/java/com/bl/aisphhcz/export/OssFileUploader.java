package com.bl.aisphhcz.export;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bl.aisphhcz.network.rxhttp.ApiConfig;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 文件上传 to the app's file store. The file goes as a multipart POST to the business server's
 * "/oss/upload" (form fields "bucket", "name", "type" and the "file" part); the server answers
 * JSON with "status" "0" and the stored file's "url", or another status and "descinfo".
 * Progress comes from the upload thread, the end of the upload on the main thread.
 */
public class OssFileUploader {

    private static final String UPLOAD_PATH = "/oss/upload";
    private static final String TEMP_BUCKET = "temp";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static OssFileUploader instance;

    private final OkHttpClient client = ApiConfig.buildLongClient();
    private volatile Call currentCall;

    public static synchronized OssFileUploader getInstance() {
        if (instance == null) {
            instance = new OssFileUploader();
        }
        return instance;
    }

    public static OssFileUploader getInstance(Context context) {
        return getInstance();
    }

    /**
     * Uploads a local file as bucket/name.type; the unused argument is the store's callback
     * parameters, which this server does not take.
     */
    public void uploadFile(String localPath, String bucket, String name, String type, String callbackParams,
                           UploadCallback callback) {
        final File file = new File(localPath);
        if (!file.isFile()) {
            callback.onUploadFinish(false, "文件不存在", null);
            return;
        }
        RequestBody fileBody = new ProgressBody(RequestBody.create(file, MediaType.parse("application/octet-stream")), callback);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bucket", bucket == null ? "" : bucket)
                .addFormDataPart("name", name == null ? file.getName() : name)
                .addFormDataPart("type", type == null ? "" : type)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder().url(ApiConfig.bizUrl + UPLOAD_PATH).post(body).build();
        Call call = client.newCall(request);
        currentCall = call;
        new Thread(() -> {
            boolean success;
            String message;
            String url = null;
            try (Response response = call.execute()) {
                String text = response.body() != null ? response.body().string() : "";
                JSONObject json = new JSONObject(text.isEmpty() ? "{}" : text);
                success = response.isSuccessful() && "0".equals(json.optString("status"));
                message = success ? "success" : json.optString("descinfo", "上传失败(" + response.code() + ")");
                if (success) {
                    url = json.optString("url");
                }
            } catch (Exception e) {
                success = false;
                message = call.isCanceled() ? "上传已取消" : "上传失败: " + e.getMessage();
            }
            final boolean ok = success;
            final String text = message;
            final String fileUrl = url;
            // The callers close their dialogs and show the outcome in it: it runs on the main thread.
            MAIN.post(() -> callback.onUploadFinish(ok, text, fileUrl));
        }, "OssFileUploader").start();
    }

    /**
     * Uploads a file kept only for a while (feedback attachments, recordings).
     */
    public void uploadTemp(String localPath, String name, String type, UploadCallback callback) {
        uploadFile(localPath, TEMP_BUCKET, name, type, null, callback);
    }

    /**
     * Stops the running upload; its callback hears the failure.
     */
    public void cancelUpload() {
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Reports the share of the file written to the connection.
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final UploadCallback callback;

        ProgressBody(RequestBody delegate, UploadCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0) {
                        callback.onProgress(written / (float) total);
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
