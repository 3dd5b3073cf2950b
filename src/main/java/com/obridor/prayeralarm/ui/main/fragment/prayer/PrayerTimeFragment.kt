/*
 * Shows one day's prayer times from a stored alarm list, fetches fresh times and a Hijri date for
 * the saved coordinates, and runs a live countdown in the header, with interstitial and native ads
 * around the screen. initView loads the settings, the database rows into listPrayer, the adapter
 * and the coordinates. onResume reloads the rows, resets the day to today and calls
 * callApiCalendar, which writes the fetched times back into the database and starts a countdown.
 * Two timers alternate: setNextPrayer counts down to the next entry through getRealTime, which
 * sets pos, and on finishing hands over to setHasBeen, whose getHasBeenTime reads pos. The arrow
 * buttons move current_date and show that day's times through callApiCalendarNextDay, without
 * writing to the database or restarting the countdown.
 */
package com.obridor.prayeralarm.ui.main.fragment.prayer

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.ads.ConstantIdAds
import com.obridor.prayeralarm.ads.ConstantRemote
import com.obridor.prayeralarm.ads.IsNetWork
import com.obridor.prayeralarm.ads.TimeIntervalUtils
import com.obridor.prayeralarm.base.BaseFragment
import com.obridor.prayeralarm.base.gone
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.base.tapNoHandle
import com.obridor.prayeralarm.base.visible
import com.obridor.prayeralarm.call_api.api.CallApiObject
import com.obridor.prayeralarm.call_api.model.calendar.PrayerDateResponse
import com.obridor.prayeralarm.data.database.AlarmModel
import com.obridor.prayeralarm.data.database.MyAppDatabase
import com.obridor.prayeralarm.databinding.FragmentPrayerTimeBinding
import com.obridor.prayeralarm.ui.main.MainActivity
import com.obridor.prayeralarm.ui.prayer.PrayerActivity
import com.obridor.prayeralarm.ui.prayer_setting.PrayerSettingsActivity
import com.obridor.prayeralarm.util.EventTracking
import com.obridor.prayeralarm.util.SharedPreUtils
import com.obridor.prayeralarm.util.Utils
import com.ads.sapp.admob.Admob
import com.ads.sapp.ads.CommonAd
import com.ads.sapp.ads.CommonAdCallback
import com.ads.sapp.funtion.AdCallback
import com.ads.sapp.util.CheckAds
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PrayerTimeFragment : BaseFragment<FragmentPrayerTimeBinding>() {
    /**
     * Request code sent with the location permission request in getLastKnownLocation.
     */
    private val locationRequestCode = 1000
    /**
     * Set in initView, and again in onResume when still null. Every use dereferences it with !!,
     * so it must be set before any fetch result or tap reaches it.
     */
    private var myAppDatabase: MyAppDatabase? = null
    /**
     * Rows read from the alarm table, in the order the DAO returns them. getRealTime and
     * getHasBeenTime read indexes 0 to 5 by position, so the countdown needs at least six rows.
     * The name matching in the fetch callbacks gives any row not named Fajr, Sunrise, Dhuhr, Asr
     * or Maghrib the Isha time.
     */
    private val listPrayer = arrayListOf<AlarmModel>()

    /**
     * Calculation method and Asr setting are sent with every timings request. initView and
     * onResume reread them from preferences, with defaults of 2 and 0.
     */
    private var method = 0
    private var asr_time = 0
    private var adjust = 0
    /**
     * Index of the entry the countdown works with. getRealTime sets it to 0..5 for the next entry,
     * or to 6 once the sixth has passed, and getHasBeenTime reads it when the next-prayer timer
     * finishes.
     */
    private var pos = 0

    /**
     * A pair of 0.0 values is read as no known location, which stops callApiCalendar before it
     * fetches.
     */
    private var valueLatitude = 0.0
    private var valueLongitude = 0.0

    /**
     * setNextPrayer and setHasBeen each cancel their own timer before replacing it, and each hands
     * over to the other on finishing. onStop cancels both.
     */
    private var countDownNP: CountDownTimer? = null
    private var countDownHB: CountDownTimer? = null

    /**
     * Created in initView. onResume and the fetch callbacks dereference it with !!.
     */
    private var prayerTimeAdapter: PrayerTimeAdapter? = null
    /**
     * Chooses which countdown callApiCalendar restarts. The next-prayer timer sets it true when it
     * finishes, and the has-been timer sets it false.
     */
    var isHasBeen = false

    /**
     * Form of every date sent to the timings request and compared against now_date, for example
     * "01-03-2024". With no locale argument it formats in the default locale.
     */
    @SuppressLint("NewApi", "SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy")

    /**
     * Long form shown in tvDate, such as "Friday, March 01, 2024" under an English default locale.
     */
    private val dayFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy")

    /**
     * current_date moves with the arrows and returns to today on each resume. now_date stays at
     * the day of initView and is only compared to decide whether viewCurrentDate shows.
     */
    private var current_date = ""
    /**
     * Label for current_date in dayFormat. updateDateOffset keeps the two in step.
     */
    private var current_day = ""
    private var now_date = ""
    /**
     * The day being shown. initView and onResume set it to now, and updateDateOffset moves it,
     * with Calendar.add carrying over month and year ends.
     */
    private var calendar: Calendar? = null
    /**
     * False while a native ad request is pending, and true once it has loaded, failed or been
     * skipped. onResume starts a new request only when this is true, so a request in flight is not
     * repeated.
     */
    private var isNativeLoading = false

    /**
     * Fetches the timings for the given date only to read their Hijri part, and writes the day,
     * month name, year and era abbreviation into tvTime. Callers pass the date through
     * getDateByAdjust, so the user's adjustment can shift the Hijri day. With no connection
     * nothing is requested, and tvTime keeps its previous text.
     */
    private fun callApiByHijriDate(date: String) {
        Log.e("date",  "date: $date")

        if (IsNetWork.haveNetworkConnection(requireContext())) {
            val result = CallApiObject.call_api.getPrayerTimings(
                date,
                valueLatitude,
                valueLongitude,
                method,
                asr_time
            )

            // The request runs on the IO scheduler and its result arrives on the main thread,
            // which the binding writes need.
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<PrayerDateResponse> {
                    override fun onSubscribe(d: Disposable) {
                    }
                    @SuppressLint("SetTextI18n")
                    override fun onNext(prayerTimesResponse: PrayerDateResponse) {
                        // A response without data, or an error, leaves tvTime as it was.
                        if (prayerTimesResponse.data != null) {
                            val data = prayerTimesResponse.data!!
                            val day = data.dateInfo.hijri.day
                            val month = data.dateInfo.hijri.month.en
                            val year = data.dateInfo.hijri.year
                            val time = data.dateInfo.hijri.designation.abbreviated
                            binding.tvTime.text = "$day, $month, $year $time"
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * Fetches the times for current_date and writes each stored alarm back with the new time and a
     * reminder recomputed from posReminder. It then reloads the list from the database and
     * restarts the countdown. The response must carry data. Until a location is known nothing is
     * fetched, so no times for 0,0 reach the alarms.
     */
    @SuppressLint("SimpleDateFormat")
    private fun callApiCalendar() {
        // The label is set before the location check, so the date shows even when nothing is
        // fetched.
        binding.tvDate.text = current_day
        if (valueLatitude == 0.0 && valueLongitude == 0.0) return

        val result = CallApiObject.call_api.getPrayerTimings(
            current_date,
            valueLatitude,
            valueLongitude,
            method,
            asr_time
        )

        result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PrayerDateResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                @SuppressLint("SetTextI18n")
                override fun onNext(prayerDateResponse: PrayerDateResponse) {
                    val data = prayerDateResponse.data!!
                    val prayerTimings = data.prayerTimings
                    // Each row takes the time whose field matches its name.
                    listPrayer.forEach { prayer ->
                        val timeCall = when (prayer.name) {
                            "Fajr" -> {
                                prayerTimings.fajr
                            }

                            "Sunrise" -> {
                                prayerTimings.sunrise
                            }

                            "Dhuhr" -> {
                                prayerTimings.dhuhr
                            }

                            "Asr" -> {
                                prayerTimings.asr
                            }

                            "Maghrib" -> {
                                prayerTimings.maghrib
                            }

                            else -> {
                                prayerTimings.isha
                            }
                        }
                        Log.e("prayer", "prayer ${prayer.id}: $timeCall")
                        // A copy of the row with only the time and reminder replaced; the id and
                        // every other field are kept. The reminder subtracts posReminder as
                        // minutes, so time "05:10" with 15 stores "04:55".
                        val value = AlarmModel(
                            prayer.id,
                            prayer.image,
                            prayer.name,
                            timeCall,
                            setTimeReminder(timeCall, prayer.posReminder),
                            prayer.posReminder,
                            prayer.sound,
                            prayer.posSound,
                            prayer.isAlarm,
                            prayer.isMute,
                            prayer.isActive
                        )

                        myAppDatabase!!.alarmDao().updateAlarm(value)
                    }
                    // The list is reloaded from the database rather than kept from the loop, so
                    // the screen shows what was stored.
                    listPrayer.clear()
                    listPrayer.addAll(myAppDatabase!!.alarmDao().getListAlarm())
                    prayerTimeAdapter!!.addListData(listPrayer)
                    // Restarts the countdown in its current mode from the fresh times.
                    // setNextPrayer and setHasBeen each cancel their previous timer first.
                    if (!isHasBeen) setNextPrayer() else setHasBeen()
                }

                // The stored times still drive the countdown, and the dialog tells of the failed
                // fetch.
                override fun onError(e: Throwable) {
                    showDialogNetwork()
                    if (!isHasBeen) setNextPrayer() else setHasBeen()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Shows the times for a browsed day. Each row keeps its stored reminder and every field but
     * the time, and the new rows replace listPrayer and go to the adapter. Nothing is written to
     * the database and no countdown is restarted. Unlike callApiCalendar, it does not check the
     * coordinates first.
     */
    @SuppressLint("SimpleDateFormat")
    private fun callApiCalendarNextDay() {
        binding.tvDate.text = current_day

        val result = CallApiObject.call_api.getPrayerTimings(
            current_date,
            valueLatitude,
            valueLongitude,
            method,
            asr_time
        )

        result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PrayerDateResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                @SuppressLint("SetTextI18n")
                override fun onNext(prayerDateResponse: PrayerDateResponse) {
                    val data = prayerDateResponse.data!!
                    val prayerTimings = data.prayerTimings

                    // Built separately and swapped in at the end, so listPrayer is not changed
                    // while it is being iterated.
                    val listAlarm = arrayListOf<AlarmModel>()

                    listPrayer.forEach { prayer ->
                        val timeCall = when (prayer.name) {
                            "Fajr" -> {
                                prayerTimings.fajr
                            }

                            "Sunrise" -> {
                                prayerTimings.sunrise
                            }

                            "Dhuhr" -> {
                                prayerTimings.dhuhr
                            }

                            "Asr" -> {
                                prayerTimings.asr
                            }

                            "Maghrib" -> {
                                prayerTimings.maghrib
                            }

                            else -> {
                                prayerTimings.isha
                            }
                        }
                        Log.e("prayer", "prayer ${prayer.id}: $timeCall")

                        listAlarm.add(
                            AlarmModel(
                                prayer.id,
                                prayer.image,
                                prayer.name,
                                timeCall,
                                prayer.reminder,
                                prayer.posReminder,
                                prayer.sound,
                                prayer.posSound,
                                prayer.isAlarm,
                                prayer.isMute,
                                prayer.isActive
                            )
                        )
                    }

                    // listPrayer now holds the browsed day's times until onResume reloads it from
                    // the database.
                    listPrayer.clear()
                    listPrayer.addAll(listAlarm)

                    prayerTimeAdapter!!.addListData(listPrayer)
                }

                // Errors are ignored, and the list and adapter are left unchanged.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * KEY_PS_ADJUST runs 0..4, and the default 2 means no shift. The others map to -2, -1, +1 and
     * +2 days. The shifted day rolls into the next or previous month, so "01-03-2024" with 1 gives
     * "29-02-2024".
     */
    private fun getDateByAdjust(date: String): String {
        val arrDate = date.split("-")
        var day = arrDate[0].toInt()
        val month = arrDate[1].toInt()
        val year = arrDate[2].toInt()

        // Read from preferences on each call, not from the adjust field.
        val adjust = SharedPreUtils.getInstance().getInt("KEY_PS_ADJUST", 2)

        // The value 2, and any value outside 0..4, leaves the day unchanged.
        when (adjust) {
            0 -> {
                day = day - 2
            }

            1 -> {
                day = day - 1
            }

            3 -> {
                day = day + 1
            }

            4 -> {
                day = day + 2
            }
        }

        // Calendar is lenient by default, so a day of 0 or 32 rolls into the neighbouring month
        // instead of failing. Taking dateFormat's time zone keeps the formatted day the one that
        // was set.
        val calendarAdjust = Calendar.getInstance(dateFormat.timeZone)
        // Calendar months are zero-based, hence month - 1.
        calendarAdjust.set(year, month - 1, day)
        return dateFormat.format(calendarAdjust.time)
    }

    /**
     * Returns the time left in the "has been" window after the entry at index pos. The window ends
     * four minutes past that entry's minute, and may end in the next hour.
     */
    @SuppressLint("SetTextI18n")
    private fun getHasBeenTime(): Long {
        // Current time of day as three colon-separated fields (hours, minutes and seconds), as the
        // splits below read it.
        val time = Utils.convertMillisToTime(System.currentTimeMillis())

        // Each stored time is "HH:mm", and appending ":00" gives it a seconds field. Six rows are
        // needed here.
        val timeZ1 = "${listPrayer[0].time}:00"
        val timeZ2 = "${listPrayer[1].time}:00"
        val timeZ3 = "${listPrayer[2].time}:00"
        val timeZ4 = "${listPrayer[3].time}:00"
        val timeZ5 = "${listPrayer[4].time}:00"
        val timeZ6 = "${listPrayer[5].time}:00"

        // Kept only when pos + 1 falls outside 1..7.
        var minute = 5

        // pos + 1 is 1..6 for entries 0..5. pos 6, which getRealTime sets after the sixth entry,
        // makes the minute 0.
        when (pos + 1) {
            1 -> {
                minute = timeZ1.split(":")[1].toInt() + 4 - time.split(":")[1].toInt()
            }

            2 -> {
                minute = timeZ2.split(":")[1].toInt() + 4 - time.split(":")[1].toInt()
            }

            3 -> {
                minute = timeZ3.split(":")[1].toInt() + 4 - time.split(":")[1].toInt()
            }

            4 -> {
                minute = timeZ4.split(":")[1].toInt() + 4 - time.split(":")[1].toInt()
            }

            5 -> {
                minute = timeZ5.split(":")[1].toInt() + 4 - time.split(":")[1].toInt()
            }

            6 -> {
                minute = timeZ6.split(":")[1].toInt() + 4 - time.split(":")[1].toInt()
            }

            7 -> {
                minute = 0
            }
        }
        // For example, with the entry at 12:30 and now 12:31:20, minute is 30 + 4 - 31 = 3 and
        // seconds are 59 - 20 = 39, giving "0:3:39". The hours are the entry's less the current
        // one, kept within -12..11 across midnight: entry 12:58 at 13:01:20 gives "-1:61:39".
        val hour = if (pos < 6) (listPrayer[pos].time.split(":")[0].toInt() - time.split(":")[0].toInt() + 36) % 24 - 12 else 0
        // Seconds run down from 59, so the window closes at the end of the minute four past the
        // entry's minute.
        val totalTime = "$hour:" + "$minute" + ":" + "${59 - time.split(":")[2].toInt()}"
        // Utils.convertTimeToMillis turns the h:m:s string into the millis the timer runs for.
        val timeInMillis: Long = Utils.convertTimeToMillis(totalTime)

        Log.e("time_check", "getHasBeenTime: $totalTime")
        // The label names the entry at pos as stored in the database. If that read fails, for
        // instance for pos 6 with six rows, the adapter's current name is used instead, and the
        // label is empty if that also fails.
        binding.tvSinceSunrise.text = try {
            "${getString(R.string.since)} ${myAppDatabase!!.alarmDao().getListAlarm()[pos].name}"
        } catch (e: Exception) {
            try {
                "${getString(R.string.since)} ${prayerTimeAdapter!!.getCheckTimeName()}"
            } catch (e: Exception) {
                ""
            }
        }

        // The adapter gets pos + 1 while pos is one of the six entries, and 6 when pos is already
        // 6.
        if (pos < 6)
            prayerTimeAdapter!!.setCheckTime(pos + 1)
        else
            prayerTimeAdapter!!.setCheckTime(pos)

        return timeInMillis
    }

    /**
     * Without either location permission, both are requested and the coordinates keep their
     * previous values, which are 0.0 at first, and callApiCalendar then fetches nothing. With a permission, the coordinates come from the
     * "lat" and "long" preferences, stored as strings with "0" as the default.
     */
    @SuppressLint("SetTextI18n")
    private fun getLastKnownLocation() {
        // Check location permission
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                locationRequestCode
            )
        } else {
            // The values are stored as strings, so they are parsed here. The default "0" leaves
            // both at 0.0, which keeps callApiCalendar from fetching.
            valueLatitude = SharedPreUtils.getInstance().getString("lat", "0")!!.toDouble()
            valueLongitude = SharedPreUtils.getInstance().getString("long", "0")!!.toDouble()

            // The Geocoder uses the default locale, so place names come back in the device
            // language.
            val geocoder = Geocoder(requireContext(), Locale.getDefault())

            // A geocoding failure is printed and leaves tvLocation with its previous text.
            try {
                val addresses: List<Address> =
                    geocoder.getFromLocation(valueLatitude, valueLongitude, 1) as List<Address>
                if (addresses.isNotEmpty()) {
                    val address = addresses[0]
                    // The label uses the administrative area, such as a state or province,
                    // followed by the country name.
                    val city = address.adminArea
                    val countryName = address.countryName

                    binding.tvLocation.text = "$city, $countryName"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the millis until the next entry, sets pos to that entry and passes pos to the
     * adapter. Up to and including the first entry's time, the target is entry 0. From the first
     * entry up to the sixth, it is the entry that closes the current window. After the sixth, it
     * is the next day's first entry, with pos 6. For example, with entries 05:00, 06:20, 12:30,
     * 15:45, 18:10 and 19:30 at 13:10:15, pos is 3 and the result is 2:34:44.
     */
    private fun getRealTime(): Long {
        val time = Utils.convertMillisToTime(System.currentTimeMillis())

        val timeZ1 = "${listPrayer[0].time}:00"
        val timeZ2 = "${listPrayer[1].time}:00"
        val timeZ3 = "${listPrayer[2].time}:00"
        val timeZ4 = "${listPrayer[3].time}:00"
        val timeZ5 = "${listPrayer[4].time}:00"
        val timeZ6 = "${listPrayer[5].time}:00"

        // The hour and minute parts are used for the subtraction, while the millis below only pick
        // the window.
        val h = time.split(":")[0].toInt()
        val h1 = timeZ1.split(":")[0].toInt()
        val h2 = timeZ2.split(":")[0].toInt()
        val h3 = timeZ3.split(":")[0].toInt()
        val h4 = timeZ4.split(":")[0].toInt()
        val h5 = timeZ5.split(":")[0].toInt()
        val h6 = timeZ6.split(":")[0].toInt()

        val min = time.split(":")[1].toInt()
        val min1 = timeZ1.split(":")[1].toInt()
        val min2 = timeZ2.split(":")[1].toInt()
        val min3 = timeZ3.split(":")[1].toInt()
        val min4 = timeZ4.split(":")[1].toInt()
        val min5 = timeZ5.split(":")[1].toInt()
        val min6 = timeZ6.split(":")[1].toInt()

        val sec = time.split(":")[2].toInt()

        val timeInMill = Utils.convertTimeToMillis(time)
        val timeZ1InMill = Utils.convertTimeToMillis(timeZ1)
        val timeZ2InMill = Utils.convertTimeToMillis(timeZ2)
        val timeZ3InMill = Utils.convertTimeToMillis(timeZ3)
        val timeZ4InMill = Utils.convertTimeToMillis(timeZ4)
        val timeZ5InMill = Utils.convertTimeToMillis(timeZ5)
        val timeZ6InMill = Utils.convertTimeToMillis(timeZ6)

        // Defaults for the before-first case: the difference to the first entry.
        var hour = h1 - h
        var minute = min1 - min
        var second = 59 - sec

        // The range includes the first entry's own time, so at exactly that time the target is
        // still entry 0. At 04:50:10 with the first entry at 05:00, min1 is below min, so an hour
        // is borrowed: hour 0, minute 10 and second 49, which become "0:9:49" after the decrement
        // below.
        if (timeInMill in 0..timeZ1InMill) {
            if (min1 < min) {
                hour--
                minute += 60
            }
            pos = 0
        } else {
            // Between the first entry and the sixth, the millis windows choose the target entry.
            if (h1 <= h && timeInMill < timeZ6InMill) {
                // Each window runs from one entry's time up to, but not including, the next. When
                // the target's minute is below the current minute, an hour is borrowed as 60
                // minutes.
                if (timeZ1InMill <= timeInMill && timeInMill < timeZ2InMill) {
                    if (min2 >= min) {
                        hour = h2 - h
                        minute = min2 - min
                    } else {
                        hour = h2 - h - 1
                        minute = min2 - min + 60
                    }
                    pos = 1
                } else if (timeZ2InMill <= timeInMill && timeInMill < timeZ3InMill) {
                    if (min3 >= min) {
                        hour = h3 - h
                        minute = min3 - min
                    } else {
                        hour = h3 - h - 1
                        minute = min3 - min + 60
                    }
                    pos = 2
                } else if (timeZ3InMill <= timeInMill && timeInMill < timeZ4InMill) {
                    if (min4 >= min) {
                        hour = h4 - h
                        minute = min4 - min
                    } else {
                        hour = h4 - h - 1
                        minute = min4 - min + 60
                    }
                    pos = 3
                } else if (timeZ4InMill <= timeInMill && timeInMill < timeZ5InMill) {
                    if (min5 >= min) {
                        hour = h5 - h
                        minute = min5 - min
                    } else {
                        hour = h5 - h - 1
                        minute = min5 - min + 60
                    }
                    pos = 4
                } else {
                    if (min6 >= min) {
                        hour = h6 - h
                        minute = min6 - min
                    } else {
                        hour = h6 - h - 1
                        minute = min6 - min + 60
                    }
                    pos = 5
                }
            } else {
                // After the sixth entry, the target is the next day's first entry. Adding 23 hours
                // and 60 minutes is the day's 24 hours with one hour borrowed. At 21:05:30 with
                // the first entry at 05:00, this gives hour 7, minute 55 and second 29, and then
                // "7:54:29".
                hour = h1 + 23 - h
                minute = min1 + 60 - min

                // A sum of 24 hours or more has 24 removed and targets entry 1 instead.
                if (hour < 24)
                    pos = 6
                else {
                    hour -= 24
                    pos = 1
                }
            }
        }

        // This pairs with second = 59 - sec. The partly elapsed current minute is carried by the
        // seconds field; a minute of -1 is taken from the hours when converted.
        minute -= 1

        // Tells the adapter which entry the countdown targets, 0..6.
        prayerTimeAdapter!!.setCheckTime(pos)

        val totalTime = "$hour" + ":" + "$minute" + ":" + "$second"
        return Utils.convertTimeToMillis(totalTime)
    }

    /**
     * Loads the shared interstitial into ConstantIdAds.mInterPrayertime only when none is held
     * yet, ad ids are configured, the remote flag is on, the connection check passes and CheckAds
     * allows ads. The tap handlers call this again after a shown ad closes.
     */
    fun loadInterPrayertime() {
        if (IsNetWork.haveNetworkConnectionUMP(requireContext())
            && ConstantIdAds.mInterPrayertime == null && ConstantIdAds.inter_prayertime.count() > 0 &&
            ConstantRemote.inter_prayertime && CheckAds.getInstance().isShowAds(requireContext())
        ) {
            ConstantIdAds.mInterPrayertime = CommonAd.getInstance()
                .getInterstitialAds(requireContext(), ConstantIdAds.inter_prayertime)
        }
    }

    /**
     * Requests a native ad into nativePrayertime when the same kind of checks pass. The container
     * is hidden when the checks fail, the load fails or anything throws. isNativeLoading is reset
     * first and set true on every outcome.
     */
    private fun loadNativePrayertime() {
        isNativeLoading = false
        try {
            if (IsNetWork.haveNetworkConnectionUMP(requireContext())
                && ConstantIdAds.native_prayertime.count() > 0 &&
                ConstantRemote.native_prayertime && CheckAds.getInstance()
                    .isShowAds(requireContext())
            ) {
                Admob.getInstance()
                    .loadNativeAd(
                        requireContext(),
                        ConstantIdAds.native_prayertime,
                        object : AdCallback() {
                            override fun onUnifiedNativeAdLoaded(unifiedNativeAd: NativeAd) {
                                // The ad layout replaces whatever the container held, such as the
                                // loading placeholder that onResume inserts.
                                val adView = LayoutInflater.from(requireContext())
                                    .inflate(R.layout.layout_native_show_item, null) as NativeAdView
                                binding.nativePrayertime.removeAllViews()
                                binding.nativePrayertime.addView(adView)
                                Admob.getInstance()
                                    .populateUnifiedNativeAdView(unifiedNativeAd, adView)
                                CheckAds.checkAds(adView, "OT")
                                isNativeLoading = true
                            }

                            override fun onAdFailedToLoad(i: LoadAdError?) {
                                isNativeLoading = true
                                binding.nativePrayertime.gone()
                            }
                        })
            } else {
                isNativeLoading = true
                binding.nativePrayertime.gone()
            }
        } catch (e: Exception) {
            isNativeLoading = true
            binding.nativePrayertime.gone()
        }
    }

    /**
     * Navigation goes through MainActivity.startNextActivity. Under any other host activity, the
     * call does nothing.
     */
    fun onReloadAds(actClass: Class<*>?, bundle: Bundle?) {
        if (requireActivity() is MainActivity)
            (requireActivity() as MainActivity).startNextActivity(actClass, bundle)
    }

    /**
     * Switches the header to the time-since mode and counts down the rest of the window after the
     * entry at pos. getHasBeenTime also sets the since label and the adapter highlight, and
     * next-prayer mode resumes when the window ends.
     */
    @SuppressLint("SetTextI18n")
    fun setHasBeen() {
        binding.tvTitle.text = getString(R.string.it_has_been)
        binding.tvSinceSunrise.visible()
        binding.bgLocation.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.iv_top_qibla_compass_2
        )

        val totalTime = getHasBeenTime()
        Log.e(
            "time_check",
            "totalTime: HasBeen ${
                SimpleDateFormat(
                    "HH:mm:ss",
                    Locale.getDefault()
                ).format(totalTime)
            }"
        )

        // Ticks every second. Finishing switches back to next-prayer mode. A timer started before
        // is cancelled first, as a resume without a stop starts another.
        countDownHB?.cancel()
        countDownHB = object : CountDownTimer(totalTime, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining millis into fields, so 9,040,000 ms shows as "02:30:40".
                val hours = millisUntilFinished / (1000 * 60 * 60)
                val minutes = (millisUntilFinished / (1000 * 60)) % 60
                val seconds = (millisUntilFinished / 1000) % 60
                binding.tvCountDown.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                this.cancel()
                setNextPrayer()
                // The flag is cleared after setNextPrayer has started its timer, so a later
                // callApiCalendar restarts next-prayer mode.
                isHasBeen = false
            }
        }
        countDownHB!!.start()
    }

    /**
     * Switches the header to next-prayer mode and counts down to the entry getRealTime chooses.
     * getRealTime also sets pos, which setHasBeen reads when this timer finishes.
     */
    fun setNextPrayer() {
        binding.tvTitle.text = getString(R.string.next_prayer_is)
        binding.tvSinceSunrise.gone()
        binding.bgLocation.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.iv_top_qibla_compass_1
        )

        val totalTime = getRealTime()
        Log.e(
            "time_check",
            "totalTime: NextPrayer ${
                SimpleDateFormat(
                    "HH:mm:ss",
                    Locale.getDefault()
                ).format(totalTime)
            }"
        )
        // Finishing switches to the "has been" countdown for the prayer just reached. A timer
        // started before is cancelled first, as a resume without a stop starts another.
        countDownNP?.cancel()
        countDownNP = object : CountDownTimer(totalTime, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                val hours = millisUntilFinished / (1000 * 60 * 60)
                val minutes = (millisUntilFinished / (1000 * 60)) % 60
                val seconds = (millisUntilFinished / 1000) % 60
                binding.tvCountDown.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }

            override fun onFinish() {
                this.cancel()
                setHasBeen()
                // Set after setHasBeen has started, so callApiCalendar on a later resume restarts
                // in has-been mode.
                isHasBeen = true
            }
        }
        countDownNP!!.start()
    }

    /**
     * Subtracts reminder minutes from an "HH:mm" time, borrowing at most one hour. For example,
     * "05:10" with 15 gives "04:55".
     */
    private fun setTimeReminder(time: String, reminder: Int): String {
        // The time is split on the colon, so it must be in "H:mm" or "HH:mm" form.
        val arr = time.split(":")
        var hour = arr[0].toInt()
        var minute = arr[1].toInt()

        if (minute < reminder) {
            minute += 60
            hour -= 1
        }

        minute -= reminder

        // Minutes and hours are padded to two digits, so hour 4 and minute 5 come out as "04:05".
        var timeReminder = if (minute < 10)
            "$hour:0$minute"
        else
            "$hour:$minute"
        if (hour < 10) timeReminder = "0$timeReminder"

        return timeReminder
    }

    /**
     * Opens PrayerActivity for one prayer, passing its name in the "name_prayer" extra.
     */
    fun startSettingPrayer(alarmModel: AlarmModel) {
        val bundle = Bundle()
        bundle.putString("name_prayer", alarmModel.name)
        onReloadAds(PrayerActivity::class.java, bundle)
    }

    /**
     * Moves calendar by offset days and reformats both date strings from it. An offset of 0 only
     * reformats.
     */
    private fun updateDateOffset(offset: Int) {
        calendar!!.add(Calendar.DAY_OF_MONTH, offset)
        current_date = dateFormat.format(calendar!!.time)
        current_day = dayFormat.format(calendar!!.time)
    }

    /**
     * Wires the settings button and the two day arrows.
     */
    override fun bindView() {
        super.bindView()
        binding.apply {
            // Opens the prayer settings screen, first showing the held interstitial when the
            // checks and the show intervals allow it. When an ad is shown, navigation waits for
            // the ad library's onNextAction. Every other path, including a missing ad or an
            // exception, navigates at once.
            ivMore.tap {
                EventTracking.logEvent(requireContext(), "setting_prayer_click")
                if (IsNetWork.haveNetworkConnectionUMP(requireContext())
                    && ConstantIdAds.inter_prayertime.size > 0 && ConstantRemote.inter_prayertime
                    && CheckAds.getInstance().isShowAds(requireContext())
                ) {
                    if (ConstantRemote.isTimeShowInterFromStart() && ConstantRemote.isTimeShowInterFromBetween()) {
                        try {
                            if (ConstantIdAds.mInterPrayertime != null) {
                                CommonAd.getInstance().forceShowInterstitial(
                                    requireContext(),
                                    ConstantIdAds.mInterPrayertime,
                                    object : CommonAdCallback() {
                                        override fun onNextAction() {
                                            onReloadAds(PrayerSettingsActivity::class.java, null)
                                        }

                                        // When the ad closes, the show time is recorded for the
                                        // interval check, the used ad is dropped and the next one
                                        // is requested.
                                        override fun onAdClosedByTime() {
                                            super.onAdClosedByTime()
                                            TimeIntervalUtils.setTimeShowInterFromBetween(
                                                System.currentTimeMillis()
                                            )
                                            ConstantIdAds.mInterPrayertime = null
                                            loadInterPrayertime()
                                        }
                                    }, true
                                )
                            } else {
                                onReloadAds(PrayerSettingsActivity::class.java, null)
                            }
                        } catch (e: Exception) {
                            onReloadAds(PrayerSettingsActivity::class.java, null)
                        }
                    } else {
                        onReloadAds(PrayerSettingsActivity::class.java, null)
                    }
                } else {
                    onReloadAds(PrayerSettingsActivity::class.java, null)
                }
            }

            // Steps one day back. It needs a connection; without one, only the network dialog
            // shows and the day stays the same. The list then shows that day's fetched times, and
            // the Hijri line is refetched for the adjusted date.
            binding.ivLeft.tapNoHandle {
                EventTracking.logEvent(requireContext(), "prayer_time_back_day_click")
                if (IsNetWork.haveNetworkConnection(requireContext())) {
                    updateDateOffset(-1)

                    callApiCalendarNextDay()
                    callApiByHijriDate(getDateByAdjust(current_date))

                    // The return-to-today view shows only while the browsed day differs from the
                    // day of initView.
                    if (current_date == now_date)
                        binding.viewCurrentDate.gone()
                    else
                        binding.viewCurrentDate.visible()
                } else {
                    showDialogNetwork()
                }
            }

            // Works like the left arrow, but steps one day forward.
            binding.ivRight.tapNoHandle {
                EventTracking.logEvent(requireContext(), "prayer_time_next_day_click")
                if (IsNetWork.haveNetworkConnection(requireContext())) {
                    updateDateOffset(1)

                    callApiCalendarNextDay()
                    callApiByHijriDate(getDateByAdjust(current_date))

                    if (current_date == now_date)
                        binding.viewCurrentDate.gone()
                    else
                        binding.viewCurrentDate.visible()
                } else {
                    showDialogNetwork()
                }
            }

            // viewCurrentDate is given no click action here.
            binding.viewCurrentDate.setOnClickListener(null)


        }
    }

    /**
     * Runs the one-time setup in order: ad loads, today's date strings, saved settings, database
     * rows, the adapter and then the coordinates. The rows go into listPrayer but reach the
     * adapter only when onResume calls addListData.
     */
    override fun initView() {
        super.initView()
        loadInterPrayertime()
        loadNativePrayertime()

        EventTracking.logEvent(requireContext(), "prayer_time_view")

        calendar = Calendar.getInstance()
        current_date = dateFormat.format(calendar!!.time)
        current_day = dayFormat.format(calendar!!.time)
        now_date = dateFormat.format(calendar!!.time)

        adjust = SharedPreUtils.getInstance().getInt("KEY_PS_ADJUST", 2)
        method = SharedPreUtils.getInstance().getInt("KEY_PS_METHOD", 2)
        asr_time = SharedPreUtils.getInstance().getInt("KEY_PS_ASR_TIME", 0)

        myAppDatabase = MyAppDatabase.getInstance(requireContext())

        listPrayer.addAll(myAppDatabase!!.alarmDao().getListAlarm())

        binding.apply {
            rcvPrayer.setHasFixedSize(true)
            // The first callback stores a row the adapter passes back, as a copy with every field
            // kept. The second opens that prayer's settings behind the same interstitial gate as
            // the settings button.
            prayerTimeAdapter = PrayerTimeAdapter({ prayer ->
                val model = AlarmModel(
                    prayer.id,
                    prayer.image,
                    prayer.name,
                    prayer.time,
                    prayer.reminder,
                    prayer.posReminder,
                    prayer.sound,
                    prayer.posSound,
                    prayer.isAlarm,
                    prayer.isMute,
                    prayer.isActive
                )
                myAppDatabase!!.alarmDao().updateAlarm(model)
            }, { prayer ->
                EventTracking.logEvent(requireContext(), "prayer_time_setting_click")
                if (IsNetWork.haveNetworkConnectionUMP(requireContext())
                    && ConstantIdAds.inter_prayertime.size > 0 && ConstantRemote.inter_prayertime
                    && CheckAds.getInstance().isShowAds(requireContext())
                ) {
                    if (ConstantRemote.isTimeShowInterFromStart() && ConstantRemote.isTimeShowInterFromBetween()) {
                        try {
                            if (ConstantIdAds.mInterPrayertime != null) {
                                CommonAd.getInstance().forceShowInterstitial(
                                    requireContext(),
                                    ConstantIdAds.mInterPrayertime,
                                    object : CommonAdCallback() {
                                        override fun onNextAction() {
                                            startSettingPrayer(prayer)
                                        }

                                        override fun onAdClosedByTime() {
                                            super.onAdClosedByTime()
                                            TimeIntervalUtils.setTimeShowInterFromBetween(
                                                System.currentTimeMillis()
                                            )
                                            ConstantIdAds.mInterPrayertime = null
                                            loadInterPrayertime()
                                        }
                                    }, true
                                )
                            } else {
                                startSettingPrayer(prayer)
                            }
                        } catch (e: Exception) {
                            startSettingPrayer(prayer)
                        }
                    } else {
                        startSettingPrayer(prayer)
                    }
                } else {
                    startSettingPrayer(prayer)
                }
            })
            rcvPrayer.adapter = prayerTimeAdapter
        }

        // The coordinates are read last, and onResume's callApiCalendar uses them.
        getLastKnownLocation()
    }

    /**
     * Reloads the rows and settings so that changes made on the settings screens apply on return,
     * then fetches today's times and Hijri date.
     */
    override fun onResume() {
        super.onResume()

        if (myAppDatabase == null) myAppDatabase = MyAppDatabase.getInstance(requireActivity())

        // initView has already filled the list, so it is cleared before the reload to avoid
        // duplicate rows.
        if (listPrayer.isNotEmpty()) {
            listPrayer.clear()
        }

        listPrayer.addAll(myAppDatabase!!.alarmDao().getListAlarm())
        prayerTimeAdapter!!.addListData(listPrayer)

        adjust = SharedPreUtils.getInstance().getInt("KEY_PS_ADJUST", 2)
        method = SharedPreUtils.getInstance().getInt("KEY_PS_METHOD", 2)
        asr_time = SharedPreUtils.getInstance().getInt("KEY_PS_ASR_TIME", 0)

        // The stored alarms take today's times, so a day browsed to before leaving gives way to
        // today. This refetches them and restarts the countdown from the result.
        calendar = Calendar.getInstance()
        // An offset of 0 only formats today into current_date and current_day.
        updateDateOffset(0)
        // Today is shown, so the return-to-today view is hidden.
        binding.viewCurrentDate.gone()
        callApiCalendar()
        callApiByHijriDate(getDateByAdjust(current_date))

        // A new native request starts only when the previous one has finished, and a loading
        // placeholder fills the container until it does.
        if (isNativeLoading) {
            binding.nativePrayertime.removeAllViews()
            val adNativeView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_native_load_item, null) as NativeAdView
            binding.nativePrayertime.addView(adNativeView)
            loadNativePrayertime()
        }
    }

    /**
     * Both timers are cancelled so that no tick writes to the views while the fragment is stopped.
     * onResume restarts one through callApiCalendar once a location is known and the fetch
     * returns.
     */
    override fun onStop() {
        super.onStop()

        try {
            countDownNP?.cancel()
            countDownHB?.cancel()
        } catch (_: Exception) {
        }
    }

    /**
     * Inflates the binding without attaching it to the container. The inflater must not be null.
     */
    override fun setBinding(
        inflater: LayoutInflater?, container: ViewGroup?, saveInstanceState: Bundle?
    ): FragmentPrayerTimeBinding {
        return FragmentPrayerTimeBinding.inflate(inflater!!, container, false)
    }

}
