/*
 * A singleton that supplies the option lists and remote settings that the app's screens show, such
 * as tool menus, ratios, colours, story categories and painting styles. Local lists come in two
 * kinds. Some are built once into fields and the same list object is returned on every later call.
 * Others are built fresh on each call. The load methods JSON-encode a parameter map, send it
 * through HttpClient with a request code, parse the reply with Gson using a TypeToken, and report
 * through a ListCallback. Several of them keep the parsed result in a field and answer later calls
 * from it without sending a request. The homeExamples field is shared by three loaders, so calling
 * one of them changes what another returns.
 */
package com.bl.app.manager;

import android.content.Context;

import com.bl.painting.BaseApplication;
import com.bl.painting.R;
import com.bl.aisphhcz.network.NetCallbacks.ResponseCallback;
import com.bl.app.manager.Callbacks.ListCallback;
import contract.ChatListener;
import app.log.DebugLogger;
import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.AICopyWritingStyleScaleExample;
import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.BaseNetListBean2;
import com.bl.aisphhcz.network.bean.BaseNetListBean4;
import com.bl.aisphhcz.network.bean.CreativeAvatarStyleBean;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.bl.aisphhcz.network.bean.HomeExampleResult;
import com.bl.aisphhcz.network.bean.MaterialTypeBean;
import com.bl.aisphhcz.network.bean.PaintingStyleBean;
import com.bl.aisphhcz.network.bean.TextBean;
import com.bl.aisphhcz.network.bean.VideoTextExampleBean;
import com.bl.aisphhcz.network.bean.VideoVfxTypeBeans;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.aisphhcz.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理各种数据，来自网络和本地。
 */
public class DataManager implements ChatListener {

    public static String TAG = "DataManager";

    /**
     * Set once by getInstance; the private constructor below means no other class can create a
     * second DataManager.
     */
    private static DataManager instance;

    private DataManager() {
    }

    /**
     * The first null check lets calls after creation skip the lock. The second check, made while
     * holding the class lock, stops a thread that waited for the lock from building a second
     * instance after another thread already built one.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 首页功能列表
     */
    private List<TextBean> homeMenus = new ArrayList<>();

    /**
     * 基础工具列表
     */
    private List<TextBean> basicTools = new ArrayList<>();

    /**
     * 全部工具列表
     */
    private List<TextBean> homeMenuAll = new ArrayList<>();

    /**
     * 剧本工具列表
     */
    private List<TextBean> scriptTools = new ArrayList<>();

    /**
     * AI工具列表
     */
    private List<TextBean> aiTools = new ArrayList<>();

    /**
     * 视频工具列表
     */
    private List<TextBean> videoTools = new ArrayList<>();

    /**
     * 音频工具列表
     */
    private List<TextBean> audioTools = new ArrayList<>();

    /**
     * 推文类型列表
     */
    private List<TextBean> textPostTypes = new ArrayList<>();

    /**
     * 数字人列表
     */
    private List<TextBean> avatarList = new ArrayList<>();

    /**
     * 作画风格列表
     */
    private List<PaintingStyleBean> paintingStyles = new ArrayList<>();

    /**
     * AI文案写作风格范例
     */
    private AICopyWritingStyleScaleExample copyWritingStyleScale;

    /**
     * 首页示例列表
     */
    List<HomeExampleResult> homeExamples = new ArrayList<>();

    /**
     * VFX视觉类型定义
     */
    private VideoVfxTypeBeans vfxTypes;

    /**
     * 图片视频比例列表
     */
    private List<TextBean> ratioList;

    private List<VideoTextExampleBean> videoTextExamples = new ArrayList<>();

    /**
     * Filled only when the field list is empty, so the entries are added once and every caller
     * gets the same list object. A caller that adds or removes items changes what later callers
     * see. If a caller clears the list, the next call refills it.
     */
    public List<TextBean> getBasicTools() {
        if (basicTools.isEmpty()) {
            basicTools.add(new TextBean(12, "文案提取", R.mipmap.ic_tools_watq));
            // When the app channel equals this string, the entry with id 15 is left out, giving
            // four entries instead of five. The channel is read only while the list is first
            // filled.
            if (!"huawei".equals(Utils.getAppChannel()))
                basicTools.add(new TextBean(15, "去水印", R.mipmap.ic_tools_link_qsy));
            basicTools.add(new TextBean(16, "故事创作", R.mipmap.ic_tools_gscz));
            basicTools.add(new TextBean(17, "视频去字幕", R.mipmap.ic_tools_spqzm));
            basicTools.add(new TextBean(10, "AI伪原创", R.mipmap.ic_tools_wyc));
        }
        return basicTools;
    }

    /**
     * Lazily filled, like getBasicTools. The ids (9, 13, 11) are not in display order, so callers
     * must match on id and not on position.
     */
    public List<TextBean> getHomeMenus() {
        if (homeMenus.isEmpty()) {
            homeMenus.add(new TextBean(9, "混剪推文", R.mipmap.ic_home_menu_9));
            homeMenus.add(new TextBean(13, "视频二创", R.mipmap.ic_home_menu_13));
            homeMenus.add(new TextBean(11, "图文成片", R.mipmap.ic_home_menu_11));
        }
        return homeMenus;
    }

