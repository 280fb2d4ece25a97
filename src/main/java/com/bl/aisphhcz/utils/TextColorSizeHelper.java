package com.bl.aisphhcz.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * Gives parts of a text their own colour, size and click action.
 */
public class TextColorSizeHelper {

    /**
     * One styled part: every place the sub text occurs gets the size (in px), the colour and the
     * click span; bold and underline are added when set.
     */
    public static class SpanInfo {
        public final String subText;
        public final float size;
        public final int color;
        public final ClickableSpan clickableSpan;
        public final boolean bold;
        public final boolean underline;

        public SpanInfo(String subText, float size, int color, ClickableSpan clickableSpan, boolean bold, boolean underline) {
            this.subText = subText;
            this.size = size;
            this.color = color;
            this.clickableSpan = clickableSpan;
            this.bold = bold;
            this.underline = underline;
        }
    }

    public static CharSequence getTextSpan(Context context, String text, List<SpanInfo> spanInfos) {
        SpannableString spannable = new SpannableString(text);
        for (SpanInfo info : spanInfos) {
            if (StringUtil.isEmpty(info.subText)) {
                continue;
            }
            int start = text.indexOf(info.subText);
            while (start >= 0) {
                int end = start + info.subText.length();
                if (info.clickableSpan != null) {
                    spannable.setSpan(info.clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannable.setSpan(new ForegroundColorSpan(info.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan((int) info.size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (info.bold) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannable.setSpan(new UnderlineStyle(info.underline), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(info.subText, end);
            }
        }
        return spannable;
    }

    /**
     * Set after the click span, so it decides the underline the click span would otherwise draw.
     */
    private static class UnderlineStyle extends CharacterStyle {
        private final boolean underline;

        UnderlineStyle(boolean underline) {
            this.underline = underline;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setUnderlineText(underline);
        }
    }
}
