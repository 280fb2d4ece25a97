// Stand-in for Snowplow's TrackerController (com.snowplowanalytics.snowplow.controller): a named
// event tracker and the app id its events carry.
package com.snowplowanalytics.snowplow.controller;

public class TrackerController {

    private final String namespace;
    private String appId;

    public TrackerController(String namespace) {
        this.namespace = namespace;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
