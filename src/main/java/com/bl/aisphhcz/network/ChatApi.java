/*
 * Declares the streaming chat contract: one request with a platform string and one without, both
 * reporting through ChatCompleteCallback.
 */
package com.bl.aisphhcz.network;

import com.bl.aisphhcz.network.bean.ParamsInfos;

/**
 * 流式对话接口
 */
public class ChatApi {

    public interface ChatApiContract {
        void requestMagicChat(ParamsInfos params, String plateform, NetCallbacks.ChatCompleteCallback callback);

        void requestMagicChatWithoutPlatform(ParamsInfos params, NetCallbacks.ChatCompleteCallback callback);
    }
}
