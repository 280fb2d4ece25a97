/*
 * Mirrors a nested reply with capitalized field names. Response holds RequestId and Data, and
 * DataBean carries the task id, a numeric status with its text, and any error message.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 录音文件识别结果: Response.Data.Result is the text.
 */
public class ExtractInfo implements Serializable {
    public ResponseBean Response;

    public static class ResponseBean implements Serializable {
        public DataBean Data;
        public String RequestId;
    }

    public static class DataBean implements Serializable {
        public long TaskId;
        public int Status;
        public String StatusStr;
        public String Result;
        public String ErrorMsg;
    }
}
