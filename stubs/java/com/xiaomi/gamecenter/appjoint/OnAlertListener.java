// Stand-in for the Xiaomi game SDK's OnAlertListener (com.xiaomi.gamecenter.appjoint): receives the
// SDK's notices when it is told not to show them itself.
package com.xiaomi.gamecenter.appjoint;

public interface OnAlertListener {

    void onAlert(int code, String title, String content);
}
