/*
 * Turns a pasted short-video share link into either extracted narration text or a saved video,
 * chosen by the "key" argument that newInstance stores and initView reads into sourceKey. A click
 * on the extract view goes through onClick, which checks login, VIP or coin balance and, in
 * watermark mode, the storage permission, before calling startExtraction. That method fetches the
 * link through UrlRequest and parses the reply with Gson. In watermark mode the video is
 * downloaded and added to the media store; otherwise the URL goes to ServerRecordTrans, whose
 * callback saves the text to a capped history in preferences and opens ExtractResultActivity. The
 * contentLoaded flag and that history let a repeated link reopen its result without a new request.
 */
package com.bl.aisphhcz.aiui.extract;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.painting.R;
import com.bl.aisphhcz.ui.fragment.LoadingFragment;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.CoinManager;
import com.bl.app.manager.ConfigManager;
import com.bl.app.manager.FileExporter;
import com.bl.app.manager.DownloadManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.VideoParseInfo;
import com.bl.aisphhcz.network.UrlRequest;
import com.bl.aisphhcz.utils.CommonConfig;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.PermissionUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.ServerRecordTrans;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.UmengUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.baseutils.utils.ToastUtil;
import com.bl.baseutils.utils.DateUtil;
import com.bl.baseutils.widget.GradientView;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

import callback.ApiCallbacks.ItemClickListener;
import callback.ApiCallbacks.LoginSuccessListener;
import callback.RecordTransCallback;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;

import app.log.DebugLogger;

