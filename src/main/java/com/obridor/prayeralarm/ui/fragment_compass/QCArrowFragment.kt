/*
 * Drives a Qibla arrow. It fetches the last known location once, then derives the bearing to
 * Makkah, the local magnetic declination and a ±1° target window around that bearing. While the
 * page is resumed, accelerometer and magnetometer events are low-pass filtered into gravity and
 * field vectors. These become a true-north heading, which smoothAngle smooths and the dial draws
 * as a counter-rotation. A heading inside the window switches the arrow image and vibrates once
 * per entry. The vibration switch and window bounds are read from SharedPreUtils on every sensor
 * event, so stored changes apply at once.
 */
package com.obridor.prayeralarm.ui.fragment_compass

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseFragment
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.FragmentQcArrowBinding
import com.obridor.prayeralarm.dialog.calibrate_sensor.CalibrateSensorDialog
import com.obridor.prayeralarm.dialog.permission_camera.PermissionCameraDialog
import com.obridor.prayeralarm.ui.camera.CameraActivity
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.util.EventTracking
import com.obridor.prayeralarm.util.PermissionManager
import com.obridor.prayeralarm.util.SharedPreUtils
import com.ads.sapp.admob.AppOpenManager
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlin.math.abs

class QCArrowFragment : BaseFragment<FragmentQcArrowBinding>(), SensorEventListener {
    private var mSensorManager: SensorManager? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var sensor: Sensor? = null
    /**
     * Bearing from the device to Makkah in degrees, moved into 1..360 by setLocationQibla; 0 until
     * a location arrives.
     */
    private var bearingTo = 0f
    /**
     * Degrees from magnetic to true north at the device's location, 0 until a location arrives.
     */
    private var declination = 0f
    /**
     * Set when the calibration dialog's callback runs; after that an unreliable magnetometer no
     * longer opens the dialog.
     */
    private var isGotIt = false
    /**
     * Whether a hit should vibrate, loaded from the IS_VIBRATE preference with true as the
     * default.
     */
    private var isVibrate = true
    /**
     * Re-arm flag: cleared after one vibration inside the window and set again once the heading
     * leaves it, so staying on target buzzes only once.
     */
    private var isVibrating = true
    /**
     * Inclusive degree window that counts as facing the Qibla; both bounds stay 0 until a location
     * or different stored values arrive.
     */
    private var startPosition = 0
    private var endPosition = 0
    /**
     * Filtered field and gravity vectors; they start at zero and are the inputs to
     * getRotationMatrix.
     */
    private val mGeomagnetic = FloatArray(3)
    private val mGravity = FloatArray(3)
    private var accelerometerValues: FloatArray? = null
    private var magneticValues: FloatArray? = null
    /**
     * toDegrees is the smoothed heading, kept in −180..180; fromDegrees is the angle the last dial
     * animation ended on, used as the next start.
     */
    private var toDegrees = 0f
    private var fromDegrees = 0f
    private var vibrator: Vibrator? = null
    private var isRotate = true

