package com.sky.malayalambible.view.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.sky.malayalambible.view.Alarm
import java.util.Calendar

// Schedules the daily verse notification: view.Alarm receives it once a day from the chosen time on.
class AlarmUtils(private val context: Context) {

    fun initRepeatingAlarm(calendar: Calendar, context: Context) {
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(context, Alarm::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
    }
}
