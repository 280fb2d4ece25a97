/*
 * Describes one service line. The same type also wraps the reply, whose routeStatuses list holds
 * the lines.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 线路状态
 */
public class RouteStatusesBean implements Serializable {
    private String route;
    private String name;
    private boolean busy;
    private List<RouteStatusesBean> routeStatuses;

    /**
     * The reply's list of lines (each entry one line).
     */
    public List<RouteStatusesBean> getRouteStatuses() {
        return routeStatuses;
    }

    public String getRoute() {
        return route;
    }

    public String getName() {
        return name;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Turns the busy flag into one of two Chinese labels, busy when true and idle when false.
     */
    public String getStatusStr() {
        return busy ? "繁忙" : "空闲";
    }
}
