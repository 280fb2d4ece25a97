// Stand-in for the analytics SDK's advertising-id callback (see com.umeng.commonsdk.UMConfigure).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
