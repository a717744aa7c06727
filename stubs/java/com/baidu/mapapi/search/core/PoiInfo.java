// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.core.PoiInfo; not the real SDK.
// One place found by a nearby search, filled from the stand-in's place table (StandInPlaces).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;

    @Override
    public String toString() {
        return name + " " + address;
    }
}
