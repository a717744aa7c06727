// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdate; not the real SDK.
// A change of map status, applied by BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
