package com.bl.aisphhcz.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具: empty checks and the text splitting the TTS synthesizers use.
 */
public class StringUtil {

    /**
     * Sentence marks a long text may be cut after, in order of preference.
     */
    private static final String SENTENCE_MARKS = "。！？!?；;…\n";
    private static final String PAUSE_MARKS = "，,、：:.";

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * True when the text has at least one character that is not white space.
     */
    public static boolean isNotBlank(CharSequence str) {
        return str != null && str.toString().trim().length() > 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Digits only, at least one: "12" is numeric, "", "1.5" and "-1" are not.
     */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 当前时间戳(毫秒)
     */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Length of the text up to and including its last sentence or pause mark ("。", "，", "." ...);
     * the whole length when it has none. "你好。再见" gives 3.
     */
    public static int getLastDotLocation(String text) {
        if (isEmpty(text)) {
            return 0;
        }
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (SENTENCE_MARKS.indexOf(c) >= 0 || PAUSE_MARKS.indexOf(c) >= 0) {
                return i + 1;
            }
        }
        return text.length();
    }

    /**
     * Cuts text into pieces of at most maxLength characters. A piece ends at the last sentence or
     * pause mark that fits, else it is cut hard at maxLength. Empty pieces are dropped, so an
     * empty text gives an empty list.
     */
    public static List<String> splitLongText(String text, int maxLength) {
        List<String> pieces = new ArrayList<>();
        if (isEmpty(text) || maxLength <= 0) {
            return pieces;
        }
        int start = 0;
        while (start < text.length()) {
            int end;
            if (text.length() - start <= maxLength) {
                end = text.length();
            } else {
                end = start + getLastDotLocation(text.substring(start, start + maxLength));
            }
            String piece = text.substring(start, end).trim();
            if (piece.length() > 0) {
                pieces.add(piece);
            }
            start = end;
        }
        return pieces;
    }

    /**
     * Cuts text into pieces of exactly maxLength characters (the last one may be shorter),
     * without looking at punctuation. Blank pieces are dropped.
     */
    public static List<String> splitLongText2(String text, int maxLength) {
        List<String> pieces = new ArrayList<>();
        if (isEmpty(text) || maxLength <= 0) {
            return pieces;
        }
        for (int start = 0; start < text.length(); start += maxLength) {
            String piece = text.substring(start, Math.min(text.length(), start + maxLength));
            if (isNotBlank(piece)) {
                pieces.add(piece);
            }
        }
        return pieces;
    }
}
