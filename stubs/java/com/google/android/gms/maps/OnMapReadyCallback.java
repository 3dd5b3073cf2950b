// Stand-in for play-services-maps' OnMapReadyCallback (the real map client needs the phone's Google Play services app).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
