/*
 * Builds a tools screen of five two-column grids (tweet, text, image, video and audio tools), each
 * filled from a list supplied by DataManager. A click on any item turns that item's numeric id
 * into a screen change. Most ids start an activity directly. Text ids 7 to 12 go through
 * openCreater, which looks up a SortInfo by a fixed prompt id and forwards its fields as extras,
 * while image id 1 switches a tab in the hosting MainActivity. onCreateView must bind the views
 * before initTools, because every init method sets an adapter on a RecyclerView that bindViews
 * finds.
 */
package com.bl.aisphhcz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.app.manager.AiDataManager;
import com.bl.app.manager.DataManager;
import com.bl.app.manager.UserSession;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.MainActivity;
import com.bl.aisphhcz.aiui.activity.main.CheckWordsActivity;
import com.bl.aisphhcz.aiui.activity.main.Creater2Activity;
import com.bl.aisphhcz.aiui.activity.main.OriginalActivity;
import com.bl.aisphhcz.aiui.activity.mine.VipCenterActivity2;
import com.bl.aisphhcz.aiui.activity.tools.AICopyWritingActivity;
import com.bl.aisphhcz.aiui.activity.tools.AIScriptActivity;
import com.bl.aisphhcz.aiui.activity.tools.ArticleSegmentationActivity;
import com.bl.aisphhcz.aiui.activity.tools.AudioFaceActivity;
import com.bl.aisphhcz.aiui.activity.tools.AudioFormatActivity;
import com.bl.aisphhcz.aiui.activity.tools.ChatTweetVBActivity;
import com.bl.aisphhcz.aiui.activity.tools.GraphicPictureActivity;
import com.bl.aisphhcz.aiui.activity.tools.MontageTweetActivity;
import com.bl.aisphhcz.aiui.activity.tools.NovelFilmActivity;
import com.bl.aisphhcz.aiui.activity.tools.RemoveWatermarkFromLinkActivity;
import com.bl.aisphhcz.aiui.activity.tools.ScrollingTweetsActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoAudioExtractionActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoBackdropAddActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoCoverActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoCutActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoFormatActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveAudioActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoRemoveSubtitlesActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoStitchingActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoTailorActivity;
import com.bl.aisphhcz.aiui.activity.tools.VideoVariableSpeedActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ImageTextAdapter;
import com.bl.aisphhcz.aiui.extract.ExtractCopyActivity;
import com.bl.aisphhcz.network.bean.ExampleBean;
import com.bl.aisphhcz.network.bean.SortInfo;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;

import java.io.Serializable;
import java.util.List;

