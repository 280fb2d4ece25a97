// Stand-in for the app's backend (not available): the business server's user commands (the "c="
// numbers of ApiConfig's user command map): accounts by SMS code or third-party id, profile, coins,
// bills, VIP state (never VIP unless a test grants it), pay orders (never paid), redeem codes (none valid), config, voices,
// music, materials, samples and dictionaries. Answers carry status "0" (or an error status with
// descinfo), and code 200 with data where the client reads a BaseNetBean.
package com.bl.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BizApi {
    private BizApi() {
    }

    static JsonObject ok() {
        return Json.of("status", "0", "descinfo", "成功", "code", 200, "message", "成功");
    }

    static JsonObject ok(Object data) {
        JsonObject o = ok();
        o.add("data", Json.GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(String status, String descinfo) {
        return Json.of("status", status, "descinfo", descinfo, "code", 400, "message", descinfo);
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    static JsonObject handle(String cmd, JsonObject request) {
        Store store = Backend.store;
        JsonObject base = Json.obj(request, "base");
        JsonObject param = Json.obj(request, "param");
        Store.User user = store.userOf(base);
        switch (cmd) {
            case "1104": { // 配置 (and ban state)
                JsonObject o = ok(Catalog.config());
                return o;
            }
            case "1113": { // 封禁查询
                JsonObject o = ok();
                JsonArray users = new JsonArray();
                boolean banned = user != null && user.banned;
                users.add(Json.of("userid", user == null ? "" : user.userid, "status", banned ? "1" : "0", "reason", banned ? "违规发言" : "", "endtime", ""));
                o.add("users", users);
                return o;
            }
            case "1164": { // 接口授权令牌
                JsonObject o = ok();
                o.addProperty("access_token", store.newSid());
                o.addProperty("expires_time", System.currentTimeMillis() + 2 * 3600 * 1000L);
                return o;
            }
            case "1057": { // 发送短信验证码
                String phone = Json.str(param, "telephone", "");
                if (!phone.matches("1\\d{10}")) return fail("100001", "手机号码不正确");
                String code = "" + (100000 + new Random().nextInt(900000)); // the client reads it as a number
                store.smsCodes.put(phone, new String[]{code, "" + System.currentTimeMillis()});
                JsonObject o = ok();
                o.addProperty("authcode", Integer.parseInt(code));
                return o;
            }
            case "1096": // 登录 (SMS, weixin, qq, xiaomi)
                return login(param);
            case "1066": { // 绑定手机号
                if (user == null) return fail("100002", "用户id不存在");
                user.telephone = Json.str(param, "telephone", user.telephone);
                JsonObject o = ok();
                o.addProperty("telephone", user.telephone);
                o.addProperty("descinfo", "绑定成功");
                return o;
            }
            case "1005": { // 更新用户信息
                if (user == null) return fail("100002", "用户id不存在");
                user.name = Json.str(param, "name", user.name);
                user.telephone = Json.str(param, "telephone", user.telephone);
                user.photo = Json.str(param, "photo", user.photo);
                JsonObject o = ok();
                o.addProperty("telephone", user.telephone);
                return o;
            }
            case "1037": { // 注销
                if (user == null) return fail("100002", "用户id不存在");
                store.users.remove(user.userid);
                store.userByAuth.values().remove(user.userid);
                return ok();
            }
            case "1185": // 退出登录
                if (user != null) user.sid = store.newSid();
                return ok();
            case "1007": { // 点数与会员状态
                JsonObject o = ok();
                o.addProperty("coins", "" + (user == null ? 0 : user.coins));
                boolean vip = user != null && user.vipUntil > System.currentTimeMillis();
                o.addProperty("vipStatus", vip ? "1" : "0");
                o.addProperty("vipendtime", vip ? date(user.vipUntil) : "");
                return o;
            }
            case "1043": { // 扣点
                if (user == null) return fail("100002", "用户id不存在");
                int coins = Json.num(param, "consumecoins", 1);
                if (!store.spend(user, coins, Json.str(param, "descinfo", "消费"))) return fail("100010", "当前账户的余额不足");
                JsonObject o = ok();
                o.addProperty("coins", "" + user.coins);
                return o;
            }
            case "1180": { // 剩余权益
                int coins = user == null ? 0 : user.coins;
                return ok(Json.of("able_remain_aiimg_num", "" + coins / 4, "able_remain_video_duration", "" + coins * 6,
                        "remain_vip_video_duration", "0", "remain_vip_aiimg_num", "0",
                        "remain_video_duration", "" + coins * 6, "remain_aiimg_num", "" + coins / 4,
                        "remain_oil_video_duration", "0", "remain_oil_aiimg_num", "0"));
            }
            case "1030": // 账单
            case "1182": { // 消费记录
                JsonArray list = new JsonArray();
                int size = Json.num(param, "pageSize", 1000), from = (Json.num(param, "page", 1) - 1) * size; // 1182 pages
                if (user != null) {
                    synchronized (user.bills) {
                        for (int i = user.bills.size() - 1 - from; i >= 0 && i >= user.bills.size() - from - size; i--) {
                            Store.Bill b = user.bills.get(i);
                            list.add(Json.of("bill_id", b.billId, "type", b.type, "state", b.state, "description", b.title,
                                    "fee", "-" + b.coins + "点", "tradeno", b.billId, "time", date(b.time), "state_msg", ""));
                        }
                    }
                }
                JsonObject o = ok(Json.of("list", list));
                o.add("history", list);
                return o;
            }
            case "1190": { // 开票信息
                String billId = Json.str(param, "bill_id", "");
                JsonObject bill = Json.of("bill_id", billId, "invoiceType", 1, "header_type", "1", "header_title", "",
                        "tax_id", "", "email", "", "phone", user == null ? "" : user.telephone, "state", "0", "state_msg", "未开票");
                if (user != null) {
                    synchronized (user.bills) {
                        for (Store.Bill b : user.bills) {
                            if (b.billId.equals(billId) && b.invoice != null) {
                                for (java.util.Map.Entry<String, String> e : b.invoice.entrySet()) bill.addProperty(e.getKey(), e.getValue());
                                bill.addProperty("state", b.state);
                                bill.addProperty("state_msg", "已申请");
                            }
                        }
                    }
                }
                return ok(bill);
            }
            case "1189": { // 申请开票: kept on the bill
                if (user == null) return fail("100002", "用户id不存在");
                String billId = Json.str(param, "bill_id", "");
                synchronized (user.bills) {
                    for (Store.Bill b : user.bills) {
                        if (b.billId.equals(billId)) {
                            b.invoice = new java.util.HashMap<>();
                            for (String k : param.keySet()) b.invoice.put(k, Json.str(param, k, ""));
                            b.state = "1";
                        }
                    }
                }
                return ok();
            }
            case "1041": { // 商品
                JsonObject o = ok();
                o.add("product", Catalog.products());
                return o;
            }
            case "1080": { // 优惠券: a new account's VIP coupon, for its first day
                JsonObject o = ok();
                JsonArray coupons = new JsonArray();
                if (user != null && user.vipUntil == 0 && System.currentTimeMillis() - user.created < 24 * 3600 * 1000L) {
                    coupons.add(Json.of("id", "c" + user.userid, "price", "10.00", "desc", "新用户专享，开通会员立减10元",
                            "endtime", date(user.created + 24 * 3600 * 1000L)));
                }
                o.add("coupo", coupons);
                return o;
            }
            case "1140": // 兑换码: no code is valid
                return fail("100020", "兑换码无效");
            case "1127": // 下单 (小米)
            case "1152": // 微信下单
            case "1175": { // 支付宝下单
                if (user == null) return fail("100002", "用户id不存在");
                Store.Order order = new Store.Order();
                order.outTradeNo = "T" + store.nextId();
                order.userid = user.userid;
                order.productName = Json.str(param, "productName", "");
                order.fee = Json.str(param, "fee", "0");
                order.created = System.currentTimeMillis();
                store.orders.put(order.outTradeNo, order);
                JsonObject o = ok();
                o.addProperty("out_trade_no", order.outTradeNo);
                o.addProperty("data", "order_id=" + order.outTradeNo + "&total_fee=" + order.fee + "&subject=" + order.productName);
                o.addProperty("partnerid", "local");
                o.addProperty("prepayid", "prepay_" + order.outTradeNo);
                o.addProperty("noncestr", store.newSid().substring(0, 16));
                o.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
                o.addProperty("packagevalue", "Sign=WXPay");
                o.addProperty("sign", Integer.toHexString(order.outTradeNo.hashCode()));
                return o;
            }
            case "1128": { // 订单状态: never paid
                Store.Order order = store.orders.get(Json.str(param, "out_trade_no", ""));
                if (order == null) return fail("100030", "订单不存在");
                JsonObject o = ok();
                o.add("result", Json.of("orderStatus", "WAIT_BUYER_PAY", "out_trade_no", order.outTradeNo));
                return o;
            }
            case "1088": // 留言/反馈
                return Json.of("status", "0", "descinfo", "提交成功，感谢你的反馈", "code", 200, "message", "提交成功");
            case "1108": { // 短视频解析
                String url = Json.str(param, "url", "");
                if (!url.contains("http")) return fail("100040", "暂不支持此平台");
                // the share text's title (in 【】 when it has one); the video made for the link says a copy about it
                Matcher named = Pattern.compile("【([^】]+)】").matcher(url);
                String title = named.find() ? named.group(1) : Texts.topic(url.substring(0, url.indexOf("http")));
                String copy = Texts.copywriting(title);
                String video = Catalog.film(Texts.sentences(copy), new java.util.ArrayList<>(), 720, 1280);
                store.texts.put(video, copy);
                return ok(Json.of("url", video, "cover", Catalog.img("parse" + url, 360, 640), "title", title));
            }
            case "1116": { // 提交录音识别
                String url = Json.str(param, "url", "");
                String id = store.nextId();
                store.asrTasks.put(id, new String[]{url, "" + System.currentTimeMillis()});
                return ok(Json.of("taskId", id));
            }
            case "1117": { // 识别结果
                String[] task = store.asrTasks.get(Json.str(param, "taskId", ""));
                if (task == null) return ok(Json.of("status", 3, "message", "识别任务不存在"));
                if (System.currentTimeMillis() - Long.parseLong(task[1]) < 1000) return ok(Json.of("status", 1));
                return ok(Json.of("status", 2, "result", Backend.transcribe(task[0])));
            }
            case "1018": { // 在线音乐
                JsonObject o = ok();
                o.add("items", Catalog.musicTypes());
                return o;
            }
            case "1019": { // 我的音乐
                JsonObject o = ok();
                o.add("items", new JsonArray());
                return o;
            }
            case "1178": { // 主播
                JsonObject o = ok();
                o.add("anchors", Catalog.anchors());
                return o;
            }
            case "1179": { // 主播类别
                JsonObject o = ok();
                o.add("items", Catalog.anchorTypes());
                return o;
            }
            case "1173": // 素材
                return ok(Catalog.materials());
            case "1174": // 素材类别
                return ok(Catalog.materialTypes());
            case "1198": // 样例分类
                return ok(Catalog.homeTabs());
            case "1209": // 样例分类 plus
                return ok(Catalog.homeTabs());
            case "1184": // 样例
            case "1210":
                return ok(Catalog.homeExampleGroups(Json.str(param, "cat_id", Json.str(param, "type_id", ""))));
            case "1187": // 样例文案
                return ok(Catalog.textSamples(Json.str(param, "cat_id", "1")));
            case "1188": // 赚钱攻略
                return ok(Catalog.strategies());
            case "1191": { // 企业微信二维码
                String remark = Json.str(param, "remarkState", user == null ? "guest" : user.userid);
                return ok(Json.of("qr_code", Catalog.img("qr" + remark, 300, 300), "expire_seconds", 7 * 24 * 3600));
            }
            case "1194": { // AI绘图类别
                JsonArray types = new JsonArray();
                String[][] t = {{"1", "人像"}, {"2", "风景"}, {"3", "动物"}};
                for (String[] r : t) types.add(Json.of("id", r[0], "type_name", r[1]));
                JsonObject o = ok(types);
                o.add("list", types);
                return o;
            }
            case "1195": { // AI绘图作品
                String type = Json.str(param, "type_id", "1");
                int page = Json.num(param, "page", 1);
                int size = Json.num(param, "pageSize", 10);
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(12, page * size); i++) {
                    String prompt = "作品" + type + "-" + (i + 1) + "：晨光中的" + (new String[]{"少女", "山谷", "小猫"})[Math.floorMod(type.hashCode(), 3)];
                    boolean square = i % 2 == 1;
                    list.add(Json.of("id", type + "_" + i, "prompt", prompt, "pic_url", Catalog.img(prompt, 768, square ? 768 : 1024),
                            "thumb_url", Catalog.img(prompt, 192, square ? 192 : 256), "style_id", "style" + (1 + i % 6),
                            "resolution", square ? "1:1" : "3:4"));
                }
                return ok(Json.of("total", 12, "list", list));
            }
            case "1197": { // 字典
                String content = Json.str(param, "content", "");
                switch (content) {
                    case "lihua":
                        return ok(Catalog.curses());
                    case "videoVfxType":
                        return ok(Catalog.vfxTypes());
                    case "twToImgStyle":
                        return ok(Catalog.drawConfig());
                    case "tuiWenImgStyle":
                        return ok(Catalog.paintingStyles());
                    case "style":
                    case "reader":
                        return ok(Catalog.dictionary(content));
                    default:
                        return ok(Catalog.articleTypes());
                }
            }
            case "1132": { // 影视文案样例
                JsonObject o = ok();
                JsonArray items = new JsonArray();
                String title = Json.str(param, "title", "");
                for (int i = 1; i <= 3; i++) items.add(Json.of("id", i, "title", title + "样例" + i, "content", Texts.copywriting(title + "样例" + i)));
                o.add("items", items);
                return o;
            }
            default:
                return ok();
        }
    }

    private static JsonObject login(JsonObject param) {
        Store store = Backend.store;
        String authType = Json.str(param, "authtype", "");
        String authName = Json.str(param, "authname", "");
        if (authName.isEmpty()) return fail("100003", "登录信息不完整");
        if ("SMS".equals(authType)) {
            String[] code = store.smsCodes.get(authName);
            boolean known = store.userByAuth.containsKey(authType + ":" + authName);
            if (!known && (code == null || System.currentTimeMillis() - Long.parseLong(code[1]) > 10 * 60 * 1000L)) {
                return fail("100004", "请先获取验证码");
            }
        }
        String key = authType + ":" + authName;
        String userid = store.userByAuth.get(key);
        Store.User user = userid == null ? null : store.users.get(userid);
        if (user == null) {
            user = new Store.User();
            user.userid = "u" + store.nextId();
            user.authType = authType;
            user.authName = authName;
            user.name = Json.str(param, "name", authName);
            user.sex = Json.str(param, "sex", "m");
            user.telephone = Json.str(param, "telephone", "");
            user.photo = Json.str(param, "photo", "");
            store.users.put(user.userid, user);
            store.userByAuth.put(key, user.userid);
        } else {
            user.firstLogin = false;
        }
        user.sid = store.newSid();
        JsonObject o = ok();
        o.addProperty("userid", user.userid);
        o.addProperty("sid", user.sid);
        o.addProperty("name", user.name);
        o.addProperty("sex", user.sex == null || user.sex.isEmpty() ? "m" : user.sex);
        o.addProperty("qq", user.qq);
        o.addProperty("weixin", user.weixin);
        o.addProperty("telephone", user.telephone);
        o.addProperty("email", user.email);
        o.addProperty("photo", user.photo);
        o.addProperty("isFirstLogin", user.firstLogin);
        o.addProperty("descinfo", "登录成功");
        return o;
    }

}