    /**
     * On either channel branch exactly ten entries are added, so the positions after the third
     * slot are the same in both cases.
     */
    public List<TextBean> getHomeMenuAll() {
        if (homeMenuAll.isEmpty()) {
            homeMenuAll.add(new TextBean(12, "文案提取", R.mipmap.ic_home_all_watq));
            homeMenuAll.add(new TextBean(17, "去字幕", R.mipmap.ic_home_all_qzm));
            // On the matching channel the third slot holds a different tool (id 1) instead of id
            // 15, so a click handler keyed on id sees a different value there.
            if (!"huawei".equals(Utils.getAppChannel()))
                homeMenuAll.add(new TextBean(15, "去水印", R.mipmap.ic_home_all_qsy));
            else
                homeMenuAll.add(new TextBean(1, "三联封面", R.mipmap.ic_tools_slfm));
            homeMenuAll.add(new TextBean(11, "视频剪辑", R.mipmap.ic_home_all_spjj));
            homeMenuAll.add(new TextBean(2, "视频拼接", R.mipmap.ic_home_all_sppj));
            homeMenuAll.add(new TextBean(18, "剧情创作", R.mipmap.ic_home_all_jqcz));
            homeMenuAll.add(new TextBean(19, "剧情改编", R.mipmap.ic_home_all_jqgb));
            homeMenuAll.add(new TextBean(20, "视频背景", R.mipmap.ic_home_all_spbj));
            homeMenuAll.add(new TextBean(21, "视频裁剪", R.mipmap.ic_home_all_spcj));
            homeMenuAll.add(new TextBean(22, "更多", R.mipmap.ic_home_all_more));
        }
        return homeMenuAll;
    }

    /**
     * Lazily filled two-entry list; it is returned as the same object on every call.
     */
    public List<TextBean> getAiToolList() {
        if (aiTools.isEmpty()) {
            aiTools.add(new TextBean(1, "AI绘画", R.mipmap.ic_tool_aihh));
            aiTools.add(new TextBean(2, "三联封面", R.mipmap.ic_tool_slfm));
        }
        return aiTools;
    }

    /**
     * Lazily filled; the ids are not in display order, for example 7 comes second and 2 comes
     * fifth.
     */
    public List<TextBean> getVideoTools() {
        if (videoTools.isEmpty()) {
            videoTools.add(new TextBean(1, "视频尺寸裁剪", R.mipmap.ic_tool_spcccj));
            videoTools.add(new TextBean(7, "视频剪辑", R.mipmap.ic_tool_spjj));
            // Same channel check as in getBasicTools: on that channel the entry with id 8 is
            // skipped, giving seven entries instead of eight.
            if (!"huawei".equals(Utils.getAppChannel()))
                videoTools.add(new TextBean(8, "视频去水印", R.mipmap.ic_tool_spqsy));
            videoTools.add(new TextBean(9, "视频去字幕", R.mipmap.ic_tool_spqzm));
            videoTools.add(new TextBean(2, "视频拼接", R.mipmap.ic_tool_sppj));
            videoTools.add(new TextBean(11, "视频背景", R.mipmap.ic_tool_spbj));
            videoTools.add(new TextBean(3, "视频变速", R.mipmap.ic_tool_spbs));
            videoTools.add(new TextBean(5, "视频格式转换", R.mipmap.ic_tool_spgszh));
            // Runs only on the call that fills the list, after all entries are added; later calls
            // return the cached list without reaching this line.
            ConfigManager.getInstance().optionalPlugins();
        }
        return videoTools;
    }

    /**
     * Lazily filled two-entry list shared by all callers.
     */
    public List<TextBean> getAudioTools() {
        if (audioTools.isEmpty()) {
            audioTools.add(new TextBean(1, "音频提取", R.mipmap.ic_tool_yptq));
            audioTools.add(new TextBean(2, "音频格式转换", R.mipmap.ic_tool_ypgszs));
        }
        return audioTools;
    }

    /**
     * Lazily filled. The ids here belong to this list only: the copy-extraction tool is id 5 here
     * but id 12 in getBasicTools and getHomeMenuAll.
     */
    public List<TextBean> getScriptTools() {
        if (scriptTools.isEmpty()) {
            scriptTools.add(new TextBean(5, "文案提取", R.mipmap.ic_tool_watq));
            scriptTools.add(new TextBean(4, "敏感词检测", R.mipmap.ic_tool_mgcjc));
            scriptTools.add(new TextBean(13, "剧本创作", R.mipmap.ic_tool_jbcz));
            scriptTools.add(new TextBean(2, "剧本改编", R.mipmap.ic_tool_jbgb));
            scriptTools.add(new TextBean(6, "剧本分段", R.mipmap.ic_tool_jqfd));
            scriptTools.add(new TextBean(9, "爆款标题", R.mipmap.ic_tool_bkbt));
        }
        return scriptTools;
    }

    /**
     * Lazily filled with four entries whose ids 1 to 4 match their display order.
     */
    public List<TextBean> getTextPostTypes() {
        if (textPostTypes.isEmpty()) {
            textPostTypes.add(new TextBean(1, "表情包推文", R.mipmap.ic_tool_bqbtw));
            textPostTypes.add(new TextBean(2, "聊天推文", R.mipmap.ic_tool_lttw));
            textPostTypes.add(new TextBean(3, "滚动推文", R.mipmap.ic_tool_gdtw));
            textPostTypes.add(new TextBean(4, "图文推文", R.mipmap.ic_tool_twtw));
        }
        return textPostTypes;
    }

