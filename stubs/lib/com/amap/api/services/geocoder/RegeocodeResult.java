// Stand-in for AMap's RegeocodeResult (com.amap.api.services.geocoder), written from the app's calls:
// the app only names it in OnGeocodeSearchListener; the stand-in never does reverse lookups.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
