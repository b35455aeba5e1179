package com.sky.malayalambible.view

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PagerPagerDisplayClosure1x2x1x1x2x1x1(private val fonterFamily: AtomicReference<MutableState<FontFamily>?>, private val mainActivity: MainActivity, private val viewModel: AtomicReference<BibleViewModel?>, private val allBooksContent: AtomicReference<List<verse>?>, private val index: Int, private val word: TextFieldValue, private val clipboardManager: ClipboardManager, private val toast: MutableState<Boolean>, private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>, private val navController: NavHostController, private val context: Context) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -917765580,
                    changed,
                    -1,
                    "com.sky.malayalambible.view.pagerDisplay.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (pager.kt:392)",
                )
            }
            composer.startReplaceableGroup(-483455358)
            sourceInformation(composer, "C(Column)P(2,3,1)77@3880L61,78@3946L133:Column.kt#2w3rfo")
            val columnModifier = Modifier
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(composer, "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh")
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val columnDensity = composer.consume(CompositionLocalsKt.getLocalDensity()) as Density
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val columnLayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection()) as LayoutDirection
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val columnViewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration()) as ViewConfiguration
            sourceInformationMarkerEnd(composer)
            val columnFactory = ComposeUiNode.Companion.Constructor
            val columnMaterialize = LayoutKt.materializerOf(columnModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val columnUpdater = Updater.constructor_impl(composer)
            Updater.set_impl_2(columnUpdater, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl_2(columnUpdater, columnDensity, ComposeUiNode.Companion.SetDensity)
            Updater.set_impl_2(columnUpdater, columnLayoutDirection, ComposeUiNode.Companion.SetLayoutDirection)
            Updater.set_impl_2(columnUpdater, columnViewConfiguration, ComposeUiNode.Companion.SetViewConfiguration)
            composer.enableReusing()
            columnMaterialize.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            sourceInformation(composer, "C79@3994L9:Column.kt#2w3rfo")
            val columnScope = ColumnScopeInstance as ColumnScope
            val builder = AnnotatedString.Builder()
            builder.append(allBooksContent.get()!![index].content)
            // Style for the specific part of the string
            val wordToHighlightIndex = allBooksContent.get()!![index].content.uppercase(Locale.ROOT).indexOf(word.text.uppercase(Locale.ROOT))
            val wordToHighlightEndIndex = wordToHighlightIndex + word.text.length
            builder.addStyle(
                style = SpanStyle(
                    color = Color.Red,
                    background = Color.Yellow,
                ),
                start = wordToHighlightIndex,
                end = wordToHighlightEndIndex,
            )
            TextKt.Text__4IGK_g(
                text = builder.toAnnotatedString(),
                modifier = PaddingKt.padding_3ABfNKs(Modifier, Dp.constructor_impl(20f)),
                color = Color.Black,
                fontSize = getNonScaledSp(utils.textcontent, composer, 0),
                fontFamily = fonterFamily.get()!!.value,
                textAlign = TextAlign.box_impl(TextAlign.Companion.Justify),
                style = TextStyle(
                    textDirection = TextDirection.box_impl(
                        if (mainActivity.getString(R.string.isarabic) == "true") {
                            TextDirection.Companion.Rtl
                        } else {
                            TextDirection.Companion.Ltr
                        },
                    ),
                ),
                composer = composer,
                changed = 432,
                mask0 = 0,
                mask1 = 64944,
            )
            TextKt.Text_fLXpl1I(
                text = "- ${viewModel.get()!!.getBookname(allBooksContent.get()!![index].book_num)}  ${if (utils.APPTYPE == 2) "" else (allBooksContent.get()!![index].chapter_num + 1)}:${allBooksContent.get()!![index].verse_num + 1}",
                color = Color.Black,
                fontSize = getNonScaledSp(utils.textcontent, composer, 0),
                fontFamily = fonterFamily.get()!!.value,
                modifier = PaddingKt.padding_3ABfNKs(Modifier, Dp.constructor_impl(20f)),
                fontStyle = null,
                fontWeight = FontWeight.Companion.Bold,
                textAlign = TextAlign.box_impl(TextAlign.Companion.End),
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                onTextLayout = null,
                style = null,
                letterSpacing = 0L,
                textDecoration = null,
                composer = composer,
                changed = 197040,
                mask0 = 0,
                mask1 = 64912,
            )
            // Row of three action buttons below the verse
            composer.startReplaceableGroup(693286680)
            sourceInformation(composer, "C(Row)P(2,1,3)78@3880L58,79@3943L130:Row.kt#2w3rfo")
            val rowModifier = Modifier
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(composer, "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh")
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            val density = composer.consume(CompositionLocalsKt.getLocalDensity()) as Density
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            var consumed: Any? = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            sourceInformationMarkerEnd(composer)
            val layoutDirection = consumed as LayoutDirection
            sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
            consumed = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
            sourceInformationMarkerEnd(composer)
            val viewConfiguration = consumed as ViewConfiguration
            val factory = ComposeUiNode.Companion.Constructor
            val materialize = LayoutKt.materializerOf(rowModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val rowUpdater = Updater.constructor_impl(composer)
            Updater.set_impl_2(rowUpdater, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl_2(rowUpdater, density, ComposeUiNode.Companion.SetDensity)
            Updater.set_impl_2(rowUpdater, layoutDirection, ComposeUiNode.Companion.SetLayoutDirection)
            Updater.set_impl_2(rowUpdater, viewConfiguration, ComposeUiNode.Companion.SetViewConfiguration)
            composer.enableReusing()
            materialize.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            sourceInformation(composer, "C80@3988L9:Row.kt#2w3rfo")
            val rowScope = RowScopeInstance as RowScope
            val buttonColors = ButtonDefaults.buttonColors_ro_MJ88(Color.White, 0L, 0L, 0L, composer, 32774, 14)
            ButtonKt.Button(PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x1(viewModel, allBooksContent, index, clipboardManager, mainActivity, toast), PaddingKt.padding_3ABfNKs(with(rowScope) { Modifier.weight(1f) }, Dp.constructor_impl(10f)), false, null, null, null, null, buttonColors, null, ComposableLambdaKt.composableLambda(composer, 1573841662, true, PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x2(mainActivity, fonterFamily)), composer, 805306368, 380)
            val buttonColors2 = ButtonDefaults.buttonColors_ro_MJ88(Color.White, 0L, 0L, 0L, composer, 32774, 14)
            ButtonKt.Button(
                PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x3(mainActivity, loadIssueHandler, allBooksContent, index, navController, viewModel), PaddingKt.padding_3ABfNKs(with(rowScope) { Modifier.weight(1f) }, Dp.constructor_impl(10f)), false, null, null, null, null, buttonColors2, null, ComposableLambdaKt.composableLambda(composer, -1490784907, true, PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x4(mainActivity, fonterFamily)), composer, 805306368, 380,
            )
            val buttonColors3 = ButtonDefaults.buttonColors_ro_MJ88(Color.White, 0L, 0L, 0L, composer, 32774, 14)
            ButtonKt.Button(PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x5(viewModel, allBooksContent, index, context), PaddingKt.padding_3ABfNKs(with(rowScope) { Modifier.weight(1f) }, Dp.constructor_impl(10f)), false, null, null, null, null, buttonColors3, null, ComposableLambdaKt.composableLambda(composer, -643619210, true, PagerShareText(mainActivity, fonterFamily)), composer, 805306368, 380)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
