/*
 * Holds the result of a text-filter check as public fields named like the keys of the sample
 * response. It adds a nested Response of the same type, plus a return code and message.
 */
package com.bl.aisphhcz.network.bean;

import java.util.List;

/**
 * 文本过滤回调
 */

public class TxCheckText {

    /**
     *  "Response": {
     *         "SubLabel": "Porn",
     *         "Score": 100,
     *         "Label": "Porn",
     *         "Keywords": [
     *             "..."
     *         ],
     *         "BizType": "BIZ_TEXT",
     *         "Suggestion": "Block",
     *         "DataId": "1697166855000",
     *         "RequestId": "..."
     *     }
     */

    public String RequestId;
    public String DataId;
    public String Suggestion;
    public String BizType;
    public String Label;
    public int Score;
    public List<String> Keywords;
    public String SubLabel;
    /**
     * In the sample above the verdict sits inside Response, so readers look one level down for
     * Suggestion, Label and Score.
     */
    public TxCheckText Response;
    public int retcode;
    public String retmsg;
}