import callback.ChatCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ExtractCopyLinkFragment extends LoadingFragment {

    /**
     * Used only as the analytics label for copy-extraction success and failure events sent from
     * the ServerRecordTrans callback.
     */
    public final String copyMode = "文案提取-链接";
    /**
     * Compared with sourceKey; when they match, the screen removes watermarks and saves the video
     * instead of extracting text.
     */
    public static final String WATERMARK_REMOVE_MODE = "去水印-链接";

    /**
     * Preferences key for the history, stored as a JSON array of objects with "link" and "content"
     * fields.
     */
    private static final String LINK_DATA_KEY = "LINK_DATA";

    private LinearLayout tipLayout;
    private TextView tipText;
    private EditText linkInput;
    private GradientView actionButton;
    private View clearLinkView;
    private View extractView;
    private View copyView;

    /**
     * Text handed to the result page; set from a history hit or from a successful
     * ServerRecordTrans result.
     */
    String resultContent;
    String extractTag;
    /**
     * Captured at click time so saveHistory stores the link that was submitted, even if the input
     * changes before the async result arrives.
     */
    String linkText;
    ServerRecordTrans recordTrans;
    /**
     * True once resultContent belongs to the link now in the input; a further click then reopens
     * the result page directly.
     */
    boolean contentLoaded = false;
    /**
     * Reloaded from preferences on every extract click, and later the base that saveHistory
     * appends to.
     */
    private String historyJson = "[]";
    private String sourceKey = null;

    /**
     * Requires a logged-in user via Utils.userTools, and its listener runs the request. In copy
     * mode the loading dialog stays open until the ServerRecordTrans callback dismisses it.
     */
    private void startExtraction() {
        Utils.userTools(requireActivity(), new LoginSuccessListener() {
            @Override
            public void onLoginSuccess() {
                // The host activity must implement ChatCallback or this cast throws. When the
                // check returns true, no loading dialog is shown and no request is made.
                if (Utils.limitToRemoveCopyExtraction((ChatCallback) requireActivity())) {
                    return;
                }
                showLoading("解析中...");
                UrlRequest urlRequest = new UrlRequest(getActivity());
                urlRequest.fetchUrl(linkInput.getText().toString(), new ResponseCallback() {
                    @Override
                    public void onFailed(String info) {
                        dismissLoading();
                        showToast(info);
                    }

                    @Override
                    public void onSuccess(String result) {
                        Utils.toolUsedSuccessfully();
                        // Cleared here so a stale flag cannot survive a new fetch; it is set again
                        // only when the text result arrives.
                        contentLoaded = false;
                        //解析
                        try {
                            Gson gson = new Gson();
                            Log.e("#############", "extractCopy  result==" + result);
                            // If getData() below returns null, the NullPointerException is caught
                            // at the end of this method, which dismisses loading and shows the
                            // parse-failure toast.
                            VideoParseInfo parseInfo = gson.fromJson(result, VideoParseInfo.class);
                            if (parseInfo != null) {
                                DownloadManager mediaDownloader = DownloadManager.getInstance();
                                //下载视频
                                if (WATERMARK_REMOVE_MODE.equals(sourceKey)) {
                                    UmengUtil.useEventMapUserUse(UserSession.userId, "成功", sourceKey);
                                    String worksPath = CommonConfig.getWorksPath();
                                    // A timestamp name gives each download its own file under the
                                    // works folder, and the same path is passed to the media store
                                    // after download.
                                    String fileName = DateUtil.getCurrentTime() + ".mp4";
                                    mediaDownloader.downloadWithCallback(parseInfo.getData().getUrl(), worksPath, fileName, new FileExporter.ExportCallback() {
                                        @Override
                                        public void onSuccess() {
                                            //保存到设备 相册
                                            if (WATERMARK_REMOVE_MODE.equals(sourceKey)) {
                                                FileUtil.saveToMediaStore(requireActivity(), worksPath + fileName, "video/mp4");
                                                dismissLoading();
                                                showToast("成功导出到相册");
                                            }
                                        }

                                        @Override
                                        public void onError(String info) {
                                            dismissLoading();
                                            DebugLogger.e("下载失败:info = " + info);
                                            showToast("下载失败");
                                        }
                                    });
                                } else {
                                    // Passing false starts the server transcription; its result
                                    // comes back through the callback built in initView.
                                    recordTrans.startRecordTrans(parseInfo.getData().getUrl(), false);
                                }
                            }
                        } catch (Exception e) {
                            // A parse error closes the loading dialog and tells the user.
                            dismissLoading();
                            showToast("解析失败");
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void onCopyClick(View view) {
        onClick(view);
    }

    private void onExtractClick(View view) {
        onClick(view);
    }

    /**
     * Appends the newest entry at the end and trims from the front. For example, with a limit of 3
     * and three stored items, the array grows to four and one removal at index 0 drops the oldest.
     * A limit of 0 or less empties the array. JSON errors are only printed, and nothing is
     * written.
     */
    private void saveHistory(String link, String extractResult) {
        int maxInt = ConfigManager.getInstance().getMaxLinkHistory();
        try {
            // 将原有历史数据解析为JSONArray
            JSONArray historyArray = new JSONArray(historyJson);

            // 创建新的JSON对象存储链接和内容
            JSONObject newItem = new JSONObject();
            newItem.put("link", link);
            newItem.put("content", extractResult);

            // 将新对象添加到数组尾部
            historyArray.put(newItem);

            // 如果超过限制，移除最旧的数据
            while (historyArray.length() > maxInt) {
                historyArray.remove(0);
            }

            // 将更新后的数组保存回SharedPreferences
            SPUtils.putLink(LINK_DATA_KEY, historyArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The clear, extract and copy listeners all call this method, which branches on the view id.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.m_clear_link_ll) {
            linkInput.setText("");
        } else if (view.getId() == R.id.m_extract_tv) {
            //提取文案

            linkText = linkInput.getText().toString();
            //拿到上次的数据
            String linkDataJson = (String) SPUtils.getLink(LINK_DATA_KEY,"[]");
            // Reading the stored history before any early return keeps historyJson current for
            // both the lookup below and saveHistory.
            historyJson = linkDataJson;

            //拿到本次数据，如果有并且相等，则不再发送提取文案请求
            if (StringUtil.isEmpty(linkText)) {
                ToastUtil.show(getActivity(), "请粘贴短视频分享链接");
                return;
            }

            //判断是否登录和vip
            if (!UserSession.getInstance().isLoggedIn()) {
                Utils.goLogin(requireActivity());
                return;
            }
            // Users who are not VIP and have zero or fewer coins are stopped here. The 500 ms
            // double-click guard keeps rapid taps from stacking tip dialogs.
            if (!ChargeManager.getInstance().isVip() && CoinManager.getInstance().getCoinCount() <= 0) {
                if (!Utils.isFastDoubleClick(500)) {
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            // Position 1 is the second button, "开通", which opens the VIP center;
                            // "取消" just closes the dialog.
                            if (position == 1) {
                                //开通
                                Utils.goVipCenter(requireActivity(), 0);
                            }
                        }
                    });
                }
                return;
            }
            //去水印，判断权限
            if (WATERMARK_REMOVE_MODE.equals(sourceKey)) {
                // Checked only in watermark mode because only that path writes a video. After
                // permission is requested the method returns, so the user must tap again.
                boolean hasPermission = PermissionUtils.checkPermission(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE");
                if (!hasPermission) {
                    ArrayList<String> descList = new ArrayList<>();
                    descList.add("存储权限用于保存视频");
                    ArrayList<String> permissionList = new ArrayList<>();
                    permissionList.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                    Utils.goPermission(requireActivity(), descList, permissionList);
                    return;
                }
                //去水印
                startExtraction();
                return;
            }

            // When the flag is already true, the stored resultContent is reused with no lookup or
            // request.
            if (!contentLoaded) {
                try {
                    // 将历史记录解析为JSON数组
                    JSONArray historyArray = new JSONArray(historyJson);
                    JSONObject foundItem = null;

                    // 遍历数组查找匹配的链接
                    for (int i = 0; i < historyArray.length(); i++) {
                        JSONObject item = historyArray.getJSONObject(i);
                        String link = item.getString("link");

                        // Both sides are trimmed, so "abc " in the input matches a stored "abc".
                        // The first match in array order wins.
                        if (linkInput.getText().toString().trim().equals(link.trim())) {
                            foundItem = item;
                            break;
                        }
                    }

                    // 如果找到了匹配的项
                    if (foundItem != null) {
                        contentLoaded = true;
                        resultContent = foundItem.getString("content");
                        openResultPage();
                        return;
                    }

                    if (!contentLoaded) {
                        // The flag is set only once a result for this link arrives, so a failed
                        // or blocked attempt can be retried with the same link.
                        UmengUtil.useEvent("", "文案提取,短视频链接-提取文案");
                        startExtraction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                openResultPage();
            }
        }
    }

    /**
     * With no key, or any key other than WATERMARK_REMOVE_MODE, initView sets up copy mode.
     */
    public static ExtractCopyLinkFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        ExtractCopyLinkFragment fragment = new ExtractCopyLinkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openResultPage() {
        Intent intent = new Intent(getActivity(), ExtractResultActivity.class);
        intent.putExtra("content", resultContent);
        startActivity(intent);
    }

    /**
     * The action button and extractView are looked up from the same id, so text set on
     * actionButton labels the view that starts extraction.
     */
    private void bindViews(View view) {
        linkInput = view.findViewById(R.id.m_link_et);
        tipText = view.findViewById(R.id.m_tip_tv);
        actionButton = (GradientView) view.findViewById(R.id.m_extract_tv);
        tipLayout = view.findViewById(R.id.m_tip_ll);
        clearLinkView = view.findViewById(R.id.m_clear_link_ll);
        extractView = view.findViewById(R.id.m_extract_tv);
        copyView = view.findViewById(R.id.m_copy_tv);
        clearLinkView.setOnClickListener(this::onClearClick);
        extractView.setOnClickListener(this::onExtractClick);
        copyView.setOnClickListener(this::onCopyClick);
    }

    private void onClearClick(View v) {
        onClick(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        Bundle args = getArguments();
        if (args != null) {
            sourceKey = args.getString("key");
        }

        // 初始化数据
        recordTrans = new ServerRecordTrans(getActivity(), new RecordTransCallback() {
            @Override
            public void onResult(int status, String data) {
                if (status == 2) {
                    //提取文案 用户使用成功埋点
                    UmengUtil.useEventMapUserUse(UserSession.userId, "成功", copyMode);
                    //使用次数 +1
                    CoinManager.getInstance().consumeOne(true);

                    //保存数据
                    saveHistory(linkText, data);

                    //打开结果页面
                    resultContent = data;
                    contentLoaded = true;
                    openResultPage();
                } else if (status == 3 || status == 4) {
                    // 失败 埋点
                    showToast(data);
                    UmengUtil.useEventMapUserUse("-1", UserSession.userId, data, copyMode);
                }
                dismissLoading();
            }
        });
        // Any edit clears contentLoaded, so a changed link is looked up in history again rather
        // than showing the previous result.
        linkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                contentLoaded = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        if (WATERMARK_REMOVE_MODE.equals(sourceKey)) {
            tipLayout.setVisibility(View.GONE);
            actionButton.setText("去水印");
        } else {
            // Whole megabytes by integer division, for example 52428800 bytes gives 50; 1.5 MB
            // would show as 1.
            long maxInt = ConfigManager.getInstance().getMaxFileSize() / 1024 / 1024;
            tipText.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n2.提取文案的音视频大小需小于" + maxInt + "M");
            tipLayout.setVisibility(View.VISIBLE);
            actionButton.setText("提取文案");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent root. bindViews must run before initView, which
        // uses the views it finds.
        View view = inflater.inflate(R.layout.fragment_extract_copy_link, null);
        // Registration here is paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        bindViews(view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

}