    override fun setBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): FragmentQcArrowBinding {
        return FragmentQcArrowBinding.inflate(inflater!!, container, false)
    }

    override fun initView() {
        super.initView()
        // Loads the vibration switch and its icon before the compass setup requests a location.
        getVibrate()
        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        initCompass()
    }

    override fun bindView() {
        super.bindView()
        binding.ivCamera.tap {
            EventTracking.logEvent(requireContext(), "qibla_camera_click")
            // With camera permission, the camera screen opens through the host activity; without
            // it, a dialog offers the app's settings page.
            if (PermissionManager.checkCameraPermission(requireContext())) {
                onReloadAds(CameraActivity::class.java, null)
            } else
                showDialogCamera()
        }
        binding.ivVibrate.tap {
            EventTracking.logEvent(requireContext(), "qibla_vibrate_click")
            setVibrate()
        }
    }


    @SuppressLint("MissingPermission")
    private fun initCompass() {
        mSensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        mSensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        getLastKnownLocation()
    }

    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation() {
        // lastLocation gives the cached fix, which can be null when none is cached; null shows a
        // toast and leaves bearingTo and declination at 0.
        val lastLocation = fusedLocationClient.lastLocation
        lastLocation.addOnSuccessListener { location: Location? ->
            // A fix that arrives after the page has gone is dropped.
            if (!isAdded) return@addOnSuccessListener
            if (location != null) {
                val currentLatitude = location.latitude
                val currentLongitude = location.longitude
                setLocationQibla(currentLatitude, currentLongitude)
            } else
                Toast.makeText(
                    requireContext(),
                    getString(R.string.cannot_find_location),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    /**
     * Shows the icon for the saved vibration switch; it runs in initView and again on each resume,
     * so the icon follows the stored value.
     */
    private fun getVibrate() {
        isVibrate = SharedPreUtils.getInstance().getBoolean("IS_VIBRATE", true)
        if (isVibrate)
            requireContext().let {
                Glide.with(it).load(
                    ContextCompat.getDrawable(it, R.drawable.ic_compass_vibrate_s)
                ).into(binding.ivVibrate)
            }
        else
            requireContext().let {
                Glide.with(it).load(
                    ContextCompat.getDrawable(it, R.drawable.ic_compass_vibrate_sn)
                ).into(binding.ivVibrate)
            }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Only magnetometer accuracy is checked. Each unreliable report opens the calibration
        // dialog again until its callback sets isGotIt.
        if (sensor!!.type == Sensor.TYPE_MAGNETIC_FIELD) {
            if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE && !isGotIt) {
                CalibrateSensorDialog(requireContext(), false) {
                    isGotIt = true
                }.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Listeners exist only between onResume and onPause, at game rate, and both sensor types
        // feed the same onSensorChanged.
        if (mSensorManager != null) {
            mSensorManager!!.registerListener(
                this,
                mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME
            )
            mSensorManager!!.registerListener(
                this,
                mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME
            )
        }
        getVibrate()
    }


    override fun onPause() {
        super.onPause()
        mSensorManager?.unregisterListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(sensorEvent: SensorEvent) {

        // Reread on every event, so a switch saved elsewhere applies from the next reading.
        isVibrate = SharedPreUtils.getInstance().getBoolean("IS_VIBRATE", true)
        // When the stored window differs from the one in use, it is adopted and the dial rotates
        // to its middle over one second; e.g. stored 314 and 316 give 315.
        if ((SharedPreUtils.getInstance()
                .getInt("startPosition", startPosition) != startPosition)
            || ((SharedPreUtils.getInstance()
                .getInt("endPosition", endPosition) != endPosition))
        ) {
            startPosition =
                SharedPreUtils.getInstance().getInt("startPosition", startPosition)
            endPosition = SharedPreUtils.getInstance().getInt("endPosition", endPosition)
            val midRotateDegree = (startPosition + endPosition) / 2
            val animator = ObjectAnimator.ofFloat(
                binding.ivCompass,
                "rotation",
                midRotateDegree.toFloat()
            )
            animator.duration = 1000
            animator.start()
        }
        // Each event updates only its own sensor's vector; the heading below is recomputed from
        // both filtered vectors after every event.
        when (sensorEvent.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // Low-pass filter that keeps 97% of the old value and adds 3% of the new one.
                // Starting from zero, it reaches about 95% of a steady reading after 100 events
                // (1 − 0.97^100 ≈ 0.952).
                mGravity[0] = mGravity[0] * 0.97f + sensorEvent.values[0] * (1 - 0.97f)
                mGravity[1] = mGravity[1] * 0.97f + sensorEvent.values[1] * (1 - 0.97f)
                mGravity[2] = mGravity[2] * 0.97f + sensorEvent.values[2] * (1 - 0.97f)
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                // The field uses the same 3% filter as gravity, so both vectors lag by a similar
                // amount.
                mGeomagnetic[0] = mGeomagnetic[0] * 0.97f + sensorEvent.values[0] * (1 - 0.97f)
                mGeomagnetic[1] = mGeomagnetic[1] * 0.97f + sensorEvent.values[1] * (1 - 0.97f)
                mGeomagnetic[2] = mGeomagnetic[2] * 0.97f + sensorEvent.values[2] * (1 - 0.97f)
                val x = sensorEvent.values[0].toDouble()
                val y = sensorEvent.values[1].toDouble()
                val z = sensorEvent.values[2].toDouble()
                if (x != java.lang.Double.NaN && x != java.lang.Float.NEGATIVE_INFINITY.toDouble() && x != Float.POSITIVE_INFINITY.toDouble()
                    && y != java.lang.Double.NaN && y != java.lang.Float.NEGATIVE_INFINITY.toDouble() && y != java.lang.Float.POSITIVE_INFINITY.toDouble() && z != java.lang.Double.NaN
                    && z != java.lang.Float.NEGATIVE_INFINITY.toDouble() && z != java.lang.Float.POSITIVE_INFINITY.toDouble()
                ) {
                    val f = sensorEvent.values[0]
                }
            }
            Sensor.TYPE_AMBIENT_TEMPERATURE -> {
            }
            else -> {
                val azimuthInDegrees = sensorEvent.values[0]
                binding.tvCoordinates.text = textNumber(azimuthInDegrees.toInt())
                if (azimuthInDegrees in startPosition.toFloat()..endPosition.toFloat()) {
                    if (isVibrate && isVibrating) {
                        isVibrating = false
                        vibrator!!.vibrate(150)
                    }
                    binding.ivCompass.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_circle_s)
                    )
                } else {
                    isVibrating = true
                    binding.ivCompass.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_circle_sn)
                    )
                }
            }
        }
        if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER)
            accelerometerValues = sensorEvent.values
        if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD)
            magneticValues = sensorEvent.values
        val rotateMatrix = FloatArray(9)
        val inclinationMatrix = FloatArray(9)
        val orientationVals = FloatArray(3)
        // getRotationMatrix fails while the filtered gravity is still small. With 9.81 m/s² it
        // reaches only about 0.29 after one accelerometer event, so the first few events redraw
        // nothing.
        if (SensorManager.getRotationMatrix(
                rotateMatrix,
                inclinationMatrix,
                mGravity,
                mGeomagnetic
            )
        ) {
            SensorManager.getOrientation(rotateMatrix, orientationVals)
            // Azimuth in radians (−π..π) becomes degrees (−180..180), since 6.28318 ≈ 2π, and the
            // declination turns it from magnetic to true north, as bearingTo is.
            val mDirection = orientationVals[0] * 360f / 6.28318f + declination
            toDegrees = smoothAngle(mDirection, toDegrees)
            // Kept within −180..180, where smoothAngle's wrap check expects it; the dial's start
            // angle moves by the same turn, so it does not spin.
            if (toDegrees > 180) { toDegrees -= 360; fromDegrees += 360 } else if (toDegrees < -180) { toDegrees += 360; fromDegrees -= 360 }
            // Adding 360 before the modulo keeps the result in 0..359; e.g. −45.4 becomes 314.6,
            // which rounds to 315.
            val degree = (Math.round(toDegrees + 360) % 360)
            binding.tvCoordinates.text = "$degree° ${textNumber(degree)}"

            // A window that reaches past 0 or 360 takes the heading a turn away too.
            if (listOf(degree - 360, degree, degree + 360).any { it in startPosition..endPosition }) {
                // Vibrates for 150 ms on entry only, then waits for the heading to leave the
                // window.
                if (isVibrate && isVibrating) {
                    isVibrating = false
                    vibrator!!.vibrate(150)
                }
                binding.ivCompass.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_circle_s)
                )
            } else {
                isVibrating = true
                binding.ivCompass.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_circle_sn)
                )
            }

            // Rotates the dial about its centre by the negative heading, so the arrow
            // counter-rotates against the device; fillAfter holds the end angle between events.
            val rotateAnim = RotateAnimation(
                fromDegrees,
                -toDegrees,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnim.fillAfter = true
            if (isRotate) {
                binding.ivCompass.startAnimation(rotateAnim)
            } else {
                binding.ivCompass.clearAnimation()
            }
            // Stored so that the next animation starts where this one ended and the dial does not
            // jump back.
            fromDegrees = -toDegrees
        }
    }

    /**
     * Builds the target window from a fix. The bearing is taken against true north, and the
     * declination makes the sensor heading match it.
     */
    private fun setLocationQibla(currentLatitude: Double, currentLongitude: Double) {
        val location = Location("makkah")
        location.latitude = 21.3891
        location.longitude = 39.8579
        val currentLocation = Location("Currentatlong")
        currentLocation.latitude = currentLatitude
        currentLocation.longitude = currentLongitude
        // Location.bearingTo gives degrees east of true north in −180..180; e.g. −45 becomes 315
        // below.
        bearingTo = currentLocation.bearingTo(location)
        // The field is computed at sea level for the current time; its declination is added to
        // every later heading.
        declination = GeomagneticField(currentLatitude.toFloat(), currentLongitude.toFloat(), 0f, System.currentTimeMillis()).declination

        // A bearing of exactly 0 also becomes 360, giving the window 359..361, which the heading
        // check reaches through degree + 360.
        if (bearingTo <= 0) {
            bearingTo += 360
        }
        // The bearing is truncated and then widened by one degree each way; e.g. 118.7 gives the
        // window 117..119.
        startPosition = bearingTo.toInt() - 1
        endPosition = bearingTo.toInt() + 1

        // Turns the view's rotation property to the bearing over one second; this is separate from
        // the per-event RotateAnimation.
        val animator = ObjectAnimator.ofFloat(
            binding.ivCompass,
            "rotation",
            bearingTo
        )

        animator.duration = 1000
        animator.start()
    }


    private fun onReloadAds(actClass: Class<*>, bundle: Bundle?) {
        // Starts the screen only through MainActivity's startNextActivity; under any other host
        // activity the tap does nothing.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).startNextActivity(actClass, bundle)
        }
    }

    private fun setVibrate() {
        // Flips the switch, updates the icon and saves it under IS_VIBRATE, which onSensorChanged
        // rereads on its next event.
        isVibrate = !isVibrate
        if (isVibrate)
            requireContext().let {
                Glide.with(it).load(
                    ContextCompat.getDrawable(it, R.drawable.ic_compass_vibrate_s)
                ).into(binding.ivVibrate)
            }
        else
            requireContext().let {
                Glide.with(it).load(
                    ContextCompat.getDrawable(it, R.drawable.ic_compass_vibrate_sn)
                ).into(binding.ivVibrate)
            }
        SharedPreUtils.getInstance().setBoolean("IS_VIBRATE", isVibrate)
    }


    private fun showDialogCamera() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
        // The dialog's action opens this app's system details page, where the camera permission
        // can be granted.
        PermissionCameraDialog(requireContext()) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            startActivity(intent)
        }.show()
    }

    /**
     * Maps a degree to an eight-point label, where N covers every value outside 16..344; e.g. 90
     * gives E, 200 gives SW, 350 gives N.
     */
    private fun textNumber(i: Int): String {
        var textDegree = ""
        if (i in 16..344) {
            if (i <= 75) {
                textDegree += "NE"
            } else if (i <= 105) {
                textDegree += "E"
            } else if (i <= 165) {
                textDegree += "SE"
            } else if (i <= 195) {
                textDegree += "S"
            } else if (i <= 255) {
                textDegree += "SW"
            } else if (i <= 285) {
                textDegree += "W"
            } else {
                textDegree += "NW"
            }
        } else
            textDegree += "N"
        return textDegree
    }

    /**
     * Moves 5% of the way from prevDir toward dir on each call; e.g. prev 10 and dir 30 give 11.
     */
    private fun smoothAngle(dir: Float, prevDir: Float): Float {

        // A gap over 150° is taken as a crossing of ±180, so the step goes the short way round
        // instead of sweeping the long way.
        if (abs((dir - prevDir).toDouble()) > 150.0) {

            // Example: prev −170, dir 170 gives −170 − (−170 + 180 + 10) × 0.05 = −171. The result
            // may go past ±180, and the caller brings it back.
            return if (dir > 0)
                prevDir - (prevDir + 180 + (180 - dir)) * 0.05f
            else
                prevDir + (dir + 180 + (180 - prevDir)) * 0.05f

        } else {

            return prevDir + (dir - prevDir) * 0.05f

        }

    }
}
