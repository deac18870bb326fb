package com.tencent.mm.opensdk.openapi;

/**
 * Stand-in for the WeChat API object (a sign-in and sharing service that is not rebuilt here).
 * No WeChat app is installed on this host unless a test says so.
 */
public class IWXAPI {
    public static boolean installed;

    /**
     * Returns the static flag; the WeChat SDK checks the device instead.
     */
    public boolean isWXAppInstalled() {
        return installed;
    }
}
