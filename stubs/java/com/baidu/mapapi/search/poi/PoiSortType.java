// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiSortType; not the real SDK.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
