/*
 * A Gson TypeToken subclass that captures BaseNetBean<DBWorkInfo> as a runtime Type, so
 * TaskCreateCallback can parse its responses.
 */
package com.bl.aisphhcz.ui.fragment;

import com.bl.aisphhcz.network.bean.BaseNetBean;
import com.bl.aisphhcz.network.bean.DBWorkInfo;
import com.google.gson.reflect.TypeToken;

class WorkInfoTypeToken extends TypeToken<BaseNetBean<DBWorkInfo>> {
    final TaskCreateCallback taskCreateCallback;

    WorkInfoTypeToken(TaskCreateCallback taskCreateCallback) {
        this.taskCreateCallback = taskCreateCallback;
    }
}
