// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.core.SearchResult; not the real SDK.
// Base of the search results: error tells whether anything was found.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
