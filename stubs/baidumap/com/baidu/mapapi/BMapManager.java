package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK 2.x engine manager. The stand-in has no network or key to check,
 * so it reports nothing to the listener.
 */
public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }
}
