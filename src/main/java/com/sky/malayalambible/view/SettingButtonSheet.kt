/*
 * Builds the settings bottom sheet and a picker for the daily notification time. The composable
 * remembers a rate-us flag and the reminder hour, minute and alarm timestamp, reading the last
 * three from shared preferences. It also builds the list of setting rows and passes all of this,
 * with the caller's states, to a closure that renders the sheet body. A launched effect watches
 * the sheet's state, and the font sheet and rate-us alert are composed next to it.
 * NotfiicationTime takes hour, minute and timestamp states, saves the picked time, schedules a
 * repeating alarm and writes the new values back so the UI recomposes.
 */
package com.sky.malayalambible.view

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sky.malayalambible.Entity.roomEntity.SettingEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.receivers.AlarmUtils
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun settingButtonSheet(
    modalBottomSheetState: ModalBottomSheetState,
    mainActivity: MainActivity,
    fonterFamily: MutableState<FontFamily>,
    sliderPosition: MutableState<Float>,
    fontSpacing: MutableState<Float>,
    lineheight: MutableState<Float>,
    darkmode: MutableState<Boolean>,
    themeopen: MutableState<Boolean>,
    theme: MutableState<String>,
    navController: NavController,
    share_pref_valueis: MutableState<String>,
    theme_statusbar: MutableState<Int>,
    modalBottomSheetStateFont: ModalBottomSheetState
) {
    // This assigns a variable declared outside this function, and it runs on every composition.
    // Because of rememberModalBottomSheetState, the same state object is handed back each time.
    // The closure passed as confirmValueChange decides which sheet value changes are accepted.
    loginpageBottom = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = SettingButtonSheetSettingButtonSheetClosure
    )
    // Each composition wraps the remembered state in a new AtomicReference, but the MutableState
    // inside stays the same. The reference is never null, so the get()!! calls further down
    // succeed.
    val rateUs = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf(false)
    })
    // Falls back to 8 o'clock when no notification hour has been stored yet
    val houre = AtomicReference<MutableState<Int>?>(remember {
        // A stored hour of 0 looks the same as no stored hour, so both give 8.
        mutableStateOf(
            if (sharedHelper.getInt(mainActivity, utils.hour) == 0) {
                8

            } else {

                sharedHelper.getInt(mainActivity, utils.hour)
            }
        )
    })
    // Missing keys read as whatever sharedHelper returns for an absent value. The minute is then
    // used directly as the picker's starting minute.
    val minites =
        AtomicReference<MutableState<Int>?>(remember { mutableStateOf(sharedHelper.getInt(mainActivity, utils.minities)) })
    val cal = Calendar.getInstance()

    val timstramp =
        AtomicReference<MutableState<Long>?>(remember { mutableStateOf(sharedHelper.getLong(mainActivity, utils.aleramTime)) })
    val context = LocalContext.current
    // This explicit intent targets MainActivity and is only passed on to the sheet-body closure.
    val intent = Intent(mainActivity, MainActivity::class.java)

    // Like loginpageBottom, these assign variables declared outside this function. The coroutine
    // scope and loading flag therefore stay reachable from code beyond this composable.
    scopelogin= rememberCoroutineScope()
   loadinDialog= remember { mutableStateOf(false) }
    var loginDialogShow= remember { mutableStateOf(false) }
    // The login dialog is composed with a flag that starts false. It only shows once something
    // sets loginDialogShow to true.
    loginDialogs(loginDialogShow,mainActivity)
    // The list is rebuilt on every composition and is not remembered. It has to be built inside
    // the composable because painterResource needs a composition.
    val iconsSetting = AtomicReference<List<SettingEntity>?>(listOf(
        SettingEntity(
            1,
            painterResource(id = R.drawable.ic_night_mode),
            mainActivity.resources.getString(R.string.darkmode),
        ),

        SettingEntity(1,
            painterResource(id = R.drawable.ic_text_1), mainActivity.resources.getString(
                R.string.fontsettings
            )),

        SettingEntity(2,
            painterResource(id = R.drawable.ic_theme), mainActivity.resources.getString(
                R.string.themes
            )),

        SettingEntity(3,
            painterResource(id = R.drawable.ic_notification), mainActivity.resources.getString(
                R.string.notification
            )),

        SettingEntity(4,
            painterResource(id = R.drawable.ic_reset_1), mainActivity.resources.getString(
                R.string.reset
            )),

        SettingEntity(4,
            painterResource(id = R.drawable.ic_feedback), mainActivity.resources.getString(
                R.string.feedback
            )),

        SettingEntity(4,
            painterResource(id = R.drawable.ic_rate_us), mainActivity.resources.getString(
                R.string.label_rate_us
            )),

        SettingEntity(4,
            painterResource(id = R.drawable.about_us), mainActivity.resources.getString(
                R.string.about_us_title
            )),

        SettingEntity(4,
            painterResource(id = R.drawable.ic_more_1), mainActivity.resources.getString(
                R.string.moreapp
            ))
    ))

    val scope = rememberCoroutineScope()
    val sheetContext = AtomicReference<Context?>(LocalContext.current)

    // Keying on currentValue makes the effect restart each time the sheet settles into a new
    // state.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        // A half-expanded sheet is pushed on to the fully expanded state
        if (modalBottomSheetState.targetValue == ModalBottomSheetValue.HalfExpanded) {
            scope.launch(block = SettingButtonSheetSettingButtonSheetClosure3x1(modalBottomSheetState))
        }
    }
    val shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
    // The main content is only a placeholder column. What the user works with is the sheetContent
    // card.
    ModalBottomSheetLayout(
        content = {

            Column(modifier = Modifier.fillMaxSize()) {

                Text(text = "Hello!")

            }

        },
        sheetContent = {


            Card(
                modifier = Modifier.wrapContentSize(),
                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                backgroundColor = if (darkmode.value) Color.Black else Color.White,
                content = {
                    SettingButtonSheetSettingButtonSheetClosure4x1(
                        sheetContext,
                        iconsSetting,
                        intent,
                        darkmode,
                        mainActivity,
                        theme_statusbar,
                        theme,
                        scope,
                        themeopen,
                        houre,
                        minites,
                        timstramp,
                        share_pref_valueis,
                        fonterFamily,
                        sliderPosition,
                        fontSpacing,
                        lineheight,
                        navController,
                        rateUs,
                        modalBottomSheetState,
                        modalBottomSheetStateFont
                    )()
                }
            )
        },

        sheetState = modalBottomSheetState,
        sheetShape = shape
    )



    // The font sheet is composed at the same level as the settings sheet and has its own sheet
    // state. That state is the object the settings closure receives as well.
    displayfont(
        modalBottomSheetStateFont,
        mainActivity,
        fonterFamily,
        sliderPosition,
        fontSpacing,
        lineheight,
        darkmode,
        share_pref_valueis
    )
    var seconds = remember { mutableStateOf(-1) }
    seconds.value = Calendar.getInstance().get(Calendar.SECOND)
    // The alert is only composed while the rate-us flag is true. The same state is passed into the
    // alert, which can set it back to false to dismiss itself.
    if (rateUs.get()!!.value) {
        rateus_alert(rateUs.get()!!, darkmode, navController, mainActivity, "Tarsen")
    }


}

