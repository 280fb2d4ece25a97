// Stand-in for the Qiyu/NIM SDK's StatusBarNotificationConfig (com.qiyukf.nimlib.sdk): how new
// service messages are notified (this stand-in receives none).
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
}
