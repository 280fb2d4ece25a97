// Stand-in for Qiyu's SDKEvents (com.qiyukf.unicorn.api.event): the app's handlers of SDK events.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {

    public EventProcessFactory eventProcessFactory;
}
