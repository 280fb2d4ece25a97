/*
 * Hosts one chat screen inside a tab. When the view is created, a built-in JSON preset is parsed
 * into a ToolsBean. A ChatFragment built from that bean is then placed into the content_fl
 * container through the child fragment manager. The child is looked up by its "ChatFragment" tag
 * first, so one kept by the manager is reused instead of being created again.
 */
package com.bl.aisphhcz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bl.painting.R;
import com.bl.aisphhcz.network.bean.ToolsBean;
import com.bl.aisphhcz.utils.GsonUtils;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class AiChatTabFragment extends Fragment {

    private ChatFragment chatFragment;

    ToolsBean toolsBean;

    /**
     * Preset holding a greeting title, name, subtitle and description, and six sample questions,
     * each with its own id and content, with type -1 at the top level.
     */
    private final String presetJson = "{\"desc\":\"你现在需要做些什么呢? 可以尝试这样问我\",\"hotType\":true,\"name\":\"AI智能对话\",\"orderNum\":0,\"questionList\":[{\"hotType\":false,\"orderNum\":0,\"content\":\"给5岁的小朋友解释打雷下雨现象\",\"id\":1,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"写一篇《孤注一掷》电影的解说\",\"id\":2,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"大学生写简历有哪些思路建议和注意事项\",\"id\":3,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"写一篇关于秋天的文章\",\"id\":4,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"请给我一份上海旅游攻略\",\"id\":5,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"请帮我翻译[天行健，君子以自强不息]\",\"id\":6,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0}],\"subName\":\"多角度提问，触发深度思考\",\"firstContent\":\"\",\"id\":0,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"title\":\"你好\",\"type\":-1}";

    private void setupChatFragment() {
        toolsBean = GsonUtils.jsonToBean(presetJson, ToolsBean.class);
        final FragmentManager fragmentManager = getChildFragmentManager();
        // After a configuration change the child fragment manager restores its children, so the
        // tag lookup finds the earlier instance. The freshly parsed toolsBean is then only used
        // when no child exists.
        chatFragment = (ChatFragment) fragmentManager.findFragmentByTag("ChatFragment");
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance("", "", toolsBean);
        }
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag here must match the one passed to findFragmentByTag, or the lookup never
        // succeeds and each call builds a new ChatFragment. commit() is asynchronous, so the
        // transaction runs after onCreateView has returned the view that holds content_fl.
        transaction.replace(R.id.content_fl, chatFragment, "ChatFragment");
        transaction.commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's root element gets no layout params from the container.
        final View contentView = inflater.inflate(R.layout.fragment_ai_conversation_tab, null);
        setupChatFragment();

        return contentView;
    }
}