    /**
     * Lazily filled with ten entries that differ only in id (1 to 10), with the same name and
     * description text on each.
     */
    public List<TextBean> getAvatarList() {
        if (avatarList.isEmpty()) {
            avatarList.add(new TextBean(1, "艾琪", "四川女生，泼辣热情"));
            avatarList.add(new TextBean(2, "艾琪", "四川女生，泼辣热情"));
            avatarList.add(new TextBean(3, "艾琪", "四川女生，泼辣热情"));
            avatarList.add(new TextBean(4, "艾琪", "四川女生，泼辣热情"));
            avatarList.add(new TextBean(5, "艾琪", "四川女生，泼辣热情"));
            avatarList.add(new TextBean(6, "艾琪", "四川女生，泼辣热情"));
            avatarList.add(new TextBean(7, "艾琪", "四川女生，泼辣热情"));
            avatarList.add(new TextBean(8, "艾琪", "四川女生，泼辣热情"));
            avatarList.add(new TextBean(9, "艾琪", "四川女生，泼辣热情"));
            avatarList.add(new TextBean(10, "艾琪", "四川女生，泼辣热情"));
        }
        return avatarList;
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting other callers.
     */
    public List<TextBean> getScriptTypes() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "影视解说", R.mipmap.icon_ai_script1));
        list.add(new TextBean(2, "情感语录", R.mipmap.icon_ai_script2));
        list.add(new TextBean(3, "励志鸡汤", R.mipmap.icon_ai_script3));
        list.add(new TextBean(4, "带货文案", R.mipmap.icon_ai_script4));
        list.add(new TextBean(5, "讲解文案", R.mipmap.icon_ai_script5));
        list.add(new TextBean(6, "恋爱指导", R.mipmap.icon_ai_script6));
        return list;
    }

    /**
     * Each id is one of the consecutive values 11329 to 11344, and its icon resource name ends in
     * the same number. The background drawables repeat across entries. A new list is built on each
     * call.
     */
    public List<TextBean> getStoryCategories() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(11329, "民间故事", R.mipmap.ic_ai_11329, R.drawable.stoke_ai_copy_cc2bdec_cf7f6ff_r10));
        list.add(new TextBean(11330, "都市传奇", R.mipmap.ic_ai_11330, R.drawable.stoke_ai_copy_ce9bec3_cfff6f7_r10));
        list.add(new TextBean(11331, "江湖武侠", R.mipmap.ic_ai_11331, R.drawable.stoke_ai_copy_cb7d1e6_cf6fbff_r10));
        list.add(new TextBean(11332, "仙侠玄幻", R.mipmap.ic_ai_11332, R.drawable.stoke_ai_copy_cc2bdec_cf6f8ff_r10));
        list.add(new TextBean(11333, "霸道总裁", R.mipmap.ic_ai_11333, R.drawable.stoke_ai_copy_ce9bec3_cfff6f7_r10));
        list.add(new TextBean(11334, "浪漫纯爱", R.mipmap.ic_ai_11334, R.drawable.stoke_ai_copy_cc2bdec_cf7f6ff_r10));
        list.add(new TextBean(11335, "宫斗撕逼", R.mipmap.ic_ai_11335, R.drawable.stoke_ai_copy_cc2bdec_cf7f6ff_r10));
        list.add(new TextBean(11336, "穿越重生", R.mipmap.ic_ai_11336, R.drawable.stoke_ai_copy_ce9bec3_cfff6f7_r10));
        list.add(new TextBean(11337, "惊悚恐怖", R.mipmap.ic_ai_11337, R.drawable.stoke_ai_copy_cb7d1e6_cf6fbff_r10));
        list.add(new TextBean(11338, "推理悬疑", R.mipmap.ic_ai_11338, R.drawable.stoke_ai_copy_cbcc4e2_cf6f8ff_r10));
        list.add(new TextBean(11339, "科幻未来", R.mipmap.ic_ai_11339, R.drawable.stoke_ai_copy_ce9bec3_cfff6f7_r10));
        list.add(new TextBean(11340, "古风历史", R.mipmap.ic_ai_11340, R.drawable.stoke_ai_copy_cc2bdec_cf7f6ff_r10));
        list.add(new TextBean(11341, "知识教育", R.mipmap.ic_ai_11341, R.drawable.stoke_ai_copy_cb7d1e6_cf6fbff_r10));
        list.add(new TextBean(11342, "历史人文", R.mipmap.ic_ai_11342, R.drawable.stoke_ai_copy_cb7d1e6_cf6f8ff_r10));
        list.add(new TextBean(11343, "儿童故事", R.mipmap.ic_ai_11343, R.drawable.stoke_ai_copy_ce9bec3_cfff6f7_r10));
        list.add(new TextBean(11344, "风景名胜", R.mipmap.ic_ai_11344, R.drawable.stoke_ai_copy_cc2bdec_cf7f6ff_r10));
        return list;
    }

    /**
     * Builds four entries with ids 1 to 4 and the same description text; a new list is returned
     * each time.
     */
    public List<TextBean> getAvatarDescriptions() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "傅思安1", "一位年轻的男人，中等身材，短发黑色，带着眼镜，穿着白色衬衫和蓝色牛仔裤"));
        list.add(new TextBean(2, "傅思安2", "一位年轻的男人，中等身材，短发黑色，带着眼镜，穿着白色衬衫和蓝色牛仔裤"));
        list.add(new TextBean(3, "傅思安3", "一位年轻的男人，中等身材，短发黑色，带着眼镜，穿着白色衬衫和蓝色牛仔裤"));
        list.add(new TextBean(4, "傅思安4", "一位年轻的男人，中等身材，短发黑色，带着眼镜，穿着白色衬衫和蓝色牛仔裤"));
        return list;
    }

    /**
     * Sample paragraphs with ids 1 to 5 and an empty third field; a new list is built per call.
     */
    public List<TextBean> getStoryTexts() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "我用五年的时间，从傅思安的女朋友变成了他的妻子，可是他不爱我。", ""));
        list.add(new TextBean(2, "我心存侥幸，以为自己总能感动他，却没料到，他的变心比真心来得更快。公开、明目张胆的偏心……我没能拥有的一切，都被傅思安给了那个女孩，他甚至允许，那个女孩在所有人面前欺辱我。但他不知道，攻略失败的我，就快死了。", ""));
        list.add(new TextBean(3, "傅思安像往常一样没有回来，我躺在床上，睁着眼，看着黑漆漆的夜像雾一样笼罩着这座华丽但空荡的别墅。五年了，我还是没能让他爱上我。", ""));
        list.add(new TextBean(4, "一股剧烈的疼痛笼罩了我，我捂住嘴角，腥甜的液体从我的手指缝里渗了出来。", ""));
        list.add(new TextBean(5, "我没有多余的时间了，如果这个月我还不能攻略下傅思安，我就会被系统制裁，得胃癌死去。然而，手机那边迟迟不回的消息，许久没有动过的枕头，所有的所有都在提醒我，我好像注定要失败了。", ""));
        return list;
    }

    /**
     * Unlike the other lazy lists, this field starts as null, so both null and empty trigger a
     * rebuild into a fresh ArrayList.
     */
    public List<TextBean> getRatioList() {
        if (ratioList == null || ratioList.isEmpty()) {
            ratioList = new ArrayList<>();
            // The float is width divided by height: 9 / 16f = 0.5625 for the portrait entry and 16
            // / 9f ≈ 1.778 for landscape. The resolution string uses the same width-by-height
            // order.
            ratioList.add(new TextBean(1, "9:16", R.drawable.shape_video_radio1, 9 / 16f, "720x1280"));
            ratioList.add(new TextBean(4, "16:9", R.drawable.shape_video_radio2, 16 / 9f, "1280x720"));
        }
        return ratioList;
    }

    /**
     * Each row calls getAvatarDescriptions separately, so the five rows hold five distinct
     * four-entry lists and changing one row's list leaves the others unchanged.
     */
    public List<TextBean> getScriptSamples() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "画面", "台词", "提示词", getAvatarDescriptions()));
        list.add(new TextBean(2, "画面", "我用五年的时间", "傅思安", getAvatarDescriptions()));
        list.add(new TextBean(3, "画面", "我用五年的时间，从傅思安的女朋友变成了他的妻子", "傅思安，婚姻问题", getAvatarDescriptions()));
        list.add(new TextBean(4, "画面", "我用五年的时间，从傅思安的女朋友变成了他的妻子，可是他不爱我。", "傅思安，婚姻问题，情感纠葛", getAvatarDescriptions()));
        list.add(new TextBean(5, "画面", "台词", "提示词", getAvatarDescriptions()));
        return list;
    }

    /**
     * The ids 1, 2 and 3 match the ids that getAspectRatios gives the same ratios, so an id chosen
     * here can be looked up there.
     */
    public List<TextBean> getVideoRatios() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "9:16", R.drawable.shape_video_radio1, 9 / 16f, "720x1280"));
        list.add(new TextBean(2, "1:1", R.drawable.shape_video_radio3, 1 / 1f, "720x720"));
        list.add(new TextBean(3, "3:4", R.drawable.shape_video_radio4, 3 / 4f, "768x1024"));
        return list;
    }

    /**
     * A new list on each call. The last entry uses -999 instead of continuing the sequence, which
     * keeps the fixed choices 1 to 6 apart from the custom entry.
     */
    public List<TextBean> getEmotionList() {
        List<TextBean> emotionList = new ArrayList<>();
        emotionList.add(new TextBean(1, "幽默"));
        emotionList.add(new TextBean(2, "惊悚"));
        emotionList.add(new TextBean(3, "写实"));
        emotionList.add(new TextBean(4, "离奇"));
        emotionList.add(new TextBean(5, "激情"));
        emotionList.add(new TextBean(6, "平实"));
        emotionList.add(new TextBean(-999, "自定义"));
        return emotionList;
    }

    /**
     * Returns a new empty list on each call, never a shared one.
     */
    public List<TextBean> getEmptyTextList() {
        return new ArrayList<>();
    }

    /**
     * The boolean third argument is true only for the first entry, type 1.
     */
    public List<TextBean> getVideoMaterialTypes() {
        List<TextBean> types = new ArrayList<>();
        types.add(new TextBean("视频素材", 1, true));
        types.add(new TextBean("相册视频", 2, false));
        types.add(new TextBean("相册图片", 3, false));

        return types;
    }

    /**
     * The same three entries as getVideoMaterialTypes with an extra type 0 in front. Both type 0
     * and type 1 carry true.
     */
    public List<TextBean> getAlbumTypes() {
        List<TextBean> types = new ArrayList<>();
        types.add(new TextBean("AI绘画", 0, true));
        types.add(new TextBean("视频素材", 1, true));
        types.add(new TextBean("相册视频", 2, false));
        types.add(new TextBean("相册图片", 3, false));

        return types;
    }

    /**
     * Delegates to AiDataManager; this class keeps no copy of the material types.
     */
    public List<MaterialTypeBean> getMaterialTypes() {
        return AiDataManager.getInstance().getMaterialTypes();
    }

    /**
     * Delegates to AiDataManager; getMaterialsByType filters this result.
     */
    public List<DBMaterialBean> getMaterials() {
        return AiDataManager.getInstance().getMaterials();
    }

    /**
     * With a null or empty group title the list from getMaterials is returned as it is, not
     * copied. Otherwise a new list is built with the materials whose type string equals the title
     * exactly, in their original order.
     */
    public List<DBMaterialBean> getMaterialsByType(String groupTitle) {
        List<DBMaterialBean> list = getMaterials();
        if (StringUtil.isEmpty(groupTitle))
            return list;
        List<DBMaterialBean> listByType = new ArrayList<>();
        // equals is called on each material's own type, so the comparison is case-sensitive and
        // exact.
        for (DBMaterialBean materialBean : list) {
            if (materialBean.getType().equals(groupTitle))
                listByType.add(materialBean);
        }
        return listByType;
    }

    /**
     * Answers from vfxTypes once it is set. Otherwise it sends the "videoVfxType" request, stores
     * the parsed data and then reports it. A failed request calls onError and leaves the field
     * unset, so the next call tries again.
     */
    public void loadVideoVfxTypes(final ListCallback<VideoVfxTypeBeans> listener) {
        if (vfxTypes == null) {
            Map<String,String> params = new HashMap<>();
            params.put("content", "videoVfxType");
            HttpClient.sendRequest(BaseApplication.getInstance(), "1197", GsonUtils.beanToJson(params), new ResponseCallback() {
                @Override
                public void onFailed(String result) {
                    if (listener != null)
                        listener.onError(result);
                }

                @Override
                public void onSuccess(String result) {
                    BaseNetBean<VideoVfxTypeBeans> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<VideoVfxTypeBeans>>(){}.getType());
                    // If the reply has no data, vfxTypes stays null and onSuccess receives null.
                    // The next call then sends the request again, because the cache check only
                    // tests for null.
                    vfxTypes = baseNetBean.getData();
                    if (listener != null)
                        listener.onSuccess(vfxTypes);
                }
            });
        } else {
            // Cached path: the listener is called synchronously, before this method returns. The
            // network path calls it later from the response callback.
            if (listener != null)
                listener.onSuccess(vfxTypes);
        }
    }

    /**
     * Always sends a request; nothing is cached. Only onSuccess is overridden, so the listener
     * gets the parsed data list, which may be null if the reply has none.
     */
    public void loadVideoTextExamples(String categoryId, final ListCallback<List<VideoTextExampleBean>> listener) {
        Map<String,String> params = new HashMap<>();
        params.put("cat_id", categoryId);
        HttpClient.sendRequest(BaseApplication.getInstance(), "1187", GsonUtils.beanToJson(params), new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed as a BaseNetListBean2 list wrapper, the same wrapper used by
                // the category-based home example loaders.
                BaseNetListBean2<VideoTextExampleBean> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean2<VideoTextExampleBean>>(){}.getType());
                if (listener != null)
                    listener.onSuccess(baseNetBean.getData());
            }
        });
    }

    /**
     * Category 8 is fixed in the request. The result is stored in the shared homeExamples field,
     * which loadHomeExamples also answers from.
     */
    @Deprecated
    public void loadHomeExamplesV1(final ListCallback<List<HomeExampleResult>> listener) {
        // The cache check tests for an empty list, so a reply that stored an empty list causes a
        // new request on the next call.
        if (homeExamples.isEmpty()) {
            Map<String,String> params = new HashMap<>();
            params.put("type", "v2");
            params.put("cat_id", "8");
            HttpClient.sendRequest(BaseApplication.getInstance(), "1184", GsonUtils.beanToJson(params), new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    DebugLogger.d("result.length()::" + result.length());
                    BaseNetListBean2<HomeExampleResult> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean2<HomeExampleResult>>(){}.getType());
                    // A null data field is replaced with an empty list, so homeExamples is never
                    // null after a reply and the listener never receives null from this path.
                    homeExamples = baseNetBean.getData() != null ? baseNetBean.getData() : new ArrayList<HomeExampleResult>();
                    if (listener != null) {
                        // The listener is called through post, not directly from the response
                        // callback. The cached branch below calls it directly.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(homeExamples);
                            }
                        });
                    }
                }});
        } else {
            if (listener != null)
                listener.onSuccess(homeExamples);
        }
    }

    /**
     * If homeExamples already holds items, the cached list is returned whatever typeId is passed,
     * and no request is made. Otherwise a type-based request is sent.
     */
    public void loadHomeExamples(String typeId, final ListCallback<List<HomeExampleResult>> listener) {
        if (homeExamples.isEmpty()) {
            Map<String,String> params = new HashMap<>();
            params.put("appid", "andsphhcz");
            params.put("curr_version", "2");
            params.put("type_id", typeId);
            HttpClient.sendRequest(BaseApplication.getInstance(), "1210", GsonUtils.beanToJson(params), new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    // The reply is parsed with BaseNetListBean4 and its data is passed straight to
                    // the listener. It is not stored in homeExamples, so a later call sends the
                    // request again unless another loader has filled the field. The listener may
                    // receive null here.
                    BaseNetListBean4<HomeExampleResult> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean4<HomeExampleResult>>(){}.getType());
                    if (listener != null) {
                        listener.onSuccess(baseNetBean.getData());
                    }
                }});
        } else {
            if (listener != null)
                listener.onSuccess(homeExamples);
        }
    }

    /**
     * Sends a request on every call, with no cache check. Its result replaces homeExamples, so
     * after this runs, loadHomeExamples returns these category results for any typeId.
     */
    public void loadHomeExamplesByCat(String categoryId, final ListCallback<List<HomeExampleResult>> listener) {
        Map<String,String> params = new HashMap<>();
        params.put("type", "v2");
        params.put("cat_id", categoryId);
        params.put("appid", "andsphhcz");
        HttpClient.sendRequest(BaseApplication.getInstance(), "1184", GsonUtils.beanToJson(params), new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                DebugLogger.d("result.length()::" + result.length());
                BaseNetListBean2<HomeExampleResult> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean2<HomeExampleResult>>(){}.getType());
                // A null reply becomes an empty list, as in the deprecated loader; an empty result
                // also lets the next loadHomeExamples call go back to the network.
                homeExamples = baseNetBean.getData() != null ? baseNetBean.getData() : new ArrayList<HomeExampleResult>();
                if (listener != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(homeExamples);
                        }
                    });
                }
            }});
    }

    /**
     * Cached in copyWritingStyleScale after the first reply with data. Only onSuccess is
     * overridden, so this method makes no onError call on the listener.
     */
    public void loadCopyWritingStyleScale(final ListCallback<AICopyWritingStyleScaleExample> listener) {
        if (copyWritingStyleScale == null) {
            Map<String,String> params = new HashMap<>();
            params.put("content", "twToImgStyle");
            HttpClient.sendRequest(BaseApplication.getInstance(), "1197", GsonUtils.beanToJson(params), new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    BaseNetBean<AICopyWritingStyleScaleExample> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<AICopyWritingStyleScaleExample>>(){}.getType());
                    // A null data field leaves the cache null, so the next call sends the request
                    // again.
                    copyWritingStyleScale = baseNetBean.getData();
                    if (listener != null)
                        listener.onSuccess(copyWritingStyleScale);
                }
            });
        } else {
            if (listener != null)
                listener.onSuccess(copyWritingStyleScale);
        }
    }

    /**
     * Answers from paintingStyles when it is non-empty. Otherwise it requests the "tuiWenImgStyle"
     * content, and on failure it calls onError.
     */
    public void loadPaintingStyles(final ListCallback<List<PaintingStyleBean>> listener) {
        if (paintingStyles.isEmpty()) {
            Map<String,String> params = new HashMap<>();
            params.put("appid", "andsphhcz");
            params.put("content", "tuiWenImgStyle");
            HttpClient.sendRequest(BaseApplication.getInstance(), "1197", GsonUtils.beanToJson(params), new ResponseCallback() {
                @Override
                public void onFailed(String result) {
                    if (listener != null)
                        listener.onError(result);
                }

                @Override
                public void onSuccess(String result) {
                    BaseNetBean<List<PaintingStyleBean>> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<PaintingStyleBean>>>(){}.getType());
                    // The cache is replaced only when the reply has data. A null reply keeps the
                    // previous (empty) list, so the next call asks the network again.
                    if (baseNetBean.getData() != null)
                        paintingStyles = baseNetBean.getData();
                    if (listener != null) {
                        // The listener gets the raw reply data, which can be null, and not the
                        // cached field.
                        listener.onSuccess(baseNetBean.getData());
                    }
                }
            });
        } else {
            if (listener != null)
                listener.onSuccess(paintingStyles);
        }
    }

    /**
     * Sends a request on each call through requestChatDisposableWithBean with the caller's context
     * and empty parameters. It passes the whole BaseNetBean wrapper to the listener, not just its
     * data, and caches nothing.
     */
    public void loadAvatarStyles(final Context context, final ListCallback<BaseNetBean<List<CreativeAvatarStyleBean>>> listener) {
        HttpClient.requestChatDisposableWithBean(context, "1088", new HashMap<>(), new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean<List<CreativeAvatarStyleBean>> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<CreativeAvatarStyleBean>>>(){}.getType());
                if (listener != null)
                    listener.onSuccess(baseNetBean);
            }
        });
    }

    /**
     * Returns a one-item list holding the preview image path for the given work and ratio id. The
     * file is written there from the bg_preview resource.
     */
    public List<String> getPreviewPaths(DBWorkInfo workInfo, int radioId) {
        // For example, a save folder "/w" and radioId 4 give "/w/+4+.jpg", so each ratio id gets
        // its own file name inside the work's image folder.
        String previewPath = workInfo.getSaveImagePath() + "/+" + radioId + "+.jpg";
        // Any existing file is deleted first, so the existence check below finds no file when the
        // delete succeeds, and the resource is copied fresh on each call.
        FileUtil.delFile(previewPath);
        if (!FileUtil.isExist(previewPath))
            FileUtil.copyResourceToPath(BaseApplication.getInstance(), R.mipmap.bg_preview, previewPath);

        List<String> paths = new ArrayList<>();
        paths.add(previewPath);
        return paths;
    }

    /**
     * Builds a new palette list on each call from hex strings. It starts with a white-to-black
     * grey ramp and continues with colour groups, and their order sets their position in whatever
     * grid shows them.
     */
    public List<TextBean> getColorList() {
        List<TextBean> colors = new ArrayList<>();
        colors.add(new TextBean("#ffffff"));
        colors.add(new TextBean("#EBEBEB"));
        colors.add(new TextBean("#D6D6D6"));
        colors.add(new TextBean("#C2C2C2"));
        colors.add(new TextBean("#ADADAD"));
        colors.add(new TextBean("#989898"));
        colors.add(new TextBean("#858585"));
        colors.add(new TextBean("#5C5C5C"));
        colors.add(new TextBean("#474747"));
        colors.add(new TextBean("#3D3D3D"));
        colors.add(new TextBean("#333333"));
        colors.add(new TextBean("#000000"));

        colors.add(new TextBean("#153649"));
        colors.add(new TextBean("#081C4F"));
        colors.add(new TextBean("#160A4A"));
        colors.add(new TextBean("#290837"));
        colors.add(new TextBean("#34091A"));
        colors.add(new TextBean("#541108"));
        colors.add(new TextBean("#532108"));

        colors.add(new TextBean("#52350D"));
        colors.add(new TextBean("#533E0F"));
        colors.add(new TextBean("#646019"));
        colors.add(new TextBean("#505618"));
        colors.add(new TextBean("#2B3D17"));
        colors.add(new TextBean("#1E4B60"));
        colors.add(new TextBean("#122E77"));

        colors.add(new TextBean("#160A4A"));
        colors.add(new TextBean("#3B1351"));
        colors.add(new TextBean("#4D1629"));
        colors.add(new TextBean("#771E0C"));
        colors.add(new TextBean("#6E2E0E"));
        colors.add(new TextBean("#724C1D"));
        colors.add(new TextBean("#725919"));

        colors.add(new TextBean("#8A8529"));
        colors.add(new TextBean("#717626"));
        colors.add(new TextBean("#3E5624"));
        colors.add(new TextBean("#2F6C8B"));
        colors.add(new TextBean("#1941A3"));
        colors.add(new TextBean("#270B72"));
        colors.add(new TextBean("#591D75"));

        colors.add(new TextBean("#6C223D"));
        colors.add(new TextBean("#A62C15"));
        colors.add(new TextBean("#9F431A"));
        colors.add(new TextBean("#A06B25"));
        colors.add(new TextBean("#9E7B27"));
        colors.add(new TextBean("#C0BD3C"));
        colors.add(new TextBean("#9AA338"));

        colors.add(new TextBean("#597A33"));
        colors.add(new TextBean("#3E89B0"));
        colors.add(new TextBean("#2351CB"));
        colors.add(new TextBean("#331B8B"));
        colors.add(new TextBean("#702896"));
        colors.add(new TextBean("#8A2F4E"));
        colors.add(new TextBean("#CF3920"));

        colors.add(new TextBean("#C95A25"));
        colors.add(new TextBean("#C6842E"));
        colors.add(new TextBean("#C99E35"));
        colors.add(new TextBean("#F2EC4E"));
        colors.add(new TextBean("#C2CE46"));
        colors.add(new TextBean("#749A45"));

        colors.add(new TextBean("#489BD1"));
        colors.add(new TextBean("#295FF3"));
        colors.add(new TextBean("#4824AC"));
        colors.add(new TextBean("#8635AF"));
        colors.add(new TextBean("#AC3A5C"));
        colors.add(new TextBean("#EB512F"));

        colors.add(new TextBean("#ED7330"));
        colors.add(new TextBean("#F0AD3C"));
        colors.add(new TextBean("#F4C946"));
        colors.add(new TextBean("#FDFB68"));
        colors.add(new TextBean("#DCEB5E"));
        colors.add(new TextBean("#86BA55"));

        colors.add(new TextBean("#5AC4F4"));
        colors.add(new TextBean("#5084F4"));
        colors.add(new TextBean("#5833E2"));
        colors.add(new TextBean("#AB44E8"));
        colors.add(new TextBean("#D54A7B"));
        colors.add(new TextBean("#EB6A57"));
        colors.add(new TextBean("#EE8D58"));

        colors.add(new TextBean("#F2B857"));
        colors.add(new TextBean("#F5CB5B"));
        colors.add(new TextBean("#FDF77F"));
        colors.add(new TextBean("#E5EC78"));
        colors.add(new TextBean("#A3D16F"));
        colors.add(new TextBean("#78D2F5"));

        colors.add(new TextBean("#7FA3F9"));
        colors.add(new TextBean("#7E4FF3"));
        colors.add(new TextBean("#C35FF3"));
        colors.add(new TextBean("#DE789D"));
        colors.add(new TextBean("#EE9088"));
        colors.add(new TextBean("#F2A885"));

        colors.add(new TextBean("#F8C985"));
        colors.add(new TextBean("#F9DA87"));
        colors.add(new TextBean("#FEFA9F"));
        colors.add(new TextBean("#ECF09C"));
        colors.add(new TextBean("#B6DA90"));
        colors.add(new TextBean("#A3DFF9"));

        colors.add(new TextBean("#ADC4FA"));
        colors.add(new TextBean("#AC8DF4"));
        colors.add(new TextBean("#D593F7"));
        colors.add(new TextBean("#E8A7BF"));
        colors.add(new TextBean("#F4B8B0"));
        colors.add(new TextBean("#F5C7B0"));

        colors.add(new TextBean("#F8DBAF"));
        colors.add(new TextBean("#F8E3AE"));
        colors.add(new TextBean("#FEFCC1"));
        colors.add(new TextBean("#F1F4BD"));
        colors.add(new TextBean("#D2E8BA"));
        colors.add(new TextBean("#D2EDFE"));

        colors.add(new TextBean("#D5E0FC"));
        colors.add(new TextBean("#D5C7FA"));
        colors.add(new TextBean("#EBCBFC"));
        colors.add(new TextBean("#F3D5DF"));
        colors.add(new TextBean("#F9DCD8"));
        colors.add(new TextBean("#FAE4D7"));

        colors.add(new TextBean("#FBECD5"));
        colors.add(new TextBean("#FCF2D7"));
        colors.add(new TextBean("#FCFDDE"));
        colors.add(new TextBean("#F5F8DB"));
        colors.add(new TextBean("#DFEDD6"));

        return colors;
    }

    /**
     * Each entry pairs a length label with a character-count hint, for example 1 minute goes with
     * about 300 characters and 2 minutes with about 600. Id 1 means no limit on both fields.
     */
    public List<TextBean> getLengthOptions() {
        List<TextBean> options = new ArrayList<>();
        options.add(new TextBean(1, "不限", "不限"));
        options.add(new TextBean(2, "1分钟左右", "300字左右"));
        options.add(new TextBean(3, "2分钟左右", "600字左右"));
        options.add(new TextBean(4, "3分钟以上", "900字以上"));

        return options;
    }

    /**
     * As in getEmotionList, the open-ended last entry uses id -999 instead of 6, so it stays apart
     * from the fixed audience ids 1 to 5.
     */
    public List<TextBean> getAudienceTypes() {
        List<TextBean> options = new ArrayList<>();
        options.add(new TextBean(1, "上班族", ""));
        options.add(new TextBean(2, "大众", ""));
        options.add(new TextBean(3, "宝妈", ""));
        options.add(new TextBean(4, "贵妇", ""));
        options.add(new TextBean(5, "学生", ""));
        options.add(new TextBean(-999, "其他群体", ""));

        return options;
    }

    /**
     * Ids start at 0 here, and the label and second field carry the same text.
     */
    public List<TextBean> getStyleOptions() {
        List<TextBean> options = new ArrayList<>();
        options.add(new TextBean(0, "加装饰", "加装饰"));
        options.add(new TextBean(1, "加文字", "加文字"));
        options.add(new TextBean(2, "风格化", "风格化"));

        return options;
    }

    /**
     * The ids are 1, 3 and 4, with no 2, so they cannot be used as list positions.
     */
    public List<TextBean> getLayoutOptions() {
        List<TextBean> options = new ArrayList<>();
        options.add(new TextBean(1, "颜色"));
        options.add(new TextBean(3, "排列"));
        options.add(new TextBean(4, "边距"));

        return options;
    }

    /**
     * A new list on each call. Only the fourth entry is pre-selected and given a nested TextBean,
     * so that option starts out chosen.
     */
    public List<TextBean> getImportOptions() {
        List<TextBean> options = new ArrayList<>();
        options.add(new TextBean(1, "使用相册图片", "选择相册中图片，支持多选", R.mipmap.icon_album_photo));
        options.add(new TextBean(2, "使用相册视频", "选择相册中视频，仅单选", R.mipmap.icon_album_video));
        options.add(new TextBean(3, "使用素材库视频", "选择素材库中视频，仅单选", R.mipmap.icon_floder2));
        TextBean o = new TextBean(4, "智能绘制素材", "系统自动根据文案生成画面", R.mipmap.icon_ai_camera2);
        // These fields are set directly, after construction, because the constructor used here
        // takes only id, title, description and icon.
        o.selected = true;
        o.mTextBean = new TextBean();
        options.add(o);

        return options;
    }

    /**
     * The int argument runs 0, 5, 1, 2, 7, 8 and does not follow display order, so callers need
     * the value itself, not the position.
     */
    public List<TextBean> getVipMenus() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("图文成片", "图片快速生成视频", 0, R.mipmap.ic_vip_menu_1));
        list.add(new TextBean("小说漫画推文", "小说一键转视频", 5, R.mipmap.ic_vip_menu_4));
        list.add(new TextBean("视频生成", "高品质视频生成", 1, R.mipmap.ic_vip_menu_2));
        list.add(new TextBean("图片生成", "AI智能创意绘画", 2, R.mipmap.ic_vip_menu_3));
        list.add(new TextBean("视频导出", "便捷下载分享", 7, R.mipmap.ic_vip_menu_5));
        list.add(new TextBean("推文工具", "推文视频创作利器", 8, R.mipmap.ic_vip_menu_6));

        return list;
    }

    /**
     * This list contains the two ratioList entries (ids 1 and 4) and the three getVideoRatios
     * entries (ids 1, 2, 3) with the same ids, plus ids 0 and 5.
     */
    public List<TextBean> getAspectRatios() {
        List<TextBean> list = new ArrayList<>();
        // The custom entry has ratio -1 and resolution "*x*". Because the real ratios are all
        // positive, a caller can tell this entry apart by its ratio being below zero.
        list.add(new TextBean(0, "自定义", R.mipmap.shape_video_radio, -1, "*x*"));
        list.add(new TextBean(1, "9:16", R.drawable.shape_video_radio1, 9 / 16f, "720x1280"));
        list.add(new TextBean(4, "16:9", R.drawable.shape_video_radio2, 16 / 9f, "1280x720"));
        list.add(new TextBean(2, "1:1", R.drawable.shape_video_radio3, 1 / 1f, "720x720"));
        list.add(new TextBean(3, "3:4", R.drawable.shape_video_radio4, 3 / 4f, "768x1024"));
        list.add(new TextBean(5, "4:3", R.drawable.shape_video_radio5, 4 / 3f, "1024x768"));

        return list;
    }

    /**
     * Looks up the resolution only in ratioList, which has just the 9:16 and 16:9 entries. For
     * example, "1280x720" returns the 16:9 entry with id 4, while "720x720" finds no match and
     * falls back to the first entry.
     */
    public TextBean findRatioByResolution(String resolution) {
        // A null or empty resolution returns the first ratioList entry, 9:16. getRatioList fills
        // the list first if needed, so get(0) has an element.
        if (StringUtil.isEmpty(resolution))
            return getInstance().getRatioList().get(0);
        for (TextBean ratio : getInstance().getRatioList()) {
            // The comparison calls equals on the argument, which is known to be non-empty here, so
            // an entry with a null resolution just fails to match.
            if (resolution.equals(ratio.resolution))
                return ratio;
        }
        // An unmatched resolution gets the same default as an empty one, so this method never
        // returns null.
        return getInstance().getRatioList().get(0);
    }

    /**
     * Ids 1 to 5 follow display order; a new list is built per call.
     */
    public List<TextBean> getVideoFormats() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "MP4"));
        list.add(new TextBean(2, "AVI"));
        list.add(new TextBean(3, "FLV"));
        list.add(new TextBean(4, "MOV"));
        list.add(new TextBean(5, "MPEG"));

        return list;
    }

    /**
     * Built with the single-string constructor, so entries carry only the lowercase extension text
     * and no id.
     */
    public List<TextBean> getAudioFormats() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("mp3"));
        list.add(new TextBean("aac"));
        list.add(new TextBean("mov"));
        list.add(new TextBean("flac"));
        list.add(new TextBean("m4a"));
        list.add(new TextBean("wma"));

        return list;
    }

    /**
     * The first two entries both use bg_setting_1, with ids -1 and 1. Entries with ids 1 to 10 use
     * the background whose number matches the id.
     */
    public List<TextBean> getSettingBackgrounds() {
        List<TextBean> list = new ArrayList<>();
        // Id -1 sits at position 0 with the same image as id 1, so selecting by position or by id
        // gives different entries for the first two items.
        list.add(new TextBean(-1, "", R.mipmap.bg_setting_1));
        list.add(new TextBean(1, "", R.mipmap.bg_setting_1));
        list.add(new TextBean(2, "", R.mipmap.bg_setting_2));
        list.add(new TextBean(3, "", R.mipmap.bg_setting_3));
        list.add(new TextBean(4, "", R.mipmap.bg_setting_4));
        list.add(new TextBean(5, "", R.mipmap.bg_setting_5));
        list.add(new TextBean(6, "", R.mipmap.bg_setting_6));
        list.add(new TextBean(7, "", R.mipmap.bg_setting_7));
        list.add(new TextBean(8, "", R.mipmap.bg_setting_8));
        list.add(new TextBean(9, "", R.mipmap.bg_setting_9));
        list.add(new TextBean(10, "", R.mipmap.bg_setting_10));
        return list;
    }

    /**
     * Six labelled styles with ids 1 to 6 reuse the setting background images bg_setting_1 to
     * bg_setting_6 as previews, matched by number to each id.
     */
    public List<TextBean> getPaintStyles() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "毛毡", R.mipmap.bg_setting_1));
        list.add(new TextBean(2, "粘土", R.mipmap.bg_setting_2));
        list.add(new TextBean(3, "积木", R.mipmap.bg_setting_3));
        list.add(new TextBean(4, "美漫", R.mipmap.bg_setting_4));
        list.add(new TextBean(5, "工笔画", R.mipmap.bg_setting_5));
        list.add(new TextBean(6, "水彩画", R.mipmap.bg_setting_6));
        return list;
    }

}
