/*
 * Turns a pasted short-video share link into text. Both buttons go through one click handler that
 * checks for a non-empty link, a logged-in user, and VIP status or a positive coin count. It then
 * looks up a cached result for the link in preferences. On a cache miss, the link is fetched and
 * parsed, and the resolved media URL is passed to ServerRecordTrans. A successful transcription
 * consumes one coin, is appended to the bounded cache, and opens the editor screen for text
 * extraction. The picker completion listeners rebuild text from the last extracted content.
 */
package com.bl.aisphhcz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.tools.ExtractInnovationActivity;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.CoinManager;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.UrlRequest;
import com.bl.aisphhcz.network.bean.VideoParseInfo;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.ServerRecordTrans;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.widget.GradientView;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import callback.ApiCallbacks.ItemClickListener;
import callback.RecordTransCallback;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ChatCallback;

public class ShortVideoExtractFragment extends HotCopyInputFragment implements ChatCallback {

    /**
     * extractType takes one of these two values. Only TYPE_TEXT opens the result screen.
     */
    private static final int TYPE_TEXT = 1;
    @Deprecated
    private static final int TYPE_AUDIO = 2;
    /**
     * Preference key under which a JSON array of {link, content} objects is stored, oldest first.
     */
    private static final String LINK_DATA = "LINK_DATA";

    private EditText linkEdit;
    private View audioButtonView;
    private View txtButtonView;
    private GradientView audioButton;
    private GradientView txtButton;
    private View clearLinkButton;


    /**
     * Link read from the input at the last extract click. It is used for the cache lookup, the
     * fetch and the cache write.
     */
    private String link;
    /**
     * Last extracted text, from either the cache or a transcription result. The picker listeners
     * read it too.
     */
    private String content;
    private ServerRecordTrans recordTrans;

    private int extractType;


    public ShortVideoExtractFragment() {
    }

