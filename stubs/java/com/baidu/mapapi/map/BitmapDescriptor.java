// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BitmapDescriptor; not the real SDK.
// Holds only the drawable resource id it was made from; nothing is decoded.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
