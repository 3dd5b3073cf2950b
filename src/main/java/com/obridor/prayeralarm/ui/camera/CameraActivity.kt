/*
 * Shows the back camera preview under a compass dial that turns with the device's heading, and
 * points a needle at the Qibla bearing computed from the device's location. Start-up loads the
 * vibration setting and the four dial themes, gets a location (asking for permission first if
 * needed) and binds the camera. The location sets the bearing, the magnetic declination and a
 * window one degree either side of the bearing. Sensor readings registered in onResume are
 * filtered into a true-north heading that rotates the dial and, inside the window, tints the
 * marker and vibrates once. Listeners are added in onResume and removed in onPause.
 */
package com.obridor.prayeralarm.ui.camera

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Build
import android.os.Vibrator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseActivity
import com.obridor.prayeralarm.base.inVisible
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.data.model.QiblaCompassModel
import com.obridor.prayeralarm.databinding.ActivityCameraBinding
import com.obridor.prayeralarm.dialog.calibrate_sensor.CalibrateSensorDialog
import com.obridor.prayeralarm.dialog.no_sensor_compass.NoSensorCompassDialog
import com.obridor.prayeralarm.ui.compass_accuracy.CompassAccuracyActivity
import com.obridor.prayeralarm.util.SharedPreUtils
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture

/**
 * Acts as its own SensorEventListener, so the sensor registrations in onResume and onPause pass
 * this activity.
 */