    private void bindViews(View v) {
        linkEdit = v.findViewById(R.id.m_link_et);
        audioButton = v.findViewById(R.id.extract_audio_btn);
        txtButton = v.findViewById(R.id.extract_txt_btn);
        clearLinkButton = v.findViewById(R.id.m_clear_link_ll);
        // Refers to the same views as txtButton and audioButton, looked up again as plain Views
        // for the click listeners.
        txtButtonView = v.findViewById(R.id.extract_txt_btn);
        audioButtonView = v.findViewById(R.id.extract_audio_btn);

        // All three listeners forward to handleClick, which branches on the view id.
        clearLinkButton.setOnClickListener(this::onClearLinkClick);
        txtButtonView.setOnClickListener(this::onTxtButtonClick);
        audioButtonView.setOnClickListener(this::onAudioButtonClick);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_short_video_extract, null);
        RxBus.get().register(this);
        bindViews(v);
        // Uses requireActivity, which is valid here because onCreateView only runs while the
        // fragment is attached.
        initRecordTrans();
        return v;
    }

    private void onAudioButtonClick(View view) {
        handleClick(view);
    }

    private void onTxtButtonClick(View view) {
        handleClick(view);
    }

    private void onClearLinkClick(View view) {
        handleClick(view);
    }

    /**
     * The two extract branches differ only in the extractType they set. The checks run in a fixed
     * order: empty link, then login, then entitlement. Each failed check stops the click.
     */
    private void handleClick(View v) {
        if (v.getId() == R.id.m_clear_link_ll) {
            linkEdit.setText("");
        } else if (v.getId() == R.id.extract_audio_btn) {
            extractType = TYPE_AUDIO;
            link = linkEdit.getText().toString();
            if (StringUtil.isEmpty(link)) {
                showToast("请粘贴短视频分享链接");
                return;
            }

            if (!UserSession.getInstance().isLoggedIn()) {
                Utils.goLogin(requireActivity());
                return;
            }

            // Either VIP status or at least one coin allows the extraction. A coin is taken only
            // later, when transcription succeeds.
            if (ChargeManager.getInstance().isVip() || CoinManager.getInstance().getCoinCount() > 0) {
                searchLinkHistory();
            } else {
                // Clicks within 500 ms of the previous one are ignored, so fast repeated taps do
                // not stack upgrade dialogs.
                if (!Utils.isFastDoubleClick(500)) {
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int which) {
                            // Index 1 is the second button given to showTip; only that one opens
                            // the VIP center.
                            if (which == 1) {
                                Utils.goVipCenter(requireActivity(), 0);
                            }
                        }
                    });
                }
            }
        } else if (v.getId() == R.id.extract_txt_btn) {
            extractType = TYPE_TEXT;
            link = linkEdit.getText().toString();
            if (StringUtil.isEmpty(link)) {
                showToast("请粘贴短视频分享链接");
                return;
            }

            if (!UserSession.getInstance().isLoggedIn()) {
                Utils.goLogin(requireActivity());
                return;
            }

            if (ChargeManager.getInstance().isVip() || CoinManager.getInstance().getCoinCount() > 0) {
                searchLinkHistory();
            } else {
                if (!Utils.isFastDoubleClick(500)) {
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int which) {
                            if (which == 1) {
                                Utils.goVipCenter(requireActivity(), 0);
                            }
                        }
                    });
                }
            }
        }
    }

    // Reuses a cached extraction result for the same link, otherwise parses the link again.
    private void searchLinkHistory() {
        // The "[]" default makes the first lookup parse an empty array, which falls through to
        // extractCopy.
        String jsonArrayString = (String) SPUtils.getLink(LINK_DATA, "[]");
        try {
            JSONArray jsonArray = new JSONArray(jsonArrayString);
            JSONObject savedEntry = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String key = obj.getString("link");
                // Both sides are trimmed, so pasted links that differ only in surrounding spaces
                // still match. The first matching entry wins.
                if (this.link.trim().equals(key.trim())) {
                    savedEntry = obj;
                    break;
                }
            }

            if (savedEntry != null) {
                content = savedEntry.getString("content");
                openExtractActivity();
            } else {
                extractCopy();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveLinkHistory(String link, String content) {
        String jsonArrayString = (String) SPUtils.getLink(LINK_DATA, "[]");
        // Example: with a limit of 3 and three stored entries, the append makes four. The loop
        // then removes index 0 once and keeps the newest three. A limit of 0 empties the array.
        int limit = ConfigManager.getInstance().getLinkLimit();
        try {
            JSONArray jsonArray = new JSONArray(jsonArrayString);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("link", link);
            jsonObject.put("content", content);
            jsonArray.put(jsonObject);

            // drop the oldest entries beyond the configured limit
            while (jsonArray.length() > limit) {
                jsonArray.remove(0);
            }
            SPUtils.putLink(LINK_DATA, jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void extractCopy() {
         // When this returns true, no request is made and no loading dialog appears.
         if (Utils.limitToRemoveCopyExtraction(this)){
             return;
         }
        // The dialog is dismissed on fetch failure, on a parse failure below, or later in the
        // transcription callback.
        showLoading("解析中...");

        new UrlRequest(getActivity()).fetchUrl(link, new ResponseCallback() {
            @Override
            public void onFailed(String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = null;
                try {
                    gson = new Gson();
                    Log.e("#############", "extractCopy  result==" + result);
                    // The response must carry data with a url. A missing field throws here and is
                    // reported through the catch below.
                    VideoParseInfo models = gson.fromJson(result, VideoParseInfo.class);
                    // The loading dialog is left open, and the outcome arrives through the
                    // onResult callback set up in initRecordTrans.
                    ShortVideoExtractFragment.this.recordTrans.startRecordTrans(models.getData().getUrl(), false);

                } catch (Exception e) {
                    dismissLoading();
                    showToast("解析失败,请检查链接后重试");
                    e.printStackTrace();
                }
            }
        });
    }

    private void openExtractActivity() {
        // A result that arrives after the user left opens nothing; it is cached already.
        if (extractType == TYPE_TEXT && isAdded()) {
            Intent intent = new Intent(getActivity(), ExtractInnovationActivity.class);
            intent.putExtra("content", content);
            startActivity(intent);
        }
    }

    private void initRecordTrans() {
        // State 2 is success: it takes one coin, caches the link and its text, stores the text,
        // and opens the result screen. States 3 and 4 show their message. dismissLoading runs for
        // every reported state.
        recordTrans = new ServerRecordTrans(requireActivity(), new RecordTransCallback() {
            @Override
            public void onResult(int state, String msg) {

                if (state == 2) {
                    CoinManager.getInstance().consumeOne(true);
                    saveLinkHistory(link, msg);
                    content = msg;
                    openExtractActivity();
                } else if (state == 3 || state == 4) {
                    showToast(msg);
                }

                dismissLoading();
            }
        });

        // All three picker listeners act alike: when extracted content exists, they pass it to
        // buildText. Null or empty content leaves it untouched.
        registerVideoPicker(new CompletionListener() {
            @Override
            public void onCompleted() {
                if (content != null && content.length() > 0) {
                    buildText(content, 0);
                }
            }
        });

        registerImagePicker(new CompletionListener() {
            @Override
            public void onCompleted() {
                if (content != null && content.length() > 0) {
                    buildText(content, 0);
                }
            }
        });

        registerLocalMaterialPicker(new CompletionListener() {
            @Override
            public void onCompleted() {
                if (content != null && content.length() > 0) {
                    buildText(content, 0);
                }
            }
        });
    }

}
