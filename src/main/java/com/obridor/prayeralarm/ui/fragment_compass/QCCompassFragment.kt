/*
 * Shows a compass dial and a needle pointing toward a fixed point at 21.3891, 39.8579, driven by
 * the accelerometer and magnetometer. Once set up, it reads the last known location once, computes
 * the bearing and magnetic declination there, and keeps a window one degree either side of that
 * bearing. Each sensor event feeds low-pass filters that yield a heading corrected to true north
 * and smoothed. That heading rotates the dial, updates the heading text, tints an indicator, and
 * vibrates once on entering the window. Sensors are registered in onResume and released in
 * onPause, and the tap handlers and the sensor callback share the vibrate flag and theme index.
 */
package com.obridor.prayeralarm.ui.fragment_compass

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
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
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseFragment
import com.obridor.prayeralarm.base.inVisible
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.data.model.QiblaCompassModel
import com.obridor.prayeralarm.databinding.FragmentQcCompassBinding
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
import com.google.android.gms.tasks.Task
import kotlin.math.abs

/**
 * Receives sensor callbacks itself, so it is passed directly to registerListener and
 * unregisterListener.
 */
class QCCompassFragment : BaseFragment<FragmentQcCompassBinding>(), SensorEventListener {
    private var mSensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    /**
     * Bearing from the device to the fixed point in 0..360 after setLocationQibla, 0 before any
     * location arrives.
     */
    private var bearingTo = 0f
    /**
     * Degrees from magnetic to true north at the device's location, 0 until a location arrives.
     */
    private var declination = 0f
    /**
     * Start angle of the next dial animation, kept equal to the end angle of the previous one.
     */
    private var fromDegrees = 0f
    /**
     * Smoothed heading in degrees, kept within -180..180 by onSensorChanged.
     */
    private var toDegrees = 0f
    /**
     * Index into listCompass, 0..3, choosing the current dial theme.
     */
    private var pos = 0
    /**
     * Lower and upper bounds of the heading window that counts as facing the bearing, both 0 until
     * a location arrives.
     */
    private var startPosition = 0
    private var endPosition = 0
    private var vibrator: Vibrator? = null
    private var isVibrate = true
    /**
     * True while the heading is outside the window, so the device vibrates only once per entry
     * rather than on every event.
     */
    private var isVibrating = true
    /**
     * Low-pass filtered magnetometer and accelerometer vectors fed to getRotationMatrix; both
     * start at zero.
     */
    private val mGeomagnetic = FloatArray(3)
    private val mGravity = FloatArray(3)
    private lateinit var accelerometerValues: FloatArray
    private lateinit var magneticValues: FloatArray
    private var isRotate: Boolean = true
    /**
     * Set once the calibration dialog's callback runs; after that no further calibration dialogs
     * are shown.
     */
    private var isGotIt: Boolean = false
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Four themes, each holding an indicator image, a dial image and a needle image, indexed by
     * pos.
     */
    private var listCompass = arrayListOf<QiblaCompassModel>()

