package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK 2.x engine manager. It keeps the listener; the stand-in has no
 * network or key to check, so it reports nothing.
 */
public class BMapManager {
    private MKGeneralListener listener;

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        this.listener = listener;
        return true;
    }
}
