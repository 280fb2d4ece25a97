/*
 * Background music settings screen. An on/off switch and a volume slider read their starting state
 * from CommonSetting and write changes back to it. A volume change is also broadcast on RxBus
 * under the "refresh" tag. The track list is an OnlineMusicFragment created with the "key" extra.
 * The activity registers with RxBus in initView and unregisters in onDestroy. While registered, it
 * closes when a "refresh" event of type "music" arrives.
 */
package com.bl.aisphhcz.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.adapter.FragmentTabAdapter;
import com.bl.aisphhcz.ui.fragment.OnlineMusicFragment;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.CommonSetting;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class SelectBgmActivity extends BaseActivity {

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The key becomes bgmType in initView and is passed on to the OnlineMusicFragment when it is
     * created.
     */
    public static void start(Context context, int key) {
        Intent intent = new Intent(context, SelectBgmActivity.class);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    /**
     * Stays 0 when the starting intent carries no "key" extra.
     */
    private int bgmType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bgm;
    }

    private LinearLayout rootLayout;
    private TextView titleTv;
    private SeekBar speedSeekBar;
    private TextView speedTv;
    private RelativeLayout bgmLayout;
    private ImageView switchIcon;
    private View backView;
    private View bgmView;

    //判断背景音乐开关
    private boolean backgroundMusicOn = true;


    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        speedSeekBar = findViewById(R.id.sb_speed);
        speedTv = findViewById(R.id.tv_speed);
        bgmLayout = findViewById(R.id.m_bgm_rl);
        // switchIcon and bgmView come from the same id, so the tapped view is the switch image
        // itself.
        switchIcon = findViewById(R.id.m_bgm_iv);
        backView = findViewById(R.id.m_back_iv);
        bgmView = findViewById(R.id.m_bgm_iv);
        backView.setOnClickListener(this::onBackClicked);
        bgmView.setOnClickListener(this::onBgmClicked);
    }

    private void onBgmClicked(View v) {
        handleClick(v);
    }

    private void onBackClicked(View v) {
        handleClick(v);
    }

    /**
     * A tap on the switch flips the flag, redraws the icon and stores the new value, so the field,
     * the icon and CommonSetting stay in step.
     */
    private void handleClick(View v) {
        int vid = v.getId();
        if (vid == R.id.m_bgm_iv) {
            backgroundMusicOn = !backgroundMusicOn;
            switchIcon.setImageResource(backgroundMusicOn ? R.mipmap.switch_on : R.mipmap.switch_off);
            CommonSetting.instance().setIsBackgroundMusic(backgroundMusicOn);
        }
    }

    @Override
    protected void initView() {
        bindViews();
        setupTitleBarDark(rootLayout);
        titleTv.setText("背景音乐");
        // Registering here and unregistering in onDestroy limits onRefresh delivery to this
        // activity's lifetime.
        com.hwangjr.rxbus.RxBus.get().register(this);
        Intent intent = getIntent();
        if (intent != null) bgmType = intent.getIntExtra("key", 0);
        // Replaces the field's default of true with the stored value, so the icon matches the
        // saved setting.
        backgroundMusicOn = CommonSetting.instance().getIsBackgroundMusic();
        switchIcon.setImageResource(backgroundMusicOn ? R.mipmap.switch_on : R.mipmap.switch_off);

        // The progress is set before the listener is attached, so onProgressChanged is not
        // triggered here and the label is filled in on the next line instead.
        speedSeekBar.setProgress(CommonSetting.instance().getBackgroundMusicVolume());
        speedTv.setText(CommonSetting.instance().getBackgroundMusicVolume() + "");
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentVolume = progress;
                speedTv.setText(currentVolume + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The value is saved and announced only when the finger lifts, so one drag from 20 to
            // 80 writes once (80) instead of once per step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommonSetting.instance().setBackgroundMusicVolume(seekBar.getProgress());
                RxBus.get().post("refresh", new CustomDialog("music_volume"));
            }
        });


        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may already hold a fragment under
        // this tag, so it is reused rather than a second copy being added.
        onlineMusicFragment = (OnlineMusicFragment) fm.findFragmentByTag("OnlineMusicFragment");
        if (onlineMusicFragment == null) {
            onlineMusicFragment = OnlineMusicFragment.newInstance(bgmType);
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_fl, onlineMusicFragment, "OnlineMusicFragment");
        transaction.commit();
    }

    /**
     * Tracks the slider's latest progress for the live label.
     */
    private int currentVolume;


    private FragmentTabAdapter pagerAdapter;

    OnlineMusicFragment onlineMusicFragment;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    /**
     * Receives every "refresh" post on the main thread, including this screen's own "music_volume"
     * post, which does not equal "music" and so does not close it.
     */
    @Subscribe(
            tags = {
                    @Tag(value = "refresh")
            }, thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CustomDialog payload) {
        if (payload.type.equals("music")) {
            finish();
        }
    }
}
