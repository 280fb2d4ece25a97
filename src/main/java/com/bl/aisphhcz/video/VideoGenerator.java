/*
 * Uploads the given media files one at a time, starting each upload only from the success callback
 * of the one before it. Each upload is reported through the callback interface as progress,
 * success or error, and the stored remote paths are handed over once the end of the list is
 * reached. The path list is then cleared; the listener gets that same list object, so it must copy
 * it to keep it.
 */
package com.bl.aisphhcz.video;

import com.bl.aisphhcz.export.OssFileUploader;
import com.bl.aisphhcz.export.UploadCallback;
import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VideoGenerator {

    public interface VideoGenerationCallback {
        void onProgress(int index, String path, float progress);

        void onSuccess(int index, String path);

        void onAllFinished(List<String> path);

        void onError(int index, String path, String errorMsg);
    }

    private List<Media> mediaList;
    private VideoGenerationCallback callback;
    /**
     * Remote paths of successful uploads in media order; emptied after onAllFinished or after any
     * error.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    public void start(List<Media> paths, VideoGenerationCallback callback) {
        this.mediaList = paths;
        this.callback = callback;
        // An empty media list reaches onAllFinished at once, with an empty list and no upload.
        generateFrom(0);
    }

    // 逐个上传, 上一个成功后再上传下一个
    private void generateFrom(int index) {
        if (index >= mediaList.size()) {
            // 所有视频上传完成
            if (callback != null) {
                callback.onAllFinished(uploadedUrls);
                uploadedUrls.clear();
            }
            return;
        }

        final String path = mediaList.get(index).path;
        UUID uuid = UUID.randomUUID();
        // Each object name is a fresh random UUID, so uploading the same path twice gives two
        // distinct names.
        OssFileUploader.getInstance().uploadFile(path, "generate_video", uuid.toString(), "mp4", null,
                new UploadCallback() {
                    @Override
                    public void onProgress(float progress) {
                        if (callback != null) {
                            callback.onProgress(index, path, progress);
                        }
                    }

                    @Override
                    public void onUploadFinish(boolean success, String errorMessage, String ossPath) {
                        if (success) {
                            if (callback != null) {
                                uploadedUrls.add(ossPath);
                                callback.onSuccess(index, path);
                            }
                            // The next upload starts only here, after success; on failure the
                            // chain stops and later items are never uploaded.
                            generateFrom(index + 1);
                        } else {
                            if (callback != null) {
                                uploadedUrls.clear();
                                callback.onError(index, path, errorMessage);
                            }
                        }
                    }
                });
    }
}