import app.log.DebugLogger;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ToolsFragment2 extends BaseFragment {
    /**
     * Set in initTools by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there. Only the image tool with id 1 reads it.
     */
    private MainActivity mainActivity;
    /**
     * Each grid keeps its own adapter so its click listener can read the clicked item by position
     * from the same list it displays.
     */
    private ImageTextAdapter textToolAdapter;
    private ImageTextAdapter imageToolAdapter;
    private ImageTextAdapter videoToolAdapter;
    private ImageTextAdapter audioToolAdapter;
    private ImageTextAdapter tweetToolAdapter;
    private RecyclerView textToolMenuRv;
    private RecyclerView imageToolMenuRv;
    private RecyclerView audioToolMenuRv;
    private RecyclerView videoToolMenuRv;
    private RecyclerView tweetToolMenuRv;
    /**
     * The charge icon is the only view given a click listener here; onClick relies on that by
     * checking its id.
     */
    private View chargeView;

    /**
     * Must run before initTools: the init methods call setAdapter on these fields, which are null
     * until this runs.
     */
    private void bindViews(View view) {
        textToolMenuRv = view.findViewById(R.id.text_tool_menu_rv);
        imageToolMenuRv = view.findViewById(R.id.image_tool_menu_rv);
        videoToolMenuRv = view.findViewById(R.id.video_tool_menu_rv);
        audioToolMenuRv = view.findViewById(R.id.audio_tool_menu_rv);
        tweetToolMenuRv = view.findViewById(R.id.tweet_tool_menu_rv);
        chargeView = view.findViewById(R.id.iv_charge);
        chargeView.setOnClickListener(this::onChargeClick);
    }



    /**
     * Clicks dispatch on the item's id, not its position, so reordering the list in DataManager
     * keeps each tool's destination. For example, an item with id 8 opens
     * RemoveWatermarkFromLinkActivity wherever it sits. Ids outside 1 to 11 do nothing.
     */
    private void initVideoTools() {
        videoToolAdapter = new ImageTextAdapter(R.layout.item_tool_img);
        videoToolAdapter.setList(DataManager.getInstance().getVideoTools());
        videoToolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TextBean bean = videoToolAdapter.getItem(position);
                // Logs the clicked tool's title before dispatching.
                DebugLogger.d(bean.title);
                switch (bean.id) {
                    case 1:
                        startActivity(new Intent(requireContext(), VideoCutActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(requireContext(), VideoStitchingActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(requireContext(), VideoVariableSpeedActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(requireContext(), VideoCoverActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(requireContext(), VideoFormatActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(requireContext(), VideoRemoveAudioActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(requireContext(), VideoTailorActivity.class));
                        break;
                    case 8:
                        startActivity(new Intent(requireContext(), RemoveWatermarkFromLinkActivity.class));
                        break;
                    case 9:
                        startActivity(new Intent(requireContext(), VideoRemoveSubtitlesActivity.class));
                        break;
                    case 10:
                        startActivity(new Intent(requireContext(), MontageTweetActivity.class));
                        break;
                    case 11:
                        startActivity(new Intent(requireContext(), VideoBackdropAddActivity.class));
                        break;
                }
            }
        });
        videoToolMenuRv.setAdapter(videoToolAdapter);
        // Two columns per row, as in every other grid on this screen.
        videoToolMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    /**
     * The shared intent is filled only for ids 1 and 2. Id 1 also passes an int extra "key" of 1
     * to NovelFilmActivity. Ids 3 and 4 build their own intents, and any other id launches
     * nothing.
     */
    private void initTweetTools() {
        tweetToolAdapter = new ImageTextAdapter(R.layout.item_tool_img);
        tweetToolAdapter.setList(DataManager.getInstance().getTextPostTypes());
        tweetToolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                int id = tweetToolAdapter.getItem(position).id;
                switch (id) {
                    case 1:
                        intent.setClass(getActivity(), NovelFilmActivity.class);
                        intent.putExtra("key", 1);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(getActivity(), ChatTweetVBActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        startActivity(new Intent(requireContext(), ScrollingTweetsActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(requireContext(), GraphicPictureActivity.class));
                        break;
                }
            }
        });
        tweetToolMenuRv.setAdapter(tweetToolAdapter);
        tweetToolMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    /**
     * Method-reference target for the charge icon; it forwards to onClick so the id check stays in
     * one place.
     */
    private void onChargeClick(View v) {
        onClick(v);
    }

    /**
     * Opens the VIP center only when UserSession reports a logged-in user; otherwise it hands the
     * activity to the login flow.
     */
    private void onClick(View v) {
        if (v.getId() == R.id.iv_charge) {
            if (UserSession.getInstance().isLoggedIn()) {
                startActivity(new Intent(getActivity(), VipCenterActivity2.class));
            } else {
                Utils.goLogin(getActivity());
            }
        }
    }

    /**
     * Caches the host activity first, then fills the grids in this order. Each call needs only its
     * own RecyclerView from bindViews.
     */
    private void initTools() {
        mainActivity = (MainActivity) getActivity();
        initTweetTools();
        initTextTools();
        initImageTools();
        initVideoTools();
        initAudioTools();
    }

    private void initAudioTools() {
        audioToolAdapter = new ImageTextAdapter(R.layout.item_tool_img);
        audioToolAdapter.setList(DataManager.getInstance().getAudioTools());
        audioToolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TextBean bean = audioToolAdapter.getItem(position);
                DebugLogger.d(bean.title);
                switch (bean.id) {
                    case 1:
                        startActivity(new Intent(requireContext(), VideoAudioExtractionActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(requireContext(), AudioFormatActivity.class));
                        break;
                }
            }
        });
        audioToolMenuRv.setAdapter(audioToolAdapter);
        audioToolMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    /**
     * Text tool id 3 has no case, so clicking such an item does nothing. Ids 7 to 12 each map to a
     * fixed prompt id string: for example, id 9 calls openCreater("66", false).
     */
    private void initTextTools() {
        textToolAdapter = new ImageTextAdapter(R.layout.item_tool_img);
        textToolAdapter.setList(DataManager.getInstance().getScriptTools());
        textToolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (textToolAdapter.getItem(position).id) {
                    case 1:
                        AIScriptActivity.start(getActivity());
                        break;
                    case 2:
                        startActivity(new Intent(requireContext(), OriginalActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(requireContext(), CheckWordsActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(requireContext(), ExtractCopyActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(requireContext(), ArticleSegmentationActivity.class));
                        break;
                    case 7:
                        openCreater("58", false);
                        break;
                    case 8:
                        openCreater("59", false);
                        break;
                    case 9:
                        openCreater("66", false);
                        break;
                    case 10:
                        openCreater("74", false);
                        break;
                    case 11:
                        openCreater("260", false);
                        break;
                    case 12:
                        openCreater("127", false);
                        break;
                    case 13:
                        startActivity(new Intent(requireContext(), AICopyWritingActivity.class));
                        break;
                }
            }
        });
        textToolMenuRv.setAdapter(textToolAdapter);
        textToolMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    /**
     * Dereferences the SortInfo returned for promptId without a null check. The forwarded promptId
     * extra is read from that SortInfo, not from the argument. Its creaters list must be
     * Serializable for the cast to succeed. Every caller here passes false for isShowPlate.
     */
    private void openCreater(String promptId, boolean isShowPlate) {
        Intent intent = new Intent();
        SortInfo sortInfo = AiDataManager.getInstance().getSortInfo(promptId);
        intent.setClass(getActivity(), Creater2Activity.class);
        intent.putExtra("title", sortInfo.title);
        intent.putExtra("promptId", sortInfo.promptId);
        intent.putExtra("isShowPlate", isShowPlate);
        intent.putExtra("creaters", (Serializable) sortInfo.creaters);
        List<ExampleBean> exampleBeans = sortInfo.example;
        // The examples extra is added only when the list is non-null, so the receiving screen sees
        // no such extra otherwise.
        if (exampleBeans != null) {
            intent.putExtra("examples", (Serializable) exampleBeans);
        }
        // Records an analytics event labelled with the tools page and the tool's title before the
        // launch.
        UmengUtil.enterEvent("工具页", sortInfo.title);
        startActivity(intent);
    }

    /**
     * Id 1 stays in the current activity and switches the host's tab through the cached
     * mainActivity. Id 2 starts AudioFaceActivity, and any other id does nothing.
     */
    private void initImageTools() {
        imageToolAdapter = new ImageTextAdapter(R.layout.item_tool_img);
        imageToolAdapter.setList(DataManager.getInstance().getAiToolList());
        imageToolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (imageToolAdapter.getItem(position).id) {
                    case 1:
                        mainActivity.showAiPaintingTab();
                        break;
                    case 2:
                        startActivity(new Intent(requireContext(), AudioFaceActivity.class));
                        break;
                }
            }
        });
        imageToolMenuRv.setAdapter(imageToolAdapter);
        imageToolMenuRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    /**
     * Inflates with a null parent, so the root's layout parameters are not resolved against the
     * container. The order is bind, register with RxBus, then fill the grids.
     */
    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools2, null);
        bindViews(view);
        RxBus.get().register(this);
        initTools();
        return view;
    }
}
