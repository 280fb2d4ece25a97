// Stand-in for Qiyu's EventProcessFactory (com.qiyukf.unicorn.api.event): gives the handler for an
// SDK event type.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {

    UnicornEventBase eventOf(int eventType);
}
