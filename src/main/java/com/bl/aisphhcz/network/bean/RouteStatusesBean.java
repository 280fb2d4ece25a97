package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 线路状态
 */
public class RouteStatusesBean implements Serializable {
    private String route;
    private String name;
    private boolean busy;

    public String getRoute() {
        return route;
    }

    public String getName() {
        return name;
    }

    public boolean isBusy() {
        return busy;
    }

    public String getStatusStr() {
        return busy ? "繁忙" : "空闲";
    }
}
