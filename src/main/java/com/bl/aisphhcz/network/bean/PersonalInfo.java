/*
 * One row of the personal data collection list; every field is a public String, with no logic.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 个人信息收集清单的一项
 */
public class PersonalInfo implements Serializable {
    public String key;
    public String look;
    public String objective;
    public String scene;
    public String collectNum;
    public String content;
    public String time;
    public String timestamp;
}
