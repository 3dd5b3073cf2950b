// Stand-in for play-services-maps' BitmapDescriptor: a marker icon, which the plain map does not draw.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
