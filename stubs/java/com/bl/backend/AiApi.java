// Stand-in for the app's backend (not available): the AI servers' commands (ApiConfig's tool command
// map: text checks, storyboards, drawings, tasks that make videos, the work lists, fonts,
// backdrops, cars, styles) and the streamed chat/rewrite/copywriting answers. Each answer is made
// from the request: texts from the prompt (Texts), pictures drawn from the prompt (Media), films of
// the works' sentences or storyboards at the ratio asked. Coins are spent per answer: text 1,
// picture 4, video 10.
package com.bl.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every command passes the same gates in handle. A banned user is refused except for 1018, 1070
 * and 1077, and tool commands get that refusal as a 403 message. Any flagged word in the request's
 * text fields then ends the call with a 400 that lists the words, except for 1018. The paying
 * commands require a user and call store.spend before building the answer, mostly from Catalog and
 * Texts; made works go into the user's works or subtitleWorks lists. streamAnswer runs the same
 * checks plus a one-coin charge, and pieces cuts its answer into chunks of at most six characters,
 * cut short after a newline.
 */
final class AiApi {
    static final int TEXT_COST = 1;
    static final int IMAGE_COST = 4;
    static final int VIDEO_COST = 10;

    private AiApi() {
    }

    static JsonObject ok(Object data) {
        return Json.of("code", 200, "message", "success", "data", data == null ? new JsonObject() : data);
    }

    static JsonObject fail(int code, String message) {
        return Json.of("code", code, "message", message, "data", new JsonObject());
    }

    static JsonObject illegal(List<String> words, String text) {
        String message = Json.GSON.toJson(Json.of("illegalTexts", words, "result", text));
        return Json.of("code", 400, "message", message, "data", Json.of("illegalTexts", words));
    }

    static JsonObject noUser() {
        return fail(401, "用户id不存在");
    }

    /** The commands the client sends only through HttpClient.requestTools. */
    private static final List<String> TOOLS = List.of("1035", "1048", "1075", "10361", "1005");

    /** The client's video ratio ids (DataManager.getAspectRatios) and their sizes; any other id is 9:16. */
    private static final int[][] RATIOS = {{1, 720, 1280}, {4, 1280, 720}, {2, 720, 720}, {3, 768, 1024}, {5, 1024, 768}};

    static int[] videoSize(int ratio) {
        for (int[] r : RATIOS) if (r[0] == ratio) return new int[]{r[1], r[2]};
        return new int[]{720, 1280};
    }

    static int ratioOf(int w, int h) {
        for (int[] r : RATIOS) if (r[1] == w && r[2] == h) return r[0];
        return 1;
    }

    static JsonObject banned() {
        return fail(406, "您的账号因违规已被禁言");
    }

