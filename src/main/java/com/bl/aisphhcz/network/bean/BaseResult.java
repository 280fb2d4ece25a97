package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 用户接口返回的公共部分: status "0" is success, descinfo the server's text.
 */
public class BaseResult implements Serializable {
    public String status;
    public String descinfo;
}
