package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK 2.x base of the layers that a MapView draws. */
public class Overlay {
}
