/*
 * Runs the qibla screen, which has three pages (compass, arrow and map) that only the buttons can
 * switch, plus a location label and Gregorian and Hijri date lines. On start it takes the device's
 * last known fix, or a coordinate pair already saved in preferences, and turns it into a place
 * name for the label. It then writes the coordinates and a window one degree either side of the
 * bearing to kabaaLocation into preferences. While the set-location dialog is open, isSDLocation
 * sends new fixes into the dialog fields, and only the dialog's confirm callback copies them into
 * the active values and rebuilds the pages. onResume picks up a place left in preferences under
 * the update_location flag, and the Hijri date comes from one prayer-timings request made on the
 * first fix after initView.
 */
package com.obridor.prayeralarm.ui.main.fragment.compass

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.ads.IsNetWork
import com.obridor.prayeralarm.base.BaseFragment
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.call_api.api.CallApiObject
import com.obridor.prayeralarm.call_api.model.calendar.PrayerDateResponse
import com.obridor.prayeralarm.databinding.FragmentQiblaCompassBinding
import com.obridor.prayeralarm.dialog.no_sensor_compass.NoSensorCompassDialog
import com.obridor.prayeralarm.dialog.set_location.SetLocationDialog
import com.obridor.prayeralarm.ui.compass_accuracy.CompassAccuracyActivity
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.pick_location.PickLocationActivity
import com.obridor.prayeralarm.util.EventTracking
import com.obridor.prayeralarm.util.PermissionManager
import com.obridor.prayeralarm.util.SharedPreUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class QiblaCompassFragment : BaseFragment<FragmentQiblaCompassBinding>() {
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Index of the shown page: 0 is compass, 1 is arrow, 2 is map. setPage keeps this and the
     * pager in step, and the confirm callback returns to it after rebuilding the pager.
     */
    private var position: Int = 0
    /**
     * Coordinates in use for the bearing, the label and the Hijri request. They stay 0.0 until the
     * first fix or a confirmed dialog location.
     */
    private var valueLatitude = 0.0
    private var valueLongitude = 0.0
    /**
     * Candidate coordinates gathered while the dialog is open or read in onResume. They reach
     * valueLatitude and valueLongitude only when the dialog is confirmed.
     */
    private var dialogLatitude = 0.0
    private var dialogLongitude = 0.0
    /**
     * Set in initView and cleared after the first fix outside the dialog, so the Hijri request
     * runs once per view creation.
     */
    private var isCreateView: Boolean = false // for call api
    private val locationRequestCode = 1000
    /**
     * True from showing the set-location dialog until it is dismissed. getLocationClient reads it
     * to decide whether a fix feeds the dialog or the page.
     */
    private var isSDLocation: Boolean = false
    private var dialogSetLocation: SetLocationDialog? = null
    private var dialogTxtLocation = ""
    /**
     * Formats today for the Hijri request and also parses and re-formats in getDateByAdjust, so
     * both rely on this day-month-year order.
     */
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy")

    /**
     * Sends a request only when a network is available, using the current coordinates plus the
     * method and Asr settings from preferences (defaults 2 and 0). Offline nothing is sent, and
     * onError drops failures, so tvTime keeps whatever text it had.
     */
    private fun callApiByHijriDate(date: String) {
        Log.e("date", "date: $date")
        val context = requireContext()
        if (IsNetWork.haveNetworkConnection(context)) {
            CallApiObject.call_api.getPrayerTimings(
                date,
                valueLatitude,
                valueLongitude,
                SharedPreUtils.instance.getInt(
                    "KEY_PS_METHOD",
                    2
                ),
                SharedPreUtils.instance.getInt(
                    "KEY_PS_ASR_TIME",
                    0
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<PrayerDateResponse> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onNext(prayerTimesResponse: PrayerDateResponse) {
                        // Writes the day, the English month name, the year and the era
                        // abbreviation. A response with null data leaves tvTime unchanged.
                        prayerTimesResponse.data?.let { data ->
                            binding.tvTime.text =
                                data.dateInfo.hijri.day + ", " + data.dateInfo.hijri.month.en + ", " + data.dateInfo.hijri.year + " " + data.dateInfo.hijri.designation.abbreviated
                        }
                    }

                    override fun onComplete() {

                    }

                })
        }

    }

    @SuppressLint("SimpleDateFormat")
    private fun callApiCalendar() {
        // Shows today's Gregorian date as month name, day and year, formatted on the device
        // without any network call.
        val dateFormat = SimpleDateFormat("MMMM dd, yyyy")
        val currentDate = dateFormat.format(System.currentTimeMillis())
        binding.tvDate.text = currentDate
    }

    /**
     * Expects the dd-MM-yyyy text that dateFormat produces, and throws if it lacks three numeric
     * parts separated by dashes. KEY_PS_ADJUST defaults to 2, the position that keeps the day.
     */
    private fun getDateByAdjust(date: String): String {
        val day = date.split("-")[0].toInt()
        val month = date.split("-")[1].toInt()
        val year = date.split("-")[2].toInt()
        val adjustPosition = SharedPreUtils.instance.getInt("KEY_PS_ADJUST", 2)
        // Adjust positions 0 to 4 shift the day by -2 to +2, and any other value keeps it. The
        // shifted day rolls into the next or previous month, so "01-03-2024" at position 1 gives
        // "29-02-2024".
        val calendarAdjust = Calendar.getInstance(dateFormat.timeZone)
        // Calendar months are zero-based, hence month - 1. The calendar is lenient by default,
        // which is what lets a day of 0 or 32 normalise into a neighbouring month.
        calendarAdjust.set(year, month - 1,
            when (adjustPosition) {
                0 -> {
                    day - 2
                }

                1 -> {
                    day - 1
                }

                2 -> {
                    day
                }

                3 -> {
                    day + 1
                }

                4 -> {
                    day + 2
                }

                else -> {
                    day
                }
            })
        return dateFormat.format(calendarAdjust.time)
    }

    /**
     * Starts the activity only through MainActivity.startNextActivity, so under any other host
     * activity the tap does nothing.
     */
    private fun onReloadAds(actClass: Class<*>, bundle: Bundle?) {
        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.startNextActivity(actClass, bundle)
        }
    }

    private fun setLocationQibla(currentLatitude: Double, currentLongitude: Double) {
        val kabaaLocation = Location("makkah")
        kabaaLocation.latitude = 21.3891
        kabaaLocation.longitude = 39.8579

        val currentLocation = Location("Currentatlong")
        currentLocation.latitude = currentLatitude
        currentLocation.longitude = currentLongitude

        // bearingTo gives degrees east of true north in the range -180 to 180. Values up to 0 gain
        // 360, giving the range above 0 up to 360: -45 becomes 315, and 0 becomes 360.
        var dirQibla = currentLocation.bearingTo(kabaaLocation)
        if (dirQibla <= 0f) dirQibla += 360f
        SharedPreUtils.instance.setString("lat", currentLatitude.toString())
        SharedPreUtils.instance.setString("long", currentLongitude.toString())
        // The bearing is truncated before the window is built, so 315.7 stores start 314 and end
        // 316. The lat and long saved above are what getLocationClient later prefers over a fresh
        // fix.
        SharedPreUtils.instance.setInt("startPosition", dirQibla.toInt() - 1)
        SharedPreUtils.instance.setInt("endPosition", dirQibla.toInt() + 1)
    }

    //..................................Gone/Visible......................................
    private fun setPage(pos: Int) {
        position = pos
        // Hides all three indicator lines before showing the one for pos. A pos outside 0 to 2
        // still moves the pager but leaves every indicator hidden.
        binding.lineCompass.gone()
        binding.lineArrow.gone()
        binding.lineMap.gone()
        binding.viewPager2.currentItem = position

        when (position) {
            0 -> binding.lineCompass.visible()
            1 -> binding.lineArrow.visible()
            2 -> binding.lineMap.visible()
        }
    }

    private fun setUpViewPager() {
        // The overlay covers the pager for 800 ms, timed on the main looper.
        binding.viewLoading.visible()
        Handler(Looper.getMainLooper()).postDelayed({
            binding.viewLoading.gone()
        }, 800)
        binding.viewPager2.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // Each call installs a new adapter. With swiping turned off, pages change only through
        // setPage.
        val adapter = QiblaCompassAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager2.adapter = adapter
        binding.viewPager2.isUserInputEnabled = false
    }

    private fun showDialogSetLocation() {
        // The first callback opens PickLocationActivity. The second asks for the last known fix,
        // which lands in the dialog fields because isSDLocation is set. The third applies the
        // dialog's location.
        dialogSetLocation = SetLocationDialog(
            requireContext(),
            false,
            { onReloadAds(PickLocationActivity::class.java, null) },
            {
                getLastKnownLocation()
            },
            {

                // With no place in the dialog yet, the page waits for the fix, which it then applies
                // itself, and keeps its location until then.
                if (dialogLatitude == 0.0 || dialogLongitude == 0.0) {
                    getLastKnownLocation()
                    return@SetLocationDialog
                }
                // Copies the candidate into the active coordinates, refreshes the label and date,
                // saves the new bearing window, then rebuilds the pager and returns to the same
                // page.
                valueLatitude = dialogLatitude
                valueLongitude = dialogLongitude
                binding.tvLocation.text = dialogTxtLocation
                callApiCalendar()
                Log.e("tude", "valueLatitude: $valueLatitude, valueLongitude: $valueLongitude")
                setLocationQibla(valueLatitude, valueLongitude)
                setUpViewPager()
                setPage(position)
            })

        // The placeholder label means no place is set yet, so the dialog starts blank instead of
        // showing the placeholder.
        if (binding.tvLocation.text.toString() == getString(R.string.click_to_get_location)) {
            dialogSetLocation!!.setTextLocation("")
        } else {
            dialogSetLocation!!.setTextLocation(binding.tvLocation.text.toString())
        }

        dialogSetLocation!!.show()
        // From here until dismissal, arriving fixes go to the dialog; the dismiss listener clears
        // the flag.
        isSDLocation = true

        dialogSetLocation!!.setOnDismissListener {
            isSDLocation = false
        }
    }

    override fun bindView() {
        super.bindView()
        binding.apply {
            ivIn4.tap {
                EventTracking.logEvent(requireContext(), "qibla_guide_click")
                onReloadAds(CompassAccuracyActivity::class.java, null)
            }

            // The compass and arrow buttons act only when their page is not already shown.
            btnCompass.tap {
                if (position != 0) {
                    EventTracking.logEvent(requireContext(), "qibla_compass_click")
                    setPage(0)
                }
            }

            btnArrow.tap {
                if (position != 1) {
                    EventTracking.logEvent(requireContext(), "qibla_arrow_click")
                    setPage(1)
                }
            }

            // The map page, like the location dialog below, needs location permission and a
            // network connection; otherwise the matching prompt is shown instead.
            btnMap.tap {
                if (position != 2) {
                    EventTracking.logEvent(requireContext(), "qibla_map_click")
                    val context = requireContext()
                    if (PermissionManager.checkLocationPermission(context)) {
                        if (IsNetWork.haveNetworkConnection(context)) {
                            setPage(2)
                        } else {
                            showDialogNetwork()
                        }
                    } else {
                        showDialogPermissionRequired()
                    }
                }
            }

            lnLocation.tap {
                EventTracking.logEvent(requireContext(), "qibla_location_click")
                val context = requireContext()
                if (PermissionManager.checkLocationPermission(context)) {
                    if (IsNetWork.haveNetworkConnection(context)) {
                        showDialogSetLocation()
                    } else {
                        showDialogNetwork()
                    }
                } else {
                    showDialogPermissionRequired()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        setUpViewPager()
        setPage(0)
        EventTracking.logEvent(requireContext(), "qibla_view")

        val sensorManager =
            requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // A missing magnetic field sensor only shows a notice; the pages are still set up.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            NoSensorCompassDialog(requireContext()).show()
        }

        // isCreateView must be true before the fix arrives, and fusedLocationClient must be
        // assigned before getLastKnownLocation reads it.
        isCreateView = true
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        getLastKnownLocation()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reads the place stored under valueLatitude, valueLongitude and nameLocation, falling
            // back to the current values, and passes it only to the dialog fields and text. Any
            // exception, such as an unparsable number or a null dialogSetLocation, is swallowed
            // before the flag is cleared, so the flag stays set for the next resume.
            if (SharedPreUtils.instance.getBoolean("update_location", false)) {
                dialogLatitude = SharedPreUtils.instance.getString("valueLatitude", valueLatitude.toString())!!.toDouble()
                dialogLongitude = SharedPreUtils.instance.getString("valueLongitude", valueLongitude.toString())!!.toDouble()

                dialogTxtLocation = SharedPreUtils.instance.getString(
                    "nameLocation",
                    binding.tvLocation.text.trim().toString()
                ).toString()
                dialogSetLocation!!.setTextLocation(dialogTxtLocation)

                SharedPreUtils.instance.setBoolean("update_location", false)
            }
        } catch (_: Exception) {
        }
    }

    override fun setBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentQiblaCompassBinding {
        // inflater must be non-null here, and the view is inflated without attaching it to
        // container.
        return FragmentQiblaCompassBinding.inflate(inflater!!, container, false)
    }

    private fun getLastKnownLocation() {
        // Called from initView and from two of the dialog callbacks. The fix is handled
        // asynchronously in getLocationClient.
        getLocationClient()
    }

    @SuppressLint("SetTextI18n", "MissingPermission")
    private fun getLocationClient() {
        // lastLocation returns the cached fix without starting a new request, so it can be null
        // when the device has no recent fix, which shows the toast below.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                // A fix that arrives after the page has gone is dropped.
                if (!isAdded) return@addOnSuccessListener
                if (location != null) {
                    // Only the dialog fields and text change here. The page's coordinates, label
                    // and saved bearing wait for the confirm callback, and the label comes from
                    // the first address's admin area and country.
                    if (isSDLocation) {
                        dialogLatitude = location.latitude
                        dialogLongitude = location.longitude
                        val geocoder = Geocoder(requireContext(), Locale.getDefault())
                        try {
                            val addresses =
                                geocoder.getFromLocation(dialogLatitude, dialogLongitude, 1) as List<Address>
                            if (addresses.isNotEmpty()) {
                                val address = addresses[0]
                                dialogTxtLocation =
                                    address.adminArea + ", " + address.countryName
                                dialogSetLocation!!.setTextLocation(dialogTxtLocation)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace() // getFromLocation() may sometimes fail
                        }
                    } else {
                        // A saved pair wins over the device fix, so once setLocationQibla has
                        // stored a place, later fixes do not move the page. A 0.0 in either
                        // coordinate counts as unset.
                        if (SharedPreUtils.instance.getString("lat", "0")!!
                                .toDouble() != 0.0 && SharedPreUtils.instance.getString(
                                "long",
                                "0"
                            )!!.toDouble() != 0.0
                        ) {
                            valueLatitude =
                                SharedPreUtils.instance.getString(
                                    "lat",
                                    "0"
                                )!!.toDouble()
                            valueLongitude =
                                SharedPreUtils.instance.getString(
                                    "long",
                                    "0"
                                )!!.toDouble()
                        } else {
                            valueLatitude = location.latitude
                            valueLongitude = location.longitude
                        }

                        // Today's date, shifted by the stored adjustment, is sent once for the
                        // first fix after initView.
                        if (isCreateView) {
                            val date = dateFormat.format(Calendar.getInstance().time)
                            callApiByHijriDate(getDateByAdjust(date))
                            isCreateView = false
                        }
                        callApiCalendar()

                        val geocoder = Geocoder(requireContext(), Locale.getDefault())
                        try {
                            val addresses =
                                geocoder.getFromLocation(valueLatitude, valueLongitude, 1) as List<Address>
                            if (addresses.isNotEmpty()) {
                                val address = addresses[0]
                                binding.tvLocation.text = address.adminArea + ", " + address.countryName
                            }
                        } catch (e: Exception) {
                            e.printStackTrace() // getFromLocation() may sometimes fail
                        }

                        // Saves the coordinates and bearing window without rebuilding the pager.
                        setLocationQibla(valueLatitude, valueLongitude)
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.cannot_find_location),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
    }
}
