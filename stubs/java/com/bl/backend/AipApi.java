// Stand-in for the app's backend (not available): the AI platform endpoints BaiduAiApi calls (under
// /aip when ApiConfig points at this server): access tokens it issues, content review of texts
// (flagged words from Texts) and of pictures (a decodable picture passes), news summary (the
// first sentences) and keyword extraction (the text's phrases).
package com.bl.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AipApi {
    private static final Map<String, Long> tokens = new ConcurrentHashMap<>();

    private AipApi() {
    }

    static JsonObject handle(String path, String query, String body) {
        if (path.endsWith("/oauth/2.0/token")) {
            String token = "24." + Backend.store.newSid();
            tokens.put(token, System.currentTimeMillis());
            return Json.of("access_token", token, "expires_in", 2592000);
        }
        String token = param(query, "access_token");
        if (token == null || !tokens.containsKey(token)) {
            return Json.of("error_code", 110, "error_msg", "Access token invalid or no longer valid");
        }
        if (path.endsWith("/text_censor/v2/user_defined")) {
            String text = param(body, "text");
            List<String> bad = Texts.illegalWords(text);
            return bad.isEmpty() ? Json.of("conclusion", "合规", "conclusionType", 1)
                    : Json.of("conclusion", "不合规", "conclusionType", 2, "data", bad);
        }
        if (path.endsWith("/img_censor/v2/user_defined")) {
            String image = param(body, "image");
            boolean picture = false;
            try {
                byte[] data = Base64.getMimeDecoder().decode(image == null ? "" : image);
                picture = data.length > 8 && ((data[0] & 0xff) == 0x89 || (data[0] & 0xff) == 0xff || data[0] == 'G' || data[0] == 'R');
            } catch (IllegalArgumentException e) {
                picture = false;
            }
            return picture ? Json.of("conclusion", "合规", "conclusionType", 1) : Json.of("conclusion", "不合规", "conclusionType", 2);
        }
        JsonObject json = Json.parse(body);
        if (path.endsWith("/news_summary")) {
            String content = Json.str(json, "content", "");
            int max = Json.num(json, "max_summary_len", 200);
            StringBuilder sb = new StringBuilder();
            for (String s : Texts.sentences(content)) {
                if (sb.length() + s.length() > max) break;
                sb.append(s);
            }
            return Json.of("log_id", System.nanoTime(), "summary", sb.toString());
        }
        if (path.endsWith("/txt_keywords_extraction")) {
            JsonArray texts = Json.arr(json, "text");
            String text = texts.size() > 0 ? texts.get(0).getAsString() : "";
            JsonArray results = new JsonArray();
            List<String> phrases = Texts.phrases(text, Json.num(json, "num", 20));
            for (int i = 0; i < phrases.size(); i++) {
                results.add(Json.of("word", phrases.get(i), "score", 1.0 - i / (double) (phrases.size() + 1)));
            }
            return Json.of("log_id", System.nanoTime(), "results", results);
        }
        return Json.of("error_code", 3, "error_msg", "Unsupported openapi method");
    }

    private static String param(String form, String key) {
        if (form == null) return null;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equals(key)) {
                try {
                    return URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8.name());
                } catch (Exception e) {
                    return pair.substring(i + 1);
                }
            }
        }
        return null;
    }
}
