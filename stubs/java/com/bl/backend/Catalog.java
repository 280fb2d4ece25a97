// Stand-in for the app's backend (not available): the server's own small data sets (products, voices,
// music, fonts, materials, samples, styles, dictionaries), built here with urls of files the
// server makes itself.
package com.bl.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Catalog {
    private Catalog() {
    }

    static String img(String seed, int w, int h) {
        return Backend.baseUrl() + "/files/img/" + Math.abs((long) seed.hashCode()) + "_" + w + "x" + h + ".png";
    }

    static String video(String seed, int w, int h, int seconds) {
        return Backend.baseUrl() + "/files/video/" + Math.abs((long) seed.hashCode()) + "_" + w + "x" + h + "_" + seconds + ".mp4";
    }

    /**
     * A w x h film of scenes: each line of words over its picture (a url; null: the picture drawn
     * for the words as a storyboard draws it). What the film says is kept as its transcript.
     */
    static String film(List<String> words, List<String> pictures, int w, int h) {
        return film(words, pictures, w, h, null, 1);
    }

    /** The same film under background music: the url of a track (null or empty: none) at a volume (1: as it is). */
    static String film(List<String> words, List<String> pictures, int w, int h, String music, double volume) {
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            String p = i < pictures.size() ? pictures.get(i) : null;
            pics.add(p == null || p.isEmpty() ? img(Texts.promptOf(words.get(i)), w, h) : p);
        }
        String id = Backend.store.nextId();
        Backend.store.films.put(id, new Store.Film(words, pics, w, h, music, volume));
        String url = Backend.baseUrl() + "/files/film/" + id + ".mp4";
        Backend.store.texts.put(url, String.join("", words));
        return url;
    }

    static String audio(String key, String text) {
        Backend.store.texts.put(key, text);
        return Backend.baseUrl() + "/files/audio/" + key + (Backend.ffmpeg() ? ".mp3" : ".wav");
    }

    static String srt(String key, String text) {
        Backend.store.texts.put(key, text);
        return Backend.baseUrl() + "/files/srt/" + key + ".srt";
    }

    // ---------- account ----------

    /** The config's switch for the second coupon dialog: off, as the server has it, unless a test's own code turns it on. */
    static volatile boolean couponDialogV2;

    static JsonObject config() {
        String biz = Backend.baseUrl() + "/biz";
        return Json.of("version", 1, "configVersion", 1, "dataVersion", 1, "musicVersion", 1,
                "latestVersion", "1", "forceUpdateVersion", "0", "updateDesc", "",
                "serverUrl", biz + "/api/event", "anchorsUrl", biz + "/data/anchors.data",
                "imageUrl", img("qrcode", 512, 512), "servicePhone", "400-000-0000", "serviceEmail", "service@localhost", "pcLink", Backend.baseUrl() + "/pc",
                "maxTextLength", 5000, "maxLength", 2000, "maxInputLength", 2000, "textLimit", 2000,
                "videoDuration", 20, "maxImageCount", 20, "maxPictureCount", 20,
                "bannerEnabled", true, "yearEndEnabled", true, "markdownEnabled", true,
                "wechatPayEnabled", true, "couponDialogV2", couponDialogV2, "serviceOpen", false);
    }

    /** 会员与加油包商品 (ChargeInfo) */
    static JsonArray products() {
        JsonArray a = new JsonArray();
        String[][] p = {{"vip_month", "月度会员", "68", "38", "1", "600", "60"}, {"vip_quarter", "季度会员", "168", "98", "3", "1800", "180"},
                {"vip_year", "年度会员", "498", "198", "12", "7200", "720"}, {"oil_small", "加油包(小)", "30", "19.9", "1", "300", "30"},
                {"oil_large", "加油包(大)", "80", "49.9", "1", "1200", "120"}};
        for (String[] r : p) {
            a.add(Json.of("productId", r[0], "productType", r[0].startsWith("oil") ? "7" : "1", "title", r[1], "price", r[2], "promotionPrice", r[3], "quantity", r[4],
                    "oil_video_duration", r[5], "oil_aiimg_num", r[6]));
        }
        return a;
    }

    // ---------- voices ----------

    static final String[][] ANCHORS = {
            {"al_sijia", "思佳", "1,9", "female", "温柔知性，适合旁白"},
            {"al_aiqi", "艾琪", "1", "female", "活泼甜美，适合口播"},
            {"al_aicheng", "艾诚", "1,6", "male", "沉稳大气，适合解说"},
            {"al_xiaobei", "小北", "2", "female", "东北口音，幽默风趣"},
            {"al_aida", "艾达", "3", "male", "标准男声，新闻播报"},
            {"al_emily", "Emily", "4", "female", "English narration"}};

    static JsonArray anchorTypes() {
        JsonArray a = new JsonArray();
        String[][] t = {{"1", "热门"}, {"2", "方言"}, {"3", "新闻"}, {"4", "外语"}};
        for (String[] r : t) a.add(Json.of("type", r[0], "name", r[1]));
        return a;
    }

    static JsonObject anchor(String[] r) {
        String lg = r[0].equals("al_emily") ? "EN" : "CN";
        return Json.of("id", r[0], "name", r[1], "type", r[2], "gender", r[3], "character", r[4], "lg", lg, "vaild", "1",
                "price", "20,40|50,80|100,160|300,240|1000,400|5000,560|20000,1040",
                "icon", img("anchor" + r[0], 128, 128), "url", audio("anchor_" + r[0], r[1] + "：" + r[4]));
    }

    static JsonArray anchors() {
        JsonArray a = new JsonArray();
        for (String[] r : ANCHORS) a.add(Json.of("anchor", anchor(r)));
        return a;
    }

    // ---------- music ----------

    static JsonArray musicTypes() {
        String[][] types = {{"1", "轻松", "清晨的风,午后阳光,慢慢走"}, {"2", "激昂", "出发吧,追光者,燃起来"}, {"3", "抒情", "晚安,回忆,星空下"}};
        JsonArray a = new JsonArray();
        int id = 1;
        for (String[] t : types) {
            JsonArray items = new JsonArray();
            for (String name : t[2].split(",")) {
                String mid = "m" + (id++);
                String url = audio("music_" + mid, name + name + name + name);
                // size in MB (the list adds the unit): 64 kbit/s of the track's length
                String size = String.format(java.util.Locale.ROOT, "%.2f", Media.speechSeconds(name + name + name + name) * 8 / 1024);
                items.add(Json.of("id", mid, "name", name, "url", url, "score", "0", "size", size, "md5", Integer.toHexString(url.hashCode()),
                        "provider", "local", "type", t[0], "typeid", t[0], "typename", t[1]));
            }
            a.add(Json.of("typeid", t[0], "typename", t[1], "item", items));
        }
        return a;
    }

    // ---------- fonts, backdrops, materials ----------

    static JsonArray fonts() {
        JsonArray a = new JsonArray();
        String[][] f = {{"1", "默认黑体", "DefaultSans"}, {"2", "圆润体", "RoundSans"}, {"3", "手写体", "HandScript"}};
        for (String[] r : f) {
            a.add(Json.of("code", r[0], "name", r[1], "fontName", r[2], "fontUrl", "/font/" + r[0] + ".ttf",
                    "previewUrl", "/img/" + Math.abs((long) ("font" + r[0]).hashCode()) + "_240x60.png"));
        }
        return a;
    }

    /** Backdrop pictures: three colours and a blurred picture ("模糊背景", the one name without an extension). */
    static JsonArray backdrops() {
        JsonArray a = new JsonArray();
        String[] names = {"黑色.jpg", "白色.jpg", "天蓝.jpg", "模糊背景"};
        for (int i = 0; i < names.length; i++) {
            a.add(Json.of("uniqueNo", "bg" + (i + 1), "name", names[i], "dpi", "720*1280",
                    "url", Backend.baseUrl() + "/files/backdrop/bg" + (i + 1) + ".jpg"));
        }
        return a;
    }

    static JsonArray materialTypes() {
        JsonArray a = new JsonArray();
        String[][] t = {{"1", "风景"}, {"2", "城市"}, {"3", "人物"}};
        for (String[] r : t) a.add(Json.of("id", r[0], "name", r[1]));
        return a;
    }

    static JsonArray materials() {
        JsonArray a = new JsonArray();
        String[] types = {"风景", "城市", "人物"};
        int id = 1;
        for (int t = 0; t < types.length; t++) {
            String type = types[t];
            for (int i = 1; i <= 3; i++) {
                String title = type + "素材" + i;
                // "type" is the id of its material type (materialTypes), as the material tabs filter by it
                a.add(Json.of("id", id, "type", "" + (t + 1), "title", title, "videourl", video("mat" + id, 720, 1280, 3),
                        "corverurl", img("mat" + id, 360, 640), "sampleurl", video("mat" + id, 720, 1280, 3),
                        "duration", "00:03", "fontsize", "24"));
                id++;
            }
        }
        return a;
    }

    // ---------- samples and styles ----------

    static JsonArray homeTabs() {
        JsonArray a = new JsonArray();
        String[][] t = {{"1", "推荐"}, {"2", "情感"}, {"3", "知识"}, {"4", "生活"}};
        for (String[] r : t) a.add(Json.of("id", r[0], "name", r[1]));
        return a;
    }

    static JsonArray homeExamples(String catId, int count) {
        JsonArray a = new JsonArray();
        for (int i = 1; i <= count; i++) {
            String name = "样例" + catId + "-" + i;
            a.add(Json.of("id", catId + "_" + i, "name", name, "cat_id", catId, "belong_type", "1", "resource_name", name,
                    "cover_url", img("ex" + catId + i, 360, 640), "video_url", video("ex" + catId + i, 360, 640, 3),
                    "example_text", "这是" + name + "的示例文案。用一句话讲清楚一件事。"));
        }
        return a;
    }

    static JsonArray homeExampleGroups(String catId) {
        JsonArray a = new JsonArray();
        JsonArray tabs = homeTabs();
        for (int i = 0; i < tabs.size(); i++) {
            String id = Json.str(tabs.get(i).getAsJsonObject(), "id");
            if (catId != null && !catId.isEmpty() && !catId.equals(id) && !"8".equals(catId)) continue;
            a.add(Json.of("cat_id", id, "cat_name", Json.str(tabs.get(i).getAsJsonObject(), "name"), "list", homeExamples(id, 4)));
        }
        return a;
    }

    static JsonArray textSamples(String catId) {
        JsonArray a = new JsonArray();
        String[] titles = {"开场白", "产品介绍", "结尾引导"};
        for (int i = 0; i < titles.length; i++) {
            a.add(Json.of("id", catId + "_" + i, "type", catId, "title", titles[i], "sort_no", "" + i, "style_id", "1",
                    "example_text", titles[i] + "：大家好，今天分享一个实用的小技巧。"));
        }
        return a;
    }

    static JsonArray paintingStyles() {
        JsonArray a = new JsonArray();
        String[] names = {"写实", "动漫", "水彩", "油画", "国风", "赛博朋克"};
        for (int i = 0; i < names.length; i++) {
            a.add(Json.of("id", i + 1, "styleId", "style" + (i + 1), "styleName", names[i], "icon", img("style" + i, 160, 160)));
        }
        return a;
    }

    static JsonObject drawConfig() {
        JsonArray res = new JsonArray();
        String[][] r = {{"1", "1:1", "1024", "1024"}, {"2", "3:4", "768", "1024"}, {"8", "9:16", "576", "1024"}, {"4", "16:9", "1024", "576"}};
        for (String[] x : r) {
            res.add(Json.of("id", x[0], "resolution", x[1], "pixelW", x[2], "pixelH", x[3], "selected", "1".equals(x[0]),
                    "url", img("ratio" + x[0], 64, 64)));
        }
        JsonArray samples = new JsonArray();
        String[][] s = {{"一只在月光下奔跑的白色小狐狸", "style2", "1"}, {"雨后的江南古镇，石板路和油纸伞", "style3", "2"},
                {"未来城市的空中花园", "style6", "8"}};
        for (int i = 0; i < s.length; i++) {
            samples.add(Json.of("name", "示例" + (i + 1), "desc", s[i][0], "styleId", s[i][1], "resolutionId", s[i][2]));
        }
        return Json.of("styles", paintingStyles(), "resolutions", res, "textSamples", samples);
    }

    static JsonArray avatarStyles() {
        JsonArray a = new JsonArray();
        String[] names = {"日漫", "3D卡通", "素描", "像素"};
        for (int i = 0; i < names.length; i++) {
            a.add(Json.of("dictCode", "avatar" + i, "dictName", names[i], "dictImg", img("avatar" + i, 200, 200)));
        }
        return a;
    }

    /**
     * 咒语库: types, their groups ("name|first words|second words"), each word one word of the
     * first list joined to one of the second; word ids count up through every group.
     */
    static JsonArray curses() {
        String[][] t = {
                {"画质", "清晰度|超高清,4K,8K,高分辨率,细节丰富,锐利|画面,细节,纹理,质感", "品质|大师级,获奖,杰作,专业,精致|作品,摄影,插画,渲染",
                        "渲染|虚幻引擎,光线追踪,OC,C4D,三维,体积光|渲染,效果,质感"},
                {"光线", "光源|柔和,强烈,温暖,冷色,逆,侧,顶,背|光,光源,光照", "时段|清晨,黄昏,午后,夜晚,黎明,日落,月下|光线,氛围,天光",
                        "光效|丁达尔,霓虹,烛,霞,星,萤火|光,光效,光晕"},
                {"风格", "绘画|水彩,油画,水墨,素描,版画,工笔,厚涂|风格,画法,质感", "动漫|日系,国漫,赛璐璐,Q版,像素,皮克斯,吉卜力|风格,画风,角色",
                        "流派|印象派,超现实,极简,波普,赛博朋克,蒸汽朋克,浮世绘|风格,艺术,构成"},
                {"构图", "镜头|广角,长焦,微距,鱼眼,航拍,俯视,仰视|镜头,视角,构图", "景别|特写,近景,中景,全景,远景,半身,全身|画面,构图,景别",
                        "布局|对称,三分法,中心,对角线,留白,框架|构图,布局,排列"},
                {"色彩", "色调|暖色,冷色,高饱和,低饱和,莫兰迪,复古,清新|色调,配色,色彩", "主色|红,橙,金黄,翠绿,湖蓝,紫,粉|色主调,色系,色点缀",
                        "对比|黑白,明暗,互补色,撞色,渐变,单色|对比,效果,处理"},
                {"场景", "自然|雪山,森林,海边,草原,沙漠,峡谷,湖泊|风光,背景,场景", "城市|街道,古镇,夜市,天台,车站,咖啡馆,图书馆|场景,背景,一角",
                        "幻想|星空,云端,海底,仙境,废墟,未来城市,魔法森林|场景,世界,背景"}};
        JsonArray a = new JsonArray();
        int id = 1;
        for (int i = 0; i < t.length; i++) {
            JsonArray groups = new JsonArray();
            for (int g = 1; g < t[i].length; g++) {
                String[] p = t[i][g].split("\\|");
                JsonArray words = new JsonArray();
                for (String first : p[1].split(",")) {
                    for (String second : p[2].split(",")) {
                        if (words.size() < 19) words.add(Json.of("id", id++, "typeId", i + 1, "content", first + second));
                    }
                }
                groups.add(Json.of("sencondName", p[0], "list", words));
            }
            a.add(Json.of("typeId", i + 1, "typeName", t[i][0], "amount", 0, "list", groups));
        }
        return a;
    }

    static JsonObject vfxTypes() {
        JsonArray regulate = new JsonArray();
        JsonArray effect = new JsonArray();
        String[] r = {"画面调色", "镜像翻转", "轻微裁剪"};
        String[] e = {"动感模糊", "老电影", "闪白转场"};
        for (int i = 0; i < r.length; i++) {
            regulate.add(Json.of("code", "" + (i + 1), "desc", r[i], "video", video("reg" + i, 360, 640, 2),
                    "old_video", video("reg_old" + i, 360, 640, 2), "new_video", video("reg_new" + i, 360, 640, 2), "required", i == 0));
            effect.add(Json.of("code", "" + (i + 11), "desc", e[i], "video", video("eff" + i, 360, 640, 2),
                    "old_video", video("eff_old" + i, 360, 640, 2), "new_video", video("eff_new" + i, 360, 640, 2), "required", false));
        }
        return Json.of("RegulateList", regulate, "SpecialEffect", effect);
    }

    static JsonArray strategies() {
        JsonArray a = new JsonArray();
        String[][] s = {{"1", "短视频带货", "用生成的视频带货赚佣金"}, {"2", "知识分享", "做系列知识视频涨粉"}};
        for (String[] r : s) {
            a.add(Json.of("id", r[0], "name", r[1], "desc", r[2], "icon", img("mm" + r[0], 96, 96), "qrcode", img("qr" + r[0], 240, 240),
                    "tips_text", r[2] + "：每天坚持发布一条。"));
        }
        return a;
    }

    static JsonArray luxuryTypes() {
        JsonArray a = new JsonArray();
        String[][] t = {{"suv", "越野"}, {"sedan", "轿车"}, {"sport", "跑车"}};
        for (String[] r : t) a.add(Json.of("typeCode", r[0], "typeName", r[1]));
        return a;
    }

    static JsonArray luxuryCars(String type, int pageNo, int pageSize) {
        JsonArray a = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(6, pageNo * pageSize); i++) {
            String no = type + "_" + i;
            a.add(Json.of("templateNo", no, "templateName", no + ".mp4", "templateUrl", video(no, 720, 1280, 5),
                    "coverURL", img(no, 360, 640), "title", type + "模板" + (i + 1), "duration", 5));
        }
        return a;
    }

    static JsonArray dictionary(String content) {
        JsonArray a = new JsonArray();
        String list;
        switch (content == null ? "" : content) {
            case "style":
                list = "正式,轻松,幽默,温情,专业";
                break;
            case "reader":
                list = "普通大众,学生,职场人士,宝妈,老年人";
                break;
            default:
                list = "";
        }
        for (String s : list.split(",")) if (!s.isEmpty()) a.add(s);
        return a;
    }

    static JsonArray articleTypes() {
        JsonArray a = new JsonArray();
        String[][] t = {{"1", "种草文案", "推荐,测评,对比"}, {"2", "知识科普", "讲解,问答,清单"}, {"3", "情感故事", "独白,对话,日记"}};
        for (String[] r : t) {
            JsonArray sub = new JsonArray();
            for (String s : r[2].split(",")) sub.add(s);
            a.add(Json.of("id", Integer.parseInt(r[0]), "name", r[1], "content", r[1], "selectIcon", img("at_s" + r[0], 64, 64),
                    "unSelectIcon", img("at_u" + r[0], 64, 64), "list", sub));
        }
        return a;
    }

    /** 工具字典 (getDictInfo): tools by category; "-1" holds the hot ones. */
    static JsonObject tools() {
        JsonObject o = new JsonObject();
        String[][] cat = {{"-1", "周报助手,朋友圈文案"}, {"1", "医疗顾问,法律咨询"}, {"2", "英语翻译,写诗"}};
        int id = 1;
        for (String[] c : cat) {
            JsonArray list = new JsonArray();
            for (String name : c[1].split(",")) {
                list.add(Json.of("id", id++, "type", Integer.parseInt(c[0]), "title", name, "name", name, "subName", name + "，有问必答",
                        "desc", "我是" + name + "，请告诉我你的问题。", "firstContent", "你好，我是" + name + "，请问有什么可以帮你？",
                        "secondContent", "好的请开始你的提问", "system", "你是" + name + "。", "hotType", "-1".equals(c[0]), "orderNum", id));
            }
            o.add(c[0], list);
        }
        return o;
    }
}
