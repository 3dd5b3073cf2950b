/*
 * Lets the user pick a point on a Google map and saves its coordinates and a readable place name
 * to shared preferences. onCreate hands the saved bundle to the MapView and asks for the map; once
 * it is ready, onMapReady shows a "you are here" marker from the last known fix and sets up a
 * click listener that swaps the picked-point marker. valueLatitude and valueLongitude are shared
 * state: the location callbacks and map clicks write them, and setNameLocation and the apply
 * button read them. The lifecycle overrides pass events on to the MapView, which needs them to
 * draw and release itself.
 */
package com.obridor.prayeralarm.ui.pick_location

import android.location.Geocoder
import android.os.Bundle
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.ads.ConstantIdAds
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.ads.IsNetWork
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.databinding.ActivityPickLocationBinding
import com.obridor.prayeralarm.util.PermissionManager
import com.obridor.prayeralarm.util.SharedPreUtils
import com.ads.sapp.admob.Admob
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Locale

class PickLocationActivity : BaseActivity<ActivityPickLocationBinding>(ActivityPickLocationBinding::inflate),
    OnMapReadyCallback {
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var googleMap: GoogleMap? = null
    /**
     * Stay 0.0 until a location fix or a map click sets them, so applying before either saves 0.0,
     * 0.0.
     */
    private var valueLatitude: Double = 0.0
    private var valueLongitude: Double = 0.0
    /**
     * Set once a picked-point marker exists; it tells the click listener there is an old marker to
     * remove.
     */
    private var isAddMarker: Boolean = false
    private var savedInstanceState: Bundle? = null
    /**
     * Keyed by exact LatLng, so a marker can only be removed with the same coordinates it was
     * added with.
     */
    private val markerMap = hashMapOf<LatLng, Marker>()
    /**
     * Does nothing until the map is ready, because it runs inside googleMap?.run; zooms to level 6
     * on the point.
     */
    private fun addMarker(location: LatLng) {
        googleMap?.run {
            val markerOptions = MarkerOptions().position(location).title(getString(R.string.location_selected))
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_pick_select_location
                    )
                )
            // addMarker can return null, and then nothing is stored.
            this.addMarker(markerOptions)?.also {
                markerMap[location] = it
            }
            moveCamera(CameraUpdateFactory.newLatLngZoom(location, 6f))
            isAddMarker = true
        }
    }

    private fun removeMarker(location: LatLng) {
        markerMap[location]?.remove()
        markerMap.remove(location)
    }

    /**
     * Relies on initView having already set fusedLocationClient, which is dereferenced with !!.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        if (PermissionManager.checkLocationPermission(this)) {
            // The fix arrives asynchronously and may come after the user has tapped; a null
            // location, meaning no cached fix, does nothing.
            fusedLocationClient!!.lastLocation.addOnSuccessListener { location ->
                location?.let {
                    val currentLatLng = LatLng(location.latitude, location.longitude)
                    googleMap?.run {
                        addMarker(
                            MarkerOptions().position(currentLatLng)
                                .title(getString(R.string.you_are_here))
                                .icon(
                                    BitmapDescriptorFactory.fromResource(
                                        R.drawable.ic_pick_get_location
                                    )
                                )
                        )
                        moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 6f))
                    }

                    // A point picked before the fix arrived stays the chosen one.
                    if (!isAddMarker) {
                        valueLatitude = location.latitude
                        valueLongitude = location.longitude
                        setNameLocation()
                    }
                }
            }
        }
        googleMap!!.setOnMapClickListener {
            // Removal only works because valueLatitude/valueLongitude hold the same LatLng that
            // addMarker used as the key. The "you are here" marker is not in markerMap, so it
            // stays.
            if (isAddMarker) {
                removeMarker(LatLng(valueLatitude, valueLongitude))
            }
            googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(it))
            // Updated before addMarker, so the stored key matches what the next click passes to
            // removeMarker.
            valueLatitude = it.latitude
            valueLongitude = it.longitude
            addMarker(LatLng(valueLatitude, valueLongitude))
            setNameLocation()
        }
    }

    /**
     * Recenters on the last known fix at zoom 14 and makes it the picked point; it has no effect
     * without location permission or a cached fix.
     */
    private fun moveToCurrentLocation() {
        if (PermissionManager.checkLocationPermission(this)
        ) {
            fusedLocationClient!!.lastLocation.addOnSuccessListener { location ->
                location?.let {
                    // Clears every marker from the map, but markerMap and isAddMarker are left as
                    // they were.
                    googleMap!!.clear()
                    valueLatitude = location.latitude
                    valueLongitude = location.longitude
                    setNameLocation()
                    val currentLatLng = LatLng(location.latitude, location.longitude)
                    googleMap!!.addMarker(
                        MarkerOptions().position(currentLatLng).title(getString(R.string.you_are_here))
                    )
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14f))
                }
            }
        }
    }

    //show admin area and country name of the picked point
    private fun setNameLocation() {
        // Uses the device locale, so the admin area and country names follow the user's language.
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            // This synchronous overload may do a network lookup on the calling thread, which here
            // is the UI thread.
            val address = geocoder.getFromLocation(valueLatitude, valueLongitude, 1)
            // If nothing is found or the lookup throws, tvLocation keeps its previous text, and
            // that text is what apply saves.
            if (address?.isEmpty() == false) {
                val city = address[0].adminArea
                val country = address[0].countryName
                binding.tvLocation.text = "$city, $country"
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun bindView() {
        super.bindView()
        tap(binding.viewTop.ivLeft) {
            onBack()
        }
        tap(binding.ivHere) {
            moveToCurrentLocation()
        }
        tap(binding.btnApply) {
            // Stores the flag, the coordinates as strings and the trimmed displayed name, then
            // leaves the screen.
            SharedPreUtils.getInstance().setBoolean("update_location", true)
            SharedPreUtils.getInstance().setString("valueLatitude", valueLatitude.toString())
            SharedPreUtils.getInstance().setString("valueLongitude", valueLongitude.toString())
            SharedPreUtils.getInstance().setString("nameLocation", binding.tvLocation.text.trim().toString())
            onBack()
        }
    }

    override fun initView() {
        super.initView()
        when {
            // The banner is shown only when the device is online, the banner id is non-empty and
            // the remote flag is on; otherwise it is hidden.
            IsNetWork.haveNetworkConnectionUMP(this) -> {
                if (ConstantIdAds.banner_all.isNotEmpty() && ConstantRemote.banner_all) {
                    Admob.getInstance().loadBannerFloor(this, ConstantIdAds.banner_all)
                    visible(binding.rlBanner)

                } else {
                    gone(binding.rlBanner)
                }
            }

            else -> {
                gone(binding.rlBanner)
            }

        }
        binding.viewTop.tvToolBar.text = resources.getString(R.string.pick_location)
        // Creates the client that onMapReady and moveToCurrentLocation use with !!.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        isAddMarker = false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must get its own onCreate with the bundle before getMapAsync; onMapReady is
        // called later.
        binding.viewMap.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        binding.viewMap.getMapAsync(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwarding this and the other lifecycle events lets the MapView render, pause and free
        // its resources.
        binding.viewMap.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.viewMap.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.viewMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.viewMap.onResume()
    }
}
