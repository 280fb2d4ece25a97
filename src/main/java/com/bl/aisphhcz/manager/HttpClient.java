/*
 * Drives one generated work (a DBWorkInfo) through its stages, held in status strings.
 * updateWorkInfo is the entry point: it polls the server until remote generation finishes ("1"),
 * downloads images ("2"), downloads TTS audio and subtitles ("3"/"4"), then composes video through
 * FfmpegTaskFactory ("5"). The compose path depends on the work: chat and scroll tweets render a
 * scrolling image into frames, emoji works turn each saved image or GIF into a clip and join them,
 * and other works mix background music with TTS before cropping images into frames. The
 * singleton's currentWorkInfo and the static progress, statusText and generating fields are shared
 * by these stages and by a one-minute timer that pushes progress to a bound foreground service.
 * Compose paths report through onTaskSuccess or onTaskFailed, which save the final status and
 * clear currentWorkInfo and generating.
 */
package com.bl.aisphhcz.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.db.DBManager;
import com.bl.ffmpeg.FfmpegTaskFactory;
import com.bl.app.manager.FileExporter.ExportCallback;
import com.bl.app.manager.AudioMixCallback;
import com.bl.app.manager.AudioPlayer;
import com.bl.app.manager.BgmStepCallback;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.CropImageTask;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.DownloadManager;
import com.bl.app.manager.Mp3MergeStep;
import com.bl.app.manager.SrtDoneCallback;
import com.bl.app.manager.SubtitleStyleCallback;
import com.bl.app.manager.TaskExecutor;
import com.bl.app.manager.TaskExecutor2;
import com.bl.app.manager.TaskRunnable;
import com.bl.app.manager.TaskTimeStats;
import app.download.DownloadListener;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.VideoBackdropBean;
import com.bl.aisphhcz.network.bean.WorkTaskBean;
import com.bl.aisphhcz.network.bean.WorkTaskBean2;
import com.bl.aisphhcz.service.MyForegroundService;
import com.bl.aisphhcz.service.ServiceBinder;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.CommonSetting;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.LogUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.google.common.base.Stopwatch;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import callback.ChatCallback;
import app.log.DebugLogger;

public class HttpClient implements ChatCallback {

  /**
   * Static, so the timer thread, the stages and any UI reading it share one value; the timer
   * raises it by 5 each minute, and success sets it to 100.
   */
  public static int progress = 0;//当前生成进度百分比
  /**
   * notifyProgress stores each title here, so the timer can resend the latest title with the new
   * percentage.
   */
  public static String statusText = "生成中";//当前生成状态
  /**
   * Set true when a stage starts; cleared by onTaskSuccess, onTaskFailed, and updateWorkInfo for a
   * null work or status "8" or "9".
   */
  public static boolean generating = false; // 是否正在生成中
  /**
   * Runs the poll runnable on the main looper, so each reschedule and removeCallbacks in
   * pollTaskStatus acts on the same queue.
   */
  static Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * volatile so the double-checked locking in getInstance publishes a fully built instance to
   * other threads.
   */
  private static volatile HttpClient instance;
  /**
   * Read by many async callbacks and by the timer thread; set to null when a task ends, so a
   * callback that runs after that point gets null.
   */
  public volatile
  DBWorkInfo currentWorkInfo;  // 存当前任务信息
  /**
   * Set only after the foreground service binding started in updateWorkInfo connects; until then
   * notifyProgress only records the title.
   */
  private ServiceBinder taskService;
  /**
   * Recomputed on every mixBgmAndTts call as ttsSeconds + ttsSecondsExtra, so the initial 0 never
   * reaches a mix.
   */
  private float delaySeconds = 0; // 开头延迟时间(秒)
  /**
   * Whole seconds of silence between repeated TTS copies, recomputed as (int) ttsDelay +
   * frameOffsetExtra.
   */
  private int frameOffset = 0; // 每段语音之间的间隔(秒)
  /**
   * This class only reads these six values, in mixBgmAndTts, where each base value is added to its
   * Extra partner.
   */
  float ttsSeconds = 0f;
  float ttsFrames = 0f;
  float ttsDelay = 0f;
  int ttsSecondsExtra = 0;
  int ttsFramesExtra = 0;
  int frameOffsetExtra = 0;
  /**
   * Seconds of silence after the last TTS copy; overwritten with ttsFrames + ttsFramesExtra before
   * use, so the 2 is only a starting value.
   */
  private float tailSeconds = 2f;
  /**
   * When true, mixBgmAndTts asks Utils.getLoopTimes how many TTS copies to join and mixes for the
   * full music length.
   */
  private boolean loopBgm = false;
  /**
   * Number of TTS copies joined in mixBgmAndTts; raised to at least 1 before the loop.
   */
  private int loopTimes = 1;
  /**
   * When true, music under speech is lowered to 28% of its volume; otherwise it stays at one
   * level.
   */
  private boolean useDucking = true;
  private Runnable pollRunnable; // 轮询任务
  /**
   * Milliseconds of waiting already spent on the current poll: the first delay plus 3000 for each
   * reschedule, compared against timeoutMillis (600,000 ms, 10 minutes).
   */
  private long totalDuration = 0;//当前轮询任务总耗时
  private long timeoutMillis = 1000 * 60 * 10;//最大超时时间
  private int pollIntervalMillis = 3 * 1000;//轮询间隔时间
  /**
   * Limits cropImageList and makeVideoFromImageList to 3 image re-downloads; only pollTaskStatus
   * resets it, when it replaces an earlier poll runnable.
   */
  private int retryCount = 0;
  Stopwatch stopwatch = Stopwatch.createStarted();

  /**
   * Each construction starts its own one-minute progress timer; getInstance keeps that to one
   * timer for the shared instance.
   */
  public HttpClient() {
    // 启动定时任务
    startProgressTimer();
  }


  /**
   * Used for type 3 works and for downloads that include GIFs; the work of turning the files into
   * clips runs on TaskExecutor2, and the outcome closes the stage and ends the task with no outer
   * listener.
   */
  private void composeEmojiVideo(DBWorkInfo workInfo) {

    generating = true;
    TaskTimeStats.getInstance().beginStage("视频合成", "");
    processSavedVideos(workInfo, new DownloadListener() {
      @Override
      public void onSuccess(int requestCode, String filePath) {
        TaskTimeStats.getInstance().endStage("视频合成", "表情包推文成功", currentWorkInfo);
        onTaskSuccess(workInfo, null, requestCode);
      }


      @Override
      public void onError(int requestCode, String error) {
        TaskTimeStats.getInstance().endStage("视频合成", "表情包推文失败", currentWorkInfo);
        onTaskFailed(workInfo, null, requestCode, error);
      }

    });
  }

