/*
 * Lets the user record a voice dub over a template clip and mix it with the template's audio.
 * initView binds the views, reads a LuxuryCar from the intent and starts the player on the
 * template URL. A record click mutes the player, configures the Recorder and runs the circular
 * progress for the car's duration. When the recording is saved, its path goes into recordedPath,
 * the template is fetched into a per-template folder unless it is already on disk, and mixAudio
 * combines both at the seek bar's ratio, setting previewFile for preview and saving. onDestroy
 * releases the recorder, the player and the audio player.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.Manifest;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.app.manager.AudioPlayer;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.CoinManager;
import com.bl.app.manager.DownloadManager;
import com.bl.app.manager.FileExporter;
import com.bl.app.manager.UserSession;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.GSYBaseActivityDetail;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.network.bean.LuxuryCar;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.utils.VideoAudioMixTools;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bl.aisphhcz.widget.CircleProgressView;
import com.fenvero.record.core.EmptyRecordListener;
import com.fenvero.record.core.RecordCallback;
import com.fenvero.record.core.Recorder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.File;
import java.util.ArrayList;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.VideoPreviewListener;

import androidx.annotation.NonNull;

//高档车
public class LuxuryCarDubActivity extends GSYBaseActivityDetail<SampleCoverVideo> {
    /**
     * Intent extra key; initView reads a Serializable LuxuryCar stored under it, and both
     * getVideoOptionBuilder and the record click dereference that object, so the starting intent
     * must carry it.
     */
    public static final String LUXURY_CAR_VIDEO_KEY = "KEY_LUXURY_CAR_VIDEO";//bean类型: LuxuryCar

    /**
     * Set only by the mix success callback; the preview click does nothing while this is null or
     * the file is gone from disk.
     */
    private File previewFile = null;
    /**
     * Folder under the mix path named after the template number, passed to the mixer as its output
     * location.
     */
    private File outputDir = null;//混音输出目录
    /**
     * Set together with outputDir in downloadAndMix, so a non-null template here means outputDir
     * is also set when the seek bar handler remixes.
     */
    private File templateFile = null;//混音模板

    /**
     * Empty until the recorder reports a saved file; mixAudio builds the dub file from it, so it
     * must be set before any mix runs.
     */
    private String recordedPath = "";//录音文件路径
    private LuxuryCar luxuryCar = null;

    private ViewGroup rootLayout;
    private CircleProgressView progressView;//进度条
    private SampleCoverVideo videoPlayer;
    private ConstraintLayout recordingLayout;//录音组件
    private ConstraintLayout resultLayout;//录音结果组件

    /**
     * True from a record click until the progress reaches its max, the progress view is tapped, or
     * restart is pressed; while true, further record clicks are ignored.
     */
    private boolean recording = false;//是否正在录音
    /**
     * Kept within 1..100 by updateMixRatio; the dub share is always 100 minus this, so it stays
     * within 0..99.
     */
    private int videoVolumePercent;
    private int dubVolumePercent;//配音音量百分比

    private TextView titleText;
    private View backButton;
    private View recordClickView;
    private View restartButton;
    private View progressClickView;
    private ImageView recordButton;
    private View previewButton;
    private View tryButton;
    private AppCompatSeekBar mixingSeekBar;
    private TextView mixingValueText;

    private ImageView thumbImage;

    /**
     * Reaching the max is the timed end of recording: the recorder is released and the result
     * panel replaces the recording panel, the same steps as tapping the progress view.
     */
    private final CircleProgressView.ProgressListener progressListener = new CircleProgressView.ProgressListener() {
        @Override
        public void onProgress(float progress, float max) {
            if(progress >= max){
                Recorder.release();
                recording = false;
                if(recordingLayout != null)
                    recordingLayout.setVisibility(View.GONE);
                if(resultLayout != null)
                    resultLayout.setVisibility(View.VISIBLE);
            }
        }
    };
    //进度条拖动事件
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Refreshes the percentages and label on every change, drags included, but does not
            // remix.
            updateMixRatio(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Remixes only when the finger is lifted and the template is already on disk; before
            // the first download nothing happens and the new ratio just applies to the next mix.
            if(templateFile != null && templateFile.exists()){
                showLoading("\u751f\u6210\u4e2d...");
                mixAudio(templateFile.getAbsolutePath(), outputDir.getAbsolutePath());
            }
        }
    };

    //下载模板，混音结果生成至outputDir
    private void downloadAndMix(String saveURL, String outputDirectoryName, String targetFileName){
        // The folder is created on demand; mkdirs' result is not checked.
        outputDir = new File(CommonConfig.getFilesAudioMixPath(), outputDirectoryName);
        if(!outputDir.exists())
            outputDir.mkdirs();
        final String ext = FileUtil.getExtensionNameFromUrl(saveURL);
        //混音模板文件
        final String fileName = new File(outputDir, targetFileName).getAbsolutePath();
        // Example: a template name "car" and a URL whose extension is mp4 give outputDir/car.mp4.
        // The download itself is given the path without the extension, and mixing then uses the
        // path the download reports back.
        final String filePath = fileName + "." + ext;
        templateFile = new File(filePath);
        // A template already on disk skips the download; the loading shown by the caller is
        // dismissed later in updatePreview.
        if(templateFile.exists()){
            mixAudio(templateFile.getAbsolutePath(), outputDir.getAbsolutePath());
        }else{
            //下载配音模板
            DownloadManager.getInstance().downloadFile(saveURL, fileName, "", new FileExporter.ExportCallback() {
                @Override
                public void onComplete(String sourcePath, String savePath) {
                    mixAudio(savePath, outputDir.getAbsolutePath());
                }

                @Override
                public void onError(String errorMessage) {
                    // Posted behind the loading's own posted show, which may not have run yet.
                    runOnUiThread(() -> dismissLoading());
                    showToast("\u751f\u6210\u5931\u8d25");
                }
            });
        }
    }

    /**
     * Dispatches on the view id, so every click wrapper lands here and the branch depends only on
     * which view was tapped, not on the wrapper attached to it.
     */
    private void handleClick(View v){
        final int viewID = v.getId();
        if(viewID == R.id.m_back_iv){
            finish();
        }else if(viewID == R.id.recording_btn){
            // Without the microphone permission it asks for it and returns; the user has to tap
            // record again once it is granted.
            if(!PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)){
                //添加所需的权限
                ArrayList<String> messageList = new ArrayList<>();
                messageList.add("\u5f55\u97f3\u6743\u9650\u7528\u4e8e\u5de5\u5177\u5f55\u5236\u58f0\u97f3");
                ArrayList<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.RECORD_AUDIO);
                Utils.goPermission(this, messageList, permissionList);
                return;
            }
            if(!recording) {
                // Rewinds the template to its start and resumes it if paused, so the dub is
                // recorded against the clip from the beginning with the player muted.
                videoPlayer.seekTo(1);
                if(videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE){
                    //播放
                    resumeVideoPost();
                }
                //静音
                videoPlayer.getGSYVideoManager().getPlayer().setNeedMute(true);
                // Runs after startRecording's wrapper has stored the path; it is skipped if the
                // activity is finishing, and otherwise pauses the video and downloads and mixes,
                // using the template number as the folder and the template name without its
                // extension as the file name.
                startRecording(new EmptyRecordListener() {
                    @Override
                    public void onRecordSaved(@NonNull String path) {
                        if(isFinishing())
                            return;
                        pauseVideoPost();
                        showLoading("\u751f\u6210\u4e2d...");
                        downloadAndMix(luxuryCar.getTemplateUrl(), luxuryCar.getTemplateNo(), FileUtil.getFileNameNoEx(luxuryCar.getTemplateName()));
                    }
                });
                titleText.setText("\u6b63\u5728\u5f55\u97f3...");
                recordButton.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
                final long maxProgress;
                final int duration = luxuryCar.getDuration();
                // Duration is in seconds; for example 15 becomes 15000 ms, and the progress
                // listener ends the recording when the circle reaches that max.
                maxProgress = duration * 1000L;//毫秒
                progressView.startProgress(progressView.getMax(), maxProgress);
                recording = true;
            }

        }else if(viewID == R.id.luxury_car_dub_restart){
            // Restart only resets the UI; recordedPath and previewFile keep their previous values
            // until a new recording is saved, so try and preview still use the last take.
            recording = false;
            recordingLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            titleText.setText("\u5f00\u59cb\u914d\u97f3");
            recordButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }else if(viewID == R.id.recording_progress){
            //录音中...
            if(recording) {
                Recorder.release();
                recording = false;
                recordingLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
            }
        }else if(viewID == R.id.luxury_car_dub_try){//试听
            // Plays the raw recording, not the mix; any earlier playback is released first, and
            // the player is released again when playback completes.
            if(recordedPath != null && !recordedPath.isEmpty()){
                AudioPlayer.release();
                AudioPlayer.load(recordedPath, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                }, new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        AudioPlayer.release();
                    }
                });

            }
        }else if(viewID == R.id.luxury_car_dub_preview){//预览
            // In the preview dialog, saving requires the storage permission, then a login, then
            // VIP status or a coin count above zero; each failed check redirects and returns.
            if(previewFile != null && previewFile.exists()){
                DialogUtils.showVideoPreviewDialog(this, previewFile.getAbsolutePath(), new VideoPreviewListener() {
                    @Override
                    public void onDownload() {
                        //检查存储权限
                        if(!PermissionUtils.checkPermission(LuxuryCarDubActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
                            //添加所需的权限
                            ArrayList<String> messageList = new ArrayList<>();
                            messageList.add("\u5b58\u50a8\u6743\u9650\u7528\u4e8e\u4fdd\u5b58\u6df7\u97f3\u540e\u7684\u89c6\u9891!");
                            ArrayList<String> permissionList = new ArrayList<>();
                            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            Utils.goPermission(LuxuryCarDubActivity.this, messageList, permissionList);
                            return;
                        }
                        if(!UserSession.getInstance().isLoggedIn()){
                            Utils.goLogin(LuxuryCarDubActivity.this);
                            return;
                        }
                        if(!ChargeManager.getInstance().isVip() && CoinManager.getInstance().getCoinCount() <= 0) {
                            // Throttles the VIP prompt to one per 500 ms; position 1 is the second
                            // button, which opens the VIP centre.
                            if(!Utils.isFastDoubleClick(500)){
                                Utils.showTip(LuxuryCarDubActivity.this, "\u4f7f\u7528\u6b64\u529f\u80fd\u9700\u8981\u5f00\u901aVIP\u4f1a\u5458!", "\u53d6\u6d88", "\u5f00\u901a", new ItemClickListener() {
                                    @Override
                                    public void onItemsClick(final int position) {
                                        if(position == 1){
                                            Utils.goVipCenter(LuxuryCarDubActivity.this, 0);
                                        }
                                    }
                                });
                            }
                        }else{
                            FileUtil.saveToMediaStore(previewFile, LuxuryCarDubActivity.this);
                        }
                    }
                });
            }
        }
    }

    //录音保存后记录路径并回调
    private void startRecording(final RecordCallback callback){
        // Configures the Recorder for this activity with the record directory and a wrapper
        // listener that stores the saved path before forwarding it to the caller's callback.
        final String recordFilePath = CommonConfig.getFilesRecordPath();
        Recorder.withActivity(this).setRecordPath(recordFilePath).setRecordListener(new EmptyRecordListener(){
            @Override
            public void onRecordSaved(@NonNull String path) {
                recordedPath = path;
                callback.onRecordSaved(path);
            }
        });
    }

    /**
     * Does nothing when the template or the recording is missing. Percentages become fractions, so
     * a seek bar at 70 mixes the template at 0.7 and the dub at 0.3; on success previewFile points
     * at the result and the loading is dismissed.
     */
    private void mixAudio(final String sourcePath, final String outputPath){
        final File sourceFile = new File(sourcePath);
        final File dubFile = new File(recordedPath);//配音文件
        if(sourceFile.exists() && dubFile.exists()) {
            final float sourceVolume = videoVolumePercent / 100.0F;
            final float dubVolume = dubVolumePercent / 100.0F;
            VideoAudioMixTools.audioMix(sourcePath, recordedPath, sourceVolume, dubVolume, outputPath, new VideoAudioMixTools.OnVideoAudioMixListener() {
                @Override
                public void onSuccess(int what, String message, String savePath) {
                    previewFile = new File(savePath);
                    updatePreview();
                }
            });
        }
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, rootLayout);
        // luxuryCar is read here, before the video is set up, because the video options and the
        // record click both depend on it.
        luxuryCar = (LuxuryCar) getIntent().getSerializableExtra(LUXURY_CAR_VIDEO_KEY);
        progressView.setOnChangeListener(progressListener);
        //进度条
        mixingSeekBar.setOnSeekBarChangeListener(seekBarListener);
        // Sets the initial percentages and label from the seek bar's starting position.
        updateMixRatio(mixingSeekBar.getProgress());
        //封面图
        thumbImage = new ImageView(this);
        thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        initVideo2();//加载视频
        //开始播放
        videoPlayer.startPlayLogic();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luxury_car_dub;
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        // The same URL is also downloaded by downloadAndMix as the mix template.
        final String videoURL = luxuryCar.getTemplateUrl();
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImage)
                .setUrl(videoURL)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1);
    }

    @Override
    public void onFullscreenButtonClick() {

    }

    @Override
    protected void onDestroy() {
        // The recorder's fragment is removed while the fragment manager still runs.
        Recorder.release();
        super.onDestroy();
        if(videoPlayer != null){
            videoPlayer.getCurrentPlayer().release();
        }
        AudioPlayer.release();
    }

    /**
     * Each wrapper forwards to handleClick, which chooses the action by the view's id.
     */
    private void onBackClick(View view){
        handleClick(view);
    }
    private void onRestartClick(View view){
        handleClick(view);
    }
    private void onRecordClick(View view){
        handleClick(view);
    }
    private void onViewClick(View view){
        handleClick(view);
    }
    private void onTryClick(View view){
        handleClick(view);
    }
    private void onPreviewClick(View view){
        handleClick(view);
    }

    //混音完成，可试听、预览
    private void updatePreview(){
        dismissLoading();
    }

    //混音比例
    private void updateMixRatio(final int progress){
        videoVolumePercent = progress;
        // Clamps the seek bar value: 0 gives template 1 and dub 99, 100 or more gives template 100
        // and dub 0, and 30 gives template 30 and dub 70.
        if(videoVolumePercent <= 0){
            videoVolumePercent = 1;
        }else if(videoVolumePercent >= 100){
            videoVolumePercent = 100;
        }
        dubVolumePercent = 100 - videoVolumePercent;
        final String message = String.format("\u539f\u97f3%d / \u914d\u97f3%d", videoVolumePercent, dubVolumePercent);
        mixingValueText.setText(message);
    }

    /**
     * recording_btn and recording_progress are each looked up twice, once as typed views and once
     * as click targets.
     */
    private void bindViews(){
        rootLayout = findViewById(R.id.m_root_ll);
        progressView = findViewById(R.id.recording_progress);
        videoPlayer = findViewById(R.id.video_player);
        recordingLayout = findViewById(R.id.luxury_car_recording_layout);
        resultLayout = findViewById(R.id.luxury_car_recording_result_layout);
        titleText = findViewById(R.id.recording_title);
        recordButton = findViewById(R.id.recording_btn);
        mixingSeekBar = findViewById(R.id.mixing_ratio_seek_bar);
        mixingValueText = findViewById(R.id.mixing_value);

        backButton = findViewById(R.id.m_back_iv);
        recordClickView = findViewById(R.id.recording_btn);
        restartButton = findViewById(R.id.luxury_car_dub_restart);
        progressClickView = findViewById(R.id.recording_progress);
        tryButton = findViewById(R.id.luxury_car_dub_try);
        previewButton = findViewById(R.id.luxury_car_dub_preview);

        backButton.setOnClickListener(this::onBackClick);
        recordClickView.setOnClickListener(this::onRestartClick);
        restartButton.setOnClickListener(this::onViewClick);
        progressClickView.setOnClickListener(this::onRecordClick);
        tryButton.setOnClickListener(this::onTryClick);
        previewButton.setOnClickListener(this::onPreviewClick);
    }
}
