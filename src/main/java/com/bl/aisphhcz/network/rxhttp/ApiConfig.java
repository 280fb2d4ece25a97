/*
 * Holds the base URLs of the app's servers, builds the OkHttp clients that talk to them, and keeps
 * the tables that turn numeric command codes into command names. The URL fields are public,
 * mutable statics. The static block can point all of them at one backend, and
 * DataEncryptInterceptor and HostVerifier read them on each request to decide which server a URL
 * belongs to. The four name tables are private and start empty; each is filled under the class
 * lock on its getter's first call and is only read after that. getCommonParams builds a new
 * parameter map from the current app and user state on every call.
 */
package com.bl.aisphhcz.network.rxhttp;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;
import app.log.DebugLogger;
import com.bl.painting.AppConstants;
import com.bl.painting.AppInfo;
import com.bl.painting.BaseApplication;
import com.bl.app.manager.UserSession;
import com.bl.aisphhcz.network.ChatStreamApi;
import com.bl.aisphhcz.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java.net.URI;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

public class ApiConfig {

    @Domain(name = "tts")
    public static String ttsUrl = "https://api.speech.example";

    @DefaultDomain
    public static String bizUrl = "https://staging.voiceapp.example";

    @Domain(name = "RemoveWatermark")
    public static String removeWatermarkUrl = "https://main.voiceapp.example";

    /**
     * 百度 AI 开放平台 (token, content review, summary, keywords), used by BaiduAiApi.
     */
    public static String aipUrl = "https://aip.baidubce.com";

    /**
     * Requests whose URL starts with this address keep a plain body: the interceptor skips
     * encryption for them and, on tweet/tts responses, skips decrypting the data field. The field
     * is final, so useBackend leaves it unchanged.
     */
    public final static String directUrl = "http://203.0.113.10:8080"; //直接访问的服务地址，不需要加密

    @Domain(name = "StreamUrl")
    public static String streamUrl = "https://api.speech.example";

    @Domain(name = "TweetUrl")
    public static String tweetUrl = "https://api.speech.example";

    static {
        // -Dapp.backend=http://host:port points every server of the app at one backend (a local
        // stand-in): the business server under /biz, the AI (tts, stream, tweet) servers under /ai,
        // the watermark server under /wm and the AI platform under /aip, so the request paths still
        // tell them apart.
        String backend = System.getProperty("app.backend");
        // The static block runs after the field initializers above it, so the property's URLs
        // replace the literal defaults. An unset or empty property keeps the defaults.
        if (backend != null && !backend.isEmpty()) {
            useBackend(backend);
        }
    }

    public static void useBackend(String backend) {
        bizUrl = backend + "/biz";
        ttsUrl = backend + "/ai";
        streamUrl = backend + "/ai";
        tweetUrl = backend + "/ai";
        removeWatermarkUrl = backend + "/wm";
        aipUrl = backend + "/aip";
    }

    /**
     * Lookup tables from command code to command name, one per getter below. Each stays empty
     * until its getter's first call fills it.
     */
    private static final Map<String, String> USER_CMD_MAP = new HashMap<>();
    private static final Map<String, String> cmdNameMap = new HashMap<>();

    private static final Map<String, String> altCmdMap = new HashMap<>();

    private static final Map<String, String> voiceCmdMap = new HashMap<>();

