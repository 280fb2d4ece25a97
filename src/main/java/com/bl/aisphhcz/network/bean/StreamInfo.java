/*
 * One chat message with a role, its text and a flag for sensitive words. The role is fixed at
 * construction, while the content and the flag can change.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 对话消息: role "user", "assistant" or "load" (the waiting bubble).
 */
public class StreamInfo implements Serializable {
    private String role;
    private String content;
    private boolean sensitiveWords;

    public StreamInfo() {
    }

    public StreamInfo(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Compares against the constant first, so a null role gives false instead of throwing.
     */
    public boolean isAssistant() {
        return "assistant".equals(role);
    }

    public boolean isSensitiveWords() {
        return sensitiveWords;
    }

    public void setSensitiveWords(boolean sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
    }
}
