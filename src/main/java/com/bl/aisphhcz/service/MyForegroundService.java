/*
 * A foreground service that shows one ongoing notification reporting the progress of work
 * generation. Its progress is driven through the binder. onCreate creates the notification channel
 * and a looping MediaPlayer for the raw silent track. onStartCommand then promotes the service to
 * the foreground with the initial 0% notification. Each updateProgress call rebuilds that
 * notification under the same id, so it replaces the old one. The call also resumes the looping
 * audio while progress is below 100 and pauses it once the work is complete. onDestroy removes the
 * notification and releases the player.
 */
package com.bl.aisphhcz.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.MainActivity;
import app.log.DebugLogger;

public class MyForegroundService extends Service {
    private NotificationManager notificationManager;
    private static final String CHANNEL_ID = "MyServiceChannel";
    /**
     * The same id is used for startForeground and for every notify call, so each progress update
     * replaces the foreground notification instead of adding a new one.
     */
    private int notificationId = 1;
    private Notification notification;
    /**
     * Created with this service, so bound clients call updateProgress on this instance.
     */
    private ServiceBinder binder = new ServiceBinder(this);

    private MediaPlayer player ;

    /**
     * Pauses rather than stops, which keeps the player prepared so that startPlayback can resume
     * it with start().
     */
    private void stopPlayback() {
        if (player!=null){
            Log.d("ZTY", "关闭后台播放音乐");
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    private void startPlayback() {

        if (player != null && !player.isPlaying()) {
            Log.d("ZTY", "启动后台播放音乐");
            if (player != null && !player.isPlaying()) {
                player.start();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Rebuilds and re-posts the 0% notification on every start request. START_STICKY asks the
     * system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 构建通知
        Notification notification = buildNotification();

        // 将服务设置为前台服务，并创建通知
        startForeground(notificationId, notification);

        return START_STICKY; // START_STICKY表示如果服务被系统终止，系统会尝试重启服务
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 创建通知通道
        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before startForeground or notify uses CHANNEL_ID, which is why it
        // is created here in onCreate. Creating it again with the same id on a later onCreate is
        // allowed.
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );

        notificationManager.createNotificationChannel(channel);
        if (player == null) {
            //创建MediaPlayer，同时设置音频文件资源，音频文件存放在 res/raw目录下面
            try {
                // MediaPlayer.create returns null when the resource cannot be loaded. The calls
                // that follow would then throw, and the catch block below logs the exception and
                // leaves player null.
                player = MediaPlayer.create(getApplicationContext(), R.raw.silent);
                //设置单曲循环
                player.setLooping(true);
                //设置监听器
                //当音频文件加载后
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // 自动开始播放
                        if (!player.isPlaying()) {
                            player.start();
                        }
                    }
                });
                //播放出错后对异常处理
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // reset returns the player to the idle state. Returning false means the
                        // error is treated as not handled.
                        player.reset();
                        return false;
                    }
                });
                // create already returned a prepared player, so start it directly
                player.start();
            } catch (Exception e) {
                DebugLogger.e(e.getMessage());
            }
        }
    }

    private Notification buildNotification() {
        // 创建跳转到Activity的Intent
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions, and
        // FLAG_UPDATE_CURRENT keeps a single intent for request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 构建通知，并设置点击通知时跳转到Activity
        Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("作品正在生成中，当前进度0%")
                .setSmallIcon(R.mipmap.logo)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
        ;

        return builder.build();
    }


    /**
     * This method depends on onCreate having set notificationManager. For example, the call
     * ("生成中", 40) shows "生成中40%" with a bar at 40/100 and resumes the audio. Progress 0 shows the
     * text with no bar but still resumes the audio. Progress 100 or more clears the bar, replaces
     * the text with the completion message and pauses the audio.
     */
    public void updateProgress(String title, int progress) {
        PendingIntent pendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        new Intent(this, MainActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
        Notification.Builder builder =new Notification.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name)).
                setContentText(title + progress + "%").
                setSmallIcon(R.mipmap.logo).
                setContentIntent(pendingIntent)
                .setOngoing(true);
        if (progress < 100) {
            if (progress > 0) {
                builder.setProgress(100, progress, false);
            }
            startPlayback();
        } else {
            builder.setProgress(0, 0, false).setContentText("作品生成完成");
            stopPlayback();
        }
        notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true removes the foreground notification as well as leaving the foreground
        // state.
        stopForeground(true);
        stopPlayback();
        if (player != null) {
            // The player is stopped and released here, and the field is set to null, so that
            // stopPlayback and startPlayback skip it afterwards.
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

}
