package com.obridor.prayeralarm.ui.fragment_compass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseFragment
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.FragmentQcMapBinding
import com.obridor.prayeralarm.util.PermissionManager
import com.obridor.prayeralarm.util.SharedPreUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class QCMapFragment : BaseFragment<FragmentQcMapBinding>(), OnMapReadyCallback {

    /**
     * Stays 0.0 until a location is known, so ivHere centres on 0,0 before the first fix.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    // fusedLocation
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Fixed target point for the second marker and for the end of the line drawn from the user's
     * position.
     */
    private val qiblaLatLng = LatLng(21.3891, 39.8579)
    private var googleMap: GoogleMap? = null

    // Override methods
    override fun bindView() {
        super.bindView()

        binding.ivQibla.tap {
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    qiblaLatLng, 6f
                )
            )
        }

        binding.ivHere.tap {
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(latitude, longitude), 6f
                )
            )
        }
    }

    override fun initView() {
        super.initView()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    // Override methods
    override fun onDestroy() {
        super.onDestroy()
        binding.viewMap.onDestroy()
    }

    // Override methods
    override fun onLowMemory() {
        super.onLowMemory()
        binding.viewMap.onLowMemory()
    }

    /**
     * Called once the MapView finishes getMapAsync. Until then googleMap is null and
     * drawThisLocation returns without drawing.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        if (PermissionManager.checkLocationPermission(requireContext())) {
            // Relies on initView having created the client before the map is ready. lastLocation
            // can succeed with null when no fix is cached, and then nothing is drawn here.
            val loc = fusedLocationClient!!.lastLocation
            loc.addOnSuccessListener {
                // A fix that arrives after the page has gone is dropped.
                if (!isAdded) return@addOnSuccessListener
                if (it != null) {
                    latitude = it.latitude
                    longitude = it.longitude

                    try {
                        val latitudeNew =
                            SharedPreUtils.getInstance().getString("lat", "0")!!.toDouble()
                        val longitudeNew =
                            SharedPreUtils.getInstance().getString("long", "0")!!.toDouble()

                        // Saved "lat"/"long" replace the device fix. The device fix remains when
                        // none are saved (0 on either axis), or if reading or parsing throws.
                        if (latitudeNew != 0.0 && longitudeNew != 0.0 && (latitude != latitudeNew || longitude != longitudeNew)) {
                            latitude = latitudeNew
                            longitude = longitudeNew
                        }

                    } catch (e: Exception) {
                        // saved coordinates missing or malformed; keep the device location
                    }

                    drawThisLocation()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.viewMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        // If the saved values fail to parse, drawing is skipped. viewMap.onResume still runs
        // because it sits outside the try. With none saved (0 on either axis), the location
        // already shown stays.
        try {
            val latitudeNew = SharedPreUtils.getInstance().getString("lat", "0")!!.toDouble()
            val longitudeNew = SharedPreUtils.getInstance().getString("long", "0")!!.toDouble()

            if (latitudeNew != 0.0 && longitudeNew != 0.0 && (latitude != latitudeNew || longitude != longitudeNew)) {
                latitude = latitudeNew
                longitude = longitudeNew
            }

            // On the first resume the map is usually not ready, so this draws nothing and
            // onMapReady draws instead.
            drawThisLocation()
        } catch (e: Exception) {
            // saved coordinates missing or malformed; nothing to draw
        }
        binding.viewMap.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView must receive onCreate before getMapAsync, and every later lifecycle call is
        // forwarded to it.
        binding.viewMap.onCreate(savedInstanceState)
        binding.viewMap.getMapAsync(this)
    }

    override fun setBinding(
        inflater: LayoutInflater?, container: ViewGroup?, saveInstanceState: Bundle?
    ): FragmentQcMapBinding = FragmentQcMapBinding.inflate(inflater!!, container, false)

    // private methods
    private fun drawThisLocation() {
        val thisLatLng = LatLng(latitude, longitude)
        val googleMap = this.googleMap ?: return
        // Clears the previous markers and line so repeated resumes never stack duplicates.
        googleMap.clear()
        googleMap.addMarker(MarkerOptions().position(thisLatLng).title(getString(R.string.you_are_here))
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pick_get_location)))

        // Đưa đến vị trí của người dùng
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(thisLatLng, 6f))

        // Vẽ marker la bàn
        googleMap.addMarker(MarkerOptions().position(qiblaLatLng).title(getString(R.string.qibla_here))
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.iv_compass_map_qibla)))

        // Vẽ đường nối từ vị trí hiện tại đến vị trí la bàn
        val polylineOptions = PolylineOptions().add(thisLatLng, qiblaLatLng).width(6f).color(ContextCompat.getColor(requireContext(), R.color.color_0096D7))

        googleMap.addPolyline(polylineOptions)
    }
}
