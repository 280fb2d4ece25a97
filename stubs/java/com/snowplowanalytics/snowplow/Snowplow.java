// Stand-in for Snowplow's Snowplow (com.snowplowanalytics.snowplow): the app's event trackers by
// namespace. There is no collector to send events to here; a tracker keeps its settings only.
package com.snowplowanalytics.snowplow;

import com.snowplowanalytics.snowplow.controller.TrackerController;

import java.util.HashMap;
import java.util.Map;

public final class Snowplow {

    private static final Map<String, TrackerController> trackers = new HashMap<>();

    private Snowplow() {
    }

    public static synchronized TrackerController getTracker(String namespace) {
        TrackerController tracker = trackers.get(namespace);
        if (tracker == null) {
            tracker = new TrackerController(namespace);
            trackers.put(namespace, tracker);
        }
        return tracker;
    }
}
