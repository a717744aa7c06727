// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCoder; not the real SDK.
// reverseGeoCode answers with the address of the place in the stand-in's table (StandInPlaces)
// nearest to the point, by haversine distance; if none lies within
// StandInPlaces.REVERSE_GEOCODE_MAX_METRES the error is RESULT_NOT_FOUND. Like the real SDK, the
// answer comes later: it is posted to the main thread and reaches the listener there.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Releases the searcher: answers still on their way no longer reach the listener. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** Returns false if the search was not started (no point given). */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        StandInPlaces.Place place = StandInPlaces.nearest(option.location);
        if (place != null && StandInPlaces.distanceMetres(option.location, place.location)
                <= StandInPlaces.REVERSE_GEOCODE_MAX_METRES) {
            result.address = place.address();
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
