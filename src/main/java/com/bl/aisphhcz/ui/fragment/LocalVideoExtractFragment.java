/*
 * Lets the user pick a local video, turns its speech into text through ServerRecordTrans, and
 * opens ExtractInnovationActivity with that text. Tapping the choice areas checks storage
 * permission, login and VIP or coin balance before opening AddMediaActivity. The chosen media
 * comes back as an RxBus "refresh" event, which fills selectedMedia and the summary views. The
 * extract buttons post message 1000 to the handler, which reuses a cached result from the link
 * history in SPUtils or else starts a transcription. A successful result is saved to the history,
 * kept in extractedText and posted as message 2000 to open the page.
 */
package com.bl.aisphhcz.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.CoinManager;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.aiui.activity.tools.ExtractInnovationActivity;
import com.bl.aisphhcz.aiui.extract.AddMediaActivity;
import com.bl.aisphhcz.manager.bean.LocalMusic;
import com.bl.aisphhcz.network.bean.Mp3Info;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.ServerRecordTrans;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;

import callback.ApiCallbacks.ItemClickListener;
import callback.RecordTransCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class LocalVideoExtractFragment extends HotCopyInputFragment {
    private View extractTextButton;
    private View extractAudioButton;
    /**
     * Set only by onRefresh; both extract buttons refuse to run while it is null.
     */
    private Mp3Info selectedMedia;
    /**
     * Starts at 0, which matches neither mode, until one of the extract buttons is tapped.
     */
    private int extractMode;
    private static final int MODE_TEXT = 1;
    @Deprecated
    private static final int MODE_AUDIO = 2;
    private ViewGroup audioVideoGroup;
    private View audioVideoView;
    private ViewGroup resultGroup;
    private View resultView;
    private String currentLink;
    /**
     * JSON array of {"link","content"} objects as last read in message 1000; saveHistory appends
     * to this copy, not to a fresh read.
     */
    private String historyJson = "[]";
    private String historyKey = "audioLinkData";
    private TextView titleText;
    private TextView timeText;
    private ImageView headImage;
    /**
     * Static, and overwritten from ConfigManager on every saveHistory call, so the initial 10
     * holds only until the first save.
     */
    private static int maxHistoryCount = 10;
    private final String eventLabel = "文案提取-本地";
    private ServerRecordTrans recordTrans;
    /**
     * Latest transcript, from a new transcription or from a cached history entry; the picker
     * callbacks and openInnovationPage read it.
     */
    private String extractedText;

    private void initRecordTrans() {
        // Results arrive through this callback; the transcription is started in transcribeFile.
        recordTrans = new ServerRecordTrans(requireActivity(), new RecordTransCallback() {
            @Override
            public void onResult(int status, String content) {
                // Status 2 is handled as success, 3 and 4 as failure with content shown as the
                // message; any other status only reaches dismissLoading below.
                if (status == 2) {
                    // Strip bracketed segments from the result
                    if (!TextUtils.isEmpty(content)) {
                        // Removes every "[...]" run holding at least one character, so "[x]hello"
                        // becomes "hello"; an empty "[]" is left in place.
                        content = content.replaceAll("\\[[^\\]]+\\]","");
                    }
                    // Counter kept under "RemoveCopyExtraction" in SPUtils; it grows by one per
                    // successful result, including ones that end up not opening a page.
                    int old = (int) SPUtils.get("RemoveCopyExtraction", 0);
                    SPUtils.put("RemoveCopyExtraction", old + 1);
                    // Uses currentLink and historyJson as set by the message 1000 lookup that led
                    // to this transcription.
                    saveHistory(currentLink, content);
                    extractedText = content;
                    // Opens the result page through the handler instead of calling
                    // openInnovationPage here.
                    handler.sendEmptyMessage(2000);
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, content, eventLabel);
                } else if (status == 3 || status == 4) {
                    showToast(content);
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, content, eventLabel);
                }
                dismissLoading();
            }


        });
        // Each picker callback rebuilds text from extractedText with buildText(..., 0), and does
        // nothing while no transcript exists yet.
        registerVideoPicker(() -> {
            if (extractedText != null && extractedText.length() > 0) {
                buildText(extractedText, 0);
            }
        });
        registerImagePicker(() -> {
            if (extractedText != null && extractedText.length() > 0) {
                buildText(extractedText, 0);
            }
        });
        registerLocalMaterialPicker(() -> {
            if (extractedText != null && extractedText.length() > 0) {
                buildText(extractedText, 0);
            }
        });
    }

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000: {
                    currentLink = (String) msg.obj;
                    // Reloads the stored history on every request so the lookup and the later
                    // saveHistory both work from the current list.
                    historyJson = (String) SPUtils.getLink(historyKey, "[]");
                    JSONArray jsonArray = null;
                    try {
                        // Reuse a cached result for the same link if one exists
                        jsonArray = new JSONArray(historyJson);
                        JSONObject targetObj = null;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String tmpLink = obj.getString("link");
                            // Links are matched after trimming both sides, so " a.mp4" and "a.mp4"
                            // count as the same entry; the first match wins.
                            if (currentLink.trim().equals(tmpLink.trim())) {
                                targetObj = obj;
                                break;
                            }
                        }
                        if (targetObj != null) {
                            extractedText = targetObj.getString("content");
                            openInnovationPage();
                        } else {
                            // No cached entry, so the file is validated and sent for
                            // transcription; the result returns through the recordTrans callback.
                            transcribeFile(currentLink);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 2000: {
                    openInnovationPage();
                    break;
                }
            }
            // Returning false leaves the message marked as not handled by this callback.
            return false;
        }
    });

    private void openInnovationPage() {
        // Only text mode opens a page, and only while the fragment is attached. An audio-mode
        // result, or one that arrives after the user left, is still cached and counted but opens
        // nothing.
        if (extractMode == MODE_TEXT && isAdded()) {
            Intent intent = new Intent(getActivity(), ExtractInnovationActivity.class);
            intent.putExtra("content", extractedText);
            startActivity(intent);
        }
    }

    private void onTextBtnClick(View v) {
        handleExtractClick(v);
    }

    private void bindViews(View rootView) {
        audioVideoGroup = rootView.findViewById(R.id.choice_audio_video);
        resultGroup = rootView.findViewById(R.id.choice_result);
        headImage = rootView.findViewById(R.id.choice_head_profile);
        titleText = rootView.findViewById(R.id.choice_title);
        timeText = rootView.findViewById(R.id.choice_time);
        extractTextButton = rootView.findViewById(R.id.extract_txt_btn);
        extractAudioButton = rootView.findViewById(R.id.extract_audio_btn);
        // Uses the same view IDs as audioVideoGroup and resultGroup, so both fields reference the
        // same views.
        audioVideoView = rootView.findViewById(R.id.choice_audio_video);
        resultView = rootView.findViewById(R.id.choice_result);
        extractTextButton.setOnClickListener(v -> onTextBtnClick(v));
        extractAudioButton.setOnClickListener(v -> onAudioBtnClick(v));
        audioVideoView.setOnClickListener(v -> onAudioVideoChoose(v));
        resultView.setOnClickListener(v -> onResultChoose(v));
    }

    private void handleExtractClick(View v) {
        int id = v.getId();
        // Tapping either choice area starts media selection; the two extract buttons take the else
        // branch below.
        if ((id == R.id.choice_result) || (id == R.id.choice_audio_video)) {
            // Order of checks: storage permission, then login, then VIP or a positive coin count;
            // the first failing check ends the click.
            if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    showToast("请先登录");
                    Utils.goLogin(requireActivity());
                    return;
                }
                if (ChargeManager.getInstance().isVip() || CoinManager.getInstance().getCoinCount() > 0) {
                    Intent intent = new Intent(getActivity(), AddMediaActivity.class);
                    intent.putExtra("type", "video");
                    startActivity(intent);
                } else {
                    // The 500 guard keeps rapid repeat taps from stacking VIP tip dialogs.
                    if (!Utils.isFastDoubleClick(500)) {
                        Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                            @Override
                            public void onItemsClick(int i) {
                                // Index 1 is the second button ("开通") and opens the VIP center;
                                // index 0 and others just close.
                                switch (i) {
                                    case 0:
                                        break;
                                    case 1:
                                        Utils.goVipCenter(requireActivity(), 0);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                    return;
                }
            } else {
                ArrayList<String> contentList = new ArrayList<>();
                contentList.add("存储权限用于获取SD卡中的文件,视频等!");
                ArrayList<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getActivity(), contentList, permissionList);
                return;
            }
        } else {
            if (id == R.id.extract_txt_btn) {
                extractMode = MODE_TEXT;
                if (selectedMedia != null) {
                    // Duration is divided by 1000 and tagged "s" for the analytics label.
                    UmengUtil.extractEvent("本地短视频-" + (selectedMedia.getDuration() / 1000) + "s");
                    Message msg = new Message();
                    msg.what = 1000;
                    msg.obj = selectedMedia.getUrl();
                    // Posting instead of calling directly makes the lookup run later on the
                    // handler's looper, after this click returns.
                    handler.sendMessage(msg);
                } else {
                    showToast("请选择音频");
                }
            } else if (id == R.id.extract_audio_btn) {
                // The audio button runs the same lookup and transcription, but openInnovationPage
                // opens nothing in this mode.
                extractMode = MODE_AUDIO;
                if (selectedMedia != null) {
                    UmengUtil.extractEvent("本地短视频-" + (selectedMedia.getDuration() / 1000) + "s");
                    Message msg = new Message();
                    msg.what = 1000;
                    msg.obj = selectedMedia.getUrl();
                    handler.sendMessage(msg);
                } else {
                    showToast("请选择音频");
                }
            }
        }
    }

    private void transcribeFile(String filePath) {
        // Each rejection shows a toast and returns before showLoading, so no loading state is left
        // open.
        if (!FileUtil.isExist(filePath)) {
            showToast("文件不存在，或不支持");
            return;
        }

        long size = FileUtil.getFileSize(BaseApplication.getInstance(), filePath);
        // Used only for the message text: a limit of 104857600 shows "100M"; the check below
        // compares size with the raw limit.
        long maxFileSize = ConfigManager.getInstance().getMaxFileSize() / 1024 / 1024;
        if (size > ConfigManager.getInstance().getMaxFileSize()) {
            ToastUtil.showToast(getActivity(), "文件不能超过" + maxFileSize + "M");
            return;
        }

        // When this check returns true the extraction stops before loading starts.
        if (Utils.limitToRemoveCopyExtraction(this)) {
            return;
        }

        showLoading("解析中...");
        // The loading shown above is dismissed in the recordTrans callback for every status.
        recordTrans.startRecordTrans(filePath, true);
    }

    private void onAudioBtnClick(View v) {
        handleExtractClick(v);
    }

    private void onResultChoose(View v) {
        handleExtractClick(v);
    }

    private void onAudioVideoChoose(View v) {
        handleExtractClick(v);
    }

    private void saveHistory(String currentLink, String src) {
        // Reads the limit fresh from config each time, so a changed limit applies on the next
        // save.
        maxHistoryCount = ConfigManager.getInstance().getMaxHistoryCount();
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(historyJson);
            JSONObject obj = new JSONObject();
            obj.put("link", currentLink);
            obj.put("content", src);
            // New entries go to the end without removing older entries for the same link; the
            // lookup returns the first match, which is the oldest one.
            jsonArray.put(obj);
            // Drops from the front, oldest first: with a limit of 10 and 11 entries, index 0 is
            // removed; a limit of 0 or less stores an empty array.
            while (jsonArray.length() > maxHistoryCount) {
                jsonArray.remove(0);
            }
            SPUtils.putLink(historyKey, jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_local_video_extract, null);
        // Registered before the views are bound; events are delivered on the main thread, so
        // onRefresh runs only after onCreateView returns.
        RxBus.get().register(this);
        bindViews(rootView);
        // Builds recordTrans and the picker callbacks; any transcription needs this to have run
        // first.
        initRecordTrans();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView.
        RxBus.get().unregister(this);
    }

    @com.hwangjr.rxbus.annotation.Subscribe(tags = {@com.hwangjr.rxbus.annotation.Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog payload) {
        // selectedMedia is updated for every "update_audio" event, but the summary views switch
        // only when the trade number is "video".
        if (payload.type.equals("update_audio")) {
            selectedMedia = payload.getMp3Info();
            if (payload.getTradeNo().equals("video")) {
                // Hides the empty choice area and shows the result area with the picked media's
                // title and formatted duration.
                audioVideoGroup.setVisibility(View.GONE);
                resultGroup.setVisibility(View.VISIBLE);
                titleText.setText(selectedMedia.getTitle());
                timeText.setText("时长：" + LocalMusic.formatTime((int) selectedMedia.getDuration()));
            }
        }
    }
}
