/*
 * Shows a bottom-sheet player that reads a chapter's verses aloud with Android TextToSpeech,
 * highlights each spoken word, and lets the user step between verses and change voice, pitch and
 * speed. A single engine lives in the file-level texttospeechs variable. The composable creates it
 * on first composition, and the engine's progress listener drives playback: onRangeStart rebuilds
 * the highlighted verse and a scroll target, and onDone moves index to the next verse until the
 * chapter ends. Playback state (pause, index, text, pitch, speed, voice) is shared between that
 * listener, checks made during recomposition, and click handlers, mostly through AtomicReference
 * wrappers around remembered MutableState. Pitch and speed are persisted through
 * utils.sharedHelper, and disposal stops and releases the engine.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * A process-wide engine shared across compositions. It is null before the first composition and
 * again after onDispose, and the null check below uses that to decide whether to build a new
 * engine.
 */
var texttospeechs: TextToSpeech? = null


/**
 * Renders the player inside texttoSpeech, the sheet state, for the chapter chosen by booknum and
 * chapernum (chapernum is zero-based, so the header shows it plus one). index holds the zero-based
 * verse being read and is advanced by both the listener and the prev and next handlers. text is
 * the verse as displayed, with the spoken word highlighted. mainActivity supplies the context, the
 * activity-scoped view models and runOnUiThread.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable()
fun texttospeech(
    texttoSpeech: ModalBottomSheetState,
    booknum: MutableState<Int>,
    chapernum: MutableState<Int>,
    mainActivity: MainActivity,
    index: MutableState<Int>,
    text: MutableState<AnnotatedString>
) {


    // Each AtomicReference is created anew on every recomposition, but it wraps a remembered
    // MutableState, so every wrapper reaches the same state object. This flag feeds the enabled
    // check on both the prev and next icons.
    val pastAndPreviousStatus = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf(false)
    })
    // Holds the stored pitch as a string. It is parsed with toFloat() whenever it is applied to
    // the engine, so it must stay numeric.
    val pitch = AtomicReference<MutableState<String?>?>(remember {
        mutableStateOf<String?>(
            utils.sharedHelper.getString(
                mainActivity, utils.pitch
            )
        )
    })
    val speed = AtomicReference<MutableState<String?>?>(remember {
        mutableStateOf<String?>(
            utils.sharedHelper.getString(
                mainActivity, utils.speed
            )
        )
    })

    val context: Context = mainActivity

    // When the stored pitch reads as an empty string, it is seeded with "1" and reloaded into
    // state, so that the later toFloat() calls in the init listener and onAudioAvailable have a
    // number to parse.
    if (utils.sharedHelper.getString(context, utils.pitch) == "") {
        utils.sharedHelper.putString(context, utils.pitch, "1")
        pitch.get()!!.value = utils.sharedHelper.getString(context, utils.pitch)
    }
    // Seeds speed the same way pitch is seeded above.
    if (utils.sharedHelper.getString(context, utils.speed) == "") {
        utils.sharedHelper.putString(context, utils.speed, "1")
        speed.get()!!.value = utils.sharedHelper.getString(context, utils.speed)
    }

    // On every recomposition the current state is written back to storage and then read again. A
    // value changed by the settings row is therefore persisted the next time this composable
    // recomposes.
    utils.sharedHelper.putString(context, utils.pitch, pitch.get()!!.value)
    pitch.get()!!.value = utils.sharedHelper.getString(context, utils.pitch)
    utils.sharedHelper.putString(context, utils.speed, speed.get()!!.value)
    speed.get()!!.value = utils.sharedHelper.getString(context, utils.speed)

    // showOption decides whether the settings card and the white sheet background are shown. click
    // is handed only to the settings-row content.
    val showOption = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val click = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(0) })

    // Turns the settings icon to 90 degrees over 500 ms while the options are open, and back to 0
    // when they close.
    val angle by animateFloatAsState(
        if (showOption.get()!!.value) 90f else 0f,
        animationSpec = tween(500),
        finishedListener = TexttospeechTexttospeechAngleClosure2,
    )

    // Both view models are scoped to the activity, so they are the same instances other screens
    // get from that activity.
    val verseViewModel = ViewModelProvider(mainActivity)[verse_viewModel::class.java]
    val bibleViewModel = ViewModelProvider(mainActivity)[BibleViewModel::class.java]

    // Passed to the settings row. Its drag state (isDragged) restarts the current verse while
    // playback is active.
    val interactionSource = AtomicReference<MutableInteractionSource?>(remember { MutableInteractionSource() })
    val secondInteractionSource = remember { MutableInteractionSource() }
    val isDragged by interactionSource.get()!!.collectIsDraggedAsState()
    val pressed = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf(false)
    })
    // True while playback is active: set after speak() is called and cleared when the chapter
    // ends, when the sheet hides, or by the pause handler. The play icon is shown only when this
    // is false and the engine is not speaking.
    val pause = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf(false)
    })
    // Reloads the chapter's verses on every recomposition. The engine listener keeps the wrappers
    // from the composition that created it, so list.set inside the listener replaces only that
    // composition's copy.
    val list = AtomicReference<List<verse>?>(verseViewModel.versebybook(booknum.value, chapernum.value))

    // A hard-coded voice built with the default locale, quality 1, latency 1, no network
    // requirement and no features. It only fills the voice state until a successful init replaces
    // it with the engine's current voice.
    val defaultVoice = Voice(
        "it-it-x-kda#male_2-local",
        Locale.getDefault(),
        1,
        1,
        false,
        null
    )
    val voice = AtomicReference<MutableState<Voice>?>(remember {
        mutableStateOf(defaultVoice)
    })
    val voicedropdown = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf(false)
    })
    // Counts onRangeStart callbacks.
    val wordIndex = remember { mutableStateOf(0) }
    // The scroll offset that the LaunchedEffect at the end scrolls to. onRangeStart sets it after
    // each highlight.
    val startSample = remember {
        mutableStateOf<Int>(0)
    }
    // Builds the engine only when none exists. OnInitListener runs after construction, so the
    // language, rate, pitch and progress listener are applied later, not during this composition.
    if (texttospeechs == null) {
        texttospeechs = TextToSpeech(context, TextToSpeech.OnInitListener { status ->
            if (status == TextToSpeech.SUCCESS) {
                // Copies the engine's own current voice into state, so the voice dropdown and
                // onAudioAvailable start from what the engine actually uses.
                voice.get()!!.value = texttospeechs!!.voice
                texttospeechs!!.setLanguage(
                    Locale.forLanguageTag(
                        utils.sharedHelper.getString(
                            mainActivity, utils.texttospeechlanguagecode
                        )
                    )
                )
                // Rate and pitch are the stored strings parsed as floats. For example, "1" gives
                // normal rate and pitch, and "1.5" gives 1.5 times normal.
                texttospeechs!!.setSpeechRate(1f * speed.get()!!.value!!.toFloat())
                texttospeechs!!.setPitch(1f * pitch.get()!!.value!!.toFloat())
                // All playback sequencing below comes from these callbacks. Each speak() call in
                // this file uses the fixed id "utteranceId", so the callbacks cannot tell
                // utterances apart by id.
                texttospeechs!!.setOnUtteranceProgressListener(object :
                    UtteranceProgressListener() {

                    override fun onStart(utteranceId: String) {
                        return
                    }

                    // When a verse finishes, the next one is spoken with QUEUE_FLUSH and shown
                    // without highlight. Example: with 20 verses and index 5, index becomes 6 and
                    // verse 7 starts. At the last index, nothing more is spoken, the list is
                    // reloaded, and pause is cleared so the play icon returns.
                    override fun onDone(utteranceId: String) {
                        if (index.value != list.get()!!.size - 1) {
                            index.value++
                            texttospeechs!!.speak(
                                list.get()!![index.value].content, TextToSpeech.QUEUE_FLUSH, null,
                                "utteranceId"
                            )
                            text.value =
                                AnnotatedString(list.get()!![index.value].content)

                        } else {
                            list.set(
                                verseViewModel.versebybook(
                                    booknum.value, chapernum.value
                                ) as ArrayList<verse>
                            )

                            pause.get()!!.value = false
                        }
                    }



                    // Each time the engine reports an audio chunk, the voice, rate and pitch are
                    // re-applied from state. Settings changed while playing are thereby passed on
                    // to the engine for the utterances that follow.
                    override fun onAudioAvailable(utteranceId: String?, audio: ByteArray?) {
                        super.onAudioAvailable(utteranceId, audio)

                        texttospeechs!!.setVoice(voice.get()!!.value)
                        texttospeechs!!.setSpeechRate(1f * speed.get()!!.value!!.toFloat())
                        texttospeechs!!.setPitch(1f * pitch.get()!!.value!!.toFloat())

                    }

                    // Runs as the engine starts each word. It reloads the verse list, and only
                    // when the list is non-empty and the verse is longer than end does it post a
                    // highlight update to the UI thread.
                    override fun onRangeStart(
                        utteranceId: String?, start: Int, end: Int, frame: Int
                    ) {
                        super.onRangeStart(utteranceId, start, end, frame)

                        wordIndex.value++
                        list.set(
                            verseViewModel.versebybook(booknum.value, chapernum.value)
                        )
                        // Because this check already requires length greater than end, the
                        // conditional start and end inside the style always resolve to the given
                        // start and end.
                        if (list.get()!!.isNotEmpty() && list.get()!![index.value].content.length > end) {
                            mainActivity.runOnUiThread {
                                // Highlight the word that is being spoken
                                val highlightedText = buildAnnotatedString {
                                    append(list.get()!![index.value].content)
                                    // Marks [start, end) bold on a coloured background over the
                                    // whole verse text. For a 40-character verse with range 5..9,
                                    // characters 5 to 8 are highlighted.
                                    addStyle(
                                        style = SpanStyle(
                                            fontWeight = FontWeight.Bold, background = Color(
                                                android.graphics.Color.parseColor("#fff3a6")
                                            )
                                        ), start = if (list.get()!![index.value].content.length > end) start else 0, end = if (list.get()!![index.value].content.length > end) end else list.get()!![index.value].content.length - 1
                                    )
                                }
                                text.value = highlightedText
                                // The scroll target is end plus the word's length. For range 5..9
                                // it is 9 - 5 + 9 = 13, and that value is later passed to
                                // animateScrollTo.
                                startSample.value = (end - start + end)

                            }
                        }
                    }

                    override fun onError(utteranceId: String) {
                        return
                    }
                })
            } else Log.i("TextToSpeech", "Initialization Failed")
        })

    }
    // Keyed on Unit, so this runs once, when the composable leaves composition. It stops speech,
    // releases the engine and nulls the shared variable so the next composition builds a fresh
    // engine.
    DisposableEffect(Unit) {
        onDispose {
            texttospeechs?.stop()
            texttospeechs?.shutdown()
            texttospeechs = null
        }
    }


    // An interrupted playback restarts the current verse from its beginning
    var restartSpeech = false
    // A drag on the settings-row interaction source while playing stops the engine. Clearing pause
    // first and setting it again below leaves playback marked active throughout.
    if (pause.get()!!.value && isDragged) {
        pause.get()!!.value = false
        texttospeechs?.let {
            if (it.isSpeaking) {
                it.stop()
            }
        }
        restartSpeech = true
    }
    // The same restart happens when pressed, the state shared with the voice dropdown content, is
    // true during playback.
    if (pause.get()!!.value && pressed.get()!!.value) {
        pause.get()!!.value = false
        texttospeechs?.let {
            if (it.isSpeaking) {
                it.stop()
            }
        }
        restartSpeech = true

    }
    // Speaks the current verse again from its start. QUEUE_FLUSH drops anything still queued, so
    // the new voice, rate or pitch applies from this utterance on.
    if (restartSpeech) {
        texttospeechs!!.speak(
            list.get()!![index.value].content,
            TextToSpeech.QUEUE_FLUSH,
            null,
            "utteranceId"
        )
        pause.get()!!.value = true
        pause.get()!!.value
    }

    // Shared by the verse text column and the auto-scroll effect at the end.
    var scrollState = rememberScrollState()

    // Whenever the sheet is not visible, the options collapse. Speech that is still running is
    // stopped and marked inactive, so hiding the sheet ends playback.
    if (!texttoSpeech.isVisible) {
        showOption.get()!!.value = false
        texttospeechs?.let {
            if (it.isSpeaking) {
                it.stop()
                pause.get()!!.value = false

            }
        }
    }
    // Handed, together with the sheet state, to the close icon's handler.
    val coroutineScope = AtomicReference<CoroutineScope?>(rememberCoroutineScope())

    // Everything is drawn as sheet content, and the layout's own content block is empty. From top
    // to bottom the sheet holds the voice dropdown, the options card and the player panel.
    ModalBottomSheetLayout(


        sheetContent = {

            DropdownMenu(
                expanded = voicedropdown.get()!!.value,
                onDismissRequest = TexttospeechTexttospeechClosure2x1(voicedropdown),
                offset = DpOffset(x = -66.dp, y = -10.dp),
                content = { TexttospeechTexttospeechClosure2x2(voice, voicedropdown, pressed)(this) }
            )

            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .shadow(0.dp)
                    .background(
                        if (showOption.get()!!.value) Color(
                            android.graphics.Color.parseColor("#FFFFFF")
                        ) else Color.Transparent
                    ),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Chooses the options card colour. In dark mode it is black. With no stored theme
                // it depends on utils.APPTYPE and utils.APPTHEME. Otherwise the stored theme
                // string is parsed as a colour, so it must be a format parseColor accepts.
                if (showOption.get()!!.value) {
                    val themeColor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
                        android.graphics.Color.parseColor("#000000")
                    } else if (utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty()) {
                        android.graphics.Color.parseColor(
                            if (utils.APPTYPE == 1) {
                                if (utils.APPTHEME == 5) "#043153" else "#3e54af"
                            } else "#009000"
                        )
                    } else {
                        android.graphics.Color.parseColor(
                            utils.sharedHelper.getString(mainActivity, utils.theme)
                        )
                    }
                    // The settings row is built by a closure from the click, pitch, interaction
                    // source, speed, voice dropdown and voice state it receives.
                    Card(
                        modifier = Modifier
                            .height(65.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp),
                        backgroundColor = Color(themeColor),
                        elevation = 0.dp,
                        content = {
                            TexttospeechTexttospeechClosure2x3x1(
                                click, pitch, interactionSource, speed, voicedropdown, voice
                            )()
                        }
                    )
                } else {
                    // A transparent card of the same 65 dp height keeps the player panel in the
                    // same place whether or not the options are shown.
                    Card(
                        modifier = Modifier
                            .height(65.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp),
                        backgroundColor = Color.Transparent,
                        elevation = 0.dp
                    ) {
                    }
                }

                Spacer(Modifier.padding(9.dp))

                Box(Modifier.fillMaxWidth()) {
                }

                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .clip(RoundedCornerShape(10.dp)),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Spacer(Modifier.padding(6.dp))

                    Box(Modifier.fillMaxWidth()) {

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center),
                            horizontalArrangement = Arrangement.SpaceEvenly
                        ) {

                            Text(
                                text = bibleViewModel.getBookname(booknum.value) + "  ",
                                color = Color.Black,
                                fontSize = utils.default_fontSize.nonScaledSp,
                                fontFamily = FontFamily(

                                    Font(R.font.regular)
                                ), fontWeight = FontWeight.Bold
                            )
                            // The chapter number appears only when utils.APPTYPE is not 2.
                            if (utils.APPTYPE != 2) Text(
                                text = (chapernum.value + 1).toString(),
                                color = Color.Black,
                                fontSize = utils.default_fontSize.nonScaledSp,
                                fontFamily = FontFamily(

                                    Font(R.font.regular)
                                ), fontWeight = FontWeight.Bold
                            )

                            Row {
                                Text(
                                    text = "verse ",
                                    color = Color.LightGray,
                                    fontSize = utils.default_fontSize.nonScaledSp,
                                    fontFamily = FontFamily(

                                        Font(R.font.regular)
                                    ), fontWeight = FontWeight.Bold
                                )
                                // A one-based position over the verse count. For example, index 2
                                // in a 20-verse chapter shows "3/ 20".
                                Text(
                                    text = "${index.value + 1}/ ${list.get()!!.size}",
                                    color = Color.Black,
                                    fontSize = utils.default_fontSize.nonScaledSp,
                                    fontFamily = FontFamily(

                                        Font(R.font.regular)
                                    ), fontWeight = FontWeight.Bold
                                )
                            }

                        }

                        // The close icon is drawn rotated by 45 degrees. Its handler gets
                        // showOption, the coroutine scope and the sheet state.
                        Icon(
                            painter = painterResource(R.drawable.closecircle),
                            contentDescription = null,
                            modifier = Modifier
                                .rotate(45f)
                                .padding(end = 5.dp)
                                .align(Alignment.TopEnd)
                                .clickable(
                                    onClick = TexttospeechTexttospeechClosure2x3x3x1x2(
                                        showOption, coroutineScope, texttoSpeech
                                    )
                                ),
                            tint = Color.Black
                        )
                    }

                    Spacer(Modifier.padding(10.dp))

                    // A fixed 150 dp window onto the verse. The auto-scroll effect moves it toward
                    // the highlighted word.
                    Column(
                        modifier = Modifier
                            .height(150.dp)
                            .verticalScroll(scrollState)
                    ) {
                        Text(
                            text = text.value,
                            modifier = Modifier.padding(start = 15.dp, top = 30.dp, end = 9.dp),
                            color = Color.Black,
                            fontSize = 18.nonScaledSp,
                            fontFamily = FontFamily(
                                Font(R.font.regular)
                            ),
                            textAlign = TextAlign.Justify
                        )
                    }

                    Spacer(Modifier.padding(10.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Tinted the same white as the row, so it takes up space without being
                        // visible and balances the real settings icon at the row's other end.
                        Icon(Icons.Default.Settings, null, tint = Color.White)

                        // Previous is disabled while pastAndPreviousStatus is true or at the first
                        // verse, and it is greyed out at index 0.
                        Icon(
                            painterResource(R.drawable.prev),
                            "",
                            modifier = Modifier.clickable(
                                enabled = !pastAndPreviousStatus.get()!!.value && index.value != 0,
                                onClick = TexttospeechTexttospeechClosure2x3x3x3x1(
                                    pastAndPreviousStatus, pause, index, list, mainActivity, text
                                )
                            ),
                            tint = if (index.value == 0) Color.LightGray else Color.Black
                        )

                        Box(
                            modifier = Modifier
                                .size(60.dp)
                                .clip(RoundedCornerShape(50))
                                .background(Color(android.graphics.Color.parseColor("#e3e8ff")))
                        ) {
                            // The play icon is shown only when playback is marked inactive and the
                            // engine is not speaking. In every other case the pause icon is shown.
                            if (!pause.get()!!.value && !texttospeechs!!.isSpeaking) {
                                Icon(
                                    painterResource(id = R.drawable.play),
                                    "",
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .padding(start = 10.dp, end = 10.dp)
                                        .size(30.dp)
                                        .clickable(
                                            onClick = TexttospeechTexttospeechClosure2x3x3x3x2x2(
                                                list, index, pause
                                            )
                                        )
                                )
                            } else {
                                Icon(
                                    painterResource(id = R.drawable.pause),
                                    "",
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .padding(start = 10.dp, end = 10.dp)
                                        .size(30.dp)
                                        .clickable(
                                            onClick = TexttospeechTexttospeechClosure2x3x3x3x2x1(
                                                pause, list, index
                                            )
                                        )
                                )
                            }
                        }

                        // Next is disabled while pastAndPreviousStatus is true and on the last
                        // verse. For example, with 20 verses it is disabled at index 19.
                        Icon(
                            painterResource(R.drawable.next), "",
                            modifier = Modifier.clickable(
                                enabled = !pastAndPreviousStatus.get()!!.value &&
                                        index.value != list.get()!!.size - 1,
                                onClick = TexttospeechTexttospeechClosure2x3x3x3x3(
                                    pastAndPreviousStatus, pause, index, list, mainActivity, text
                                )
                            ),
                            tint = if (index.value == list.get()!!.size - 1) Color.LightGray else Color.Black
                        )

                        // Toggles the options through showOption. The icon turns by the animated
                        // angle and darkens while the options are open.
                        Icon(
                            Icons.Default.Settings,
                            null,
                            modifier = Modifier
                                .rotate(angle)
                                .clickable(onClick = TexttospeechTexttospeechClosure2x3x3x3x4(showOption)),
                            tint = if (showOption.get()!!.value) Color.Black else Color.LightGray
                        )
                    }

                    Spacer(
                        Modifier
                            .padding(20.dp)
                            .background(Color.White)
                    )
                }
            }

        }, sheetState = texttoSpeech,

        sheetShape = RoundedCornerShape(
            10.dp, 10.dp, 0.dp, 0.dp
        ),

        sheetElevation = 0.dp,
        sheetBackgroundColor = if (showOption.get()!!.value) Color.White else Color.Transparent

    ) {
    }
    // Writes the scroll range and offset to standard output on every recomposition.
    System.out.println("scrollablevalue " + scrollState.maxValue + " " + scrollState.value + " ")

    // Restarts whenever the displayed text changes, which happens on each word highlight, and
    // animates the scroll to the offset computed in onRangeStart. For range 5..9 that offset is
    // 13.
    LaunchedEffect(text.value) {
        scrollState.animateScrollTo(
            value = startSample.value
        )
    }


}
