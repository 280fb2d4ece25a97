package com.bl.baseutils.utils;

import android.text.TextUtils;

import com.bl.app.manager.UserSession;

import java.util.regex.Pattern;

/**
 * 手机号与输入校验.
 */
public class PhoneUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 13-19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * The phone number of the signed-in account on this device, "" when none is signed in.
     */
    public static String getSavedPhone() {
        String telephone = UserSession.getInstance().telephone;
        return telephone == null ? "" : telephone;
    }

    /**
     * Input the AI tools accept: at least one letter, digit or Chinese character, so text made
     * only of spaces, punctuation or emoji is refused. Empty text is refused too.
     */
    public static boolean isValidText(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.isLetterOrDigit(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
