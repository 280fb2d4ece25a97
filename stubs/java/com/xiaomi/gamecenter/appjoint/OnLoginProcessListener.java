// Stand-in for the Xiaomi game SDK's OnLoginProcessListener (com.xiaomi.gamecenter.appjoint).
package com.xiaomi.gamecenter.appjoint;

import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

public interface OnLoginProcessListener {

    void finishLoginProcess(int code, MiAccountInfo accountInfo);
}
