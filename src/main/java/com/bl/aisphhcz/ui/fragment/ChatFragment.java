/*
 * Runs one chat screen: a sent message becomes a "user" StreamInfo in streamList, which is also
 * the adapter's item list, followed by a shared "load" placeholder. requestAnswer then builds the
 * request context in requestList, which buildPrompt trims, and streams the reply through
 * StreamClient. Each streamed chunk is posted to the UI thread, where it replaces the placeholder
 * with an assistant item and feeds text to the adapter's addMessage. When the adapter finishes
 * animating and isTyping is false, requestList is saved as JSON under the title in the "chat_data"
 * preferences, and initData reads it back later. Sending, resetting and item actions are gated by
 * isTyping, stopped and the adapter's own typing and canSend flags.
 */
package com.bl.aisphhcz.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.aiui.activity.FavoriteRecordsActivity;
import com.bl.aisphhcz.aiui.adapter.recyclerview.BaseRecyclerAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.AiChatAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.ChatExpAdapter;
import com.bl.aisphhcz.aiui.adapter.recyclerview.SendBottomRVAdapter;
import com.bl.aisphhcz.ui.dialog.DialogUtils;
import com.bl.aisphhcz.aiui.popup.LayoutPopup;
import com.bl.aisphhcz.aiui.popup.PopupDialog;
import com.bl.aisphhcz.db.DBManager;
import com.bl.app.manager.BanManager;
import com.bl.app.manager.ChargeManager;
import com.bl.app.manager.ClipboardHelper;
import com.bl.app.manager.CoinManager;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.ConsumeNetwork;
import com.bl.aisphhcz.network.StreamClient;
import com.bl.aisphhcz.network.bean.DBFavoriteRecords;
import com.bl.aisphhcz.network.bean.MessageResultBean;
import com.bl.aisphhcz.network.bean.SendBottomBean;
import com.bl.aisphhcz.network.bean.StreamChatErrInfo;
import com.bl.aisphhcz.network.bean.StreamChatInfo;
import com.bl.aisphhcz.network.bean.StreamInfo;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.ToolsBean;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.SPUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.bl.aisphhcz.widget.SlideRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import contract.ChatListener;
import contract.LoadingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ApiCallbacks.ItemClickListener;
import com.bl.aisphhcz.network.NetCallbacks.ChatCompleteCallback;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.log.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.sse.EventSource;

/**
 * Chat screen for one title. Messages are shown through AiChatAdapter, the reply is streamed
 * through StreamClient, and the request context is saved under the title.
 */
public class ChatFragment extends BaseFragment implements ChatListener, LoadingView {

    /**
     * The same list is handed to chatAdapter.setItems, and the code indexes streamList and
     * chatAdapter.getItems() by the same positions, so every add or remove here must be followed
     * by an adapter notify.
     */
    List<StreamInfo> streamList = new ArrayList<>();
    /**
     * Context sent to the server, kept apart from what is displayed. It is seeded from recent
     * items only while it is empty, then appended to, and it is what gets persisted under the
     * title.
     */
    List<StreamInfo> requestList = new ArrayList<>();
    AiChatAdapter chatAdapter;
    /**
     * Written both from StreamClient callbacks and from the UI thread. It is true from just before
     * a stream request until onComplete or onError.
     */
    volatile boolean isTyping = false;
    private SendBottomRVAdapter sendBottomAdapter;
    private String title;
    private boolean autoScroll = true;
    private NestedScrollView scrollView;
    private SlideRecyclerView chatRecycler;
    private StreamClient request;
    private View sendView, photoView, stopView;
    EditText inputEt;
    private RecyclerView sendBottomRecycler, expRecycler;
    private ImageView sendIcon;
    private TextView resetTv, expSubNameTv, freeTimesTv, expTitleTv;
    private ToolsBean toolsBean;
    private LinearLayout expLayout;
    /**
     * Maximum number of trailing adapter items copied into requestList when it is seeded.
     */
    private final int recentCount = 20;
    /**
     * Once the adapter holds more than this many items, requestAnswer offers a reset instead of
     * sending.
     */
    private final int maxRecords = 500;
    /**
     * Set by the stop and reset actions and cleared when a typing animation starts. onComplete
     * resets the adapter if it is set, so a cancelled reply stops animating.
     */
    boolean stopped = false;
    TextView stopTv;
    private Unregistrar keyboardUnregistrar;

    /**
     * One placeholder instance reused for every request. It is found and removed by indexOf and
     * remove, so it must be the same object that was added.
     */
    StreamInfo loadingInfo;

