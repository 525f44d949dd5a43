// Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder), written from the app's calls.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Looks addresses up in gazetteer.txt (beside this class on the class path, one place a line:
 * name,latitude,longitude). The longest place name found in the address wins; between names of
 * equal length the one standing later in the address (the finer place) wins. Answers on the main
 * thread with 1000 and that place, or with 1800 and an empty list when no name is found.
 */
public class GeocodeSearch {
    private static final int CODE_OK = 1000;
    private static final int CODE_NOT_FOUND = 1800;
    private static Map<String, LatLonPoint> places;

    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String best = null;
                int bestAt = -1;
                String address = query.locationName == null ? "" : query.locationName;
                for (String name : places().keySet()) {
                    int at = address.lastIndexOf(name);
                    if (at >= 0 && (best == null || name.length() > best.length()
                            || (name.length() == best.length() && at > bestAt))) {
                        best = name;
                        bestAt = at;
                    }
                }
                List<GeocodeAddress> found = new ArrayList<>();
                if (best != null) {
                    found.add(new GeocodeAddress(places().get(best)));
                }
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(found), best != null ? CODE_OK : CODE_NOT_FOUND);
                }
            }
        });
    }

    private static synchronized Map<String, LatLonPoint> places() {
        if (places == null) {
            places = new LinkedHashMap<>();
            InputStream in = GeocodeSearch.class.getResourceAsStream("gazetteer.txt");
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.trim().split(",");
                    if (parts.length == 3) {
                        places.put(parts[0], new LatLonPoint(Double.parseDouble(parts[1]), Double.parseDouble(parts[2])));
                    }
                }
                reader.close();
            } catch (IOException e) {
                throw new IllegalStateException("gazetteer.txt unreadable", e);
            }
        }
        return places;
    }
}
