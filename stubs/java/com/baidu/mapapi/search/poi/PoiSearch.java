// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiSearch; not the real SDK.
// searchNearby answers from the stand-in's place table (StandInPlaces): the places whose kind or
// name contains the keyword, within the radius of the point, nearest first if so asked, at most
// pageCapacity of them. Like the real SDK, the answer comes later: it is posted to the main
// thread and reaches the listener there.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false if the search was not started (destroyed, or no point given). */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        // Computed now: the caller may change and reuse the option before the answer arrives.
        final PoiResult result = search(option);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    /** Drops answers not yet delivered; later searches are refused. */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private static PoiResult search(final PoiNearbySearchOption option) {
        List<StandInPlaces.Place> found = new ArrayList<StandInPlaces.Place>();
        String keyword = option.keyword == null ? "" : option.keyword;
        for (StandInPlaces.Place place : StandInPlaces.all()) {
            boolean matches = place.kind.contains(keyword) || place.name.contains(keyword);
            if (matches && StandInPlaces.distanceMetres(option.location, place.location) <= option.radius) {
                found.add(place);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, new Comparator<StandInPlaces.Place>() {
                @Override
                public int compare(StandInPlaces.Place a, StandInPlaces.Place b) {
                    return Double.compare(StandInPlaces.distanceMetres(option.location, a.location),
                            StandInPlaces.distanceMetres(option.location, b.location));
                }
            });
        }
        PoiResult result = new PoiResult();
        for (int i = 0; i < found.size() && i < option.pageCapacity; i++) {
            StandInPlaces.Place place = found.get(i);
            PoiInfo info = new PoiInfo();
            info.name = place.name;
            info.address = place.address();
            info.city = place.city;
            info.location = place.location;
            result.getAllPoi().add(info);
        }
        if (result.getAllPoi().isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        return result;
    }
}
