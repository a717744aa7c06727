// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap; not the real SDK.
// Keeps what the screens set (my-location data, map status, the shown InfoWindow) so that it
// can be read back. Nothing is drawn.
package com.baidu.mapapi.map;

public class BaiduMap {
    private MyLocationData myLocationData;
    private MapStatus mapStatus;
    private InfoWindow infoWindow;

    BaiduMap() {
    }

    // Nothing is drawn, so the layer's state and look are not kept.
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MyLocationData getMyLocationData() {
        return myLocationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    // No animation: the new status applies at once.
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.mapStatus;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    // One InfoWindow at a time: a new one replaces the last.
    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }
}
