/*
 * Plays a home example video whose HomeExampleBean is passed in through start. initView reads the
 * bean and finishes when it is missing; otherwise it sets the title and cover, requests a size
 * adjustment and builds the player. adjustPlayerSize fetches the video dimensions asynchronously
 * and shrinks the player to the video's aspect ratio. The action button stops playback and opens a
 * creation screen chosen by the bean's belong_type.
 */
package com.bl.aisphhcz.aiui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.aisphhcz.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.aisphhcz.aiui.activity.main.GalleryFilmActivity;
import com.bl.aisphhcz.network.bean.HomeExampleBean;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.binding.ActivityVideoPlayBinding;
import callback.ApiCallbacks;
import app.log.DebugLogger;

public class VideoPlayActivity extends GSYBaseBVActivityDetail<StandardGSYVideoPlayer,ActivityVideoPlayBinding> {

    private HomeExampleBean videoBean;
    private String videoUrl;
    private int videoWidth;
    private int videoHeight;
    SampleCoverVideo player;

    private ImageView coverImage;

    /**
     * The player is released before the switch, so playback stops even when belong_type matches no
     * case and no screen opens. Each case passes different extras: "1" passes the example text;
     * "2" and "7" pass the category id and the text; "3" passes a fixed 1 and the text; "4" passes
     * nothing; "5" and "6" pass only the text, under different keys.
     */
    private void onNavigateClick(View view) {

        {
            player.release();
        }

        Intent intent = new Intent();
        String belong_type = videoBean.getBelong_type();
        switch (belong_type) {
            case "1":
                intent.setClass(this, GalleryFilmActivity.class);
                intent.putExtra("key", videoBean.getExample_text());
                startActivity(intent);
                break;
            case "2":
            case "7":
                Intent cartoonIntent = new Intent(this, CartoonTweetActivity.class);
                cartoonIntent.putExtra("key", videoBean.getCat_id());
                cartoonIntent.putExtra("key2", videoBean.getExample_text());
                startActivity(cartoonIntent);

                break;
            case "3":
                Intent novelIntent = new Intent(this, NovelFilmActivity.class);
                novelIntent.putExtra("key", 1);
                novelIntent.putExtra("key2", videoBean.getExample_text());
                startActivity(novelIntent);
                break;
            case "4":
                startActivity(new Intent(this, ChatTweetVBActivity.class));
                break;
            case "5":
                Intent scrollingIntent = new Intent(this, ScrollingTweetsActivity.class);
                scrollingIntent.putExtra("key", videoBean.getExample_text());
                startActivity(scrollingIntent);
                break;
            case "6":
                Intent montageIntent = new Intent(this, MontageTweetActivity.class);
                montageIntent.putExtra("key2", videoBean.getExample_text());
                startActivity(montageIntent);
                break;
        }
    }

    /**
     * The bean goes under "key", which is the extra initView reads back with getParcelableExtra.
     */
    public static void start(Context context, HomeExampleBean homeExampleBean) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("key", homeExampleBean);
        context.startActivity(intent);
    }

    @Override
    public void onFullscreenButtonClick() {
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return player;
    }

    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        String videoPath = videoUrl;
        DebugLogger.d("proxyUrl = " + videoPath);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
                .setUrl(videoPath)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(true).
                setLockLand(false).
                setShowFullAnimation(true).
                setNeedLockFull(true).
                setNeedOrientationUtils(false).
                setSeekRatio(1);
    }

    @Override
    public void initVideoBuilderMode() {
        super.initVideoBuilderMode();
    }


    // Scales the player to fit the video's aspect ratio
    private void adjustPlayerSize() {
        // The size arrives later on a callback, so the activity's state is checked three times:
        // before the request, when the result arrives, and inside the posted runnable, because the
        // screen may close in between.
        if (!isActivityDestroyed()) {
            Utils.getVideoWidthHeight(this.videoUrl, new ApiCallbacks.LoginSuccessListener() {

                @Override
                public void onResult(int[] iArr) {
                    if (!isActivityDestroyed() && player != null) {
                        player.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing() || isActivityDestroyed()) {
                                    return;
                                }
                                // The callback's array holds the width first and the height
                                // second.
                                videoWidth = iArr[0];
                                videoHeight = iArr[1];
                                DebugLogger.d("mVideoWidth = " + videoWidth);
                                DebugLogger.d("mVideoHeight = " + videoHeight);


                                // The smaller ratio fits the whole video inside the current player
                                // bounds. For example, a 1000x800 player and a 2000x1000 video
                                // give ratios of 0.5 and 0.8, so the player becomes 1000x500. The
                                // int casts truncate any fraction.
                                double min = Math.min((double) player.getWidth() / (double) videoWidth, (double) player.getHeight() / (double) videoHeight);
                                float fitWidth = (float) (int) (((double) videoWidth) * min);
                                float fitHeight = (float) (int) (((double) videoHeight) * min);


                                DebugLogger.d("cutWidth = " + fitWidth + ";cutHeight = " + fitHeight);


                                // This cast requires the player's parent to be a ConstraintLayout.
                                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) player.getLayoutParams();
                                layoutParams.width = (int) fitWidth;
                                layoutParams.height = (int) fitHeight;
                                player.setLayoutParams(layoutParams);
                            }
                        });
                    }
                }
            });
        }
    }


    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleLayout);

        RxBus.get().register(this);

        // A missing bean finishes the screen and returns, so no later line sees a null videoBean
        // or videoUrl.
        this.videoBean = getIntent().getParcelableExtra("key");
        if (this.videoBean != null) {
            videoUrl = videoBean.getVideo_url();
        } else {
            showToast("数据异常");
            finish();
            return;
        }
        setTitleText(videoBean.getResource_name());


        this.player = getBinding().videoPlayer;

        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(videoBean.getCover_url()).into(coverImage);
        player.setThumbImageView(coverImage);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);

        // GSYVideoType.setShowType is a static setter, so the display type applies to every player
        // in the process, not only this one.
        GSYVideoType.setShowType(0);


        // The size request is asynchronous, so the resize usually lands after the player has
        // already been built by initVideoBuilderMode.
        adjustPlayerSize();
        initVideoBuilderMode();

        getBinding().tvVideo.setOnClickListener(this::onNavigateClick);

    }


}
