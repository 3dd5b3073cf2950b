// Stand-in for play-services-maps' MapView: a plain view with a plain background; getMapAsync hands out a GoogleMap
// stand-in on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GoogleMap map;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (getBackground() == null) {
            setBackgroundColor(0xFFE5E3DF);
        }
    }

    /**
     * Does nothing, and getMapAsync still gives a map without it; play-services-maps needs each
     * lifecycle call forwarded, onCreate first.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            if (map == null) {
                map = new GoogleMap();
            }
            callback.onMapReady(map);
        });
    }
}