/**
 * Opens a 12-hour time picker that starts at the given hour and minute. When a time is confirmed,
 * it saves the hour and minute, schedules a repeating alarm, stores the alarm time in milliseconds
 * and updates all three states.
 */
fun NotfiicationTime(
    mainActivity: MainActivity,
    houre: MutableState<Int>,
    minites: MutableState<Int>,
    timstramp: MutableState<Long>
) {
    val timePickerDialog = TimePickerDialog(
        mainActivity,
        { picker, hour, minute ->
            sharedHelper.putInt(mainActivity, utils.hour, hour)
            sharedHelper.putInt(mainActivity, utils.minities, minute)

            // Only the hour and minute are set. The date, seconds and milliseconds come from the
            // moment of picking, so a time earlier in the day produces a calendar that is already
            // in the past.
            val calendar: Calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)

            }
            val alarmUtils = AlarmUtils(mainActivity)


            alarmUtils.initRepeatingAlarm(calendar, mainActivity)
            // The stored millisecond value is the same calendar instant that was passed to the
            // alarm.
            sharedHelper.putLong(mainActivity, utils.aleramTime, calendar.timeInMillis)
            timstramp.value = calendar.timeInMillis
            houre.value = hour
            minites.value = minute

        }, houre.value, minites.value, false
    )

    timePickerDialog.show()

}




