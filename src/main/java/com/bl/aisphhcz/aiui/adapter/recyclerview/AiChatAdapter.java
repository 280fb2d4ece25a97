/*
 * Renders a chat list of StreamInfo items as assistant, user or animation rows, and plays
 * assistant replies with a typewriter effect. Reply segments arrive through addMessage, which
 * queues them in messages. When no typing run is active, and either no segment has been typed yet
 * or canSend is set, it posts ScrollRunnable. ScrollRunnable scrolls to the row, finds its holder
 * and, for an assistant row, calls startTypingAnimation. The typing Runnable appends one character
 * per TYPING_DELAY_MS, writes its progress back into the item's content, and moves through queued
 * segments using currentIndex and lastTypedIndex. When the queue is drained it clears typing and
 * fires the completion callbacks; reset clears the queue and typing state, and canSend and typing
 * also decide whether an assistant row shows its menu.
 */
package com.bl.aisphhcz.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.painting.R;
import com.bl.app.manager.ClipboardHelper;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.bean.StreamInfo;
import com.bl.aisphhcz.rxbus.CustomDialog;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.TextColorSizeHelper;
import com.bl.baseutils.glide.GlideLoader;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import com.bl.aisphhcz.network.NetCallbacks.ChatCompleteCallback;
import display.ScreenUtils;
import contract.ChatListener;
import app.log.DebugLogger;

public class AiChatAdapter extends BaseDataAdapter<StreamInfo> implements ChatListener, callback.ChatCallback {

    /**
     * View types returned by getItemViewType; any other role yields -1, which onCreateViewHolder
     * turns into an AnimViewHolder.
     */
    private static final int VIEW_TYPE_ASSISTANT = 0;

    private static final int VIEW_TYPE_USER = 1;

    private static final int NO_SELECTION = -1;

    /**
     * Queue of reply segments in arrival order; only reset empties it, so currentIndex stays valid
     * during a run.
     */
    private List<String> messages = new ArrayList<>();
    /**
     * Index of the segment being typed, or of the last one typed; only showNextMessage advances it
     * and only reset rewinds it.
     */
    private volatile int currentIndex = 0;
    /**
     * True from the start of a run until the queue is drained; it stops a second run from starting
     * and stops addMessage from scheduling one.
     */
    private volatile boolean typing = false;

    private volatile boolean canSend = false;
    private String lastTypedText = null; // 记录最后一段完整的文本
    /**
     * Index of the last fully typed segment; -1 means none, so the first run types segment 0
     * instead of skipping it.
     */
    private int lastTypedIndex = -1;
    public static final long TYPING_DELAY_MS = 50; // 打字机效果的延迟时间，可根据需要调整

    /**
     * Told once per run, when every queued segment has been typed.
     */
    private ChatCompleteCallback chatListener;

    AiChatAdapter.TypeAnimationListener typeAnimationListener;

    public AiChatAdapter(@NonNull Context context) {
        super(context);

    }


    /**
     * Called after every typing tick, so the list follows the growing text.
     */
    private void scrollToBottom() {
        RxBus.get().post("refresh", new CustomDialog("SCROLL_BOTTOM"));
    }

