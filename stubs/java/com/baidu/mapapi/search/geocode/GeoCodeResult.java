// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCodeResult; not the real SDK.
// Only named by the listener interface; the stand-in never produces one (no forward geocoding).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
