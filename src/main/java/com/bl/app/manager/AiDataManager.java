/*
 * Serves the app's bundled creation data through one lazily created instance. Each list getter
 * reads and parses its asset on its first call, under the instance lock, and returns the same
 * cached list on later calls. getSortInfo searches the cached prompts. The two material getters
 * hand back MaterialManager's fields directly.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.MaterialTypeBean;
import com.bl.aisphhcz.network.bean.SortInfo;
import com.bl.aisphhcz.network.bean.ToolsBean;
import com.bl.aisphhcz.network.bean.VideoTextExampleBean;
import com.bl.aisphhcz.utils.FileUtil;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.bl.painting.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 创作数据: the creation prompts, the assistant tools and the example texts the app ships as
 * JSON assets (read once, then kept), plus the material lists MaterialManager loaded.
 * Assets: sort.data (SortInfo[]), sort_assistant.data (ToolsBean[]), video_examples.data,
 * text_examples.data and video_text_examples.data (VideoTextExampleBean[]).
 */
public class AiDataManager {

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * creating an instance.
     */
    private static AiDataManager instance;

    /**
     * Each list stays null until its getter first runs, and null is what marks it unread.
     * readAsset never returns null, so each asset is read at most once, and one that fails to read
     * or parse stays cached as an empty list.
     */
    private List<SortInfo> sortInfoList;
    private List<ToolsBean> toolsList;
    private List<VideoTextExampleBean> videoExamples;
    private List<VideoTextExampleBean> textExamples;
    private List<VideoTextExampleBean> videoTextExamples;

    public static synchronized AiDataManager getInstance() {
        if (instance == null) {
            instance = new AiDataManager();
        }
        return instance;
    }

    private static <T> List<T> readAsset(String name, Class<T> cls) {
        String json = FileUtil.readJson(BaseApplication.getInstance(), name);
        // Empty text skips parsing, and a null parse result becomes an empty list, so callers can
        // iterate without a null check.
        List<T> list = StringUtil.isEmpty(json) ? null : GsonUtils.jsonToList(json, cls);
        return list != null ? list : new ArrayList<>();
    }

    public synchronized List<SortInfo> getSortInfoList() {
        if (sortInfoList == null) {
            sortInfoList = readAsset("sort.data", SortInfo.class);
        }
        return sortInfoList;
    }

    /**
     * The prompt with this id, null when there is none.
     */
    public SortInfo getSortInfo(String promptId) {
        // Linear search in asset order, so with duplicate ids the first match wins; a null
        // promptId finds nothing, since String.equals(null) is false.
        for (SortInfo info : getSortInfoList()) {
            if (info.promptId != null && info.promptId.equals(promptId)) {
                return info;
            }
        }
        return null;
    }

    public synchronized List<ToolsBean> getToolsList() {
        if (toolsList == null) {
            toolsList = readAsset("sort_assistant.data", ToolsBean.class);
        }
        return toolsList;
    }

    public synchronized List<VideoTextExampleBean> getVideoExamples() {
        if (videoExamples == null) {
            videoExamples = readAsset("video_examples.data", VideoTextExampleBean.class);
        }
        return videoExamples;
    }

    public synchronized List<VideoTextExampleBean> getTextExamples() {
        if (textExamples == null) {
            textExamples = readAsset("text_examples.data", VideoTextExampleBean.class);
        }
        return textExamples;
    }

    public synchronized List<VideoTextExampleBean> getVideoTextExamples() {
        if (videoTextExamples == null) {
            videoTextExamples = readAsset("video_text_examples.data", VideoTextExampleBean.class);
        }
        return videoTextExamples;
    }

    public List<MaterialTypeBean> getMaterialTypes() {
        // Neither synchronized nor cached here: it returns MaterialManager's current field, so
        // later changes there show through.
        return MaterialManager.getInstance().materialTypes;
    }

    public List<DBMaterialBean> getMaterials() {
        return MaterialManager.getInstance().dbMaterials;
    }
}
