/*
 * Shows one category of TTS voice anchors in a list, lets the user preview each anchor's sample
 * audio, and lets them pick one for the host screen. The category string given to newInstance is
 * read back from the arguments. "0" means the favourites stored as JSON in SPUtils, and any other
 * value is looked up in AnchorRepository. Loading runs once, through a single pull-to-refresh that
 * then disables itself. Choosing an anchor writes it and the host's speed to AnchorRepository,
 * posts a "refresh" RxBus event and closes the host; the fragment also subscribes to that tag to
 * reload favourites when they change.
 */
package com.bl.aisphhcz.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.SelectDubbingActivity;
import com.bl.app.manager.AudioPlayer;
import com.bl.app.manager.TaskExecutor2;
import com.bl.aisphhcz.aiui.adapter.recyclerview.DubbingListAdapter;
import com.bl.anchor.tts.AnchorRepository;
import com.bl.anchor.tts.TtsVoiceConfig;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallbacks.AnchorItemListener;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class AnchorListFragment extends BaseFragment {

    /**
     * Category key, read from the arguments inside the refresh task. It stays null until the first
     * refresh runs, so before then onRefresh treats this fragment as a non-favourites list.
     */
    String type;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DubbingListAdapter adapter;
    /**
     * Backing list handed to the adapter. For ordinary categories the field is replaced by the
     * repository's list; for favourites it is cleared and refilled in place.
     */
    private List<TtsVoiceConfig> anchors = new ArrayList<>();

    /**
     * The category goes into the fragment arguments so it survives fragment recreation; it is read
     * back under the same "type" key.
     */
    public static AnchorListFragment newInstance(String type) {
        AnchorListFragment fragment = new AnchorListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
    }

    private void loadData() {
        // autoRefresh starts the one-time load, and load-more is switched off, so there is no
        // paging step.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The fetch is handed to TaskExecutor2; the steps that build views go back through
                // post.
                TaskExecutor2.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (getArguments() != null) {
                            type = getArguments().getString("type");
                        }
                        // type "0" lists the anchors saved as favourites
                        if ("0".equals(type)) {
                            // Favourites are read in this posted runnable, which is queued ahead
                            // of the adapter-building post below. SPUtils returns the default "[]"
                            // when nothing was saved, which gives an empty list.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    anchors.clear();
                                    String spJson = (String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]");
                                    List<TtsVoiceConfig> list = GsonUtils.jsonToList(spJson, TtsVoiceConfig.class);
                                    anchors.addAll(list);
                                }
                            });
                        } else {
                            // Replaces the field with the repository's list for this category
                            // instead of copying into the existing list.
                            anchors = AnchorRepository.getInstance().getAnchorsByType(type);
                        }
                        
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter exists only after this runs, so it is null until the
                                // first load finishes; onRefresh and stopPlayback check for that.
                                adapter = new DubbingListAdapter(getActivity());
                                adapter.setItems(anchors);
                                adapter.setPlayListener(new AnchorItemListener() {
                                    @Override
                                    public void onPlay( String url, boolean playing) {
                                        // playing is true when a preview starts: the sample at url
                                        // starts once prepared, and on completion stopPlayback
                                        // clears the highlighted item. false releases the player
                                        // at once.
                                        if (playing) {
                                            AudioPlayer.load(url, new MediaPlayer.OnPreparedListener() {
                                                        @Override
                                                        public void onPrepared(MediaPlayer mp) {
                                                            mp.start();
                                                        }
                                                    }
                                                    , new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mp) {
                                                            stopPlayback();
                                                        }
                                                    });
                                        } else {
                                            AudioPlayer.release();
                                        }
                                    }

                                    @Override
                                    public void onUse( int position) {
                                        //保存选择的主播
                                        SelectDubbingActivity activity = (SelectDubbingActivity) getActivity();
                                        // The host must be a SelectDubbingActivity or this cast
                                        // fails; its getVolume value is stored as the anchor
                                        // speed.
                                        int speed = activity.getVolume();
                                        AnchorRepository.getInstance().setAnchorSpeed(speed);
                                        TtsVoiceConfig anchor = anchors.get(position);
                                        AnchorRepository.getInstance().setCurrentAnchor(anchor);
                                        AnchorRepository.getInstance().setDisabled(false);
                                        // Posts a "refresh" event with payload type "anchor". This
                                        // fragment's own subscriber ignores it, because it only
                                        // reacts to "ANCHOR_COLLECT_DATA".
                                        RxBus.get().post("refresh", new CustomDialog("anchor"));
                                        getActivity().finish();
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                                    @Override
                                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                        super.getItemOffsets(outRect, view, parent, state);
                                        // Adds a 10 dp gap below each item, converted to pixels
                                        // for the screen density.
                                        outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10.0F));
                                    }
                                });
                            }
                        });
                        // Ends the refresh animation and turns pull-to-refresh off, so the list
                        // loads only once per view.
                        AnchorListFragment.this.refreshLayout.finishRefresh(true);
                        AnchorListFragment.this.refreshLayout.setEnableRefresh(false);
                    }
                });
            }
        });
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from container are not applied to the root.
        View view = inflater.inflate(R.layout.fragment_anchor_list, null);
        bindViews(view);
        RxBus.get().register(this);
        // Set before tryLazyLoad, since loadData, reached from onLazyLoad, needs the views bound
        // just above.
        isPrepared = true;
        tryLazyLoad();
        return view;
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")
            }
    )
    @SuppressLint("NotifyDataSetChanged")
    public void onRefresh(CustomDialog rxPayload){
        // Only favourite changes are handled. The favourites list re-reads its data from SPUtils,
        // and other lists only redraw.
        if(rxPayload.type.equals("ANCHOR_COLLECT_DATA")){
            if("0".equals(type)){
                anchors.clear();
                String spJson = (String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]");
                List<TtsVoiceConfig> list = GsonUtils.jsonToList(spJson, TtsVoiceConfig.class);
                anchors.addAll(list);
            }
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops any preview and resets the play highlight.
        stopPlayback();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadData();
    }

    public void stopPlayback() {
        AudioPlayer.release();
        if (adapter != null) {
            // -1 marks that no item is playing.
            adapter.setPlayPosition(-1);
            adapter.notifyDataSetChanged();
        }
    }
}
