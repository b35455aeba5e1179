/*
 * Holds the channel and notification ids used by Alarm, and schedules the repeating daily alarm
 * only while the stored flag is unset.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.receivers.AlarmUtils
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import java.util.Calendar

public const val channelID = "channel1"
const val notificationID = 1

fun DailyNotificationCall(mainActivity: MainActivity) {
    if( !sharedHelper.getBoolean(mainActivity, "daily_notification")) {
        // The flag is saved before scheduling, so later calls skip this. The alarm starts from the
        // current time.
        sharedHelper.putBoolean(mainActivity, "daily_notification", true)
        val calendar: Calendar = Calendar.getInstance()
        val alarmUtils = AlarmUtils(mainActivity)


        alarmUtils.initRepeatingAlarm(calendar, mainActivity)
    }


}