class CameraActivity : BaseActivity<ActivityCameraBinding>(ActivityCameraBinding::inflate),
    SensorEventListener {

    private var sensor: Sensor? = null
    private var mSensorManager: SensorManager? = null

    /**
     * Bearing from the device to the Makkah point, in degrees east of true north. setLocationQibla
     * moves it into 0..360, with 0 becoming 360.
     */
    private var bearingTo = 0f
    /**
     * Start angle for the next dial RotateAnimation. It is the negated heading from the previous
     * event, so each animation starts where the last one stopped.
     */
    private var fromDegrees = 0f
    private var cameraSelector: CameraSelector? = null
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null

    /**
     * Lower and upper whole-degree ends of the window that counts as facing the Qibla. Both are 0
     * until a location arrives or a saved window is read.
     */
    private var startPosition = 0
    private var endPosition = 0
    /**
     * Smoothed true heading in degrees, kept within -180..180 between sensor events.
     */
    private var toDegrees = 0.0f
    /**
     * Degrees from magnetic to true north at the device's location, 0 until a location arrives.
     */
    private var declination = 0f
    /**
     * User setting for vibration, saved under "IS_VIBRATE" and true when nothing is saved.
     */
    private var isVibrate = true
    /**
     * Re-armed each time the heading leaves the window and cleared when it vibrates, so the device
     * vibrates once per entry rather than on every event inside.
     */
    private var isVibrating = true
    private var vibrator: Vibrator? = null

    private var accelerometerValues: FloatArray? = null
    private var magneticValues: FloatArray? = null
    /**
     * Low-pass filtered magnetometer and accelerometer vectors. Both start at zero and are fed to
     * getRotationMatrix.
     */
    private val mGeomagnetic = FloatArray(3)
    private val mGravity = FloatArray(3)
    private var isRotate: Boolean = true

    /**
     * Set by the calibration dialog's callback. Once it is set, no further calibration dialogs are
     * shown.
     */
    private var isGotIt: Boolean = false

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Index into listCompass of the dial theme shown, from 0 to 3.
     */
    private var pos = 0
    private val locationRequestCode = 1000
    private var listCompass = arrayListOf<QiblaCompassModel>()

    override fun bindView() {
        super.bindView()
        binding.ivBack.tap {
            onBack()
        }
        binding.ivIn4.tap {
            startNextActivity(CompassAccuracyActivity::class.java, null)
        }
        binding.ivVibrate.tap {
            setVibrate()
        }
        binding.ivLeft.tap {
            setThemeCompass(false)
        }
        binding.ivRight.tap {
            setThemeCompass(true)
        }
    }

    /**
     * Checks for a magnetometer before anything else. When there is none, the dialog is shown but
     * set-up still goes on.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        super.initView()
        getVibrate()
        addListCompass()
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        val manager = getSystemService(SENSOR_SERVICE) as SensorManager
        if (manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            NoSensorCompassDialog(this).show()
        }
        initCompass()
        startCameraBack()
    }

    /**
     * Builds the four themes in pos order, each holding drawables for ivCompassRight, ivCompass
     * and ivKim. setThemeCompass wraps at 0 and 3, so it relies on exactly four entries.
     */
    private fun addListCompass() {
        listCompass.add(QiblaCompassModel(R.drawable.iv_compass_right_0,R.drawable.iv_compass_camera_0,R.drawable.iv_kim_0))
        listCompass.add(QiblaCompassModel(R.drawable.iv_compass_right_0,R.drawable.iv_compass_camera_1,R.drawable.iv_kim_1))
        listCompass.add(QiblaCompassModel(R.drawable.iv_compass_right_0,R.drawable.iv_compass_camera_2,R.drawable.iv_kim_2))
        listCompass.add(QiblaCompassModel(R.drawable.iv_compass_right_1,R.drawable.iv_compass_camera_3,R.drawable.iv_kim_3))
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getLastKnownLocation() {
        // Asks for both location permissions only when neither one is granted. The fix is then
        // read again from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ), locationRequestCode
            )
        } else {
            val lastLocation: Task<Location> = fusedLocationClient.lastLocation
            // A null last location, which can happen when the provider has none cached, only shows
            // a message, so the bearing and declination stay at 0.
            lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    val lat = location.latitude
                    val long = location.longitude
                    setLocationQibla(lat, long)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.cannot_find_location),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Sets the vibrate icon to match the saved setting. It runs at start-up and again in onResume.
     */
    private fun getVibrate() {
        isVibrate = SharedPreUtils.getInstance().getBoolean("IS_VIBRATE", true)
        if (isVibrate){
            Glide.with(this)
                .load(ContextCompat.getDrawable(this, R.drawable.ic_compass_vibrate_s_1))
                .into(binding.ivVibrate)
        }else{
            Glide.with(this)
                .load(ContextCompat.getDrawable(this, R.drawable.ic_compass_vibrate_sn_1))
                .into(binding.ivVibrate)
        }
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.M)
    private fun initCompass() {
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        getLastKnownLocation()
    }

    /**
     * Turns a device position into the Qibla bearing, the declination at that position and the
     * bearing window, then animates the needle to the bearing.
     */
    private fun setLocationQibla(currentLatitude: Double, currentLongitude: Double) {
        val destinationLoc = Location("makkah")
        destinationLoc.latitude = 21.3891
        destinationLoc.longitude = 39.8579
        // setting destination lat and long to location object

        val locationA = Location("Currentatlong")
        locationA.latitude = currentLatitude
        locationA.longitude = currentLongitude

        // Location.bearingTo gives the initial great-circle bearing in degrees within -180..180.
        bearingTo = locationA.bearingTo(destinationLoc)
        // Uses sea-level altitude and the current time. The result is added to each magnetic
        // azimuth in onSensorChanged.
        declination = GeomagneticField(currentLatitude.toFloat(), currentLongitude.toFloat(), 0f, System.currentTimeMillis()).declination

        // direction in degrees
        if (bearingTo <= 0) {
        bearingTo += 360
        }

        // Builds the window from the whole-degree part of the bearing. For example, a bearing of
        // 118.7 gives 117..119, and a bearing of 359.5 gives 358..360.
        startPosition = bearingTo.toInt() - 1
        endPosition = bearingTo.toInt() + 1
        val objectAnimator = ObjectAnimator.ofFloat(binding.ivKim, "rotation", bearingTo)
        objectAnimator.duration = 1000
        objectAnimator.start()
    }

    /**
     * Steps pos forward or back with wrap-around: forward from 3 goes to 0, and back from 0 goes
     * to 3. It then swaps all three drawables.
     */
    private fun setThemeCompass(isNext: Boolean) {
        if (isNext){
            pos = if (pos == 3) {
                0
            } else {
                pos + 1
            }
        }else{
            pos = if (pos == 0) {
                3
            } else {
                pos - 1
            }
        }
        // Theme 3 hides the marker while the heading is outside the window. Leaving that theme
        // shows it again here, so it is not left hidden.
        if (pos != 3){
            visible(binding.ivCompassRight)
        }
        binding.ivCompassRight.setImageDrawable(ContextCompat.getDrawable(this, listCompass[pos].ivCompassRight))
        binding.ivCompass.setImageDrawable(ContextCompat.getDrawable(this, listCompass[pos].ivCompass))
        binding.ivKim.setImageDrawable(ContextCompat.getDrawable(this, listCompass[pos].ivKim))
    }

    /**
     * Flips the setting, updates the icon and saves it. onSensorChanged reads the saved value on
     * every event.
     */
    private fun setVibrate(){
        isVibrate = !isVibrate
        if (isVibrate){
            Glide.with(this)
                .load(ContextCompat.getDrawable(this, R.drawable.ic_compass_vibrate_s_1))
                .into(binding.ivVibrate)
        }else{
            Glide.with(this)
                .load(ContextCompat.getDrawable(this, R.drawable.ic_compass_vibrate_sn_1))
                .into(binding.ivVibrate)
        }
        SharedPreUtils.getInstance().setBoolean("IS_VIBRATE", isVibrate)
    }

    /**
     * Binds a preview and an image capture use case for the back lens to this activity's lifecycle
     * once the provider future completes on the main thread.
     */
    private fun startCameraBack() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture!!.addListener(
            Runnable {
                try {
                    cameraProvider = cameraProviderFuture!!.get()
                    preview = Preview.Builder().build()
                    cameraSelector = CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()

                    preview!!.setSurfaceProvider(binding.cameraView.surfaceProvider)

                    // Clears any use cases bound earlier before binding again. Any exception
                    // during binding is caught and ignored, and the screen then has no preview.
                    cameraProvider!!.unbindAll()

                    imageCapture = ImageCapture.Builder().build()
                    cameraProvider!!.bindToLifecycle(
                        this,
                        cameraSelector!!,
                        preview,
                        imageCapture
                    )
                } catch (e: Exception) {
                }
            },
            ContextCompat.getMainExecutor(this)
        )
    }

    /**
     * Shows the calibration dialog for each unreliable magnetometer accuracy report until the
     * dialog's callback sets isGotIt.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (sensor!!.type == Sensor.TYPE_MAGNETIC_FIELD) {
            if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE && !isGotIt) {
                CalibrateSensorDialog(this, false) {
                    isGotIt = true
                }.show()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the use cases bound in startCameraBack.
        cameraProvider?.unbindAll()
    }

    // Reads the fix once the location permission asked for in getLastKnownLocation is granted.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationRequestCode && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) getLastKnownLocation()
    }
    override fun onPause() {
        super.onPause()
        mSensorManager?.unregisterListener(this)
    }

    /**
     * Both sensors report at game rate. This pairs with the unregister in onPause. The icon is
     * refreshed in case the saved setting changed while the activity was paused.
     */
    override fun onResume() {
        super.onResume()
        mSensorManager?.run {
            registerListener(
                this@CameraActivity, getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME
            )
            registerListener(
                this@CameraActivity, getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME
            )
        }
        getVibrate()
    }

    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Re-reads the vibration setting on each event, so a change saved by setVibrate takes
        // effect at once.
        isVibrate = SharedPreUtils.getInstance().getBoolean("IS_VIBRATE", true)
        // Saved "startPosition" and "endPosition" values replace the window when they differ from
        // the fields, and the needle turns to their midpoint. For example, 10 and 14 give 12. With
        // nothing saved, getInt returns the field itself, so nothing changes.
        if (SharedPreUtils.getInstance()
                .getInt("startPosition", startPosition) != startPosition ||
            SharedPreUtils.getInstance().getInt("endPosition", endPosition) != endPosition)
        {
            startPosition =
                SharedPreUtils.getInstance().getInt("startPosition", startPosition)
            endPosition =
                SharedPreUtils.getInstance().getInt("endPosition", endPosition)
            val mid = (startPosition + endPosition) / 2

            val objectAnimator = ObjectAnimator.ofFloat(binding.ivKim,"rotation",mid.toFloat())
            objectAnimator.duration = 1000
            objectAnimator.start()
        }

        when (sensorEvent.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // Each new reading contributes 3%. For example, starting from 0, a reading of 9.8
                // moves the filtered value to 0.294, so the heading settles over many events.
                val alpha = 0.97f
                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * sensorEvent.values[0]
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * sensorEvent.values[1]
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * sensorEvent.values[2]
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                val alpha = 0.97f
                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * sensorEvent.values[0]
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * sensorEvent.values[1]
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * sensorEvent.values[2]
            }
            Sensor.TYPE_AMBIENT_TEMPERATURE -> {
            }
            else -> {
                val azimuthDegrees = sensorEvent.values[0]
                binding.tvCoordinates.text = textNumber(azimuthDegrees.toInt())
                if (azimuthDegrees < startPosition || azimuthDegrees > endPosition) {
                    isVibrating = true
                    binding.ivCompassRight.setColorFilter(
                        Color.parseColor("#FFFFFF"),
                        PorterDuff.Mode.SRC_IN
                    )
                    if (pos == 3) {
                        inVisible(binding.ivCompassRight)
                    }
                } else {
                    if (isVibrate && isVibrating) {
                        isVibrating = false
                        vibrator!!.vibrate(150)
                    }
                    visible(binding.ivCompassRight)
                    binding.ivCompassRight.setColorFilter(
                        Color.parseColor("#30FF0F"),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }

        if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = sensorEvent.values
        }
        if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = sensorEvent.values
        }
        val rotate = FloatArray(9)
        val inclination = FloatArray(9)
        // Builds the device rotation from the filtered vectors. It fails, for example, while the
        // filtered gravity is still near zero, and then the dial and marker are left as they are
        // for this event.
        val success = SensorManager.getRotationMatrix(
            rotate,
            inclination,
            mGravity,
            mGeomagnetic
        )
        if (success) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotate, orientation)
            // getOrientation gives the azimuth in radians; dividing by 6.28318 (about 2π) and
            // multiplying by 360 converts it to degrees, and the declination turns it from
            // magnetic to true north, as bearingTo is.
            toDegrees = smoothAngle(
                orientation[0] * 360.0f / 6.28318f + declination,
                toDegrees
            )
            // Kept within -180..180, where smoothAngle's wrap check expects it; the dial's start
            // angle moves by the same turn, so it does not spin.
            if (toDegrees > 180) { toDegrees -= 360; fromDegrees += 360 } else if (toDegrees < -180) { toDegrees += 360; fromDegrees -= 360 }
            // Maps the heading to a whole degree in 0..359. For example, -90.4 becomes
            // round(269.6) = 270, and 180 becomes 540 % 360 = 180.
            val angle = Math.round(360 + toDegrees) % 360
            binding.tvCoordinates.text = "$angle° ${textNumber(angle)}"
            // A window that reaches past 0 or 360 takes the heading a turn away too.
            if (listOf(angle - 360, angle, angle + 360).none { it in startPosition..endPosition }) {
                isVibrating = true
                binding.ivCompassRight.setColorFilter(
                    Color.parseColor("#FFFFFF"),
                    PorterDuff.Mode.SRC_IN
                )
                if (pos == 3) {
                    inVisible(binding.ivCompassRight)
                }
            } else {
                // Vibrates for 150 ms only on the first event inside the window after being
                // outside it, and only when the setting is on.
                if (isVibrate && isVibrating) {
                    isVibrating = false
                    vibrator!!.vibrate(150)
                }
                visible(binding.ivCompassRight)
                binding.ivCompassRight.setColorFilter(
                    Color.parseColor("#30FF0F"),
                    PorterDuff.Mode.SRC_IN
                )
            }
            // Turns the dial about its own centre by the negated heading, so its north mark keeps
            // pointing north as the device turns. fillAfter keeps the final angle between events.
            val rotateAnimation = RotateAnimation(
                fromDegrees,
                (-toDegrees),
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnimation.fillAfter = true
            if (isRotate) {
                binding.rlCompass.startAnimation(rotateAnimation)
            } else {
                binding.rlCompass.clearAnimation()
            }
            fromDegrees = (-toDegrees)
        }
    }

    // Moves the current heading 5% towards the new angle, taking the wrap-around at ±180° into account
    private fun smoothAngle(angle: Float, toDegrees: Float): Float {
        // Half a turn in degrees; the azimuth from getOrientation lies in -180..180.
        val halfTurn = 180.0f
        // A gap over 150° is treated as a wrap across ±180°. For example, from 170 toward -170
        // gives 170 + (10 + 10) * 0.05 = 171 rather than moving back through 0. The result can
        // pass 180, and the caller brings it back.
        return if (Math.abs(angle - toDegrees) > 150.0) {
            // The first branch handles the gap from a negative heading to a positive target. For
            // example, from -170 toward 170 it gives -170 - (-170 + 180 + 10) * 0.05 = -171,
            // moving past -180, and the caller wraps that result.
            if (angle > 0) toDegrees - (toDegrees + halfTurn + (halfTurn - angle)) * 0.05f else toDegrees + (angle + halfTurn + (halfTurn - toDegrees)) * 0.05f
        } else {
            // Within 150°, this moves 5% of the gap. For example, from 10 toward 30 it gives 11.
            toDegrees + (angle - toDegrees) * 0.05f
        }
    }

    /**
     * Turns a heading in degrees into a compass label. Values up to 15 and from 345, and any value
     * outside 0..359, give "N". Inside that range the thresholds give, for example, 16 to 75 as
     * "NE", 100 as "E" and 300 as "NW".
     */
    private fun textNumber(i: Int) : String{
        return if (i > 15 && i < 345){
            when {
                i <= 75 -> "NE"
                i <= 105 -> "E"
                i <= 165 -> "SE"
                i <= 195 -> "S"
                i <= 255 -> "SW"
                i <= 285 -> "W"
                else -> "NW"
            }
        } else {
            "N"
        }
    }
}
