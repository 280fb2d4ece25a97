// Stand-in for Qiyu's YSFOptions (com.qiyukf.unicorn.api): the customer-service SDK's options.
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.event.SDKEvents;

public class YSFOptions {

    public StatusBarNotificationConfig statusBarNotificationConfig;

    public SDKEvents sdkEvents;
}