    /**
     * Must run before setThemeCompass, which indexes this list by pos.
     */
    private fun addListCompass() {
        listCompass.add(QiblaCompassModel(R.drawable.iv_compass_right_0,R.drawable.iv_compass_0,R.drawable.iv_kim_0))
        listCompass.add(QiblaCompassModel(R.drawable.iv_compass_right_0,R.drawable.iv_compass_1,R.drawable.iv_kim_1))
        listCompass.add(QiblaCompassModel(R.drawable.iv_compass_right_0,R.drawable.iv_compass_2,R.drawable.iv_kim_2))
        listCompass.add(QiblaCompassModel(R.drawable.iv_compass_right_1,R.drawable.iv_compass_3,R.drawable.iv_kim_3))
    }
    override fun setBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ) = FragmentQcCompassBinding.inflate(inflater!!, container, false)

    /**
     * Wires the camera, vibrate and theme buttons; each tap logs an event before acting.
     */
    override fun bindView() {
        super.bindView()
        binding.ivCamera.tap {
            EventTracking.logEvent(requireContext(), "qibla_camera_click")
            if (PermissionManager.checkCameraPermission(requireContext())) {
                onReloadAds(CameraActivity::class.java, null)
            } else {
                showDialogCamera()
            }
        }
        binding.ivVibrate.tap {
            EventTracking.logEvent(requireContext(), "qibla_vibrate_click")
            setVibrate()
        }
        binding.ivLeft.tap {
            EventTracking.logEvent(requireContext(), "qibla_type_compass_back_click")
            setThemeCompass(false)
        }
        binding.ivRight.tap {
            EventTracking.logEvent(requireContext(), "qibla_type_compass_next_click")
            setThemeCompass(true)
        }
    }

    /**
     * Reads the saved vibrate flag, defaulting to true, and shows the matching icon; called again
     * in onResume.
     */
    private fun getVibrate() {
        isVibrate = SharedPreUtils.getInstance().getBoolean("IS_VIBRATE", true)
        if (isVibrate) {
            Glide.with(requireContext())
                .load(ContextCompat.getDrawable(requireContext(), R.drawable.ic_compass_vibrate_s))
                .into(binding.ivVibrate)
        } else {
            Glide.with(requireContext())
                .load(ContextCompat.getDrawable(requireContext(), R.drawable.ic_compass_vibrate_sn))
                .into(binding.ivVibrate)
        }
    }

    /**
     * The vibrate flag and theme list are set before initCompass starts the location lookup.
     */
    override fun initView() {
        super.initView()
        getVibrate()
        addListCompass()
        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        initCompass()
    }

    /**
     * Gets the sensor service and location client, then starts the one-off location lookup that
     * supplies the bearing and declination.
     */
    @SuppressLint("MissingPermission")
    private fun initCompass() {
        mSensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        mSensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        getLastKnownLocation()
    }

    /**
     * Opens the activity only when the host is MainActivity; otherwise the tap does nothing.
     */
    private fun onReloadAds(actClass: Class<*>, bundle: Bundle?) {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).startNextActivity(actClass, bundle)
        }
    }

    /**
     * Computes the bearing and declination and sets a window around the bearing, then turns the
     * needle to it over one second.
     */
    private fun setLocationQibla(currentLatitude: Double, currentLongitude:Double) {
        val startPoint = Location("makkah")
        startPoint.latitude = 21.3891
        startPoint.longitude = 39.8579
        val endPoint = Location("Currentatlong")
        endPoint.latitude = currentLatitude
        endPoint.longitude = currentLongitude
        // Location.bearingTo returns degrees east of true north in -180..180.
        bearingTo = endPoint.bearingTo(startPoint)
        declination = GeomagneticField(currentLatitude.toFloat(), currentLongitude.toFloat(), 0f, System.currentTimeMillis()).declination
        // Moves negative bearings into 0..360, for example -45 becomes 315 and 0 becomes 360.
        if (bearingTo <= 0) bearingTo += 360
        // toInt truncates, so a bearing of 315.7 gives a window of 314..316.
        startPosition = bearingTo.toInt() - 1
        endPosition = bearingTo.toInt() + 1
        val animator = ObjectAnimator.ofFloat(binding.ivKim, "rotation", bearingTo)
        animator.duration = 1000
        animator.start()
    }

    /**
     * Steps the theme index with wraparound: next from 3 gives 0, back from 0 gives 3.
     */
    private fun setThemeCompass(isNext: Boolean) {
        if (isNext) {
            pos = if (pos == 3) 0 else ++pos
        } else {
            pos = if (pos == 0) 3 else --pos
        }
        // Theme 3 hides the indicator while the heading is outside the window, so other themes
        // make it visible again.
        if (pos != 3) {
            binding.ivCompassRight.visible()
        }
        binding.ivCompassRight.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                listCompass[pos].ivCompassRight
            )
        )
        binding.ivCompass.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                listCompass[pos].ivCompass
            )
        )
        binding.ivKim.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                listCompass[pos].ivKim
            )
        )
    }

    /**
     * Flips the flag, swaps the icon, and saves the new value under the same key that getVibrate
     * reads.
     */
    private fun setVibrate() {
        isVibrate = !isVibrate
        if (isVibrate) {
            Glide.with(requireContext())
                .load(ContextCompat.getDrawable(requireContext(), R.drawable.ic_compass_vibrate_s))
                .into(binding.ivVibrate)
        } else {
            Glide.with(requireContext())
                .load(ContextCompat.getDrawable(requireContext(), R.drawable.ic_compass_vibrate_sn))
                .into(binding.ivVibrate)
        }
        SharedPreUtils.getInstance().setBoolean("IS_VIBRATE", isVibrate)
    }

    /**
     * The dialog's action opens this app's system settings page so the camera permission can be
     * granted there.
     */
    private fun showDialogCamera() {
        PermissionCameraDialog(requireContext()) {
            // App-resume handling is turned off for MainActivity before leaving to settings.
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(MainActivity::class.java)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts(
                "package", requireContext().packageName, null
            )
            intent.data = uri
            startActivity(intent)
        }.show()
    }

    /**
     * Shows the calibration dialog whenever the magnetometer reports unreliable accuracy, until it
     * has been acknowledged once.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (sensor!!.type == Sensor.TYPE_MAGNETIC_FIELD) {
            if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE && !isGotIt) {
                CalibrateSensorDialog(
                    requireContext(),
                    false
                ) {
                    isGotIt = true
                }.show()
            }
        }
    }

    /**
     * Both sensors use the game rate, and nothing is registered while mSensorManager is still
     * null; onPause unregisters both.
     */
    override fun onResume() {
        super.onResume()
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
        // Reloads the vibrate flag so a change saved elsewhere shows here on return.
        getVibrate()
    }

    override fun onPause() {
        super.onPause()
        mSensorManager?.unregisterListener(this)
    }

    /**
     * Turns each sensor event into a heading, then rotates the dial and updates the window
     * indicator.
     */
    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // When stored window bounds differ from the current ones, they replace them and the needle
        // turns to their midpoint.
        if (SharedPreUtils.getInstance()
                .getInt("startPosition", startPosition) != startPosition || SharedPreUtils.getInstance()
                .getInt("endPosition", endPosition) != endPosition
        ) {
            startPosition =
                SharedPreUtils.getInstance().getInt("startPosition", startPosition)
            endPosition = SharedPreUtils.getInstance().getInt("endPosition", endPosition)
            // Integer division rounds down: 314 and 316 give 315, while 313 and 316 give 314.
            val midRotateDegree = (startPosition + endPosition) / 2
            val animator = ObjectAnimator.ofFloat(binding.ivKim, "rotation", midRotateDegree.toFloat())
            animator.duration = 1000
            animator.start()
        }
        when (sensorEvent.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // Each reading adds 3% and the stored value keeps 97%; from 0, a reading of 10
                // gives 0.3.
                this.mGravity[0] = this.mGravity[0] * 0.97f + (1 - 0.97f) * sensorEvent.values[0]
                this.mGravity[1] = this.mGravity[1] * 0.97f + (1 - 0.97f) * sensorEvent.values[1]
                this.mGravity[2] = this.mGravity[2] * 0.97f + (1 - 0.97f) * sensorEvent.values[2]
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                // The same 0.97 low-pass filter as for the accelerometer, applied to the magnetic
                // vector.
                this.mGeomagnetic[0] = this.mGeomagnetic[0] * 0.97f + (1 - 0.97f) * sensorEvent.values[0]
                this.mGeomagnetic[1] = this.mGeomagnetic[1] * 0.97f + (1 - 0.97f) * sensorEvent.values[1]
                this.mGeomagnetic[2] = this.mGeomagnetic[2] * 0.97f + (1 - 0.97f) * sensorEvent.values[2]
                val x = sensorEvent.values[0].toDouble()
                if (!java.lang.Double.isNaN(x) && !java.lang.Double.isInfinite(x)) {
                    val y = sensorEvent.values[1].toDouble()
                    if (!java.lang.Double.isNaN(y) && !java.lang.Double.isInfinite(y)) {
                        val z = sensorEvent.values[2].toDouble()
                        if (!java.lang.Double.isNaN(z) && !java.lang.Double.isInfinite(z)) {
                        }
                    }
                }
            }

            // Ambient temperature events are ignored.
            Sensor.TYPE_AMBIENT_TEMPERATURE -> {}

            else -> {
                // For any other sensor type, values[0] is taken as an azimuth in degrees and
                // compared with the window directly.
                val azimuthInDegrees = sensorEvent.values[0]
                binding.tvCoordinates.text = textNumber(azimuthInDegrees.toInt())
                // Unlike the filtered path below, this check does not wrap past 0 or 360.
                if (azimuthInDegrees >= startPosition && azimuthInDegrees <= endPosition) {
                    // Vibrates for 150 ms only on the first event inside the window, and only when
                    // vibration is on.
                    if (isVibrate && isVibrating) {
                        isVibrating = false
                        vibrator!!.vibrate(150)
                    }
                    binding.ivCompassRight.visible()
                    binding.ivCompassRight.setColorFilter(Color.parseColor("#30FF0F"), PorterDuff.Mode.SRC_IN)
                } else {
                    // Re-arms vibration for the next entry into the window.
                    isVibrating = true
                    binding.ivCompassRight.setColorFilter(Color.parseColor("#226C00"), PorterDuff.Mode.SRC_IN)
                    if (pos == 3) {
                        binding.ivCompassRight.inVisible()
                    }
                }
            }
        }
        if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = sensorEvent.values
        }
        if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = sensorEvent.values
        }
        val rotationMatrix = FloatArray(9)
        val inclinationMatrix = FloatArray(9)
        val orientationVals = FloatArray(3)

        // Uses the filtered vectors and returns false when they cannot give an orientation, such
        // as while both are still near zero; the frame is then skipped.
        val success = SensorManager.getRotationMatrix(
            rotationMatrix,
            inclinationMatrix,
            mGravity,
            mGeomagnetic
        )

        if (success) {
            SensorManager.getOrientation(rotationMatrix, orientationVals)
            // This converts radians to degrees, since 6.28318 is about 2π. getOrientation puts the
            // azimuth in -π..π, so this yields -180..180, and the declination turns it from
            // magnetic to true north, as bearingTo is.
            orientationVals[0] = orientationVals[0] * 360 / 6.28318f + declination
            toDegrees = smoothDegrees(orientationVals[0], toDegrees)
            // Kept within -180..180, where the wrap check in smoothDegrees expects it; the dial's
            // start angle moves by the same turn, so it does not spin.
            if (toDegrees > 180) { toDegrees -= 360; fromDegrees += 360 } else if (toDegrees < -180) { toDegrees += 360; fromDegrees -= 360 }
            // 360 is added and the result reduced to 0..359: -90 gives 270, -171.4 gives 189.
            val degree = Math.round(toDegrees + 360) % 360

            binding.tvCoordinates.text = "$degree° ${textNumber(degree)}"
            // A window that reaches past 0 or 360 takes the heading a turn away too.
            if (listOf(degree - 360, degree, degree + 360).any { it in startPosition..endPosition }) {
                if (isVibrate && isVibrating) {
                    isVibrating = false
                    vibrator!!.vibrate(150)
                }
                binding.ivCompassRight.visible()
                binding.ivCompassRight.setColorFilter(Color.parseColor("#30FF0F"), PorterDuff.Mode.SRC_IN)
            } else {
                isVibrating = true
                binding.ivCompassRight.setColorFilter(Color.parseColor("#226C00"), PorterDuff.Mode.SRC_IN)
                if (pos == 3) {
                    binding.ivCompassRight.inVisible()
                }
            }

            // The dial turns opposite to the heading around its centre, so its north mark stays
            // toward true north.
            val rotateAnimation = RotateAnimation(fromDegrees, -toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            // Keeps the dial at the final angle after the animation ends instead of snapping back.
            rotateAnimation.fillAfter = true
            if (isRotate) {
                binding.rlCompass.startAnimation(rotateAnimation)
            } else {
                binding.rlCompass.clearAnimation()
            }
            // Stores the end angle so the next animation starts from where this one stopped.
            fromDegrees = -toDegrees
        }
    }

    // Low-pass filter on the azimuth; large jumps are treated as crossing the ±180° wrap.
    private fun smoothDegrees(newAngle: Float, oldAngle: Float): Float {
        // Normal case: moves 5% of the way, so an old value of 0 and a new value of 10 give 0.5.
        return if (abs(newAngle - oldAngle) <= 150) {
            oldAngle + 0.05f * (newAngle - oldAngle)
        } else {
            // Across the wrap, an old value of 170 and a new value of -170 give 171, and an old
            // value of -170 and a new value of 170 give -171; the wrap check in onSensorChanged
            // then brings the result back into range.
            if (newAngle > 0) {
                oldAngle - 0.05f * (oldAngle + (180) + (180 - newAngle))
            } else {
                oldAngle + 0.05f * (newAngle + (180) + (180 - oldAngle))
            }
        }
    }

    /**
     * Maps a degree value to one of eight compass labels.
     */
    private fun textNumber(azimuth: Int): String {
        var cardinalDirection: String = ""

        // Values of 15 or less, 345 or more, or negative all give N; for example 90 gives E and
        // 200 gives SW.
        if (azimuth > 15 && azimuth < 345) {
            when {
                azimuth <= 75 -> {
                    cardinalDirection = "NE"
                }

                azimuth <= 105 -> {
                    cardinalDirection = "E"
                }

                azimuth <= 165 -> {
                    cardinalDirection = "SE"
                }

                azimuth <= 195 -> {
                    cardinalDirection = "S"
                }

                azimuth <= 255 -> {
                    cardinalDirection = "SW"
                }

                azimuth <= 285 -> {
                    cardinalDirection = "W"
                }

                else -> {
                    cardinalDirection = "NW"
                }
            }
        } else {
            cardinalDirection = "N"
        }
        return cardinalDirection
    }

    /**
     * Uses only the cached last fix, with no fresh location request, so the bearing and
     * declination stay at 0 when it is null.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation() {
        val locationTask: Task<Location> = fusedLocationClient.lastLocation

        locationTask.addOnSuccessListener { location ->
            // A fix that arrives after the page has gone is dropped.
            if (!isAdded) return@addOnSuccessListener
            // A null fix shows a message and leaves the bearing unset.
            if (location != null) {
                val currentLatitude = location.latitude
                val currentLongitude = location.longitude
                setLocationQibla(currentLatitude, currentLongitude)
            } else {
                Toast.makeText(
                    requireContext(), getString(R.string.cannot_find_location), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
