/*
 * Schedules a daily repeating broadcast to Alarm at the hour and minute held in the two states. It
 * wakes the device, with seconds set to 0.
 */
package com.sky.malayalambible.view

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import java.util.Calendar

@Composable
fun setAlarm(mainActivity: MainActivity, houre: MutableState<Int>, minites2: MutableState<Int>) {
    lateinit var verseofthedayviewmodel: verse_of_the_day_viewModel
    verseofthedayviewmodel =
        ViewModelProvider(mainActivity).get(verse_of_the_day_viewModel::class.java)

    val intent = Intent(mainActivity, Alarm::class.java)
    val alarmManager: AlarmManager = mainActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // A fixed request code of 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call
    // replaces the previously scheduled alarm.
    val pendingIntent: PendingIntent = PendingIntent.getBroadcast(mainActivity, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    // set time
    val calendar = Calendar.getInstance()
    val hour=houre.value
    val min=minites2.value
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MINUTE, min)
    calendar.set(Calendar.HOUR_OF_DAY, hour)

    // Example: at 21:00 with 07:30 chosen, today's 07:30 has passed, so the first trigger moves to
    // tomorrow 07:30.
    if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)

    // After the first trigger it repeats every INTERVAL_DAY.
    alarmManager.setRepeating(
        AlarmManager.RTC_WAKEUP,
        calendar.timeInMillis,
        AlarmManager.INTERVAL_DAY, pendingIntent
    )
}