    /**
     * Client with 360-second connect, read and write timeouts and no interceptors. Requests sent
     * through it get neither the headers nor the body encryption that buildClient's chain adds.
     */
    public static OkHttpClient buildLongClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(360L, TimeUnit.SECONDS).readTimeout(360L, TimeUnit.SECONDS).writeTimeout(360L, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Keys are the server's short parameter names. Values read from state that is not yet set are
     * stored as null, which HashMap accepts.
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        // If any lookup throws, the exception is swallowed and the map is returned with only the
        // entries put before the failure.
        try {
            // Device info is collected only while the description is still empty, so the first
            // call does the collecting and later calls reuse the values stored in AppInfo.
            if (StringUtil.isEmpty(AppInfo.getInstance().deviceDescription)) {
                AppInfo.getInstance().collectDeviceInfo();
            }
            String sign = AppInfo.getInstance().sha1Signature;
            params.put("sha1", sign);
            params.put("df", AppConstants.cachedUserId);
            params.put("userid", UserSession.getInstance().userId);
            params.put("sid", UserSession.getInstance().sessionId);
            params.put("deviceid", BaseApplication.getAppDeviceId());
            params.put("osid", AppInfo.getInstance().platform);
            params.put("lg", "zh_hans");
            params.put("version", AppInfo.getInstance().versionName);
            params.put("ua", AppInfo.getInstance().deviceDescription);
            params.put("ap", "wifi");
            params.put("appid", "YOUR_APP_ID");
            params.put("token", AppInfo.getInstance().accessToken);
            params.put("sign", AppInfo.md5Signature);
            // The timestamp is the server-adjusted time, written as a decimal string.
            params.put("timestamp", AppInfo.getInstance().getCurrentServerTime() + "");
            params.put("apiVersion", "3");
            params.put("pid", "tw");
        } catch (Exception e) {

        }
        return params;
    }

