// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiDetailResult; not the real SDK.
// Only named by the listener interface; the stand-in never produces one (no detail search).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
