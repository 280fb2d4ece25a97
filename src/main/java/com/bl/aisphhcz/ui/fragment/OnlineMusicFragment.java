/*
 * Shows background-music categories as swipeable tabs, one BackgroundMusicFragment per category.
 * onCreateView finds the views and calls startLoading, which reads the type and runs loadMusicList
 * on TaskExecutor. The loader callback stores the list and posts message 0 or 1 to messageHandler,
 * which either builds the pager and tabs or shows the failure tip. A static map lets other code
 * share TextViews by key. It is cleared, with any pending messages, when the view is destroyed.
 */
package com.bl.aisphhcz.ui.fragment;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bl.painting.R;
import com.bl.aisphhcz.download.DownloadManager;
import com.bl.app.manager.TaskExecutor;
import com.bl.aisphhcz.network.MusicRepository;
import com.bl.aisphhcz.network.bean.BgMusicItems;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 背景音乐Fragment
 *
 */
public class OnlineMusicFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Index of the tab selected most recently, set in onPageSelected.
     */
    private int currentPage = 0;
    /**
     * Static, so every instance shares one map. onDestroyView clears it and sets it to null, after
     * which getTextView returns null until putTextView creates it again.
     */
    public static Map<String, TextView> viewCache;
    MusicRepository musicLoader;
    /**
     * Written by the loader callback and read by messageHandler and MusicPagerAdapter. It is only
     * non-null after a successful load.
     */
    List<BgMusicItems> musicItems;
    MediaPlayer mediaPlayer;
    LinearLayout loadingLayout;
    private ViewPager viewPager;
    private MusicPagerAdapter pagerAdapter;
    private TextView failTipView;
    SlidingTabLayout tabLayout;
    /**
     * Taken from the arguments (default 0) and passed to every category page.
     */
    int type;

    public static OnlineMusicFragment newInstance(int type) {
        OnlineMusicFragment onlineMusicFragment = new OnlineMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        onlineMusicFragment.setArguments(bundle);
        return onlineMusicFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // startLoading uses loadingLayout, so it must run after the views are looked up.
        View view = inflater.inflate(R.layout.fragment_online_music, null);
        failTipView = view.findViewById(R.id.fail_tip);
        viewPager = view.findViewById(R.id.vp);
        viewPager.addOnPageChangeListener(this);
        tabLayout = view.findViewById(R.id.tl_1);
        loadingLayout = view.findViewById(R.id.loading_layout);
        startLoading();
        return view;
    }

    /**
     * Runs on a TaskExecutor thread. The repository is created once and reused on later calls.
     */
    private void loadMusicList() {

        if (musicLoader == null) musicLoader = new MusicRepository();
        musicLoader.loadMusic(false, new MusicRepository.MusicCallback() {
            @Override
            public void onMusicLoaded(ArrayList<BgMusicItems> items) {
                // The list is stored before message 0 is sent, so handleMessage and the adapter
                // can read it.
                musicItems = items;
                // handleMessage ignores a result that arrives while the fragment has no view.
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onMusicFailed() {
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessage(1);
                }
            }
        }, getContext());
    }

    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getView() == null) return;
            // 0: list loaded, 1: loading failed
            switch (msg.what) {
                case 0:
                    loadingLayout.setVisibility(View.GONE);
                    failTipView.setVisibility(View.GONE);
                    // behavior 1: only the current fragment is resumed
                    pagerAdapter = new MusicPagerAdapter(getChildFragmentManager(), 1);
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setViewPager(viewPager);
                    viewPager.setCurrentItem(0);
                    // The offscreen limit equals the category count. With 5 categories, up to 5
                    // pages on each side of the current one are kept, so every page stays alive
                    // once created.
                    viewPager.setOffscreenPageLimit(musicItems.size());
                    break;
                case 1:
                    loadingLayout.setVisibility(View.GONE);
                    failTipView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Returns null when the map has not been created yet or was dropped in onDestroyView.
     */
    public static TextView getTextView(String key) {
        if (viewCache != null) return viewCache.get(key);
        return null;
    }

    public static void putTextView(String key, TextView textView) {
        if (viewCache == null) viewCache = new HashMap<>();
        viewCache.put(key, textView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter reference. The next message 0 builds a new one.
        if (pagerAdapter != null) pagerAdapter = null;
        if (viewCache != null) {
            viewCache.clear();
            viewCache = null;
        }
        if (messageHandler != null) {
            // A null token removes every pending message, so a 0 or 1 already queued is not
            // handled after the view is gone.
            messageHandler.removeCallbacksAndMessages(null);
        }
        // Clears the listener on the shared DownloadManager instance.
        DownloadManager.getInstance().setListener(null);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The player is stopped and released only if it is playing. A paused player is kept when the
     * tab changes.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Shows the loading layout and hands the network load to TaskExecutor, so onCreateView returns
     * without waiting.
     */
    void startLoading() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        loadingLayout.setVisibility(View.VISIBLE);
        TaskExecutor.getInstance().execute(this::loadMusicList);
    }

    /**
     * Page count, pages and titles all come from musicItems, so this adapter is only built after a
     * successful load. FragmentPagerAdapter calls getItem only for positions whose fragment is not
     * already in the child FragmentManager.
     */
    private class MusicPagerAdapter extends FragmentPagerAdapter {

        public MusicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MusicPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return musicItems.size();
        }

        @Override
        public Fragment getItem(int position) {
            return BackgroundMusicFragment.newInstance(musicItems.get(position), type);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return musicItems.get(position).typename;
        }
    }

}