    static JsonObject noCoins() {
        return fail(405, "当前账户的余额不足");
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /** All the text a request asks about, for the sensitive-word check. */
    private static String textOf(JsonObject param) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"text", "content", "prompt", "screenWords", "screenPrompt"}) {
            String s = Json.str(param, k);
            if (s != null) sb.append(s).append('\n');
        }
        JsonObject synth = Json.obj(param, "synthRequest");
        String s = Json.str(synth, "text");
        if (s != null) sb.append(s);
        return sb.toString();
    }

    static JsonObject handle(String cmd, JsonObject request) {
        Store store = Backend.store;
        JsonObject param = Json.obj(request, "param");
        Store.User user = store.userOf(Json.obj(request, "base"));
        // a banned account is refused with 406 where the client reads 406 as a ban; the tools request
        // (HttpClient.requestTools) reads 406 as too few pictures, so there it gets the refusal as a
        // message the screen shows, and its text check and fonts are answered as for anyone
        if (user != null && user.banned && !"1018".equals(cmd) && !"1070".equals(cmd) && !"1077".equals(cmd)) {
            return TOOLS.contains(cmd) ? fail(403, Json.str(banned(), "message")) : banned();
        }
        List<String> bad = Texts.illegalWords(textOf(param));
        if (!bad.isEmpty() && !"1018".equals(cmd)) {
            return illegal(bad, textOf(param));
        }
        switch (cmd) {
            case "1018": // 工具字典
                return ok(Catalog.tools());
            case "1070": // 敏感词检查
                return ok(Json.of("illegalTexts", new JsonArray()));
            case "1034": { // 故事板
                String text = Json.str(param, "text", "");
                JsonArray list = new JsonArray();
                for (String scene : Texts.scenes(text, 8)) {
                    String prompt = Texts.promptOf(scene);
                    JsonArray roles = new JsonArray();
                    for (String p : Texts.phrases(scene, 2)) roles.add(p);
                    list.add(Json.of("screenWords", scene, "screenPrompt", prompt, "roleDesc", Texts.topic(scene),
                            "roleDesclist", roles, "picUrl", Catalog.img(prompt, 720, 1280)));
                }
                return ok(list);
            }
            case "1080": { // 重绘分镜画面
                String prompt = Json.str(param, "screenPrompt", Json.str(param, "screenWords", ""));
                if (user == null) return noUser();
                if (!store.spend(user, IMAGE_COST, "分镜重绘")) return noCoins();
                return ok(Json.of("screenWords", Json.str(param, "screenWords", ""), "screenPrompt", prompt,
                        "picUrl", Catalog.img(prompt + System.nanoTime(), 720, 1280)));
            }
            case "1082": // 图生图
            case "1083": { // 文生图
                if (user == null) return noUser();
                String prompt = Json.str(param, "prompt", "");
                if (prompt.isEmpty()) return fail(400, "请输入描述");
                if (!store.spend(user, IMAGE_COST, "AI绘画")) return noCoins();
                int[] size = size(Json.str(param, "resolution", "1024:1024"));
                String seed = prompt + "|" + Json.str(param, "styles", "") + "|" + Json.str(param, "inputUrl", "");
                return ok(Json.of("results", Catalog.img(seed, size[0], size[1])));
            }
            case "1086": { // 画板
                JsonArray list = new JsonArray();
                for (int i = 0; i < 4; i++) list.add(Catalog.img("board" + i, 512, 512));
                return ok(list);
            }
            case "1087": { // 头像风格化
                if (user == null) return noUser();
                if (!store.spend(user, IMAGE_COST, "头像风格化")) return noCoins();
                String seed = Json.str(param, "imgUrl", "") + "|" + Json.str(param, "styleName", "");
                return ok(Json.of("status", 1, "picUrl", Catalog.img(seed, 512, 512)));
            }
            case "1088": // 头像风格
                return ok(Catalog.avatarStyles());
            case "1050": { // 随机表情图
                int count = Math.max(1, Math.min(20, Json.num(param, "size", 4)));
                JsonArray list = new JsonArray();
                long now = System.currentTimeMillis();
                for (int i = 0; i < count; i++) list.add(Catalog.img("gif" + now + "_" + i, 240, 240));
                return ok(list);
            }
            case "1069": { // 预览图
                String seed = Json.GSON.toJson(param);
                int[] size = videoSize(Json.num(param, "ratio", 1));
                return ok(Json.of("serverPath", Catalog.img("preview" + seed, size[0] / 2, size[1] / 2)));
            }
            case "10361": // 文字生成图片和配音 (composed on the phone)
            case "1036":
                return localTask(user, param);
            case "1028": { // 本地合成任务的素材
                String text = store.localTasks.get(Json.str(param, "filed", "") + "|" + Json.str(param, "key", ""));
                if (text == null) return fail(404, "任务不存在");
                List<String> pics = new ArrayList<>();
                for (String scene : Texts.scenes(text, 8)) pics.add(Catalog.img(Texts.promptOf(scene), 720, 1280));
                String key = "task" + Math.abs((long) (Json.str(param, "filed", "") + Json.str(param, "key", "")).hashCode());
                JsonObject data = Json.of("mp3Url", Catalog.audio(key, text), "srtUrl", Catalog.srt(key, text), "picUrl", String.join(",", pics));
                return ok(Json.of("code", 200, "message", "已完成", "rate", "100%", "data", data));
            }
            case "1005": { // 视频拼接: the result at once, the uploaded videos one after the other
                if (user == null) return noUser();
                if (!store.spend(user, VIDEO_COST, "视频拼接")) return noCoins();
                String seed = Json.str(param, "videoSampleUrl", "") + Json.str(param, "mp3url", "");
                String fit = "scale=720:1280:force_original_aspect_ratio=decrease,pad=720:1280:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25";
                String both = "[0:v]" + fit + "[v0];[1:v]" + fit + "[v1];";
                String stitched = Backend.edit(new String[]{both + "[v0][0:a][v1][1:a]concat=n=2:v=1:a=1[v][a]",
                        both + "[v0][v1]concat=n=2:v=1:a=0[v]"}, Json.str(param, "videoSampleUrl", ""), Json.str(param, "mp3url", ""));
                return ok(Json.of("mp4Url", stitched != null ? stitched : Catalog.video("stitch" + seed, 720, 1280, 5), "status", "9", "title", "视频拼接"));
            }
            case "1035": // 生成视频
            case "1048": // 表情包视频
            case "1075": // 漫画推文
                return cloudTask(cmd, user, param);
            case "1031": { // 作品列表
                int page = Math.max(1, Json.num(param, "currentPage", 1));
                int size = Math.max(1, Json.num(param, "pageSize", 20));
                JsonArray list = new JsonArray();
                int total = 0;
                if (user != null) {
                    synchronized (user.works) {
                        total = user.works.size();
                        for (int i = total - 1 - (page - 1) * size; i >= 0 && i >= total - page * size; i--) {
                            list.add(workJson(user.works.get(i)));
                        }
                    }
                }
                return ok(Json.of("total", total, "pageNum", page, "pageSize", size, "records", list));
            }
            case "1037": // 作品改名
            case "1067":
            case "1038": // 删除作品
            case "1068": {
                if (user == null) return noUser();
                String id = Json.str(param, "id", "");
                for (List<Store.Work> works : new List[]{user.works, user.subtitleWorks}) {
                    synchronized (works) {
                        for (int i = 0; i < works.size(); i++) {
                            if (works.get(i).id.equals(id)) {
                                if ("1038".equals(cmd) || "1068".equals(cmd)) works.remove(i);
                                else works.get(i).taskName = Json.str(param, "taskName", works.get(i).taskName);
                                return ok(Json.of("id", id));
                            }
                        }
                    }
                }
                return fail(404, "作品不存在");
            }
            case "1073": { // 作品的编辑数据
                Store.Work work = findWork(user, Json.str(param, "taskId", ""));
                if (work == null) return fail(404, "作品不存在");
                return ok(editData(work));
            }
            case "1074": { // 按编辑重新生成
                Store.Work work = findWork(user, Json.str(param, "taskId", ""));
                if (work == null) return fail(404, "作品不存在");
                if (!store.spend(user, VIDEO_COST, "视频编辑")) return noCoins();
                StringBuilder text = new StringBuilder();
                List<String> words = new ArrayList<>(), pictures = new ArrayList<>();
                for (JsonElement e : Json.arr(param, "list")) {
                    text.append(Json.str(e.getAsJsonObject(), "screenWords", ""));
                    words.add(Json.str(e.getAsJsonObject(), "screenWords", ""));
                    pictures.add(Json.str(e.getAsJsonObject(), "picUrl"));
                }
                work.text = text.length() > 0 ? text.toString() : work.text;
                if (words.isEmpty()) words = Texts.scenes(work.text, 8);
                work.created = System.currentTimeMillis();
                work.result = Catalog.film(words, pictures, work.width, work.height);
                return ok(workJson(work));
            }
            case "1094": { // 作品详情
                Store.Work work = findWork(user, Json.str(param, "id", ""));
                return work == null ? fail(404, "作品不存在") : ok(workJson(work));
            }
            case "1081": { // 去字幕线路
                JsonArray routes = new JsonArray();
                int busy = (int) (System.currentTimeMillis() / 60000 % 2);
                routes.add(Json.of("route", "1", "name", "线路一", "busy", busy == 1));
                routes.add(Json.of("route", "2", "name", "线路二", "busy", false));
                return ok(Json.of("routeStatuses", routes));
            }
            case "1062": { // 提交去字幕
                if (user == null) return noUser();
                if (!store.spend(user, VIDEO_COST, "视频去字幕")) return noCoins();
                Store.Work work = newWork(store, "去字幕作品", "subtitle", Json.str(param, "videoUrl", ""));
                // an uploaded video comes back with the marked area (video pixels) blurred away
                JsonObject area = Json.obj(param, "subtitlesParam");
                int x = Math.max(0, Json.num(area, "xAxis", 0)), y = Math.max(0, Json.num(area, "yAxis", 0));
                int w = Math.max(8, Json.num(area, "width", 0)), h = Math.max(8, Json.num(area, "high", 0));
                String removed = Backend.edit(new String[]{String.format(Locale.ROOT, "[0:v]split[m][c];[c]crop=w='min(%d,iw)':h='min(%d,ih)'"
                        + ":x='min(%d,iw-ow)':y='min(%d,ih-oh)',boxblur=luma_radius='min(10,min(w,h)/2)'[b];"
                        + "[m][b]overlay=x='min(%d,W-w)':y='min(%d,H-h)'[v]", w, h, x, y, x, y)}, Json.str(param, "videoUrl", ""));
                if (removed != null) work.result = removed;
                user.subtitleWorks.add(work);
                return ok(Json.of("id", work.id));
            }
            case "1066": { // 去字幕作品
                JsonArray list = new JsonArray();
                if (user != null) {
                    synchronized (user.subtitleWorks) {
                        for (int i = user.subtitleWorks.size() - 1; i >= 0; i--) {
                            Store.Work w = user.subtitleWorks.get(i);
                            int s = w.status();
                            int status = s == 1 ? 3 : s == 0 ? 4 : s == 2 ? 1 : 0;
                            list.add(Json.of("id", w.id, "taskName", w.taskName, "coverUrl", w.cover,
                                    "resultUrl", s == 1 ? w.result : "", "createTime", w.created, "status", status));
                        }
                    }
                }
                return ok(list);
            }
            case "1084": { // 视频二创
                if (user == null) return noUser();
                String url = Json.str(param, "videoUrl", "");
                if (url.isEmpty()) return ok(Json.of("code", 400, "message", "请先选择视频"));
                if (!store.spend(user, VIDEO_COST, "视频二创")) return noCoins();
                Store.Work work = newWork(store, "二创作品", "second", url + Json.str(param, "specialEffectCode", ""));
                // an uploaded video comes back mirrored with stronger colours
                String made = Backend.edit(new String[]{"[0:v]hflip,eq=saturation=1.4[v]"}, url);
                // a linked video is made again from what it says
                work.result = made != null ? made : Catalog.film(Texts.sentences(Backend.transcribe(url)), new ArrayList<>(),
                        work.width, work.height);
                user.works.add(work);
                return ok(Json.of("code", 200, "message", "提交成功", "taskId", work.id));
            }
            case "1058": // 豪车分类
                return ok(Json.of("record", Catalog.luxuryTypes()));
            case "1059": { // 豪车模板
                JsonArray cars = Catalog.luxuryCars(Json.str(param, "type", "suv"), Math.max(1, Json.num(param, "pageNo", 1)),
                        Math.max(1, Json.num(param, "pageSize", 10)));
                return ok(Json.of("total", 6, "recordList", cars));
            }
            case "1076": // 背景视频
                return ok(Json.of("total", Catalog.backdrops().size(), "prefixUrl", Backend.baseUrl() + "/files", "list", Catalog.backdrops()));
            case "1077": // 字体
                return ok(Json.of("total", Catalog.fonts().size(), "prefixUrl", Backend.baseUrl() + "/files", "list", Catalog.fonts()));
            default:
                return ok(new JsonObject());
        }
    }

    private static int[] size(String resolution) {
        try {
            String[] p = resolution.split("[:x*]");
            int w = Integer.parseInt(p[0].trim()), h = Integer.parseInt(p[1].trim());
            int scale = Math.max(1, Math.max(w, h) / 512);
            return new int[]{w / scale, h / scale};
        } catch (Exception e) {
            return new int[]{512, 512};
        }
    }

    private static JsonObject localTask(Store.User user, JsonObject param) {
        if (user == null) return noUser();
        String text = Json.str(param, "text", "");
        if (text.trim().isEmpty()) return fail(400, "请输入文案");
        if (!Backend.store.spend(user, VIDEO_COST, "推文视频")) return noCoins();
        String field = "f" + Backend.store.nextId();
        String key = Backend.store.newSid().substring(0, 12);
        Backend.store.localTasks.put(field + "|" + key, text);
        return ok(Json.of("field", field, "keyField", key, "key", key, "status", "1", "title", Texts.topic(text),
                "timeStamp", System.currentTimeMillis(), "type", 1, "frameRate", 25, "videoRatio", 0.5625));
    }

    static Store.Work newWork(Store store, String name, String kind, String text) {
        Store.Work work = new Store.Work();
        work.id = store.nextId();
        work.taskName = name;
        work.kind = kind;
        work.text = text;
        work.created = System.currentTimeMillis();
        work.cover = Catalog.img("cover" + work.id + text, 360, 640);
        work.result = Catalog.video(work.id + text, work.width, work.height, 5);
        return work;
    }

    private static JsonObject cloudTask(String cmd, Store.User user, JsonObject param) {
        if (user == null) return noUser();
        StringBuilder text = new StringBuilder(textOf(param));
        // the film's scenes: each storyboard's words and picture, else each sentence of the text
        // (over the request's pictures in turn when it makes a video of pictures)
        List<String> words = new ArrayList<>(), pictures = new ArrayList<>();
        for (JsonElement e : Json.arr(param, "contentList")) {
            if (!e.isJsonObject()) continue;
            text.append(Json.str(e.getAsJsonObject(), "screenWords", "")).append('\n');
            words.add(Json.str(e.getAsJsonObject(), "screenWords", ""));
            pictures.add(Json.str(e.getAsJsonObject(), "picUrl"));
        }
        if (words.isEmpty()) words = Texts.sentences(text.toString());
        JsonArray urls = Json.arr(param, "url");
        for (JsonElement e : urls) text.append(e.isJsonPrimitive() ? e.getAsString() : e.toString()).append('\n');
        if (text.toString().trim().isEmpty()) return fail(400, "请先添加内容");
        if (words.isEmpty()) words = Texts.sentences(text.toString());
        if (pictures.isEmpty() && Json.num(param, "type", 3) == 1 && urls.size() > 0) {
            for (int i = 0; i < words.size(); i++) pictures.add(urls.get(i % urls.size()).getAsString());
        }
        if (!Backend.store.spend(user, VIDEO_COST, "生成视频")) return noCoins();
        String name = ("1048".equals(cmd) ? "表情包视频-" : "1075".equals(cmd) ? "漫画推文-" : "视频-") + Texts.topic(text.toString());
        Store.Work work = newWork(Backend.store, name, cmd, text.toString().trim());
        int[] size = videoSize(Json.num(param, "ratio", 1));
        work.width = size[0];
        work.height = size[1];
        // under the background music the request names, at its volume when it gives one
        JsonObject synth = Json.obj(param, "synthRequest");
        work.result = Catalog.film(words, pictures, work.width, work.height, Json.str(synth, "bgMusic"),
                Double.parseDouble(Json.str(Json.obj(synth, "advance"), "musicVolumeRatio", "1")));
        user.works.add(work);
        return ok(Json.of("title", work.taskName, "status", "1", "type", 2, "timeStamp", work.created, "field", work.id,
                "mp4Url", "", "txt", work.text));
    }

    private static Store.Work findWork(Store.User user, String id) {
        if (user == null) return null;
        synchronized (user.works) {
            for (Store.Work w : user.works) if (w.id.equals(id)) return w;
        }
        return null;
    }

    static JsonObject workJson(Store.Work w) {
        int status = w.status();
        return Json.of("id", w.id, "taskName", w.taskName, "coverUrl", w.cover, "result", status == 1 ? w.result : "",
                "serverPath", w.cover, "createTime", date(w.created), "message", status == 0 ? "生成失败" : "",
                "status", status, "videoWidth", w.width, "videoHeight", w.height, "canEdit", !"second".equals(w.kind));
    }

    private static JsonObject editData(Store.Work work) {
        JsonArray list = new JsonArray();
        for (String scene : Texts.scenes(work.text, 8)) {
            String prompt = Texts.promptOf(scene);
            list.add(Json.of("screenWords", scene, "screenPrompt", prompt, "picUrl", Catalog.img(prompt, 720, 1280)));
        }
        return Json.of("fontParam", Json.of("size", 5, "font", 0, "fontColor", "#FFFFFFFF", "shadowColor", "#FF000000", "top", 0),
                "voicePath", Catalog.audio("work" + work.id, work.text), "workPath", work.result, "enableSrt", true,
                "taskId", work.id, "ratio", ratioOf(work.width, work.height), "audiovolume", 7.0, "newScrip", true,
                "rendermode", "color", "list", list, "voiceList", new JsonArray());
    }

    // ---------- streamed answers ----------

    /**
     * The answer a stream command gives for its request, or null with the error in err[0] (a
     * complete event).
     */
    static String streamAnswer(String cmdName, JsonObject request, JsonObject[] err) {
        Store store = Backend.store;
        JsonObject param = Json.obj(request, "param");
        Store.User user = store.userOf(Json.obj(request, "base"));
        String content = Json.str(param, "content", "");
        List<String> bad = Texts.illegalWords(content);
        if (!bad.isEmpty()) {
            err[0] = illegal(bad, content);
            return null;
        }
        if (user == null) {
            err[0] = noUser();
            return null;
        }
        if (user.banned) {
            err[0] = banned();
            return null;
        }
        if (!store.spend(user, TEXT_COST, "AI文案")) {
            err[0] = noCoins();
            return null;
        }
        switch (cmdName == null ? "" : cmdName) {
            case "pseudoBd":
            case "pseudoMaxBd":
                return Texts.rewrite(content, Math.max(1, Json.num(param, "intensity", "pseudoMaxBd".equals(cmdName) ? 3 : 1)));
            case "bdStream": // the form screens send their fields as conditions
            case "magicChatStream": {
                StringBuilder prompt = new StringBuilder(content);
                for (JsonElement e : Json.arr(param, "conditions")) prompt.append('，').append(e.isJsonPrimitive() ? e.getAsString() : "");
                JsonObject map = Json.obj(param, "conditionsMap");
                // the copy's theme (the copy screen's input) leads, then the style and length
                if (map.has("theme")) prompt.insert(0, Json.str(map, "theme", "") + '，');
                for (String k : map.keySet()) if (!"theme".equals(k)) prompt.append('，').append(Json.str(map, k, ""));
                return Texts.copywriting(prompt.toString());
            }
            default:
                return Texts.answer(lastQuestion(content));
        }
    }

    /**
     * The chat sends its conversation as a JSON list of {role, content}; the question is the last
     * user entry. Any other content is the question itself.
     */
    private static String lastQuestion(String content) {
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(content);
            if (e.isJsonArray()) {
                JsonArray list = e.getAsJsonArray();
                for (int i = list.size() - 1; i >= 0; i--) {
                    JsonObject m = list.get(i).isJsonObject() ? list.get(i).getAsJsonObject() : null;
                    if (m != null && "user".equals(Json.str(m, "role"))) return Json.str(m, "content", "");
                }
            }
        } catch (RuntimeException ignored) {
            // not a list: the content is the question
        }
        return content;
    }

    /** Pieces of a streamed answer: a few characters each, lines kept whole at their ends. */
    static List<String> pieces(String answer) {
        List<String> list = new ArrayList<>();
        int i = 0;
        while (i < answer.length()) {
            int end = Math.min(answer.length(), i + 6);
            int nl = answer.indexOf('\n', i);
            if (nl >= i && nl < end) end = nl + 1;
            list.add(answer.substring(i, end));
            i = end;
        }
        return list;
    }
}