  /**
   * Builds one audio track: joins leading silence, TTS copies with gaps and trailing silence into
   * getSaveTtsMp3CombineStrPath, then mixes the music under it into getMixPath. The listener gets
   * the mix result; when the music duration reads as 0 the method shows a toast and returns
   * without calling it.
   */
  private void mixBgmAndTts(DBWorkInfo workInfo,
      DownloadListener downloadListener) {
    // 背景音量 (调至0-10的范围
    String bgmVolumeStr = workInfo.bgmVolume;
    // 音色音量
    String anchorVolumeStr = workInfo.anchorVolume;
    // An empty voice volume counts as "50"; bgmVolume has no such default and has to parse as a
    // float.
    anchorVolumeStr =
        StringUtil.isEmpty(anchorVolumeStr) ? "50" : anchorVolumeStr;
    // Music volume scale: "50" gives 50 * 0.63 / 10 = 3.15.
    float bgmVolume = (float) (Float.parseFloat(bgmVolumeStr) * 0.63) / 10f;
    float anchorVolume = Float.parseFloat(anchorVolumeStr) / 10f;
    // Voice volume becomes a dB gain: "50" gives 5, above 1, so 5 * 1.3 + 9 = 15.5 dB; "5" gives
    // 0.5, so 0.5 * 9 + 1 = 5.5 dB; "0" stays 0.
    if (anchorVolume>1){
      anchorVolume = (anchorVolume * 1.3f) + 9.0f;
    }else if (anchorVolume>0){
      anchorVolume = (anchorVolume * 9) + 1.0f;
    }
    delaySeconds = ttsSeconds + ttsSecondsExtra;
    frameOffset  = (int) ttsDelay+frameOffsetExtra;
    tailSeconds = ttsFrames+ttsFramesExtra;
    // 背景音乐添加
    String bgmPath = workInfo.bgmPath;

    // An empty path or the bundled diamond track uses diamond.mp3 in the music folder, copied from
    // raw resources only when that file is not there yet.
    if (StringUtil.isEmpty(bgmPath) || bgmPath.contains(
        "diamond.mp3") || bgmPath.contains(
        "diamond.wav")) {
      bgmPath = CommonConfig.getMusicPath() + "diamond.mp3";
      if (!new File(bgmPath).exists()) {
        FileUtil.copyFilesFromRaw(
            BaseApplication.getInstance(),
            R.raw.diamond,
            "diamond.mp3",
            CommonConfig.getMusicPath());
      }
    }
    // Other formats are converted once to a sibling file ending in .mp3, and later calls reuse it;
    // the duration reads below use the .mp3 path straight away.
    if (!bgmPath.endsWith("mp3")) {
      boolean exists = new File(bgmPath + ".mp3").exists();
      if (exists){
        bgmPath += ".mp3";
      }else {
        FfmpegTaskFactory.convertAudio(bgmPath,bgmPath + ".mp3",null);
        bgmPath += ".mp3";
      }
    }
    // concatFilterComplex is a "|"-joined list of files for concatAudio. amixFilterComplex is an
    // ffmpeg if(between(t,a,b)+...) expression marking the silent windows in seconds; its bare
    // "'if(" start is 4 characters, so length() > 4 means some window was added.
    String concatFilterComplex = "";
    String amixFilterComplex = "'if(";
    // Whole seconds of music; 0 is taken as an unreadable file.
    long bgmDuration = AudioPlayer.getDuration(bgmPath) / 1000;
    Long ttsDuration = AudioPlayer.getDuration(workInfo.getSaveTtsMp3Path());
    if (bgmDuration == 0) {
      showToast("音乐损坏或该格式不支持，请重新导入或换首歌");
      return;
    }
    // Utils.getLoopTimes receives millisecond durations here; an IOException is only printed and
    // loopTimes keeps its earlier value.
    if (loopBgm) {
      try {
        loopTimes = Utils.getLoopTimes(ttsDuration,
            AudioPlayer.getDuration(bgmPath), delaySeconds,frameOffset,tailSeconds);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    if (loopTimes < 1) {
      loopTimes = 1;
    }
    // From here ttsDuration is whole seconds, truncated by long division: 12,800 ms becomes 12.
    ttsDuration = ttsDuration / 1000;
    long duration = 0;
    // 上一段间隔结束的时间点
    long lastEnd = 0;
    // Silence files under signPath/.delay/ are named by tenths of a second: a 1.5 s delay uses
    // 15.mp3 and opens the window between 0 and 1, as lastEnd truncates to whole seconds.
    if (delaySeconds > 0) {
      lastEnd = (long) delaySeconds;
      duration = lastEnd;
      concatFilterComplex = CommonConfig.getSignPath() + ".delay/"
          + ((int) (delaySeconds * 10f))
          + ".mp3";
      amixFilterComplex = "'if(between(t\\,0\\,"+lastEnd+"\\)";
    }
    // The last copy gets no gap after it; its end, lastEnd + ttsDuration, is where the tail window
    // starts.
    for (int i = 0; i < loopTimes; i++) {
      if (i ==loopTimes -1){
        if (StringUtil.isEmpty(concatFilterComplex)) {
          concatFilterComplex = workInfo.getSaveTtsMp3Path();
        }else {
          concatFilterComplex = concatFilterComplex + "|" + workInfo.getSaveTtsMp3Path();
        }
        duration = lastEnd + ttsDuration;
        continue;
      }
      // With a gap, each earlier copy is followed by a silence file of frameOffset*10 tenths. With
      // a 1 s delay, 10 s speech, 2 s gaps and 2 copies: i=0 gives window 12 to 14 (even i adds
      // 1), then the last copy ends at 24 and a 2 s tail adds window 24 to 26.
      if (frameOffset> 0){
        concatFilterComplex =
            (StringUtil.isEmpty(concatFilterComplex)?"":concatFilterComplex + "|")+
                workInfo.getSaveTtsMp3Path()+"|"
                + CommonConfig.getSignPath() + ".delay/" +(frameOffset*10)+".mp3";
        long start = duration;
        if (i%2==0){
          start = duration + ttsDuration+1;
        }else {
          start = duration + ttsDuration;
        }
        lastEnd=frameOffset+start;
        if (amixFilterComplex.length()>4){
          amixFilterComplex +="+";
        }
        amixFilterComplex +="between(t\\,"+start+"\\,"+lastEnd+"\\)";
        duration = lastEnd;

        continue;
      }
      // Without gaps, copies are joined back to back; the first one is preceded by the
      // .delay/1.mp3 file when nothing was added yet.
      duration += ttsDuration;
      if (StringUtil.isEmpty(concatFilterComplex)) {
        concatFilterComplex = CommonConfig.getSignPath() + ".delay/1.mp3|" ;
        concatFilterComplex += workInfo.getSaveTtsMp3Path();
      }else {
        concatFilterComplex += "|" + workInfo.getSaveTtsMp3Path();
      }
    }
    if (tailSeconds > 0) {
      concatFilterComplex += "|" + CommonConfig.getSignPath() + ".delay/" + ((int) (tailSeconds * 10f)) + ".mp3";
      long end = (long) (duration +tailSeconds);
      if (amixFilterComplex.length()>4){
        amixFilterComplex +="+";
      }
      amixFilterComplex +="between(t\\,"+duration+"\\,"+end+"\\)";
    }

    // The combined length is rounded to whole seconds by adding 500 ms: 12,600 ms becomes 13 s.
    FfmpegTaskFactory.concatAudio(concatFilterComplex, workInfo.getSaveTtsMp3CombineStrPath(),null);
    long ttsWithDelay = ((AudioPlayer.getDuration(workInfo.getSaveTtsMp3CombineStrPath()) + 500) / 1000);//+500 用于四舍五入
    //双音轨降低背景音以突出人声
    String audioDucking;
    // The expression ends as if(windows, full, low): with bgmVolume 3.15, music is 3.15 inside the
    // silent windows and 3.15 * 0.28, formatted with #.## to about 0.88, during speech.
    if (useDucking) {
      audioDucking = "\\,"
          + bgmVolume + "\\,"
          + Utils.setFormat("#.##", bgmVolume * 0.28 + "") + ")'";//人声段背景音降为28%
    }else {
      audioDucking = "\\,"
          + bgmVolume + "\\," + bgmVolume + ")'";
    }
    // With no window added, the whole 0 to ttsWithDelay range counts as one window, so the music
    // keeps one level throughout.
    if (amixFilterComplex.length()>4){
      amixFilterComplex = amixFilterComplex+audioDucking;
    }else {
      amixFilterComplex = "'if(between(t\\,0\\," + ttsWithDelay + "\\)" + audioDucking;
    }
    // When speech outlasts the music, the mix runs for the speech length; otherwise it runs for
    // the speech length, or for the music length when looping. A voice gain of 0 is sent as "0"
    // without a dB suffix.
    if (ttsWithDelay > bgmDuration) {
      // 背景音乐小于TTS音频
      FfmpegTaskFactory.mixAudio(bgmPath,
          workInfo.getSaveTtsMp3CombineStrPath(),
          ttsWithDelay + "", amixFilterComplex,
          anchorVolume == 0 ? "0" : anchorVolume + "dB",workInfo.getMixPath(),false,downloadListener
      );
      return;
    } else {
      String durationString = ttsWithDelay + "";
      if (loopBgm) {
        //循环播放音乐的话以bgm时长为准
        durationString = bgmDuration + "";
      }
      FfmpegTaskFactory.mixAudio(bgmPath,
          workInfo.getSaveTtsMp3CombineStrPath(),
          durationString, amixFilterComplex,
          anchorVolume == 0 ? "0" : anchorVolume + "dB",workInfo.getMixPath(),true,downloadListener
      );
      return;
    }
  }

  //合成后加字幕或视频背景，然后结束任务
  public final void finishCompose(DBWorkInfo workInfo, DownloadListener downloadListener, int requestCode) {

    // Subtitles win over a backdrop: with a subtitle URL and subtitles switched on, the video size
    // is read first and SubtitleStyleCallback continues the work. Otherwise a bgmTemplate JSON
    // adds a backdrop video, and with neither the task ends as a success.
    if (StringUtil.isNotBlank(workInfo.srtUrl) && CommonSetting.instance().getIsSrt()) {
      String worksCachePath = workInfo.getWorksCachePath();
      Utils.getVideoWidthHeight(worksCachePath,
          new SubtitleStyleCallback(this, workInfo, worksCachePath, downloadListener));
    } else if (StringUtil.isNotBlank(workInfo.bgmTemplate)) {
      VideoBackdropBean videoBackdropBean = GsonUtils.jsonToBean(
          workInfo.bgmTemplate, VideoBackdropBean.class);
      // A missing backdrop file only shows a toast; the task still ends as a success, with the
      // video that has no backdrop.
      if (!StringUtil.isNotBlank(videoBackdropBean.getLocalPath()) || !FileUtil.isExist(
          videoBackdropBean.getLocalPath())) {
        showToast("视频背景丢失");
        TaskTimeStats.getInstance().endStage("视频合成", "", currentWorkInfo);
        onTaskSuccess(workInfo, downloadListener, requestCode);
      } else {
        FfmpegTaskFactory.addVideoBackdrop(
            workInfo.getWorksCacheMp4Path(), videoBackdropBean.getLocalPath(),
            workInfo.getWorksCacheVideoBackdropMp4Path(), 0,
            new DownloadListener() {
              @Override
              public void onError(int requestCode, String error) {
                TaskTimeStats.getInstance().endStage("视频合成", "视频合成失败", currentWorkInfo);
                onTaskFailed(workInfo, downloadListener, requestCode, error);
              }

              @Override
              public void onSuccess(int requestCode, String filePath) {
                TaskTimeStats.getInstance().endStage("视频合成", "", currentWorkInfo);
                onTaskSuccess(workInfo, downloadListener, requestCode);
              }
            }
        );

      }
    } else {
      TaskTimeStats.getInstance().endStage("视频合成", "", currentWorkInfo);
      onTaskSuccess(workInfo, downloadListener, requestCode);
    }
  }

  /**
   * Double-checked locking: the unsynchronized check skips the lock once the instance exists, and
   * the second check stops two threads that both saw null from building two.
   */
  public static HttpClient getInstance() {
    if (instance == null) {
      synchronized (HttpClient.class) {
        if (instance == null) {
          instance = new HttpClient();
        }
      }
    }
    return instance;
  }

  /**
   * 生产中 生成mp3 合成视频
   */
  private void startTask(DBWorkInfo workInfo) {
    // The "5" status is set only in memory here; it is saved by later DB updates such as
    // onTaskSuccess or onTaskFailed.
    workInfo.status = "5";
    generating = true;
    currentWorkInfo = workInfo;
    notifyProgress("生成视频", progress);
    switch (currentWorkInfo.type) {
      case 4: // 聊天推文
        DebugLogger.d("聊天推文");
        // The ratio is width over height: 1.7777778 is 16:9 and 0.5625 is 9:16, and
        // cropChatTweetFrames divides the background width by it to get the canvas height.
        startChatTweet(currentWorkInfo, 1.7777778f);
        break;
      case 5: // 滚动推文
        DebugLogger.d("滚动推文");
        startChatTweet(currentWorkInfo, 0.5625f);
        break;
      case 6:
      case 7:
      case 1:
      case 2:
        DebugLogger.d("合并语音和字幕");
        startCompose(currentWorkInfo);
        break;
      case 3:
        DebugLogger.d("Emoji图片资源转成视频");
        composeEmojiVideo(workInfo);
        break;
      default:
        DebugLogger.d("合并语音和字幕");
        startCompose(currentWorkInfo);
    }

  }

  //裁剪组合图片到图片文件夹,并将图片合成为视频
  private void cropImagesToFrames(List imagePaths, String workPath, Double size,
      Integer videoRatio, DownloadListener downloadListener) {
    try {
      int frameRate = currentWorkInfo.frameRate;
      int startIndex = 0;
      CountDownLatch countDownLatch = new CountDownLatch(imagePaths.size());
      String saveImageTempPath = workPath + "img/";
      FileUtil.deleteDir(
          saveImageTempPath);//先删除该任务的所有图片裁切文件, 避免本文件夹下面的所有图片全都合成为视频
      FileUtil.createDir(saveImageTempPath);
      TaskTimeStats.getInstance().beginStage("图片裁剪", "");

      for (int i = 0; i < imagePaths.size(); i++) {
        String imagePath = (String) imagePaths.get(i);
        double secondPerImage = size / imagePaths.size();
        int curFrameSum = (int) Math.round(secondPerImage * frameRate);
        TaskExecutor.getInstance()
            .execute(
                new TaskRunnable(this,
                    imagePath,
                    curFrameSum,
                    startIndex,
                    saveImageTempPath,
                    videoRatio,
                    countDownLatch));
        // Each task writes its own index range, so tasks can finish in any order without
        // overwriting each other.
        startIndex += curFrameSum;
      }
      countDownLatch.await();
      TaskTimeStats.getInstance().endStage("图片裁剪", "", currentWorkInfo);
      TaskTimeStats.getInstance().beginStage("视频合成", "");
      FfmpegTaskFactory.imagesToVideo(frameRate, workPath + "img/",
          size,
          currentWorkInfo.resolution,
          currentWorkInfo.getWorksCacheTransferPath(),
          downloadListener);

    } catch (InterruptedException e) {
      // An interrupt while waiting is rethrown unchecked on the executor thread; no failure is
      // reported to the listener.
      throw new RuntimeException(e);
    }
  }

  //处理保存的视频文件
  private void processSavedVideos(DBWorkInfo workInfo, DownloadListener downloadListener) {
    // Runs on TaskExecutor2 because it converts, pads and crops each file one after another.
    TaskExecutor2.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        File saveImageTempPathFile = new File(workInfo.imageSavePath);
        String[] list = saveImageTempPathFile.list();
        // Every file in the folder counts toward the share, GIFs and still images alike; an empty
        // or missing folder counts as 1.
        int sum = 1;
        if (list != null && list.length > 0) {
          sum = list.length;
        }
        // 计算每个视频预期的时长
        long videoDuration = Math.round(
            AudioPlayer.getDuration(workInfo.getSaveTtsMp3Path()) / 1000 / (float)sum);
        // 处理每个视频
        File[] gifs = saveImageTempPathFile.listFiles(new FileFilter() {
          @Override
          public boolean accept(File file) {
            String extensionFromUrl = FileUtil.getExtensionNameFromUrl(file.getAbsolutePath());
            return "gif".equals(extensionFromUrl);
          }
        });
        if (gifs != null && gifs.length > 0){
          for (File gif : gifs) {
            String absolutePath = gif.getAbsolutePath();
            String gifName = FileUtil.getFileNameNoEx(gif.getName()) + ".mp4";
            String saveVideoPathFroder = workInfo.getSaveVideoPath();
            File gifMp4 = new File(saveVideoPathFroder, gifName);
            int[] imageSize = readImageSize(absolutePath);
            FfmpegTaskFactory.gifToVideo(absolutePath,gifMp4.getAbsolutePath(),imageSize[0],imageSize[1],workInfo.videoRatio,null);
            long currentDuration = AudioPlayer.getDuration(
                gifMp4.getAbsolutePath()) / 1000;
            // A clip whose duration reads as 0 counts as 1 s, so a short GIF is still padded.
            if (currentDuration <= 0){
              currentDuration = 1;
            }
            if (currentDuration < videoDuration) {
              // 如果小于预期时长，补齐到预期时长
              File noCropMp4 = new File(saveVideoPathFroder, "old_" + gifName);
              boolean renameTo = gifMp4.renameTo(noCropMp4);
              if (renameTo){
                FfmpegTaskFactory.padVideo(noCropMp4.getAbsolutePath(), gifMp4.getAbsolutePath(),
                    videoDuration * 1f, false, new DownloadListener() {
                      @Override
                      public void onSuccess(int requestCode, String filePath) {
                        noCropMp4.delete();
                      }
                    });
              }

            } else if (currentDuration > videoDuration) {
              // 如果超过预期时长，裁剪视频
              File noCropMp4 = new File(saveVideoPathFroder, "old_" + gifName);
              boolean renameTo = gifMp4.renameTo(noCropMp4);
              if (renameTo){
                FfmpegTaskFactory.cutVideo(noCropMp4.getAbsolutePath(), "0",
                    videoDuration * 1f, gifMp4.getAbsolutePath(), new DownloadListener() {
                      @Override
                      public void onSuccess(int requestCode, String filePath) {
                        noCropMp4.delete();
                      }

                      @Override
                      public void onError(int requestCode, String error) {
                        showToast("裁剪失败");
                      }
                    });
              }

            }
          }
        }
        File[] images = saveImageTempPathFile.listFiles(new FileFilter() {
          @Override
          public boolean accept(File file) {
            String extensionFromUrl = FileUtil.getExtensionNameFromUrl(file.getAbsolutePath());
            return !"gif".equals(extensionFromUrl);
          }
        });
        if (images != null && images.length > 0){
          for (File image : images) {
            String absolutePath = image.getAbsolutePath();
            File videoFile = new File(workInfo.getSaveVideoPath(),
                FileUtil.getFileNameNoEx(image.getName()) + ".mp4");
            // Still images become clips of the same share at 25 fps; splitImageToVideo reuses one
            // frame folder, so these calls have to run in turn, as in this loop.
            splitImageToVideo(absolutePath,
                workInfo.getSaveImageTempPath(), videoFile.getAbsolutePath(), videoDuration,
                DataManager.getInstance().findRatioByResolution(workInfo.resolution).id);
          }
        }
        // 合并所有视频
        concatVideos(workInfo, downloadListener);
      }
    });
  }

  private void notifyProgress(String title, int progress) {
    // Stored even when the service is not bound yet, so the timer can send this title later.
    statusText = title;
    if (taskService != null) {
      taskService.updateProgress(title, progress);
    }
  }

  /**
   * Shows an error of the running step in the task notification, at the current progress.
   */
  public void notifyError(String message) {
    notifyProgress(message, progress);
  }

  //下载音频和字幕
  private void downloadTtsAndSrt(DBWorkInfo workInfo) {
    DebugLogger.d("开始下载TTS");
    generating = true;
    // After a successful download the work moves to status "5"; any GIF in the image folder sends
    // it down the emoji path, otherwise the TTS path is kept and composing starts.
    DownloadManager.getInstance().downloadTtsFiles(workInfo, new ExportCallback() {
      @Override
      public void onSuccess(String filePath) {
        TaskTimeStats.getInstance().endStage("下载资源", "", currentWorkInfo);
        String[] gifs = new File(workInfo.imageSavePath).list(new FilenameFilter() {
          @Override
          public boolean accept(File file, String name) {
            String extensionFromUrl = FileUtil.getExtensionNameFromUrl(name);
            return "gif".equals(extensionFromUrl);
          }
        });
        workInfo.status = "5";
        if (gifs != null && gifs.length > 0) {
          composeEmojiVideo(workInfo);
        } else {
          workInfo.ttsSavePath = filePath;
          startCompose(workInfo);
        }
        // The save happens after composing has been started, so it records status "5" and, on the
        // non-GIF path, the new ttsSavePath.
        DBManager.getWorkInfoDao().update(workInfo);
      }

      @Override
      public void onError(String error) {
        TaskTimeStats.getInstance().endStage("下载资源", "音频和字幕下载失败", currentWorkInfo);
        // Uses code 400 and no listener; the download error text is appended to the message saved
        // on the work.
        onTaskFailed(workInfo, null, 400, "音频和字幕下载失败" + error);
      }
    });
  }

  //渲染聊天推文图片（帧序列）
  private void renderChatTweetFrames(DBWorkInfo workInfo, String saveImageTempPath,
      String imagePath, float videoRatio, ResponseCallback listener) {
    try {
      TaskTimeStats.getInstance().beginStage("视频合成", "聊天/滚动推文");
      int frameRate = workInfo.frameRate;
      // 创建页面图片保存路径
      String path = saveImageTempPath + "img/";
      // The frame folder is cleared first so frames from an earlier run do not end up in this
      // video.
      FileUtil.deleteDir(path);
      FileUtil.createDir(path);
      // Scroll speed is 2 pixels per frame; the returned frame count sets the video length: 500
      // frames at 25 fps is 20.0 s.
      int frames =
          cropChatTweetFrames(imagePath, 0, path, 2, videoRatio, null);
      //使用临时图片渲染
      FfmpegTaskFactory.imagesToVideo(frameRate,
          saveImageTempPath + "img/", frames/(double)frameRate, currentWorkInfo.resolution,
          currentWorkInfo.getWorksCacheTransferPath(),new BgmStepCallback(this,workInfo,listener));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  //合并音乐
  private void mergeAudio(DBWorkInfo workInfo, String videoPath, String mp3Path, String outPath,
      DownloadListener downloadListener) {
    // outPath is checked after adding audio; only a non-empty file lets the chain go on to
    // subtitles, which read that same TTS cache file in the callers here.
    File file = new File(outPath);
    DebugLogger.d("compositeVideoAddMP3");
    FfmpegTaskFactory.addAudio(videoPath, mp3Path,
        outPath,2, new DownloadListener() {
          @Override
          public void onSuccess(int requestCode, String filePath) {
            if (file.exists() && file.length() > 0) {
              addSubtitles(workInfo, workInfo.getWorksCacheTTS(),
                  workInfo.getWorksCacheSrtMp4Path(), downloadListener, requestCode);
            } else {
              downloadListener.onError(-1, "srt文件不存在或者损坏!");
            }
          }
        });
  }

  private void addSubtitles(DBWorkInfo workTaskBean, String videoPath, String outPath,
      DownloadListener downloadListener, int code) {
    // Subtitles are added only when the work has a subtitle URL and the setting is on; otherwise
    // the listener, if any, gets mp4CachePath at once.
    if (StringUtil.isNotBlank(workTaskBean.srtUrl) && CommonSetting.instance().getIsSrt()) {
      FileUtil.delFile(outPath);
      // Size and left margin depend on the ratio id: id 1 scales size by 9/16 in integer math (40
      // becomes 22), id 2 sets margin 45, id 3 scales by 3/4 and sets margin 50, and any other id
      // keeps margin 70.
      int id = DataManager.getInstance().findRatioByResolution(workTaskBean.resolution).id;
      // videoSubtitleSize has to be an integer string; parseInt throws otherwise.
      int videoSubtitleSize = Integer.parseInt(workTaskBean.videoSubtitleSize);
      int videoSubtitleLeft = 70;
      if (id == 1){
        videoSubtitleSize = videoSubtitleSize*9/16;
      }else if (id == 2){
        videoSubtitleLeft = 45;
      }else if (id == 3){
        videoSubtitleSize = videoSubtitleSize*3/4;
        videoSubtitleLeft = 50;
      }
      DebugLogger.d("compositeVideoAddSrt");
      FfmpegTaskFactory.addSubtitles(
          videoPath,
          workTaskBean.getSaveTtsSrtPath(),
          workTaskBean.videoSubtitle,
          workTaskBean.videoSubtitleColor,
          videoSubtitleSize+"",
          videoSubtitleLeft+"",
          outPath, downloadListener
      );
    } else {
      if (downloadListener != null) {
        downloadListener.onSuccess(code, workTaskBean.mp4CachePath);
      }
    }
  }

  /**
   * Writes the same image as curFrameSum numbered JPEGs, from startIndex to startIndex +
   * curFrameSum - 1, so a still image fills its share of the sequence; the first failure stops the
   * loop and leaves later indices unwritten.
   */
  private void copyImageFrames(String framePath, int curFrameSum, int startIndex,
      String saveImageTempPath) {
    for (int i = 0; i < curFrameSum; i++) {
      int index = startIndex + i;
      try {
        String path = saveImageTempPath + index + ".jpg";
        Bitmap bitmap = BitmapFactory.decodeFile(framePath);
        File outFile = new File(path);
        if (outFile.exists()) {
          outFile.delete();
        }
        FileUtil.saveBitmapToFile(bitmap, path);
      } catch (Exception copyError) {
        DebugLogger.e(
            String.format("复制图片失败，图片地址：%s，错误信息：%s", framePath, copyError.getMessage()));
        break;
      }
    }
  }

  //拼接视频
  private void concatVideos(DBWorkInfo workInfo, DownloadListener downloadListener) {
    // Gathers the per-image clips, joins them in numeric order, then adds either the music-and-TTS
    // mix or the plain TTS before subtitles.
    File file = new File(workInfo.getSaveVideoPath());
    File concatFile = new File(workInfo.getWorksCacheConcat());

    // 获取所有生成的视频文件
    File[] videoFiles = file.listFiles();
    if (videoFiles != null && videoFiles.length > 0) {
      List<String> videoPaths = new ArrayList<>();

      // 按文件名中的数字排序
      Arrays.sort(videoFiles, new Comparator<File>() {
        @Override
        public int compare(File file1, File file2) {
          String name1 = FileUtil.getFileNameNoEx(file1.getName());
          String name2 = FileUtil.getFileNameNoEx(file2.getName());

          // 尝试解析文件名中的数字部分，无法解析时按0处理
          int num1 = 0;
          int num2 = 0;
          try {
            num1 = Integer.parseInt(name1);
          } catch (NumberFormatException e) {
          }
          try {
            num2 = Integer.parseInt(name2);
          } catch (NumberFormatException e) {
          }
          return num1 - num2;
        }
      });

      // 添加所有视频文件
      for (File videoFile : videoFiles) {
        // Empty or missing files are left out so one failed clip does not break the join.
        if (videoFile.exists() && videoFile.length() > 0) {
          videoPaths.add(videoFile.getAbsolutePath());
        }
      }
      FfmpegTaskFactory.concatVideos(videoPaths, workInfo.getWorksCacheConcat(),null);
      // The joined file is checked right after the call, since the join gets no listener.
      if (concatFile.exists() && concatFile.length() > 0) {
        if (StringUtil.isNotBlank(workInfo.bgmPath)) {
          mixBgmAndTts(workInfo, new DownloadListener() {

            @Override
            public void onSuccess(int requestCode, String filePath) {
              mergeAudio(workInfo, workInfo.getWorksCacheConcat(), workInfo.getMixPath(),
                  workInfo.getWorksCacheTTS(), downloadListener);
            }
          });
        } else {
          mergeAudio(workInfo, workInfo.getWorksCacheConcat(),
              workInfo.getSaveTtsMp3Path(), workInfo.getWorksCacheTTS(),
              downloadListener);
        }
      } else {
        downloadListener.onError(-1, "拼接视频不存在, 或者被损坏!");
      }
    } else {
      downloadListener.onError(-1, "拼接需要的资源不存在, 或者被损坏!");
    }
  }

  /**
   * Static entry so code that holds only a manager reference can start a crop; it forwards
   * unchanged to cropImage through cropImageTask.
   */
  public static void runCropImage(HttpClient manager, String imagePath, int frameSum, int startIndex,
      String outPath,
      Integer cropType,
      CountDownLatch countDownLatch) {
    manager.cropImageTask(imagePath, frameSum, startIndex, outPath, cropType, countDownLatch);
  }

  /**
   * Status "8" and the error are saved before the listener hears of it, then the notification
   * shows failure at 100; the shared progress field itself is left unchanged.
   */
  public final void onTaskFailed(DBWorkInfo workInfo, DownloadListener downloadListener, int requestCode,
      String error) {
    workInfo.status = "8";
    workInfo.mp4CachePath = workInfo.getWorksCachePath();
    workInfo.error = error;
    TaskTimeStats.getInstance().endStage("任务总耗时", "失败", workInfo);
    DBManager.getWorkInfoDao().update(workInfo);
    if (downloadListener != null) {
      downloadListener.onError(requestCode, error);
    }
    notifyProgress("生成失败", 100);
    LogUtils.saveLogFile2("生成失败 errorMessage::" + error);
    LogUtils.saveLogFile2("生成失败 workTaskBean::" + GsonUtils.beanToJson(workInfo));
    currentWorkInfo = null;
    generating = false;
  }

  /**
   * Status "9", the cover and the cache path are saved before the listener gets the video path,
   * and progress is set to 100 before currentWorkInfo and generating are cleared.
   */
  public final void onTaskSuccess(DBWorkInfo workTaskBean, DownloadListener downloadListener,
      int requestCode) {
    TaskTimeStats.getInstance().endStage("任务总耗时", "成功", currentWorkInfo);
    workTaskBean.status = "9";
    workTaskBean.mp4CachePath = workTaskBean.getWorksCachePath();
    workTaskBean.getCoverUrlAndSave();
    DBManager.getWorkInfoDao().update(workTaskBean);
    if (downloadListener != null) {
      downloadListener.onSuccess(requestCode, workTaskBean.mp4CachePath);
    }
    progress = 100;
    notifyProgress("生成成功", progress);
    currentWorkInfo = null;
    generating = false;
  }

  private void cropImageJob(String imagePath, int frameSum, int startIndex, String outPath,
      Integer cropType,
      CountDownLatch countDownLatch) {
    cropImage(imagePath, frameSum, startIndex, outPath, cropType, countDownLatch);
  }

  public static void runCropImageJob(HttpClient manager, String imagePath, int frameSum,
      int startIndex, String outPath,
      Integer cropType,
      CountDownLatch countDownLatch) {
    manager.cropImageJob(imagePath, frameSum, startIndex, outPath, cropType, countDownLatch);
  }

  //下载图片
  private void downloadImages(DBWorkInfo workInfo) {
    // A work with no image list skips downloading and goes straight to TTS and subtitles with
    // status "3"; otherwise status "3" and the image folder are saved only after a successful
    // download.
    DebugLogger.d("开始下载image");
    generating = true;
    //进行下载
    DebugLogger.d(GsonUtils.beanToJson(workInfo.getImages()));
    if (workInfo.getImages() == null || workInfo.getImages().isEmpty()) {
      workInfo.status = "3";
      DBManager.getWorkInfoDao().update(workInfo);
      currentWorkInfo = workInfo;
      downloadTtsAndSrt(workInfo);
    } else {
      TaskTimeStats.getInstance().beginStage("下载资源", "");
      DownloadManager.getInstance().downloadImages(workInfo, new ExportCallback() {
        @Override
        public void onError(String error) {
          TaskTimeStats.getInstance().endStage("下载资源", "图片下载失败", currentWorkInfo);
          // Uses code 400 and no listener, with a fixed message; the download error text is not
          // stored.
          onTaskFailed(workInfo, null, 400, "图片下载失败");
        }

        @Override
        public void onSuccess(String filePath) {
          workInfo.status = "3";
          workInfo.imageSavePath = filePath;
          DBManager.getWorkInfoDao().update(workInfo);
          currentWorkInfo = workInfo;
          downloadTtsAndSrt(workInfo);
        }
      });
    }
  }

  /**
   * Reads only the header, so no pixel memory is used; when decoding fails BitmapFactory leaves -1
   * in both values.
   */
  private int[] readImageSize(String absolutePath) {
    int[] size = new int[2];
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true; // Don't load the image into memory
    BitmapFactory.decodeFile(absolutePath, options);
    size[0] = options.outWidth;
    size[1] = options.outHeight;
    return size;
  }

  /**
   * 将静态图片转换为指定时长的视频
   */
  private void splitImageToVideo(String imagePath,String saveImageTempPath,String outPath, long singleVideoDuration, int videoSizeID) {
    // One shared img/ folder is cleared on every call, so calls must not overlap.
    String saveImageTempPath2 = saveImageTempPath + "img/";
    FileUtil.deleteDir(saveImageTempPath2);
    FileUtil.createDir(saveImageTempPath2);
    int frameRate = 25;
    // Fixed 25 fps: an 8 s clip needs round(25 * 8) = 200 frames.
    int frameSum = Math.round(frameRate * singleVideoDuration);
    cropImage(imagePath, frameSum, 0, saveImageTempPath2,videoSizeID,null);
    FfmpegTaskFactory.imagesToVideo(frameRate, saveImageTempPath2, singleVideoDuration,
        currentWorkInfo.resolution, outPath, null);
  }

  private void composeVideo(DBWorkInfo workTaskBean, List<String> saveImagePathAsList, String mp3File,
      float videoRatio, String corpSize, String saveMp4Path,
      DownloadListener downloadListener) {
    // Without images, the local video is scaled to the chosen size and AudioMixCallback then adds
    // the audio.
    if (saveImagePathAsList == null || saveImagePathAsList.isEmpty()) {
      //没图片直接和音频字符串合成
      DebugLogger.d("compositeVideoAddMP3");
      TaskTimeStats.getInstance().beginStage("视频合成", "");
      FfmpegTaskFactory.scaleVideo(
          workTaskBean.videoLocal, corpSize,
          workTaskBean.getZoomAndBlackBoxVideoMp4Path(),new AudioMixCallback(this,workTaskBean,mp3File,saveMp4Path,downloadListener));
    } else {
      TaskTimeStats.getInstance().beginStage("视频合成", "");
      // Image video length is the audio length plus 1.5 s, truncated to whole seconds: 12,300 ms
      // gives 13.
      Double size = Long.valueOf(
              (long) ((FfmpegTaskFactory.getDuration(mp3File) / 1000) +
                  1.5))
          .doubleValue();
      cropImageList(saveImagePathAsList, size, workTaskBean.getSaveImageTempPath(),
          DataManager.getInstance().findRatioByResolution(corpSize).id,new Mp3MergeStep(this,mp3File,saveMp4Path,workTaskBean,downloadListener));

    }
  }

  /**
   * Both this method and cropImageJob pass their arguments straight to cropImage; each has a
   * static runner above or below.
   */
  private void cropImageTask(String imagePath, int frameSum, int startIndex, String outPath,
      Integer cropType,
      CountDownLatch countDownLatch) {
    cropImage(imagePath, frameSum, startIndex, outPath, cropType, countDownLatch);
  }

  //生成聊天/滚动推文
  private void startChatTweet(DBWorkInfo workTaskBean, float videoRatio) {
    renderChatTweet(workTaskBean, videoRatio, null);
  }

  //合成图片为视频
  private void makeVideoFromImages(DBWorkInfo workTaskBean, List imagePaths, String workPath, Double size,
      Integer corpSize, DownloadListener downloadListener) {
    try {
      int frameRate = workTaskBean.frameRate;
      int startIndex = 0;
      CountDownLatch countDownLatch = new CountDownLatch(imagePaths.size());

      // 创建页面图片保存路径
      String path = workPath + "img/";
      FileUtil.deleteDir(path);
      FileUtil.createDir(path);

      for (int i = 0; i < imagePaths.size(); i++) {
        String imagePath = (String) imagePaths.get(i);
        double secondPerImage = size / imagePaths.size();
        int curFrameSum = (int) Math.round(secondPerImage * frameRate);
        TaskExecutor.getInstance()
            .execute(
                new CropImageTask(this,
                    imagePath,
                    curFrameSum,
                    startIndex,
                    path,
                    corpSize,
                    countDownLatch));
        startIndex += curFrameSum;
      }
      countDownLatch.await();

      FfmpegTaskFactory.imagesToVideo(frameRate, workPath + "img/",
          size,
          workTaskBean.resolution,
          workTaskBean.getWorksCachePath(),
          new SrtDoneCallback(this,workTaskBean,downloadListener));
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns false in every case, so the check in updateWorkInfo only logs when this changes.
   */
  public boolean hasTask() {
    return false;
  }

  /**
   * With a music path, the music and TTS are mixed first and the work's timestamp is saved before
   * the mix is used as the audio; a mixing error only closes the audio stage. Without music, the
   * raw TTS track is used.
   */
  public void composeWork(DBWorkInfo workTaskBean,
      DownloadListener downloadListener) {
    generating = true;
    if (StringUtil.isNotBlank(workTaskBean.bgmPath)) {
      TaskTimeStats.getInstance().beginStage("音频处理", "");
      mixBgmAndTts(workTaskBean, new DownloadListener() {
        @Override
        public void onError(int requestCode, String error) {
          TaskTimeStats.getInstance().endStage("音频处理", "添加背景音乐失败", currentWorkInfo);
        }

        @Override
        public void onSuccess(int requestCode, String filePath) {
          TaskTimeStats.getInstance().endStage("音频处理", "", currentWorkInfo);
          workTaskBean.timeStamp = System.currentTimeMillis();
          DBManager.getWorkInfoDao().update(workTaskBean);
          DebugLogger.d("compositeVideo");
          composeVideo(workTaskBean, workTaskBean.getSaveImagePathAsList(),
              workTaskBean.getMixPath(),
              workTaskBean.videoRatio, workTaskBean.resolution,
              workTaskBean.getWorksCachePath(),
              downloadListener);
        }
      });
    } else {
      DebugLogger.d("compositeVideo");
      composeVideo(workTaskBean, workTaskBean.getSaveImagePathAsList(), workTaskBean.getSaveTtsMp3Path(),
          workTaskBean.videoRatio, workTaskBean.resolution, workTaskBean.getWorksCachePath(),
          downloadListener);
    }
  }

  //读取文件文本
  public void readFileText(String filePath) {
    //读取文件
    try {
      File file = new File(filePath);
      FileInputStream fis = new FileInputStream(file);
      byte[] buffer = new byte[1024];
      int len;
      StringBuilder stringBuilder = new StringBuilder();
      while ((len = fis.read(buffer)) != -1) {
        stringBuilder.append(new String(buffer, 0, len));
      }
      fis.close();
      String result = stringBuilder.toString();
      // 将所有数字替换为1
      result = result.replaceAll("\\d+", "1");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //根据传入的画布高度分析和裁切图片以实现移动画布的效果
  public int cropChatTweetFrames(String imagePath, int startIndex, String outPath,
      int scrollSpeed, float videoRatio, final CountDownLatch countDownLatch) {
    int frameIndex = 0;
    Bitmap bgBitmap = BitmapFactory.decodeFile(CommonConfig.getChatTweetImageBgPath());
    int bgWidth = bgBitmap.getWidth();
    int bgHeight = bgBitmap.getHeight();
    // With a 720-pixel-wide background and ratio 0.5625, the canvas is 1280 pixels high.
    int canvasHeight = (int) (bgWidth / videoRatio);
    try {
      DebugLogger.d("开始裁剪图片：" + imagePath);
      DebugLogger.d("开始裁剪图片：isExist = " + FileUtil.isExist(imagePath));
      Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

      int imgWidth = bitmap.getWidth();
      int imgHeight = bitmap.getHeight();
      int widthDiff = (bgWidth - imgWidth);
      // left is used as both the x and y offset, so the side and top margins match: a 680-pixel
      // image on a 720 background gives left 20 and a 1240-pixel window that ends at 1260, leaving
      // 20 at the bottom.
      int left = widthDiff / 2;
      int windowHeight = (imgWidth != bgWidth) ? (canvasHeight - widthDiff) : canvasHeight;
      DebugLogger.d(
          "图片裁剪宽高：" + "width = " + imgWidth + ":height = " + imgHeight + ":height2 = "
              + windowHeight);
      DebugLogger.d(
          "背景图片裁剪宽高：" + bgWidth + ":" + bgHeight + ":heightBg2 = " + canvasHeight);
      DebugLogger.d("背景图与字图宽度差 widthDiff：" + widthDiff);
      DebugLogger.d("背景图与字图宽度差 interval ：" + left);
      // Scrolls when the image is taller than the canvas or when called with a start index;
      // otherwise it repeats one still frame.
      if (canvasHeight < imgHeight || startIndex != 0) {
        //剪切到底,imgHeight - windowHeight
        int temp = 0;
        // The offset grows by scrollSpeed before each crop, so the first frame starts at 2, not 0.
        // With a 2000-pixel image and a 1240 window it writes 380 frames, the last at 760. A crop
        // that would pass the bottom makes createBitmap throw, and the catch keeps the frames
        // already saved.
        while (temp + windowHeight < imgHeight) {
          temp += scrollSpeed;
          // 从图片中提取帧

          Bitmap frame = Bitmap.createBitmap(bitmap, 0, temp, imgWidth, windowHeight);
          Bitmap bgCopyBitmap = Bitmap.createBitmap(bgWidth, canvasHeight,
              Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(bgCopyBitmap);
          // 将底图绘制到新图像
          canvas.drawBitmap(bgBitmap, 0, 0, null);
          // 将上图绘制到新图像中间
          canvas.drawBitmap(frame, left, left, null);
          // 保存帧
          String path = outPath + (startIndex + frameIndex++) + ".jpg";
          FileUtil.saveBitmapToFile(bgCopyBitmap, path);
          frame.recycle();
        }
        bitmap.recycle();
      } else {
        // The still case lasts the configured video duration: 10 s at 25 fps gives 250 identical
        // frames; it reads currentWorkInfo, so that field has to be set.
        int curFrameSum = ConfigManager.getInstance().getVideoDuration() * currentWorkInfo.frameRate;//视频时长*帧率
        for (int i = 0; i < curFrameSum; i++) {
          Bitmap bgCopyBitmap = Bitmap.createBitmap(bgWidth, canvasHeight,
              Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(bgCopyBitmap);
          // 将底图绘制到新图像
          canvas.drawBitmap(bgBitmap, 0, 0, null);
          // 将上图绘制到新图像中间
          canvas.drawBitmap(bitmap, left, left, null);
          // 保存帧
          String path = outPath + (startIndex + frameIndex++) + ".jpg";
          FileUtil.saveBitmapToFile(bgCopyBitmap, path);
        }
        bitmap.recycle();
      }

    } catch (Exception error) {
      DebugLogger.d("图片切割失败，不平移图片，错误信息为:" + error);
    } finally {
      // The latch is counted and the background recycled on every path, even after an exception.
      if (countDownLatch != null) {
        countDownLatch.countDown();
      }

      bgBitmap.recycle();
    }
    return frameIndex;
  }

  public void renderChatTweet(DBWorkInfo workTaskBean, float videoRatio,
      ResponseCallback listener) {
    // Always uses the one configured chat-tweet image; when it is missing the method only logs and
    // returns, leaving the task where it is.
    String imagePath = CommonConfig.getChatTweetImagePath();
    if (!FileUtil.isExist(imagePath)){
      DebugLogger.d("图片不可为空");
      return;
    }
    DebugLogger.d("聊天推文图片：" + imagePath);
    String saveImageTempPath = workTaskBean.getSaveImageTempPath();
    TaskExecutor2.getInstance()
        .execute(() ->
            renderChatTweetFrames(
                workTaskBean, saveImageTempPath, imagePath, videoRatio, listener
            ));
  }

  //裁剪组合图片到图片文件夹,并将图片合成为视频
  public void cropImageList(List<String> imagePaths, Double size, String workPath,
      Integer corpSize, DownloadListener downloadListener) {
    // An empty list only logs, and the listener is not called.
    if (imagePaths == null || imagePaths.isEmpty()) {
      DebugLogger.d("图片不可为空");
      return;
    }
    // Only the first image is checked; when it is missing, images are downloaded again, which
    // starts the pipeline again through TTS and compose, at most 3 times until pollTaskStatus
    // resets the count.
    if (retryCount < 3 && !FileUtil.isExist(imagePaths.get(0))) {
      downloadImages(currentWorkInfo);
      retryCount++;
      return;
    }
    DebugLogger.d("图片列表：" + GsonUtils.beanToJson(imagePaths));

    TaskExecutor2.getInstance().execute(() ->
        cropImagesToFrames(imagePaths, workPath, size,
            corpSize, downloadListener)
    );
  }

  //开启循环 不断轮询任务
  public void pollTaskStatus() {
    DebugLogger.d("requestTask");
    // Polls only for a current work in status "1"; any earlier poll is cancelled and the counters
    // reset first.
    if (currentWorkInfo == null) {
      DebugLogger.d("暂无任务");
      return;
    }
    if (!"1".equals(currentWorkInfo.status)) {
      DebugLogger.d("任务不在生产中：：" + currentWorkInfo.status);
      return;
    }

    if (pollRunnable != null) {
      totalDuration = 0;
      retryCount = 0;
      mainHandler.removeCallbacks(pollRunnable);
    }
    TaskTimeStats.getInstance().beginStage("任务总耗时", "");
    TaskTimeStats.getInstance().beginStage("图片生成中", "");

    // 根据文本长度设置请求时间
    int length = currentWorkInfo.txt.length() / 100;
    int delayMillis = length * 3 * 1000;//每百个字耗时3秒
    if (delayMillis < 10 * 1000) {
      delayMillis = 10 * 1000;
    }
    DebugLogger.d("开始请求：：" + delayMillis);
    totalDuration += delayMillis;
    pollRunnable = new Runnable() {
      @Override
      public void run() {
        Map<String, Object> params = new HashMap<>();
        params.put("filed",currentWorkInfo.field);
        params.put("key",currentWorkInfo.key);
        params.put("type", "2");
        // Asks endpoint "1028" about the remote job using the work's field and key, with type "2".
        com.bl.aisphhcz.network.HttpClient.requestChatDisposableWithBean(BaseApplication.getInstance(), "1028",
            params,new ResponseCallback() {
              @Override
              public void onFailed(String errorMessage) {
                onTaskFailed(currentWorkInfo, null, 200, "生成失败");
              }

          @Override
          public void onSuccess(String result) {
            BaseNetBean<WorkTaskBean> workTaskBeanBaseNetBean = null;
            BaseNetBean<WorkTaskBean2> workTaskBeanBaseNetBean2 = null;
            LogUtils.saveLogFile2("1028::"+result);
            try {

              WorkTaskBean workTaskBean = null;
              try {
                // The reply is parsed as WorkTaskBean first; if that throws, it is parsed as
                // WorkTaskBean2 and converted, so both reply shapes arrive at the same checks.
                workTaskBeanBaseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean>>() {
                }.getType());
                workTaskBean = workTaskBeanBaseNetBean.getData();
              }catch (Exception e){
                workTaskBeanBaseNetBean2 = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean2>>() {
                }.getType());
                workTaskBean = workTaskBeanBaseNetBean2.getData().toWorkTaskBean();
              }
              if (workTaskBean.getCode() == 200) {
                // A finished job moves the work to status "4" and stores the new MP3 and subtitle
                // URLs; the image URL is replaced only when the reply carries one, then image
                // download starts.
                if ("已完成".equals(workTaskBean.getMessage()) || "生成成功".equals(
                    workTaskBean.getMessage())) {
                  currentWorkInfo.status = "4";
                  if (StringUtil.isNotEmpty(workTaskBean.getData().getPicUrl())){
                    currentWorkInfo.imagesUrl = workTaskBean.getData().getPicUrl();
                  }
                  currentWorkInfo.mp3Url = workTaskBean.getData().getMp3Url();
                  currentWorkInfo.srtUrl = workTaskBean.getData().getSrtUrl();
                  DBManager.getWorkInfoDao().update(currentWorkInfo);
                  DebugLogger.d("任务完成");
                  TaskTimeStats.getInstance().endStage("图片生成中", "图片生成完成", currentWorkInfo);
                  downloadImages(currentWorkInfo);
                } else if ("生成失败".equals(workTaskBean.getMessage())) {
                  DebugLogger.d("任务失败：：" + workTaskBean.getMessage());
                  TaskTimeStats.getInstance().endStage("图片生成中", "图片生成失败", currentWorkInfo);
                  currentWorkInfo.status = "8";
                  DBManager.getWorkInfoDao().update(currentWorkInfo);
                  currentWorkInfo = null;
                  notifyProgress("生成失败", 100);
                } else {
                  DebugLogger.d("任务进行中 mTotalDuration = " + totalDuration);
                  // With the 10 s minimum start, about 197 reschedules of 3 s fit before
                  // totalDuration passes 600,000 ms and the work is marked failed.
                  if (timeoutMillis < totalDuration) {
                    DebugLogger.d("任务失败：：" + workTaskBean.getMessage());
                    currentWorkInfo.status = "8";
                    DBManager.getWorkInfoDao().update(currentWorkInfo);
                    currentWorkInfo = null;
                    notifyProgress("生成失败:超时", 100);
                  } else {
                    totalDuration+=pollIntervalMillis;
                    mainHandler.postDelayed(pollRunnable, pollIntervalMillis);
                  }

                }
              } else if (workTaskBean.getCode() == 400) {
                DebugLogger.d("任务不在生产中：：" + workTaskBean.getCode());
                TaskTimeStats.getInstance().endStage("图片生成中", "图片生成失败", currentWorkInfo);
                currentWorkInfo.status = "8";
                DBManager.getWorkInfoDao().update(currentWorkInfo);
                currentWorkInfo = null;
                notifyProgress("生成失败", 100);
              } else {
                DebugLogger.d("任务失败：：" + workTaskBean.getMessage());
                TaskTimeStats.getInstance().endStage("图片生成中", "图片生成失败", currentWorkInfo);
                currentWorkInfo.status = "8";
                DBManager.getWorkInfoDao().update(currentWorkInfo);
                currentWorkInfo = null;
                notifyProgress("生成失败", 100);
              }
            }catch (Exception e ){
              e.printStackTrace();
              onTaskFailed(currentWorkInfo, null, 200, "生成失败");
              LogUtils.saveLogFile2("1028异常e::"+e.getMessage());
              LogUtils.saveLogFile2("1028异常result::"+result);
              return;
            }
          }

        });
      }
    };
    mainHandler.postDelayed(pollRunnable, delayMillis);
  }

  //裁剪图片
  public void cropImage(String imagePath, int frameSum, int startIndex, String saveImageTempPath,
      int corpSize, CountDownLatch countDownLatch) {
    try {
      DebugLogger.d("开始裁剪图片：" + imagePath);
      DebugLogger.d("开始裁剪图片：isExist = " + FileUtil.isExist(imagePath));
      Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();

      // Portrait images cannot pan in these modes, so every frame is the unchanged image; the
      // return still runs finally, so the latch is counted.
      if (width < height) {
        // 如果宽度小于高度，无法进行水平或垂直移动，直接复制图片
        DebugLogger.d("图片宽度小于高度，无法移动");
        copyImageFrames(imagePath, frameSum, startIndex, saveImageTempPath);
        return;
      }

      // Mode 4 pans a full-width, 720-pixel-high window down and back; other modes pan a square
      // window as wide as the image is high, left and right.
      if (corpSize == 4) {
        // 垂直移动模式
        boolean outAdd = false;
        int temp = 0;

        for (int i = 0; i < frameSum; i++) {
          int frameIndex = i;
          // The offset moves by one pixel per frame and turns back at either edge: a 1000x720
          // image moves 1 to 280 and back, and the first frame starts at 1.
          if (temp == 0) {
            outAdd = true;
          } else if (temp + 720 >= height) {
            outAdd = false;
          }

          // 从图片中提取帧
          Bitmap frame;
          if (outAdd) {
            temp++;
            frame = Bitmap.createBitmap(bitmap, 0, temp, width, 720);
            String path = saveImageTempPath + (startIndex + frameIndex) + ".jpg";
            FileUtil.saveBitmapToFile(frame, path);
          } else {
            temp--;
            if (temp < 0) continue;

            frame = Bitmap.createBitmap(bitmap, 0, temp, width, 720);
            String path = saveImageTempPath + (startIndex + frameIndex) + ".jpg";
            FileUtil.saveBitmapToFile(frame, path);
          }
        }
      } else {
        // 水平移动模式
        boolean outAdd = false;
        int temp = 0;

        // 剪切到底
        for (int i = 0; i < frameSum; i++) {
          if (temp == 0) {
            outAdd = true;
          } else if (temp + height >= width) {
            outAdd = false;
          }

          // 从图片中提取帧
          Bitmap frame;
          if (outAdd) {
            temp++;
            frame = Bitmap.createBitmap(bitmap, temp, 0, height, height);
            String path = saveImageTempPath + (startIndex + i) + ".jpg";
            FileUtil.saveBitmapToFile(frame, path);
          } else {
            temp--;
            if (temp < 0) continue;

            frame = Bitmap.createBitmap(bitmap, temp, 0, height, height);
            String path = saveImageTempPath + (startIndex + i) + ".jpg";
            FileUtil.saveBitmapToFile(frame, path);
          }
        }
      }
    } catch (Exception error) {
      DebugLogger.d("图片切割失败，不平移图片，错误信息为:" + error);
      // 发生异常时复制图片
      copyImageFrames(imagePath, frameSum, startIndex, saveImageTempPath);
    } finally {
      if (countDownLatch != null) {
        countDownLatch.countDown();
      }
    }
  }

  public void setWorkInfo(DBWorkInfo workTaskBean) {
    // Only records the work; no stage is started.
    currentWorkInfo = workTaskBean;
  }

  /**
   * Whether a work is being generated now.
   */
  public boolean isGenerating() {
    return generating;
  }

  /**
   * Starts the shown progress of the next work from 0 with the default status text.
   */
  public void reset() {
    progress = 0;
    statusText = "生成中";
  }

  // 设置循环任务的WorkInfo
  public void updateWorkInfo(DBWorkInfo workTaskBean) {
    // Main entry: it picks the stage to run from the work's status, binds the progress service if
    // needed, and updates the notification title.
    DebugLogger.d("setLoopWorkInfo");
    if (workTaskBean == null) {
      currentWorkInfo = null;
      generating = false;
      DebugLogger.d("暂无任务");
      return;
    }
    // Skips a new work while one is generating, unless the new work is a fresh "1" job;
    // isNotGenerating decides what counts as busy.
    if (generating && currentWorkInfo != null && currentWorkInfo.isNotGenerating() && !"1".equals(
        workTaskBean.status)) {
      DebugLogger.d("有正在执行的任务 ::" + GsonUtils.beanToJson(currentWorkInfo));
      return;
    }
    // Binds only while no binder is held; once connected, the service at once gets the current
    // progress.
    if (taskService == null) {
      //绑定前台服务
      Intent intent = new Intent(BaseApplication.getInstance(), MyForegroundService.class);
      BaseApplication.getInstance()
          .bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
              taskService = (ServiceBinder) service;
              taskService.updateProgress("作品正在生成中，当前进度 ", progress);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
              DebugLogger.d("mBinder = null");
              taskService = null;
            }
          }, Context.BIND_AUTO_CREATE);
    }
    if (hasTask()) {
      DebugLogger.d("已有任务：：" + workTaskBean.status);
    }
    if ("1".equals(workTaskBean.status)) {
      currentWorkInfo = workTaskBean;
      if (!"1".equals(currentWorkInfo.status)) {
        DebugLogger.d("任务不在生产中：：" + currentWorkInfo.status);
        return;
      }
      // A work with a server field waits for the remote job through polling; without one,
      // composing starts at once.
      if (StringUtil.isNotEmpty(workTaskBean.field)) {
        pollTaskStatus();
      } else {
        startTask(workTaskBean);
      }
      notifyProgress("生成中", progress);
    } else if ("2".equals(workTaskBean.status)) {
      currentWorkInfo = workTaskBean;
      DebugLogger.d("下载图片");
      //开始下载图片
      downloadImages(workTaskBean);
      notifyProgress("下载图片", progress);
    } else if ("3".equals(workTaskBean.status)||"4".equals(workTaskBean.status)) {
      currentWorkInfo = workTaskBean;
      DebugLogger.d("下载语音和字幕");
      //开始下载音频和字幕
      downloadTtsAndSrt(workTaskBean);
      notifyProgress("配音", progress);
    } else if ("5".equals(workTaskBean.status)) {
      // Status "5" goes straight to composing; startTask sets currentWorkInfo itself.
      startTask(workTaskBean);
    } else if ("8".equals(workTaskBean.status)) {
      DebugLogger.d("生成失败");
      currentWorkInfo = null;
      generating = false;
      progress = 100;
      notifyProgress("生成失败", 100);
    } else if ("9".equals(workTaskBean.status)) {
      DebugLogger.d("生成成功");
      currentWorkInfo = null;
      progress = 100;
      notifyProgress("生成成功", 100);
      generating = false;
    }
  }

  public void makeVideoFromImageList(DBWorkInfo workTaskBean, List<String> imagePaths, Double size,
      String workPath,
      Integer corpSize, DownloadListener downloadListener) {
    // Same checks as cropImageList, but the re-download is for the passed work rather than
    // currentWorkInfo.
    if (imagePaths == null || imagePaths.isEmpty()) {
      DebugLogger.d("图片不可为空");
      return;
    }
    if (retryCount < 3 && !FileUtil.isExist(imagePaths.get(0))){
      downloadImages(workTaskBean);
      retryCount++;
      return;
    }
    DebugLogger.d("图片列表：" + GsonUtils.beanToJson(imagePaths));

    TaskExecutor2.getInstance().execute(() ->
        makeVideoFromImages(workTaskBean, imagePaths, workPath, size, corpSize,
            downloadListener));
  }

  public void startCompose(DBWorkInfo workTaskBean) {
    // Passes no listener, so the outcome shows only through the saved status and the notification.
    composeWork(workTaskBean, null);
  }

  // 创建一个方法来启动定时任务
  public void startProgressTimer() {
    // Runs on the Timer's own thread, first at once and then every 60,000 ms, reading the fields
    // that the stage threads also write.
    new Timer().schedule(new TimerTask() {
      @Override
      public void run() {

        // 每分钟进度加5，生成中时不超过95
        if (currentWorkInfo == null) {
          return;
        }
        if ("8".equals(currentWorkInfo.status) || "9".equals(currentWorkInfo.status)) {
          return;
        }
        // Progress loops: 100 wraps to 0, then each tick adds 5; while isNotGenerating returns
        // false it holds at 95, so 95 + 5 stays 95.
        if (progress >= 100) {
          progress = 0;
        }
        progress += 5;
        if (!currentWorkInfo.isNotGenerating() && progress >= 100) {
          progress = 95;
        }
        notifyProgress(statusText, progress);
      }
    }, 0, 60000);
  }
}