    /**
     * Synchronized with addMessage so the check and set of typing cannot interleave with a new
     * segment being queued. At most one run is active at a time. typeAnimationListener must be set
     * first, because it is called without a null check. position is the adapter row whose
     * StreamInfo receives the typed text.
     */
    final synchronized void startTypingAnimation(int position, final TextView textView) {
        if (typing) {
            return;
        }
        typing = true;
        typeAnimationListener.onStart();
        Runnable typingRunnable = new Runnable() {
            int charIndex = 0;
            // A new run starts at currentIndex, which still points at the last finished segment.
            // That segment's index equals lastTypedIndex and is skipped, so typing resumes with the next
            // queued one.
            String currentText = messages.get(currentIndex);
            // Seeded from what the view already shows, so a later run appends after earlier
            // segments instead of replacing them; e.g. the view shows "Hi" and the next segment is
            // " there", so ticks produce "Hi ", "Hi t" and so on.
            String typedText = textView.getText().toString();

            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                if (StringUtil.isEmpty(currentText) || currentIndex == lastTypedIndex) {
                    // 如果当前文本为空或者就是最后一段已完成的文本，则开始下一段文本
                    showNextMessage();
                } else {
                    if (charIndex < currentText.length()) {
                        // 逐字显示当前消息的文本
                        String str = typedText + currentText.charAt(charIndex);
                        typedText = str;

                        int start = str.indexOf("```");
                        // Example: "abc```x" gives start 3 and end 3, so end becomes 7 and "```x"
                        // is highlighted with its fence kept.
                        if (start >= 0) {
                            int end = str.lastIndexOf("```");
                            // 如果开始和结束索引相同，说明没有匹配的结束标签，则直接使用字符串末尾作为结束索引
                            if (start == end) {
                                end = str.length();
                            }
                            List<String> strings = new ArrayList<>();
                            String substring = str.substring(start, end);
                            List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
                            // One span covers the fenced part at 16sp in a fixed color. Clicking
                            // it copies that text, fences included, and shows a toast.
                            spanInfos.add(new TextColorSizeHelper.SpanInfo(substring, ScreenUtils.spToPx(getContext(), 16), Color.parseColor("#43B478"), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    ClipboardHelper.getInstance().copyWithPermission(getContext(), substring);
                                    showToast("复制成功");

                                }
                            }, false, false));
                            CharSequence spannedText = TextColorSizeHelper.getTextSpan(getContext(), str, spanInfos);

                            textView.setText(spannedText);
                        } else {

                            textView.setText(str);

                        }


                        // Skipped if the row no longer exists. Storing the text keeps a rebind of
                        // a recycled row in step with the typed progress; only plain text is
                        // stored, and bind restyles it.
                        if (position < getItemCount()) {
                            getItem(position).setContent(textView.getText().toString());
                        }

                        charIndex++;
                        // The runnable reschedules itself; this chain is the only loop, and it
                        // ends in the else branch of showNextMessage.
                        postDelayed(this, TYPING_DELAY_MS);
                    } else {
                        // 当前文本显示完毕，更新最后一段完整的文本，并显示下一段文本
                        lastTypedText = currentText;
                        // Marks the segment finished, so a later run that starts at this
                        // currentIndex skips it instead of typing it again.
                        lastTypedIndex = currentIndex;
                        showNextMessage();
                    }
                }
                scrollToBottom();
            }

            // Moves to the next queued segment if one exists; otherwise it ends the run.
            private void showNextMessage() {

                // messages is re-read each time, so a segment that addMessage queues during a run
                // is typed in the same run; e.g. with segments 0 and 1 typed and a segment 2 added
                // meanwhile, the run continues to it.
                if (currentIndex < messages.size() - 1) {

                    currentIndex++;
                    charIndex = 0;
                    currentText = messages.get(currentIndex);
                    postDelayed(this, TYPING_DELAY_MS);
                } else {
                    // 所有消息显示完毕
                    typing = false;
                    if (position < (getItemCount())) {
                        // The final content is the accumulated plain text across every segment of
                        // the run.
                        getItem(position).setContent(typedText);
                    }
                    if (chatListener != null) {
                        chatListener.onComplete();
                    }
                    typeAnimationListener.onStop();
                }
            }
        };
        // The first character also waits one delay, so starting a run never changes the view
        // synchronously.
        postDelayed(typingRunnable, TYPING_DELAY_MS);

    }


    public void setTypeAnimationListener(AiChatAdapter.TypeAnimationListener typeAnimationListener) {
        this.typeAnimationListener = typeAnimationListener;
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ASSISTANT:
                return new AssistantViewHolder();
            case VIEW_TYPE_USER:
                return new UserViewHolder();
            default:
                return new AnimViewHolder();
        }

    }

    @Override
    public int getItemViewType(int position) {
        StreamInfo message = getItem(position);
        // Role matching is exact and case-sensitive; a null role falls through to -1.
        if ("user".equals(message.getRole())) {
            return VIEW_TYPE_USER;
        } else if ("assistant".equals(message.getRole())) {
            return VIEW_TYPE_ASSISTANT;
        } else {
            return -1;
        }
    }


    public boolean canSend() {
        return canSend;
    }

    public void setCanSend(boolean canSend) {
        this.canSend = canSend;
    }

    @Override
    public void removeCallbacks() {
        // Runs the interface's default behaviour first, then clears the typing queue, which also
        // sets canSend to true.
        ChatListener.super.removeCallbacks();
        reset();
    }

    // 清空聊天记录
    public void reset() {
        // Only the typing queue and its indices are cleared; the adapter's items stay. Setting
        // canSend to true hides assistant menus on their next bind.
        messages.clear();
        currentIndex = 0;
        typing = false;
        canSend = true;
        lastTypedText = null;
        lastTypedIndex = -1;

    }

    public void setChatListener(ChatCompleteCallback chatListener) {
        this.chatListener = chatListener;
    }

    public boolean isTyping() {
        return typing;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }

    /**
     * Synchronized with startTypingAnimation. During a run the segment is only queued, and
     * showNextMessage picks it up. Otherwise a run is started only for the first segment
     * (currentIndex 0) or when canSend is set.
     */
    public synchronized void addMessage(String message, int position) {
        messages.add(message);
        if (!typing) {
            if (currentIndex == 0 || canSend) {
                // Posted to the RecyclerView so the scroll runs after the pending layout that
                // includes the new row.
                getRecyclerView().post(new ScrollRunnable(this, position));
            }

        }

    }

    /**
     * Two posted steps: the first scrolls to the row, and the second runs after that scroll has
     * laid out the row, so its holder can be found.
     */
    class ScrollRunnable implements Runnable {
        final AiChatAdapter adapter;
        final int position;

        ScrollRunnable(final AiChatAdapter adapter, final int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void run() {
            adapter.getRecyclerView().scrollToPosition(position);
            adapter.getRecyclerView().post(new ScrollAndFindRunnable(this));
        }

        class ScrollAndFindRunnable implements Runnable {
            final ScrollRunnable scrollRunnable;

            ScrollAndFindRunnable(final ScrollRunnable scrollRunnable) {
                this.scrollRunnable = scrollRunnable;
            }

            @Override
            public void run() {
                // Returns null if the row is not laid out; no branch then matches and no typing
                // run starts.
                RecyclerView.ViewHolder vh = scrollRunnable.adapter.getRecyclerView().findViewHolderForAdapterPosition(scrollRunnable.position);
                if (vh instanceof AiChatAdapter.AssistantViewHolder) {
                    AiChatAdapter.AssistantViewHolder holder = (AiChatAdapter.AssistantViewHolder) vh;
                    // Only assistant rows start typing; the other holder types lead to no action.
                    scrollRunnable.adapter.startTypingAnimation(scrollRunnable.position, holder.contentView);
                } else if (vh instanceof AiChatAdapter.AnimViewHolder) {
                    AiChatAdapter.AnimViewHolder holder = (AiChatAdapter.AnimViewHolder) vh;
                } else if (vh instanceof AiChatAdapter.UserViewHolder) {
                    AiChatAdapter.UserViewHolder holder = (AiChatAdapter.UserViewHolder) vh;
                }
            }
        }
    }


    final class AssistantViewHolder extends ItemViewHolder {
        final TextView contentView = findViewById(R.id.content_tv);

        private final LinearLayout menuLayout = findViewById(R.id.menu_ll);

        private AssistantViewHolder() {
            super(R.layout.item_chat_letf);
        }

        @Override
        public void bind(int position) {
            StreamInfo message = getItem(position);
            // Unlike the typing path, bind strips the fences from both the span text and the full
            // text so the span can match. E.g. "a```b```": start is 1 and end is 5, the span text
            // "```b" becomes "b", and the displayed text becomes "ab".
            int start = message.getContent().indexOf("```");
            if (start >= 0) {
                int end = message.getContent().lastIndexOf("```");
                // 如果开始和结束索引相同，说明没有匹配的结束标签，则直接使用字符串末尾作为结束索引
                if (start == end) {
                    end = message.getContent().length();
                }
                List<String> strings = new ArrayList<>();
                String substring = message.getContent().substring(start, end).replaceAll("```","");

                List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
                spanInfos.add(new TextColorSizeHelper.SpanInfo(substring, ScreenUtils.spToPx(getContext(), 16), Color.parseColor("#43B478"), new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        DebugLogger.d("dddd");
                        ClipboardHelper.getInstance().copyWithPermission(getContext(), substring);
                        showToast("复制成功");

                    }
                }, false, false));
                CharSequence spannedText = TextColorSizeHelper.getTextSpan(getContext(), message.getContent().replaceAll("```",""), spanInfos);
                contentView.setText(spannedText);
                // Without a LinkMovementMethod the ClickableSpan would not receive clicks.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                contentView.setText(message.getContent());

            }

            // The menu stays hidden while a reply is typing or while canSend is set, for example
            // after reset.
            if (canSend || typing) {
                menuLayout.setVisibility(View.GONE);
            } else {
                menuLayout.setVisibility(View.VISIBLE);
            }
            DebugLogger.d(  message.getContent());

        }
    }

    final class UserViewHolder extends ItemViewHolder {
        private final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView headView = findViewById(R.id.head_iv);


        private UserViewHolder() {
            super(R.layout.item_chat_right);
        }

        @Override
        public void bind(int position) {
            StreamInfo message = getItem(position);
            contentView.setText(message.getContent());

            // The avatar comes from the session's photo, with a gray placeholder until it loads.
            GlideLoader.with(getContext())
                    .placeholder(R.mipmap.icon_head_gray)
                    .load(UserSession.getInstance().photo)
                    .into(headView);

        }
    }

    final class AnimViewHolder extends ItemViewHolder {
        private final ImageView animView = findViewById(R.id.anim_iv);
        /**
         * The anim_iv drawable in this layout must be an AnimationDrawable, or creating the holder
         * fails with a ClassCastException.
         */
        private final AnimationDrawable animDrawable = (AnimationDrawable) animView.getDrawable();

        private AnimViewHolder() {
            super(R.layout.item_chat_letf_anim);

        }

        @Override
        public void bind(int position) {
            // Stopping and selecting frame 0 first makes every bind restart the animation from its
            // first frame.
            animDrawable.stop();
            animDrawable.selectDrawable(0);
            animDrawable.start();
        }
    }

    /**
     * onStart is called when a typing run begins and onStop when its queue is drained.
     */
    public interface TypeAnimationListener {
        void onStart();

        void onStop();
    }
}
