/*
 * Times named work stages with one Stopwatch per stage name and reports each finished stage
 * through UmengUtil. Each event is keyed by the stage's English label, and its value joins an
 * image-count range with an elapsed-time range. beginStage starts a stopwatch or keeps one that is
 * running; for stages other than the total, it also records currentStage and posts a
 * "REFRESH_LIST" event. endStage for the same name removes the stopwatch and returns whole
 * seconds. Stopwatches live in a plain HashMap on the one shared instance.
 */
package com.bl.app.manager;

import android.annotation.SuppressLint;

import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.UmengUtil;
import com.google.common.base.Stopwatch;
import com.hwangjr.rxbus.RxBus;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import app.log.DebugLogger;

public class TaskTimeStats {


    public static final String STAGE_IMAGE_GENERATION = "图片生成中";
    public static final String STAGE_DOWNLOAD_RESOURCES = "下载资源";
    public static final String STAGE_AUDIO_PROCESSING = "音频处理";
    public static final String STAGE_VIDEO_SYNTHESIS = "视频合成";
    public static final String STAGE_TOTAL_TASK_TIME = "任务总耗时";
    public static final String STAGE_IMAGE_CROPPING = "图片裁剪";
    /**
     * Static, and changed by beginStage for every stage except the total, so it names the latest
     * stage begun, not the latest ended.
     */
    public static String currentStage = STAGE_IMAGE_GENERATION;
    /**
     * Filled on the first stageName call; a stage name not listed there maps to a null key.
     */
    private HashMap<String, String> stageNames = new HashMap<>();


    /**
     * Upper bounds in minutes, used only for the total-task range.
     */
    public int[] minuteBuckets = new int[]{5, 10, 15, 30, 60};
    /**
     * Upper bounds for the image count; a count of 999 or more matches no range.
     */
    public int[] imageCountBuckets = new int[]{10, 20, 30, 40, 50, 999};


    /**
     * Upper bounds in seconds for every stage except the total.
     */
    public int[] secondBuckets = new int[]{60, 180, 300, 1800};

    private final HashMap<String, Stopwatch> stopwatches = new HashMap<>();


    /**
     * The key is not used; the signature only fits computeIfAbsent.
     */
    private static Stopwatch newStopwatch(String key) {
        return Stopwatch.createUnstarted();
    }

    private TaskTimeStats() {

    }

    private String stageName(String stage) {
        if (stageNames.isEmpty()) {
            stageNames.put(STAGE_IMAGE_GENERATION, "IMAGE_GENERATION");
            stageNames.put(STAGE_DOWNLOAD_RESOURCES, "DOWNLOAD_RESOURCES");
            stageNames.put(STAGE_AUDIO_PROCESSING, "AUDIO_PROCESSING");
            stageNames.put(STAGE_VIDEO_SYNTHESIS, "VIDEO_SYNTHESIS");
            stageNames.put(STAGE_IMAGE_CROPPING, "PICTURE_CROPPING");
            stageNames.put(STAGE_TOTAL_TASK_TIME, "TOTAL_TASK_TIME");

        }
        return stageNames.get(stage);
    }

    private static class StatsHolder {
        private final static TaskTimeStats instance = new TaskTimeStats();

    }

    public static TaskTimeStats getInstance() {

        return StatsHolder.instance;
    }

    public void beginStage(String stage, String taskname) {
        DebugLogger.d(stage + ": " + taskname);
        Stopwatch stopwatch = stopwatches.computeIfAbsent(stage, TaskTimeStats::newStopwatch);
        if (!STAGE_TOTAL_TASK_TIME.equals(stage)) {
            currentStage = stage;
            CustomDialog payload = new CustomDialog("REFRESH_LIST");
            payload.state = 0;
            RxBus.get().post("refresh", payload);
        }

        // A stopwatch that is already running is left alone, so calling beginStage again does not
        // move its start time.
        if (stopwatch.isRunning()) {
            DebugLogger.d(String.format("%s stopwatch is running", stage));
        } else {
            stopwatch.start();
        }
    }

    /**
     * 统计阶段
     *
     * @param stage        阶段
     * @param taskName     名称（方便开发者区分）
     * @param workTaskBean 任务模型
     */
    @SuppressLint("DefaultLocale")
    public long endStage(String stage, String taskName, DBWorkInfo workTaskBean) {
        DebugLogger.d(String.format("stop %s: %s", stage, taskName));
        Stopwatch stopwatch = stopwatches.get(stage);
        // Removing the stopwatch lets the next beginStage start from zero. A stage that was never
        // begun returns 0 and reports nothing.
        if (stopwatch != null) {
            stopwatches.remove(stage);
            stopwatch.stop();
            // Truncated to whole seconds, so 59.9 seconds counts as 59.
            long elapsed = stopwatch.elapsed(TimeUnit.SECONDS);
            DebugLogger.d(String.format("%s: %d秒", stage, elapsed));
            // 找到落入的区间
            int imageCount = workTaskBean.getImageCount();
            String imageZone = "";
            // The first bound above the count picks the range: 25 images gives "20-30张->", and 999
            // or more leaves imageZone empty.
            for (int i = 0; i < imageCountBuckets.length; i++) {
                if (imageCount < imageCountBuckets[i]) {
                    if (i == 0)
                        imageZone = String.format("%d-%d张->", 0, imageCountBuckets[i]);
                    else
                        imageZone = String.format("%d-%d张->", imageCountBuckets[i-1], imageCountBuckets[i]);
                    DebugLogger.d(String.format("图片区间：%s ", imageZone));
                    break;
                }
            }

            String timeZone = "";

            if (STAGE_TOTAL_TASK_TIME.equals(stage)) {
                for (int i = 0; i < minuteBuckets.length; i++) {
                    // 700 seconds is not under 10*60=600 but is under 15*60=900, giving "10-15分钟";
                    // 3600 seconds or more leaves timeZone empty.
                    if (elapsed < ((long) minuteBuckets[i] * 60)) {
                        if (i == 0)
                            timeZone = String.format("%d-%d分钟", 0, minuteBuckets[i]);
                        else
                            timeZone = String.format("%d-%d分钟", minuteBuckets[i-1], minuteBuckets[i]);
                        DebugLogger.d(String.format("时间区间：%s ", timeZone));
                        break;
                    }
                }

            } else {
                for (int i = 0; i < secondBuckets.length; i++) {
                    // 200 seconds gives "180-300秒"; 1800 seconds or more leaves timeZone empty.
                    if (elapsed < secondBuckets[i]) {
                        if (i == 0)
                            timeZone = String.format("%d-%d秒", 0, secondBuckets[i]);
                        else
                            timeZone = String.format("%d-%d秒", secondBuckets[i - 1], secondBuckets[i]);
                        DebugLogger.d(String.format("时间区间：%s ", timeZone));
                        break;
                    }
                }

            }
            HashMap<String, String> map = new HashMap<>();
            // The value joins both ranges, for example "20-30张->10-15分钟"; if either range is
            // empty, only the other part remains.
            map.put(stageName(stage), imageZone + timeZone);
            DebugLogger.d("统计数据：" + GsonUtils.beanToJson(map));
            UmengUtil.timeEventMap(map);
            return elapsed;
        } else {
            DebugLogger.d("没有找到对应的Stopwatch:: " + stage);
            return 0L;
        }
    }

}
