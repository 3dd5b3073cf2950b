/*
 * Runs as a self-rescheduling background service that compares the current HH:mm with each stored
 * alarm. onCreate and every onStartCommand register an RTC_WAKEUP alarm three seconds ahead that
 * restarts this same service, so each onStartCommand acts as one polling tick. Each tick reloads
 * the alarms from the database, posts a reminder notification when a reminder minute matches, and
 * opens AlarmActivity when a prayer time matches. The field pos carries over between ticks so that
 * the screen opens once per matching item, not on every tick in that minute.
 */
package com.obridor.prayeralarm.service

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.data.database.AlarmModel
import com.obridor.prayeralarm.data.database.MyAppDatabase
import com.obridor.prayeralarm.ui.alarm.AlarmActivity
import com.obridor.prayeralarm.util.SharedPreUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class AlarmService : Service() {

    /**
     * Set in onCreate, which the system runs before any onStartCommand; the non-null assertion in
     * onStartCommand relies on that order.
     */
    private var myAppDatabase: MyAppDatabase? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Id of the last item that AlarmActivity was started for; another tick matching the same id
     * skips the launch.
     */
    private var pos = 0

    /* variable dis for Notification */
    private var channelID = "Blood Sugar chanel"
    /**
     * Fixed id, so each reminder replaces the previous one instead of stacking, and the delayed
     * cancel removes whichever is showing.
     */
    val notificationID = 1000

    private var appName = "Qibla Direction - Prayer Times"


    private var listAlarm: ArrayList<AlarmModel> = arrayListOf()

    override fun onCreate() {
        super.onCreate()
        myAppDatabase = MyAppDatabase.getInstance(this)
        val alarm = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()

        val alarmIntent = Intent(applicationContext, AlarmService::class.java)

        // The same request code and explicit intent give the same PendingIntent each time, so
        // setting it again replaces the pending alarm rather than adding another.
        val pendingIntent = PendingIntent.getService(applicationContext, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE)
        alarm[AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3000] = pendingIntent
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val alarm = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(applicationContext, AlarmService::class.java)
        val pendingIntent = PendingIntent.getService(applicationContext, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE)
        alarm[AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3000] = pendingIntent
        listAlarm.clear()
        listAlarm.addAll(myAppDatabase!!.alarmDao().getListAlarm())

        // A reminder matches on every tick within its minute, about twenty times at a three-second
        // period, and each match re-posts the same notification id and starts another timer.
        listAlarm.forEach { item ->
            if (item.isAlarm && checkTime(getStrRealTime(), item.reminder)) showNotification(item)

            // Sunrise never opens the alarm screen, though it can still get the reminder
            // notification above.
            if (item.name != "Sunrise" && checkTime(getStrRealTime(), item.time)) {
                if (pos != item.id) {
                    val intent = Intent(applicationContext, AlarmActivity::class.java)
                    intent.putExtra("id", item.id)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    applicationContext.startActivity(intent)
                    pos = item.id
                }
            }
        }
        return START_STICKY
    }

    private fun checkTime(realTime: String, item: String): Boolean {
        // An empty stored time means not set and never matches; otherwise hour and minute are
        // compared as text, so "07:05" matches only "07:05", not "7:05".
        if (item == "") return false
        else {
            val realHour = realTime.split(":")[0]
            val realMinute = realTime.split(":")[1]

            val itemHour = item.split(":")[0]
            val itemMinute = item.split(":")[1]
            if (realHour == itemHour && realMinute == itemMinute) return true
            else return false
        }
    }


    /**
     * Always "HH:mm", the form of the stored times, whatever KEY_PS_FORMAT_TIME says.
     */
    private fun getStrRealTime(): String {
        val dateFormat = SimpleDateFormat("HH:mm")

        return dateFormat.format(System.currentTimeMillis())
    }

    @SuppressLint("NewApi")
    private fun getChannel(): NotificationChannel {
        val channel = NotificationChannel(
            channelID,
            appName, NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = ""

        return channel
    }

    private fun showNotification(alarmModel: AlarmModel) {
        val layout = RemoteViews(packageName, R.layout.tool_bar_notification)

        layout.setTextViewText(R.id.tv_next_prayer, getContentNotification(alarmModel.name, alarmModel.time))

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating a channel whose id already exists leaves the
        // first one in place, so calling this per notification adds nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(getChannel())
        }
        val builder = NotificationCompat.Builder(this, channelID)
            .setSmallIcon(R.drawable.iv_logo)
            .setCustomBigContentView(layout)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(null)

        notificationManager.notify(notificationID, builder.build())

        // Dismiss the notification after five minutes
        object : CountDownTimer(300000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // The fixed id means this removes whatever reminder is showing, which may be a later
            // one posted by another tick.
            override fun onFinish() {
                cancel()
                notificationManager.cancel(notificationID)
            }
        }.start()
    }

    private fun getContentNotification(content: String, time: String): String {

        // Preference value 0 keeps the stored 24-hour time as it is; any other value converts it
        // to 12-hour form below.
        return if (SharedPreUtils.getInstance().getInt("KEY_PS_FORMAT_TIME", 0) == 0) "$content ${getString(R.string.start_at)} $time"
        else {
            // Example in 12-hour mode: "13:05" gives "1:05 PM", "12:30" gives "12:30 PM",
            // "09:30" gives "09:30 AM" and "00:30" gives "12:30 AM".
            val strList = time.split(":")
            val hour = Integer.parseInt(strList[0])
            val minute = Integer.parseInt(strList[1])

            val stringTime: String

            if (hour == 0) stringTime = "12${time.substring(2)} AM"
            else if (hour < 12) stringTime = "$time AM"
            else if (hour == 12) stringTime = "$time PM"
            else {
                // Only this branch rebuilds the text, so the minute is padded by hand; the
                // branches above reuse the stored string and keep a leading zero such as "09".
                if (minute < 10) stringTime = "${hour - 12}:0$minute PM"
                else stringTime = "${hour - 12}:$minute PM"
            }
            "$content ${getString(R.string.start_at)} $stringTime"
        }
    }
}
