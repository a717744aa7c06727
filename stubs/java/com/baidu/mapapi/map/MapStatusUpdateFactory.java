// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdateFactory; not the real SDK.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
