/*
 * Builds a TC3-HMAC-SHA256 Authorization header. The POST, its two signed headers and the payload
 * hash form a canonical request, whose hash goes into the string to sign. A key chained by HMAC
 * through date, service and "tc3_request" then signs that string. The request must carry the same
 * content type, host, timestamp and payload bytes, or the server's recomputed signature will not
 * match.
 */
package com.bl.aisphhcz.utils;

import com.bl.app.manager.ConfigManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs requests to Tencent Cloud's text moderation API (TC3-HMAC-SHA256, service "tms") with
 * the account keys from the server configuration.
 */
public class TencentUtils {

    private static final String SERVICE = "tms";
    private static final String HOST = "tms.tencentcloudapi.com";
    private static final String ALGORITHM = "TC3-HMAC-SHA256";

    /**
     * The Authorization header for a JSON POST of payload at timestamp (seconds, as text).
     */
    public static String signStr(String timestamp, String payload) throws Exception {
        String secretId = ConfigManager.getInstance().getSecretId();
        String secretKey = ConfigManager.getInstance().getSecretKey();
        // The credential date is the UTC day of the timestamp; near midnight it can differ from
        // the device's local day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The timestamp is in seconds and is multiplied by 1000 for Date. A non-numeric timestamp
        // throws NumberFormatException out of signStr.
        String date = format.format(new Date(Long.parseLong(timestamp) * 1000L));

        String signedHeaders = "content-type;host";
        // In order: method, path "/", empty query, one lowercase name:value line per header in the
        // same order as signedHeaders, a blank line, the signed header list, then the payload
        // hash.
        String canonicalRequest = "POST\n/\n\n"
                + "content-type:application/json\nhost:" + HOST + "\n\n"
                + signedHeaders + "\n" + sha256Hex(payload);
        String credentialScope = date + "/" + SERVICE + "/tc3_request";
        String stringToSign = ALGORITHM + "\n" + timestamp + "\n" + credentialScope + "\n" + sha256Hex(canonicalRequest);

        // The derivation starts from "TC3" followed by the secret key, and each HMAC output is the
        // key for the next step.
        byte[] secretDate = hmac(("TC3" + secretKey).getBytes(StandardCharsets.UTF_8), date);
        byte[] secretService = hmac(secretDate, SERVICE);
        byte[] secretSigning = hmac(secretService, "tc3_request");
        String signature = hex(hmac(secretSigning, stringToSign));
        return ALGORITHM + " Credential=" + secretId + "/" + credentialScope
                + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature;
    }

    private static byte[] hmac(byte[] key, String msg) throws Exception {
        // A new Mac is made for each call, so concurrent signings share no Mac state.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256Hex(String s) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff makes negative bytes print as two lowercase hex digits instead of
            // a sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