    /**
     * Accepts a TLS host only when the platform's default verifier passes it and the host matches
     * the host of bizUrl, tweetUrl or ChatStreamApi.chatBaseUrl. The URLs are read at each
     * handshake, so reassigning them changes which hosts pass.
     */
    static class HostVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            DebugLogger.d("hostname=" + hostname + ";session=" + session.getPeerHost());
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session) &&
                    (isHost(bizUrl, hostname) ||
                    isHost(tweetUrl, hostname) ||
                    isHost(ChatStreamApi.chatBaseUrl, hostname));
        }

        private static boolean isHost(String url, String hostname) {
            return url != null && hostname.equalsIgnoreCase(URI.create(url.trim()).getHost());
        }
    }

    /**
     * Returns the name for cmd, or null when the code is unknown. The method is synchronized, so
     * the first caller fills the table once and no caller reads it half-filled.
     */
    public static synchronized String getVoiceCmdName(String cmd) {
        if (voiceCmdMap.isEmpty()) {
            voiceCmdMap.put("1055", "voiceConsume");
        }
        return voiceCmdMap.get(cmd);
    }

    /**
     * Uses the same fill-on-first-call, null-for-unknown pattern as getVoiceCmdName, with a
     * separate table.
     */
    public static synchronized String getCmdName(String cmd) {
        if (cmdNameMap.isEmpty()) {
            cmdNameMap.put("1001", "voiceConsume");
            cmdNameMap.put("1005", "smallTools");
            cmdNameMap.put("1007", "pseudoAzure");
            cmdNameMap.put("1008", "pseudoMaxAzure");
            cmdNameMap.put("1009", "magicChat");
            cmdNameMap.put("1010", "baiduChat");
            cmdNameMap.put("1017", "imgToImg");

            cmdNameMap.put("1030", "GetBills");  //账单
            cmdNameMap.put("1037", "UserUnregister");  //账号注销
            cmdNameMap.put("1039", "WXSubscribeOrder");

            cmdNameMap.put("1040", "estimatedDuration");  //预估时长
            cmdNameMap.put("1078", "VideoParse");  //短视频解析
            cmdNameMap.put("1096", "ThirdPartyLogin");  //微信直接登录接口
            cmdNameMap.put("1092", "AliGetPhoneNum");  //阿里云一键登录手机号
            cmdNameMap.put("1057", "SendAuthCode");  //发送短信验证码
            cmdNameMap.put("1018", "getDictInfo");  //句子改写模板
            cmdNameMap.put("1104", "UserBan");  //用户封禁接口
            cmdNameMap.put("1106", "MixAuthToken");  //获取混合授权令牌
            cmdNameMap.put("1016", "getFreeTimes");  //获取图片高清修复试用次数
            cmdNameMap.put("1044", "pptOutline");  //ppt提纲
            cmdNameMap.put("1045", "creatPptTask");  //生成PPT
            cmdNameMap.put("1046", "pptGenerateFile");  //ppt 文件导出
            cmdNameMap.put("1047", "listPptTemplate");  //ppt 模版查询
            cmdNameMap.put("1048", "memesVideo");
            cmdNameMap.put("1049", "editCollectionPpt");  //收藏ppt
            cmdNameMap.put("1050", "getGifRandom");  //随机生成动态gif
            cmdNameMap.put("1056", "outlinePluginStream");  //热点扩写
            cmdNameMap.put("1060", "editOutline");  //修改提纲
            cmdNameMap.put("1020", "createTxt"); //生成商品介绍
            cmdNameMap.put("1023", "rebuildImage"); //图片高清修复
            cmdNameMap.put("1027", "txtToPictures"); //图片消耗
            cmdNameMap.put("1028", "getUserTaskResult");
            cmdNameMap.put("1036", "txtToPicturesAndVoice"); //老版
            cmdNameMap.put("10361", "txtToPicturesAndVoiceNew");
            cmdNameMap.put("1085", "newYearTuiWen");
            cmdNameMap.put("1034", "storyBoarding"); //故事板生成文本
            cmdNameMap.put("1041", "storyBoardingImg"); //根据故事板生成图片老版接口
            cmdNameMap.put("1042", "storyBoardingImgByType"); //根据故事板生成图片新版接口 可指定风格   老接口
            cmdNameMap.put("10421", "storyBoardingImgByTypeNew"); //根据故事板生成图片新版接口 可指定风格   新接口
            cmdNameMap.put("1058", "ListHcarsTemplatesType");
            cmdNameMap.put("1059", "ListHcarsTemplates");
            cmdNameMap.put("1065", "getImgStyle");
            cmdNameMap.put("1070", "SensitiveWordCheck");
            cmdNameMap.put("1055", "voiceConsume");//一拖多音额消耗记录
            cmdNameMap.put("1061", "deductSoftSubtitle");//扣减积分
            cmdNameMap.put("1062", "submitRemoveSubtitleTask");//提交去除字幕任务
            cmdNameMap.put("1081", "listRouteStatus");//获取线路状态
            cmdNameMap.put("1066", "getSubtitlesTask");
            cmdNameMap.put("1067", "rename");
            cmdNameMap.put("1068", "remove");
            cmdNameMap.put("1076", "listVideoPresetsBg");
            cmdNameMap.put("1077", "listFontFamily");
            cmdNameMap.put("1082", "imgCreateImg");
            cmdNameMap.put("1083", "textCreateImg");
            cmdNameMap.put("1084", "videoVfx");
            cmdNameMap.put("1031", "getTaskPage");
            // This put replaces the 1037 entry made earlier, so getCmdName("1037") returns
            // editTaskName.
            cmdNameMap.put("1037", "editTaskName"); //编辑任务名称
            cmdNameMap.put("1038", "deleteTask"); //删除任务
            cmdNameMap.put("1086", "getBoard"); //获取画板数据
            cmdNameMap.put("1087", "drawImg"); //画板配置保存&生成图片
            cmdNameMap.put("1088", "getImgStyle"); //获取风格库
            cmdNameMap.put("1075", "comicTweets"); //AI写文案
            cmdNameMap.put("1073", "getOldPics"); //上传草图获取旧版风格图
            cmdNameMap.put("1069", "imgPreview"); //图片预览
            cmdNameMap.put("1080", "pictureEdit"); //图片编辑
            cmdNameMap.put("1074", "videoEdit"); //视频编辑
            cmdNameMap.put("1035", "createVideo"); //生成视频
        }
        return cmdNameMap.get(cmd);
    }

    /**
     * Client for the encrypted APIs. OkHttp runs application interceptors in the order they are
     * added, so HeaderInterceptor sees the plain request first. DataEncryptInterceptor then
     * encrypts the body before it is sent and decrypts the response on its way back.
     */
    public static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(180L, TimeUnit.SECONDS).readTimeout(180L, TimeUnit.SECONDS).writeTimeout(180L, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new DataEncryptInterceptor());
        return builder.build();
    }

    /**
     * Table for user and account command codes. The same code can name something else in another
     * table: 1005 is UpdateUserInfo here but smallTools in getCmdName, so the table chosen decides
     * the name.
     */
    public static synchronized String getUserCmdName(String cmd) {
        if (USER_CMD_MAP.isEmpty()) {
            USER_CMD_MAP.put("1003", "UserRegister");
            USER_CMD_MAP.put("1004", "UserLogin");
            USER_CMD_MAP.put("1005", "UpdateUserInfo");
            USER_CMD_MAP.put("1006", "ForgetPassword");
            USER_CMD_MAP.put("1007", "UpdateCoinsInfo");
            USER_CMD_MAP.put("1010", "WXPayOrder");//微信下单
            USER_CMD_MAP.put("1011", "ALiPayOrder");  //阿里支付
            USER_CMD_MAP.put("1012", "ActivateGiftCard");
            USER_CMD_MAP.put("1015", "ShareDataUpload");
            USER_CMD_MAP.put("1018", "QueryOnlineMusicList");
            USER_CMD_MAP.put("1019", "QueryUserMusicList");
            USER_CMD_MAP.put("1020", "AddUserMusic");
            USER_CMD_MAP.put("1021", "DelUserMusic");
            USER_CMD_MAP.put("1024", "GetRecordSamples");
            USER_CMD_MAP.put("1025", "GetTextSamples");
            USER_CMD_MAP.put("1026", "GetTextSampleType");
            USER_CMD_MAP.put("1027", "GetRecordSampleType");
            USER_CMD_MAP.put("1028", "GetHomeSamples");

            USER_CMD_MAP.put("1030", "GetBills");
            USER_CMD_MAP.put("1031", "EarnCoins");
            USER_CMD_MAP.put("1032", "GetAnchorDetail");
            USER_CMD_MAP.put("1033", "GetAnchorType");

            USER_CMD_MAP.put("1037", "UserUnregister");
            USER_CMD_MAP.put("1039", "WXSubscribeOrder");
            USER_CMD_MAP.put("1040", "ALiSubscribeOrder");
            USER_CMD_MAP.put("1041", "queryProductInfo");
            USER_CMD_MAP.put("1042", "GetPaymentInfo");
            USER_CMD_MAP.put("1043", "ConsumeCoins");

            USER_CMD_MAP.put("1048", "UseStatistic");

            USER_CMD_MAP.put("1049", "GetBanner");

            USER_CMD_MAP.put("1051", "GetInviterList");
            USER_CMD_MAP.put("1052", "BindUser");
            USER_CMD_MAP.put("1053", "GetInviteInfo");
            USER_CMD_MAP.put("1054", "GetInviteRecord");
            USER_CMD_MAP.put("1055", "GetAwardRecord");
            USER_CMD_MAP.put("1056", "WithdrawCash");

            USER_CMD_MAP.put("1057", "SendAuthCode");
            USER_CMD_MAP.put("1058", "GetAliTTSToken");

            USER_CMD_MAP.put("1066", "BindPhone");//绑定手机号


            USER_CMD_MAP.put("1076", "GrayControlV2");
            USER_CMD_MAP.put("1079", "IfSignByDay");  //用户是否可签到
            USER_CMD_MAP.put("1080", "CouponInfo");  //获取折扣信息

            USER_CMD_MAP.put("1082", "ManageRealTtsErp");  //真人TTS管理

            USER_CMD_MAP.put("1083", "GetRealTtsType");  //真人TTS类别

            USER_CMD_MAP.put("1084", "GetRealAnchorDetail");  //真人TTS主播列表

            USER_CMD_MAP.put("1086", "ALiRealVoiceOrder");  //真人TTS支付宝支付接口

            USER_CMD_MAP.put("1087", "WXRealVoiceOrder");  //真人TTS微信支付接口
            USER_CMD_MAP.put("1088", "SendAdvice");  //留言
            USER_CMD_MAP.put("1090", "AliPayWorks");  //已付款作品是否可发布
            USER_CMD_MAP.put("1091", "QueryWorkStatus"); //查询是否允许编辑作品
            USER_CMD_MAP.put("1096", "ThirdPartyLogin");  //微信直接登录接口  取消绑定并登录
            USER_CMD_MAP.put("1097", "WXUpToSvipOrder");  //升级SVIP微信下单接口
            USER_CMD_MAP.put("1098", "ALiUpToSvipOrder");  //升级SVIP支付宝下单接口
            USER_CMD_MAP.put("1101", "GetAnchorDetailV2");  //新主播列表
            USER_CMD_MAP.put("1179", "GetAnchorTypeTuiWen");  //推文主播类别
            USER_CMD_MAP.put("1102", "GetAnchorTypeV2");  //主播分类 音频混剪用到
            USER_CMD_MAP.put("1108", "VideoParse");  //短视频解析
            USER_CMD_MAP.put("1111", "GetSoftToken");  //软字幕获取短时间令牌
            USER_CMD_MAP.put("1112", "GetTxAuthorization");  //腾讯软字幕获取短时间Authorization
            USER_CMD_MAP.put("1114", "GetTimestamp");  //软字幕获取时间戳
            USER_CMD_MAP.put("1115", "TextLengthControl");  //文章分割接口
            USER_CMD_MAP.put("1116", "SubmitFileTrans");  //提交带软字幕音频识别任务
            USER_CMD_MAP.put("1117", "GetAcsResponse");  //带软字幕音频识别返回结果
            USER_CMD_MAP.put("1119", "UseVipCode");  //VIP激活码使用接口
            USER_CMD_MAP.put("1122", "WXTextPackageOrder");  //文本充值微信支付
            USER_CMD_MAP.put("1123", "ALiTextPackageOrder"); //文本充值支付宝支付
            USER_CMD_MAP.put("1124", "QueryTextPackage"); //查询文本充值包
            USER_CMD_MAP.put("1141", "GetUuidByUser"); //查询是否开启视频混剪
            USER_CMD_MAP.put("1142", "GetVideoType"); //混剪样例
            USER_CMD_MAP.put("1143", "GetVideoSamples"); //混剪样例
            USER_CMD_MAP.put("1144", "AliGetPhoneNum"); //阿里云一键登录
            USER_CMD_MAP.put("1150", "QueryProductInfo"); //根据渠道profile下单
            // Several codes share one name (1040, 1151 and 1175 all give ALiSubscribeOrder), so
            // the table only maps codes to names, not back.
            USER_CMD_MAP.put("1151", "ALiSubscribeOrder"); //支付宝下单
            USER_CMD_MAP.put("1152", "WXSubscribeOrder"); //微信下单
            USER_CMD_MAP.put("1155", "TextLimit"); //推文触发长文本限制
            USER_CMD_MAP.put("1166", "AiLimit"); //ai改写和推文提示超过1000字
            USER_CMD_MAP.put("1175", "ALiSubscribeOrder"); //支付宝下单（OCPC隐私合规）
            USER_CMD_MAP.put("1164", "BizAuthToken"); //获取Biz远程接口授权令牌
            USER_CMD_MAP.put("1180", "UserPolicyInfo");
            USER_CMD_MAP.put("1182", "UserPolicyConsumeRecord");   //隐私相关
            USER_CMD_MAP.put("1178", "GetAnchorDetailTuiWen");
            USER_CMD_MAP.put("1185", "UserLogout");
            USER_CMD_MAP.put("1184", "GetVideoResource"); //纯背景视频素材库
            USER_CMD_MAP.put("1198", "GetVideoResourceType"); //纯背景视频素材库类型
            USER_CMD_MAP.put("1187", "GetVideoResourceTypeTextSample"); //短视频素材库文案样例接口
            USER_CMD_MAP.put("1173", "GetTuiwenSamples"); //推文样例序号查询接口
            USER_CMD_MAP.put("1174", "GetTuiwenType"); //推文样例类别详情接口
            USER_CMD_MAP.put("1188", "GetMakeMoneyTask"); //微信用户任务接口
            USER_CMD_MAP.put("1191", "CreateQyQrCode"); //创建企业微信运营专员

            USER_CMD_MAP.put("1194", "GetSampleModelPaintType");  //获取AI绘图大模型类别
            USER_CMD_MAP.put("1195", "GetSampleModelPaint");      //获取AI绘图大模型列表
            USER_CMD_MAP.put("1196", "GetSampleModelPaintDetail"); //获取AI绘图大模型详情
            USER_CMD_MAP.put("1197", "GetSampleDict"); //获取底层模型列表
            USER_CMD_MAP.put("1189", "ApplyInvoice");       //提交开发票数据 加签
            USER_CMD_MAP.put("1190", "InvoiceInfo");        //获取公司信息接口
            USER_CMD_MAP.put("1209", "GetVideoResourceTypePlus"); //视频混剪plus素材库
            USER_CMD_MAP.put("1210", "GetVideoResourcePlus"); //视频混剪plus素材库

        }
        return USER_CMD_MAP.get(cmd);
    }


    /**
     * Overlaps getCmdName's table for most low codes but differs on some: 1005 gives chatAzure2
     * here and smallTools there, and 1048 gives editPptInfo here and memesVideo there.
     */
    public static synchronized String getAltCmdName(String cmd) {
        if (altCmdMap.isEmpty()) {
            altCmdMap.put("1001", "voiceConsume");
            altCmdMap.put("1005", "chatAzure2");
            altCmdMap.put("1007", "pseudoAzure");
            altCmdMap.put("1008", "pseudoMaxAzure");
            altCmdMap.put("1009", "magicChat");
            altCmdMap.put("1010", "baiduChat");
            altCmdMap.put("1017", "imgToImg");
            altCmdMap.put("1030", "GetBills");  //账单
            altCmdMap.put("1066", "BindPhone");//绑定手机号
            altCmdMap.put("1037", "UserUnregister");  //账号注销
            altCmdMap.put("1039", "WXSubscribeOrder");  //微信支付
            altCmdMap.put("1040", "ALiSubscribeOrder");  //支付宝支付
            altCmdMap.put("1076", "CouponInfo");  //获取折扣信息
            altCmdMap.put("1078", "VideoParse");  //短视频解析
            altCmdMap.put("1096", "ThirdPartyLogin");  //微信直接登录接口
            altCmdMap.put("1092", "AliGetPhoneNum");  //阿里云一键登录手机号
            altCmdMap.put("1057", "SendAuthCode");  //发送短信验证码
            altCmdMap.put("1018", "getDictInfo");  //句子改写模板
            altCmdMap.put("1104", "UserBan");  //用户封禁接口
            altCmdMap.put("1106", "MixAuthToken");  //获取混合授权令牌
            altCmdMap.put("1016", "getFreeTimes");  //获取图片高清修复试用次数
            altCmdMap.put("1044", "pptOutline");  //ppt提纲
            altCmdMap.put("1045", "creatPptTask");  //生成PPT
            altCmdMap.put("1046", "pptGenerateFile");  //ppt 文件导出
            altCmdMap.put("1047", "listPptTemplate");  //ppt 模版查询
            altCmdMap.put("1048", "editPptInfo");  //编辑ppt
            altCmdMap.put("1049", "editCollectionPpt");  //收藏ppt
            altCmdMap.put("1050", "getGifRandom");  //随机生成动态gif
            altCmdMap.put("1056", "outlinePluginStream");  //热点扩写
            altCmdMap.put("1060", "editOutline");  //修改提纲
            altCmdMap.put("1061", "pptRecordJson");
        }
        return altCmdMap.get(cmd);
    }
}
