package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK 2.x data of the my-location layer. */
public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
