package com.bl.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bl.aisphhcz.utils.Base64DES;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.StringReader;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The backend stand-in answers the client's encrypted requests: an SMS code and a login on the
 * business server, a drawing paid with coins on the AI server, and a streamed chat answer.
 */
public class BackendProtocolTest {
    private static String url;
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @BeforeClass
    public static void start() {
        url = Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static String post(String path, String body, String accept) throws Exception {
        Request.Builder b = new Request.Builder().url(url + path).post(RequestBody.create(JSON, body));
        if (accept != null) b.header("Accept", accept);
        try (Response response = client.newCall(b.build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    private static JsonObject biz(String cmd, String name, JsonObject param, JsonObject base) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("cmd", name);
        req.add("param", param);
        req.add("base", base);
        String answer = post("/biz/api/api.php?c=" + cmd + "&v=3.0&a=andsphhcz", Base64DES.encryptPY(req.toString(), cmd), null);
        return JsonParser.parseString(Base64DES.decryptPY(answer, cmd)).getAsJsonObject();
    }

    @Test
    public void loginDrawAndChat() throws Exception {
        JsonObject phone = new JsonObject();
        phone.addProperty("telephone", "13800000000");
        JsonObject sms = biz("1057", "SendAuthCode", phone, new JsonObject());
        assertEquals("0", sms.get("status").getAsString());
        assertTrue(sms.get("authcode").getAsInt() >= 0);

        JsonObject login = new JsonObject();
        login.addProperty("authtype", "SMS");
        login.addProperty("authname", "13800000000");
        JsonObject user = biz("1096", "ThirdPartyLogin", login, new JsonObject());
        assertEquals("0", user.get("status").getAsString());
        JsonObject base = new JsonObject();
        base.addProperty("userid", user.get("userid").getAsString());
        base.addProperty("sid", user.get("sid").getAsString());
        assertEquals("100", biz("1007", "UpdateCoinsInfo", new JsonObject(), base).get("coins").getAsString());

        JsonObject draw = new JsonObject();
        draw.addProperty("prompt", "月光下奔跑的小狐狸");
        draw.addProperty("resolution", "1024:1024");
        JsonObject req = new JsonObject();
        req.addProperty("cmd", "textCreateImg");
        req.add("param", draw);
        req.add("base", base);
        JsonObject answer = JsonParser.parseString(post("/ai/tuiwen/tts/api/c=1083&v=3.0&a=andsphhcz",
                Base64DES.encrypt2(req.toString(), "1083"), null)).getAsJsonObject();
        assertEquals(200, answer.get("code").getAsInt());
        JsonObject data = JsonParser.parseString(Base64DES.decrypt2(answer.get("data").getAsString(), "1083")).getAsJsonObject();
        try (Response png = client.newCall(new Request.Builder().url(data.get("results").getAsString()).build()).execute()) {
            byte[] bytes = png.body().bytes();
            assertEquals((byte) 0x89, bytes[0]);
            assertEquals('P', bytes[1]);
        }
        assertEquals("96", biz("1007", "UpdateCoinsInfo", new JsonObject(), base).get("coins").getAsString());

        JsonObject chat = new JsonObject();
        chat.addProperty("content", "怎样养好一盆绿萝");
        req = new JsonObject();
        req.addProperty("cmd", "bdStreamNew");
        req.add("param", chat);
        req.add("base", base);
        String events = post("/ai/chat/api/c=1013&v=4&a=andsphhcz", Base64DES.encrypt2(req.toString(), "1013"), "text/event-stream");
        StringBuilder text = new StringBuilder();
        BufferedReader reader = new BufferedReader(new StringReader(events));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.startsWith("data: ")) {
                JsonObject e = JsonParser.parseString(line.substring(6)).getAsJsonObject();
                assertEquals(200, e.get("code").getAsInt());
                text.append(e.getAsJsonObject("data").get("result").getAsString());
            }
        }
        assertTrue(text.toString(), text.toString().contains("怎样养好一盆绿萝"));
    }
}
