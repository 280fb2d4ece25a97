/*
 * Loads material types and the full material set from two server requests and passes the parsed
 * data field of each response to a ListCallback. loadMaterialsByType builds on loadDbMaterials and
 * filters its result by type on the client. Each loader returns its in-memory list without a
 * request when that list is non-empty, and asks the server otherwise.
 */
package com.bl.app.manager;

import com.bl.aisphhcz.network.NetCallbacks;
import android.content.Context;

import com.bl.aisphhcz.network.HttpClient;
import com.bl.aisphhcz.network.bean.BaseNetBean2;
import com.bl.aisphhcz.network.bean.DBMaterialBean;
import com.bl.aisphhcz.network.bean.MaterialTypeBean;
import com.bl.aisphhcz.utils.GsonUtils;
import com.bl.aisphhcz.utils.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MaterialManager {

    private static MaterialManager instance;
    /**
     * Package-visible and handed to callers as is, so a caller that edits a returned list changes
     * what later calls receive.
     */
    List<DBMaterialBean> dbMaterials = new ArrayList<>();
    List<MaterialTypeBean> materialTypes = new ArrayList<>();


    private MaterialManager() {
    }


    public static MaterialManager getInstance() {
        if (instance == null) {
            synchronized (MaterialManager.class) {
                if (instance == null) {
                    instance = new MaterialManager();
                }
            }
        }
        return instance;
    }

    /**
     * 加载素材类型
     */
    public void loadMaterialTypes(Context context, Callbacks.ListCallback<List<MaterialTypeBean>> callback) {
        // A non-empty list is delivered synchronously; an empty one leads to a request whose
        // parsed data is passed straight to the callback.
        if (materialTypes.isEmpty()) {
            // The request is sent with an empty body; failures reach the caller through onError.
            HttpClient.sendRequest(context, "1174", "", new NetCallbacks.ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    BaseNetBean2<List<MaterialTypeBean>> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean2<List<MaterialTypeBean>>>() {
                    }.getType());
                    if (callback != null) {
                        callback.onSuccess(baseNetBean.getData());
                    }
                }

                @Override
                public void onFailed(String error) {
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(materialTypes);
            }
        }
    }


    /**
     * 加载db库的全部素材
     */
    public void loadDbMaterials(Context context, Callbacks.ListCallback<List<DBMaterialBean>> callback) {
        // Same rule as loadMaterialTypes: a non-empty dbMaterials is returned at once, otherwise
        // request "1173" is sent.
        if (dbMaterials.isEmpty()) {
            HttpClient.sendRequest(context, "1173", "", new NetCallbacks.ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    BaseNetBean2<List<DBMaterialBean>> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean2<List<DBMaterialBean>>>() {
                    }.getType());
                    if (callback != null) {
                        callback.onSuccess(baseNetBean.getData());
                    }
                }

                @Override
                public void onFailed(String error) {
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(dbMaterials);
            }
        }
    }

    /**
     * 根据类型加载素材
     */
    public void loadMaterialsByType(Context context, String type, Callbacks.ListCallback<List<DBMaterialBean>> callback) {
        loadDbMaterials(context, new Callbacks.ListCallback<List<DBMaterialBean>>() {
            @Override
            public void onSuccess(List<DBMaterialBean> allList) {
                // An empty type returns the full list unfiltered, the same object that
                // loadDbMaterials delivered.
                if (StringUtil.isEmpty(type)) {
                    if (callback != null) {
                        callback.onSuccess(allList);
                    }
                    return;
                }
                // Any other type gets a new list: type "2" over items typed "1", "2", "2" yields
                // the two "2" items. Matching is exact and case-sensitive, and an item with a null
                // type throws here.
                List<DBMaterialBean> filtered = new ArrayList<>();
                for (DBMaterialBean item : allList) {
                    if (item.getType().equals(type)) {
                        filtered.add(item);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(filtered);
                }
            }

            @Override
            public void onError(String error) {
                // Errors from loadDbMaterials pass through unchanged.
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

}