    /**
     * All four bottom buttons forward here, and the action is chosen by view id.
     */
    private void onClick(View view) {
        int id = view.getId();
        // With empty input, the send icon toggles the bottom panel instead of sending. The tag
        // only ever holds icon_add or icon_cancel, because the branches that show icon_send change
        // the image and leave the tag alone.
        if (id == R.id.m_send_iv) {
            String content = inputEt.getText().toString().trim();
            if (StringUtil.isEmpty(content)) {
                // The cast works because setupChatList sets the tag before any click. With the tag
                // at icon_cancel the panel closes and the icon reverts to add. With icon_add the
                // keyboard is hidden and the panel opens with the cancel icon.
                if ((Integer) sendIcon.getTag() == R.mipmap.icon_cancel) {
                    sendBottomRecycler.setVisibility(View.GONE);
                    sendIcon.setImageResource(R.mipmap.icon_add);
                    sendIcon.setTag(R.mipmap.icon_add);
                    return;
                }
                if ((Integer) sendIcon.getTag() == R.mipmap.icon_add) {
                    hideKeyboard(inputEt);
                }
                sendBottomRecycler.setVisibility(View.VISIBLE);
                sendIcon.setImageResource(R.mipmap.icon_cancel);
                sendIcon.setTag(R.mipmap.icon_cancel);
                return;
            }
            // Without a network connection, nothing is appended and no request starts.
            if (!Utils.isHasNet(BaseApplication.getInstance())) {
                Toaster.show("请检查网络");
                return;
            }
            sendBottomRecycler.setVisibility(View.GONE);
            sendMessage(content);
        } else if (id == R.id.photo_fetch_iv) {
            DialogUtils.showSelectImageDialog(requireActivity());
        } else if (id == R.id.reset_tv) {
            // Reset is refused while a request is outstanding or the adapter is still animating
            // text.
            if (isTyping || chatAdapter.isTyping()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            Utils.showTip(getActivity(), "是否要重置对话？", "取消", "重置", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Position 1 is the second button, the confirm choice. A visible stop button
                    // means a reply is in progress, so it is stopped the same way as the stop
                    // action before the chat is cleared.
                    if (position == 1) {
                        if (stopTv.getVisibility() == View.VISIBLE) {
                            stopped = true;
                            stopTv.setVisibility(View.GONE);
                            removeCallbacks();
                            chatAdapter.removeCallbacks();
                            StreamClient.getInstance().cancel();
                            chatAdapter.reset();
                        }
                        resetChat();
                    }
                }
            });
        } else if (id == R.id.m_stop_tv) {
            // Stops the current reply: it drops queued work on the fragment and adapter, cancels
            // the shared StreamClient, and resets the adapter's typing state.
            stopped = true;
            stopTv.setVisibility(View.GONE);
            removeCallbacks();
            chatAdapter.removeCallbacks();
            StreamClient.getInstance().cancel();
            chatAdapter.reset();
        }
    }

    private void onExpItemClick(ChatExpAdapter adapter, BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // A quick-question tap sends that item's content through the normal send path, with all of
        // its gating.
        sendMessage(adapter.getItem(position).content);
    }

    private void onStopClick(View view) {
        onClick(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        String chatContent = null;
        String localChat = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("TITLE");
            toolsBean = arguments.getParcelable("TEXT");
            chatContent = arguments.getString("KEY");
            // The default "[]" marks a title with no stored chat and drives both branches below.
            localChat = (String) SPUtils.get("chat_data", title, "[]");
            // 快捷提问
            if (toolsBean.getQuestionList() != null) {
                expLayout.setVisibility(View.VISIBLE);
                ChatExpAdapter adapter = new ChatExpAdapter();
                adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                    onExpItemClick(adapter, quickAdapter, view, position);
                });
                DebugLogger.d(GsonUtils.beanToJson(toolsBean.getQuestionList()));
                adapter.addData(toolsBean.getQuestionList());
                expRecycler.setAdapter(adapter);
                expRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                inputEt.setHint("向AI提问");
                expSubNameTv.setText(toolsBean.getDesc());
            } else {
                expLayout.setVisibility(View.GONE);
                inputEt.setHint("想和我聊点什么？");
            }
            // The opening exchange is shown only when nothing is stored. It adds firstContent as a
            // user item plus the placeholder, and 650 ms later showReply swaps the placeholder for
            // secondContent as the assistant reply.
            if (!StringUtil.isEmpty(toolsBean.firstContent) && "[]".equals(localChat)) {
                if (!StringUtil.isEmpty(toolsBean.firstContent)) {
                    StreamInfo chatInfo = new StreamInfo("user");
                    chatInfo.setContent(toolsBean.firstContent);
                    streamList.add(chatInfo);
                }

                if (loadingInfo == null) {
                    loadingInfo = new StreamInfo("load");
                }
                streamList.add(loadingInfo);

                chatAdapter.notifyDataSetChanged();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StreamInfo chatInfo1 = new StreamInfo("assistant");
                        chatInfo1.setContent(toolsBean.secondContent);
                        showReply(chatInfo1);
                    }
                }, 650);
            }
        }
        if (StringUtil.isEmpty(title)) {
            title = "chat";
        }

        // A stored chat is restored only if it contains at least one user-role entry. Otherwise
        // the stored value is replaced with "[]" and the method returns early, skipping the bottom
        // panel and any initial send.
        if (!"[]".equals(localChat)) {
            if (localChat.contains("\"role\":\"user\"")) {
                // Restored items go into the display list only; requestList stays empty, so the
                // next requestAnswer seeds it from these items. The scroll waits 200 ms so the new
                // rows are laid out first.
                streamList.addAll(GsonUtils.jsonToList(localChat, StreamInfo.class));
                chatAdapter.notifyDataSetChanged();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToBottom();
                    }
                }, 200);
            } else {
                SPUtils.put("chat_data", title, "[]");
                return;
            }
        }
        sendBottomAdapter.setList(buildSendBottomItems());
        // A non-empty KEY argument is sent as the first message once the screen is built.
        if (!StringUtil.isEmpty(chatContent)) {
            sendMessage(chatContent);
        }
    }

    /**
     * Packs the three values under the TITLE, KEY and TEXT keys, which initData reads back.
     */
    public static ChatFragment newInstance(String title, String chatContent, ToolsBean toolsBean) {
        Bundle bundle = new Bundle();
        ChatFragment fragment = new ChatFragment();
        bundle.putString("TITLE", title);
        bundle.putString("KEY", chatContent);
        bundle.putParcelable("TEXT", toolsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews must run before setupChatList, because setupChatList and initData use the
        // bound views. Registering with RxBus enables the "refresh" events handled by onRefresh.
        View view = inflater.inflate(R.layout.fragment_chat, null);
        //获取控件
        bindViews(view);
        RxBus.get().register(this);
        //布局加载
        setupChatList();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering from RxBus stops refresh events from reaching a destroyed fragment.
        // request refers to the StreamClient singleton, so its cancel stops the shared client.
        chatAdapter.removeCallbacks();
        RxBus.get().unregister(this);
        //取消
        if (request != null) request.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard listener is tied to the activity, which can outlive this view, so it is
        // removed here to stop callbacks touching released views.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
    }

    /**
     * Shows the stop button for a new request and clears any earlier stop.
     */
    private void showStopState() {
        stopTv.setVisibility(View.VISIBLE);
        stopped = false;
    }

    private void removeLoadingItem() {
        // If the placeholder has already been replaced by a reply, indexOf returns -1 and nothing
        // changes.
        int loadingIndex = chatAdapter.getItems().indexOf(loadingInfo);
        if (loadingIndex >= 0) {
            chatAdapter.getItems().remove(loadingIndex);
            chatAdapter.notifyItemRemoved(loadingIndex);
        }
    }

    /**
     * Sends the newest user message with recent context and handles the streamed events.
     * sendMessage has already appended the user item and the placeholder when this runs.
     */
    private void requestAnswer(StreamInfo chatInfo) {
        // Above 500 items no request is sent. The dialog's confirm button resets the chat, and
        // either button removes the placeholder that sendMessage added.
        if (chatAdapter.getItems() != null && chatAdapter.getItems().size() > maxRecords) {
            Utils.showTip(requireActivity(), "聊天记录过多，建议清空重置？", "取消", "确定", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        resetChat();
                    }
                    chatAdapter.getItems().remove(loadingInfo);
                    chatAdapter.notifyDataSetChanged();
                }
            });
            return;
        }
        // 只取最近 recentCount 条非敏感消息作为请求上下文，不影响聊天记录保存
        if (chatAdapter.getItems() != null && requestList.isEmpty()) {
            for (int i = chatAdapter.getItems().size(), j = Math.min(recentCount, i); j > 0; j--) {
                StreamInfo chatInfo1 = chatAdapter.getItem(i - j);
                if (!chatInfo1.isSensitiveWords()) {
                    requestList.add(chatInfo1);
                }
            }
        }

        // The seeded range ends with the user item and placeholder, so dropping the placeholder
        // leaves chatInfo last and it is not added twice. Without seeding, chatInfo is appended
        // here.
        requestList.remove(loadingInfo);
        if (!chatInfo.equals(requestList.get(requestList.size() - 1))) {
            requestList.add(chatInfo);
            updateExportVisibility();
        }

        // buildPrompt may delete entries from requestList while shaping the request.
        String request = buildPrompt();

        // Clearing the input and setting isTyping before the request starts makes sendMessage
        // refuse another send until the stream ends.
        chatAdapter.reset();
        inputEt.setText("");
        hideKeyboard(inputEt);
        isTyping = true;

        // Starts with null content. A null content marks the first chunk, which replaces the
        // placeholder; later chunks only append text.
        final StreamInfo assistantInfo = new StreamInfo("assistant");

        // Kept in a field so onDestroy can cancel it.
        this.request = StreamClient.getInstance();
        this.request.requestStreamNew(request, toolsBean.getSystem(), new ChatCompleteCallback() {
            @Override
            public void onComplete() {
                // Clearing isTyping lets the adapter's completion listener persist requestList
                // once the animation ends.
                isTyping = false;
                chatAdapter.setCanSend(false);
                if (stopped) {
                    chatAdapter.reset();
                }
                updateExportVisibility();
            }

            @Override
            public void onMessage(EventSource eventSource, String type, String id, final String result) {
                // This callback runs off the UI thread. All list and view work is posted.
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jo = new JSONObject(result);
                            // Code "406" marks both messages sensitive and drops them from the
                            // context, so they are neither resent nor picked up by later seeding.
                            // It then stops the stream, shows the ban dialog and displays the
                            // server's message as the reply.
                            if ("406".equals(jo.getString("code"))) {
                                assistantInfo.setSensitiveWords(true);
                                chatInfo.setSensitiveWords(true);
                                requestList.remove(chatInfo);
                                requestList.remove(assistantInfo);
                                eventSource.cancel();
                                BanManager.getInstance().showBanDialog(requireActivity(), UserSession.getInstance().userId);
                                applyStreamReply(jo, assistantInfo);
                                return;
                            }

                            StreamChatInfo streamInfo = GsonUtils.jsonToBean(result, StreamChatInfo.class);
                            // On the first 200 chunk the coin count is refreshed, the placeholder
                            // at the last position is replaced in place, and the reply joins the
                            // context. For example, "Hello" shows "H" at once and passes "ello" to
                            // addMessage 50 ms later. Later chunks are passed whole.
                            if (streamInfo != null && streamInfo.code == 200) {
                                if (assistantInfo.getContent() == null) {
                                    new ConsumeNetwork(requireActivity()).refresh(1);
                                    assistantInfo.setContent(streamInfo.getChatInfo().substring(0, 1));
                                    chatAdapter.getItems().set(chatAdapter.getItemCount() - 1, assistantInfo);
                                    requestList.add(assistantInfo);
                                    postDelayed(() -> {
                                        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                                        chatAdapter.addMessage(streamInfo.getChatInfo().substring(1), chatAdapter.getItemCount() - 1);
                                    }, 50);
                                } else {
                                    postDelayed(() -> {
                                        chatAdapter.addMessage(streamInfo.getChatInfo(), chatAdapter.getItemCount() - 1);
                                    }, 50);
                                }
                            } else if (streamInfo.code == 400) {
                                assistantInfo.setSensitiveWords(true);
                                chatInfo.setSensitiveWords(true);
                                requestList.remove(chatInfo);
                                requestList.remove(assistantInfo);
                                eventSource.cancel();
                                if (StringUtil.isEmpty(streamInfo.message)) {
                                    streamInfo.message = "服务器错误，请修改后重试!";
                                }
                                MessageResultBean resultBean = GsonUtils.jsonToBean(streamInfo.message, MessageResultBean.class);
                                if (resultBean != null && !StringUtil.isEmpty(resultBean.getResult())) {
                                    streamInfo.message = resultBean.getResult();
                                }
                                assistantInfo.setContent(streamInfo.message.substring(0, 1));
                                chatAdapter.getItems().set(chatAdapter.getItemCount() - 1, assistantInfo);
                                postDelayed(() -> {
                                    chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                                    chatAdapter.addMessage(streamInfo.message.substring(1), chatAdapter.getItemCount() - 1);
                                }, 50);
                            } else if ("用户id不存在".equals(streamInfo.message)) {
                                eventSource.cancel();
                                Utils.goLogin(requireActivity());
                            } else {
                                showToast(streamInfo.message);
                                removeLoadingItem();
                            }
                        } catch (Exception e) {
                            DebugLogger.d(e.getMessage());
                            eventSource.cancel();
                            StreamChatErrInfo errInfo = GsonUtils.jsonToBean(result, StreamChatErrInfo.class);
                            // On code 200 the first result is used, or the message if results
                            // cannot be read. The reply is kept out of the context like a
                            // sensitive one, and it is appended after the placeholder is removed
                            // instead of replacing it in place.
                            if (errInfo != null && errInfo.getCode() == 200) {
                                try {
                                    assistantInfo.setContent(errInfo.getData().getResults().get(0));
                                } catch (Exception e1) {
                                    assistantInfo.setContent(errInfo.getMessage());
                                }
                                assistantInfo.setSensitiveWords(true);
                                chatInfo.setSensitiveWords(true);
                                requestList.remove(chatInfo);
                                requestList.remove(assistantInfo);
                                chatAdapter.getItems().remove(loadingInfo);
                                chatAdapter.getItems().add(assistantInfo);
                                chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                            } else {
                                showToast(errInfo == null || StringUtil.isEmpty(errInfo.getMessage()) ? "服务器错误，请修改后重试!" : errInfo.getMessage());
                                removeLoadingItem();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError() {
                // The loading placeholder removal and the stop button change are posted to the
                // UI thread.
                isTyping = false;
                chatAdapter.setCanSend(false);
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeLoadingItem();
                        stopTv.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Shapes requestList so roles alternate, the JSON stays under 2000 characters and the count is
     * odd, then returns that JSON.
     */
    private String buildPrompt() {
        // 保证每次发出的 json 都是 回答->提问->回答->提问...以此类推
        for (int i = 0; i < requestList.size(); i++) {
            // In a run of equal roles only the last is kept. For example, with roles user,
            // assistant, user, user, assistant, at i = 3 count is 1 and subList(2, 3) is cleared,
            // leaving user, assistant, user, assistant.
            if (i > 0 && requestList.get(i).getRole().equals(requestList.get(i - 1).getRole())) {
                // 统计重复的元素个数
                int count = 1;
                while (i + count < requestList.size() && requestList.get(i + count).getRole().equals(requestList.get(i).getRole())) {
                    count++;
                }

                // 清除重复的元素
                requestList.subList(i - 1, i + count - 1).clear();

                // 调整 i 的值
                if (i + count < requestList.size()) {
                    // Steps back so the loop's increment revisits index i, now holding the element
                    // after the kept one, and compares it with the kept one.
                    i--;
                }
            }
        }
        String request = GsonUtils.beanToJson(requestList);
        // A request of 2000 or more characters loses its oldest entry and is rebuilt recursively
        // until it fits. For example, 2100 characters drops index 0 and rebuilds.
        if (requestList.size() > 0 && request.length() >= 2000) {
            requestList.remove(0);
            request = buildPrompt();
        }
        // With alternating roles, an odd count means the list starts with the same role it ends
        // with. For example, assistant, user becomes just user.
        if (requestList.size() % 2 == 0) {
            requestList.remove(0);
            request = buildPrompt();
        }
        DebugLogger.d("mChatInfosRequest.size() = " + requestList.size());
        return request;
    }

    private void showReply(StreamInfo chatInfo) {
        // Used for the opening exchange: the placeholder is removed and the reply appended, rather
        // than replaced in place by index.
        if (chatAdapter != null) {
            if (loadingInfo != null) chatAdapter.removeItemObject(loadingInfo);
            chatAdapter.addItem(chatInfo);
            chatAdapter.notifyDataSetChanged();
        }
    }

    final void applyStreamReply(JSONObject obj, StreamInfo initReplyInfo) throws JSONException {
        // Queued adapter work is dropped first so earlier chunks cannot append to this reply. It
        // then uses the same pattern as the streaming path: the first character is shown at once
        // and the rest is animated 50 ms later.
        chatAdapter.removeCallbacks();
        String result = obj.getString("message");
        initReplyInfo.setContent(result.substring(0, 1));
        chatAdapter.getItems().set(chatAdapter.getItemCount() - 1, initReplyInfo);
        postDelayed(() -> {
            appendReply(result);
        }, 50);
    }

    private void appendReply(String content) {
        // Repaints the last row, then animates content minus its first character, which the caller
        // has already set.
        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
        chatAdapter.addMessage(content.substring(1), chatAdapter.getItemCount() - 1);
    }

    private void sendMessage(String content) {
        // Refuses a tap within 2000 ms of the previous one and any send while a reply is pending
        // or animating.
        if (Utils.isFastDoubleClick(2000) || isTyping || chatAdapter.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }

        if (!UserSession.getInstance().isLoggedIn()) {
            Utils.goLogin(requireActivity());
            return;
        }

        // Only VIP users or users with coins left may send. Everyone else gets a toast and the VIP
        // center.
        if (ChargeManager.getInstance().isVip() || CoinManager.getInstance().getCoinCount() > 0) {
            StreamInfo chatInfo = new StreamInfo("user");
            chatInfo.setContent(content);
            String contentJson = GsonUtils.beanToJson(chatInfo);
            // The single message must serialize under 2000 characters, the same limit buildPrompt
            // applies to the whole context.
            if (contentJson.length() > 2000) {
                showToast("请精简提问内容后重试");
                return;
            }
            streamList.add(chatInfo);
            // Each insert is notified at its own index right after it is added, so positions match
            // the shared list.
            chatAdapter.notifyItemInserted(streamList.size() - 1);

            if (loadingInfo == null) {
                loadingInfo = new StreamInfo("load");
            }
            streamList.add(loadingInfo);
            chatAdapter.notifyItemInserted(streamList.size() - 1);
            scrollToBottom();

            showStopState();
            requestAnswer(chatInfo);
        } else {
            showToast(R.string.trial_procedure);
            Utils.goVipCenter(requireActivity(), 0);
        }
    }

    private void scrollToBottom() {
        // Posting lets pending layout finish before the positions are read.
        if (chatRecycler == null) return;
        chatRecycler.post(this::doScrollToBottom);
    }

    private void doScrollToBottom() {
        // The list is scrolled only when its last item is not visible. The NestedScrollView is
        // then scrolled to its end as well, since auto-scrolling is judged from its position.
        LinearLayoutManager layoutManager = (LinearLayoutManager) chatRecycler.getLayoutManager();
        int position = layoutManager.findLastVisibleItemPosition();
        int count = chatAdapter.getItemCount() - 1;
        if (position != count)
            chatRecycler.scrollToPosition(count);
        scrollView.post(this::smoothScrollDown);
    }

    private void smoothScrollDown() {
        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    private void setupChatList() {
        // The bottom panel is a 4-column grid fed by buildSendBottomItems.
        sendBottomAdapter = new SendBottomRVAdapter();
        sendBottomAdapter.setOnItemClickListener(itemClickListener);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        sendBottomRecycler.setLayoutManager(layoutManager);
        sendBottomRecycler.setAdapter(sendBottomAdapter);

        chatAdapter = new AiChatAdapter(requireContext());
        chatAdapter.setChatListener(new ChatCompleteCallback() {
            @Override
            public void onComplete() {
                DebugLogger.d("ccc isSend = " + chatAdapter.canSend() + ";isTyping = " + chatAdapter.isTyping() + ";mChatRVAdapter.getItemCount() = " + chatAdapter.getItemCount());
                // Saving is skipped while a stream is still open. It happens when an animation
                // ends after onComplete has cleared isTyping.
                if (!isTyping) {
                    SPUtils.put("chat_data", title, GsonUtils.beanToJson(requestList));
                    chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                }
            }
        });
        chatAdapter.setItems(streamList);
        // Removes the item from the context by object identity and from the display by position,
        // then persists the context.
        chatAdapter.setOnChildClickListener(R.id.del_tv, new BaseRecyclerAdapter.OnChildClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChildClick(RecyclerView parent, View child, int position) {
                requestList.remove(streamList.get(position));
                chatAdapter.getItems().remove(position);
                chatAdapter.notifyDataSetChanged();
                SPUtils.put("chat_data", title, GsonUtils.beanToJson(requestList));
            }
        });
        chatAdapter.setTypeAnimationListener(new AiChatAdapter.TypeAnimationListener() {
            @Override
            public void onStart() {
                // A starting animation shows the stop button and clears any earlier stop. On stop,
                // the button hides only if the adapter reports no further typing.
                stopTv.setVisibility(View.VISIBLE);
                stopped = false;
            }

            @Override
            public void onStop() {
                if (!chatAdapter.isTyping()) {
                    stopTv.setVisibility(View.GONE);
                }
            }
        });
        chatAdapter.setOnChildClickListener(R.id.chat_reanswer_tv, new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View child, int position) {
                DebugLogger.d("aaa isSend = " + chatAdapter.canSend() + ";isTyping = " + chatAdapter.isTyping());
                // canSend is treated as another busy flag here, alongside isTyping.
                if (chatAdapter.canSend() || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                StreamInfo item = chatAdapter.getItem(position);
                // 判断当前消息是否是 ai 的，并重新获取提问的内容
                while (item.isAssistant() && position > 0) {
                    item = chatAdapter.getItem(--position);
                }
                sendMessage(item.getContent());
            }
        });
        chatAdapter.setOnChildClickListener(R.id.chat_export_tv, new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View child, int position) {
                DebugLogger.d("bbb isSend = " + chatAdapter.canSend() + ";isTyping = " + chatAdapter.isTyping());
                if (chatAdapter.canSend() || chatAdapter.isTyping()) {
                    showToast("思考中，请稍后尝试");
                    return;
                }
                StreamInfo item = chatAdapter.getItem(position);
                // Exports the tapped item's stored content as a text file, under the same busy
                // gate.
                FileUtil.exportTxt(item.getContent(), requireActivity());
            }
        });
        chatAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View child, int position) {
                // The popup is anchored at the row's avatar view. Returning false leaves the long
                // press unconsumed.
                new LayoutPopup.Builder(requireContext())
                        .setAnimStyle(R.style.IOSAnimStyle)
                        .setOnClickListener(R.id.del_tv, (dialog, contentView) -> deleteItem(position, dialog, contentView))
                        .setOnClickListener(R.id.copy_tv, (dialog, contentView) -> copyItem(position, dialog, contentView))
                        .setOnClickListener(R.id.del_all_tv, (dialog, contentView) -> clearAll(dialog, contentView))
                        .setOnClickListener(R.id.collect_tv, (dialog, contentView) -> collectItem(child, dialog, contentView))
                        .setGravity(Gravity.BOTTOM)
                        .showAsDropDown(child.findViewById(R.id.head_iv));
                return false;
            }

            @SuppressLint("NotifyDataSetChanged")
            private void deleteItem(int position, PopupDialog dialog, View contentView) {
                // Same removal and persist steps as the delete child click, plus closing the
                // popup.
                requestList.remove(streamList.get(position));
                chatAdapter.getItems().remove(position);
                chatAdapter.notifyDataSetChanged();
                SPUtils.put("chat_data", title, GsonUtils.beanToJson(requestList));
                dialog.dismiss();
                showToast("删除成功");
            }

            private void copyItem(int position, PopupDialog dialog, View contentView) {
                StreamInfo item = chatAdapter.getItem(position);
                ClipboardHelper.getInstance().copyWithPermission(requireContext(), item.getContent());
                dialog.dismiss();
                showToast("复制成功");
            }

            private void clearAll(PopupDialog dialog, View contentView) {
                clearChat();
                dialog.dismiss();
                showToast("清空成功");
            }

            private void collectItem(View child, PopupDialog dialog, View contentView) {
                // Saves the text currently shown in the row's content view, not the model's
                // content.
                String content = ((TextView) child.findViewById(R.id.content_tv)).getText().toString();
                DBFavoriteRecords favoriteRecords = new DBFavoriteRecords();
                favoriteRecords.record = content;
                DBManager.getFavoriteRecordsDao().insert(favoriteRecords);
                dialog.dismiss();
                showToast("收藏成功");
            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(requireContext());
        // Stacking from the end keeps a short chat anchored at the bottom.
        layoutManager1.setStackFromEnd(true);
        chatRecycler.setLayoutManager(layoutManager1);
        chatRecycler.setAdapter(chatAdapter);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);

        // Sets the tag before any click, because onClick casts it to Integer.
        sendIcon.setImageResource(R.mipmap.icon_add);
        sendIcon.setTag(R.mipmap.icon_add);
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text swaps only the image, so the tag stays at icon_add. Empty text
                // restores both the image and the tag.
                if (s.length() > 0) {
                    sendIcon.setImageResource(R.mipmap.icon_send);
                } else {
                    sendIcon.setImageResource(R.mipmap.icon_add);
                    sendIcon.setTag(R.mipmap.icon_add);
                }
            }
        });
        // Kept so onDestroyView can unregister it.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(requireActivity(), this::onKeyboardVisibilityChanged);
        // initData runs only after the adapter is attached, because it notifies chatAdapter.
        initData();
        updateFreeTimes();
        updateExportVisibility();
    }

    private void updateFreeTimes() {
        // Non-VIP users see their remaining coin count; the view is refreshed by "userinfo"
        // events.
        if (!ChargeManager.getInstance().isVip()) {
            freeTimesTv.setText("免费次数" + CoinManager.getInstance().getCoinCount());
            freeTimesTv.setVisibility(View.VISIBLE);
        } else {
            freeTimesTv.setVisibility(View.GONE);
        }
    }

    // 距底部不超过 100px 时才允许自动滚动
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example: content 3000, viewport 1000 and scrollY 1950 leave 50 px, so auto-scroll is on.
        // With scrollY 1500 there are 500 px left, so it is off.
        autoScroll = (v.getChildAt(0).getHeight() - v.getHeight() - scrollY) <= 100;
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CustomDialog payload) {
        String type = payload.type;
        if ("SCROLL_BOTTOM".equals(type)) {
            scrollToBottomIfAuto();
        } else if ("camera_sysc".equals(type)) {
            restoreCropText();
        } else if (type.equals("userinfo")) {
            updateFreeTimes();
        }
    }

    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Positions follow the order in buildSendBottomItems: 0 opens image selection and 1
            // opens the favorite records.
            if (position == 0) {
                DialogUtils.showSelectImageDialog(requireActivity());
            } else if (position == 1) {
                startActivity(new Intent(requireContext(), FavoriteRecordsActivity.class));
            }
        }
    };

    @SuppressLint("NotifyDataSetChanged")
    private void clearChat() {
        // Clears the shared display list and the context together, then persists the emptied
        // context under the title.
        chatAdapter.getItems().clear();
        requestList.clear();
        chatAdapter.notifyDataSetChanged();
        SPUtils.put("chat_data", title, GsonUtils.beanToJson(requestList));
    }

    private void bindViews(View view) {
        scrollView = view.findViewById(R.id.nested_scrollview);
        chatRecycler = view.findViewById(R.id.recycler_view);
        inputEt = view.findViewById(R.id.m_input_et);
        sendBottomRecycler = view.findViewById(R.id.send_bottom_recycler);
        sendIcon = view.findViewById(R.id.m_send_iv);
        resetTv = view.findViewById(R.id.reset_tv);
        freeTimesTv = view.findViewById(R.id.free_times_tv);
        expLayout = view.findViewById(R.id.chat_exp_ll);
        expTitleTv = view.findViewById(R.id.exp_title_tv);
        expSubNameTv = view.findViewById(R.id.exp_subName_tv);
        expRecycler = view.findViewById(R.id.chat_exp_rv);
        stopTv = view.findViewById(R.id.m_stop_tv);

        // sendView and stopView are the same views as sendIcon and stopTv, looked up again to
        // attach click handlers.
        sendView = view.findViewById(R.id.m_send_iv);
        photoView = view.findViewById(R.id.photo_fetch_iv);
        stopView = view.findViewById(R.id.m_stop_tv);
        sendView.setOnClickListener(this::onSendClick);
        photoView.setOnClickListener(this::onPhotoClick);
        resetTv.setOnClickListener(this::onResetClick);
        stopView.setOnClickListener(this::onStopClick);
    }

    private void restoreCropText() {
        // Fills the input from the "crop_txt" preference when it is non-empty, then puts the
        // cursor at the end of the current text.
        String content = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(content)) {
            inputEt.setText(content);
        }
        int length = inputEt.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        inputEt.setSelection(length);
    }

    public void resetChat() {
        // After the clear, initData rebuilds the screen from the arguments and the stored value
        // for the title.
        clearChat();
        initData();
        updateExportVisibility();
    }

    final void updateExportVisibility() {
        // Posted because it is also called from stream callbacks. Reset appears only with more
        // than two items, that is, beyond a single question and its reply or placeholder.
        post(new Runnable() {
            @Override
            public void run() {
                if (streamList.size() > 2) {
                    resetTv.setVisibility(View.VISIBLE);
                } else {
                    resetTv.setVisibility(View.GONE);
                }
            }
        });
    }

    public List<SendBottomBean> buildSendBottomItems() {
        List<SendBottomBean> items = new ArrayList<>();
        // Icons and texts are parallel arrays indexed together. Their order fixes the positions
        // itemClickListener acts on.
        int[] icons = {
                R.mipmap.icon_identify, R.mipmap.icon_collect
        };
        String[] texts = {"图片识别", "收藏记录"};
        for (int i = 0; i < icons.length; i++) {
            SendBottomBean item = new SendBottomBean();
            item.setSendBottomPic(icons[i]);
            item.setSendBottomTitle(texts[i]);
            items.add(item);
        }
        return items;
    }

    public void scrollToBottomIfAuto() {
        // Refresh events scroll only while the user is near the bottom.
        if (autoScroll) scrollToBottom();
    }

    private void onKeyboardVisibilityChanged(boolean isOpen) {
        // When the keyboard opens, the image changes but the tag does not, the panel closes, and
        // focus returns to the input after 200 ms.
        if (isOpen) {
            sendIcon.setImageResource(R.mipmap.icon_send);
            sendBottomRecycler.setVisibility(View.GONE);
            scrollToBottom();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputEt.requestFocus();
                }
            }, 200);
        } else {
            // On close with text still typed, the send icon stays. Otherwise the add icon and its
            // tag are restored.
            if (inputEt.getText().length() > 0) return;
            sendIcon.setImageResource(R.mipmap.icon_add);
            sendIcon.setTag(R.mipmap.icon_add);
        }
    }

    private void onSendClick(View view) {
        // Thin forwarders that let bindViews attach method references, all dispatching through
        // onClick.
        onClick(view);
    }

    private void onPhotoClick(View view) {
        onClick(view);
    }

    private void onResetClick(View view) {
        onClick(view);
    }
}
