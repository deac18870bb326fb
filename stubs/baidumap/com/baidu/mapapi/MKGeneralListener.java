package com.baidu.mapapi;

/** Stand-in for the Baidu map SDK 2.x listener of the map engine's network and key checks. */
public interface MKGeneralListener {
    void onGetNetworkState(int iError);

    void onGetPermissionState(int iError);
}
