package com.sky.malayalambible.view.verseeditor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.AndroidMenu_androidKt
import androidx.compose.material.IconButtonKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.ScreenshotBoxKt
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import com.sky.malayalambible.viewModel.BibleViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

internal class AlertPopupContent(
    private val screenshotState: ScreenshotState,
    private val imageIndex: MutableState<Int>,
    private val refresh: MutableState<Boolean>,
    private val circleAlert: MutableState<Bitmap?>,
    private val imageUri: Uri?,
    private val mainActivity: MainActivity,
    private val imageView: images_viewmodel,
    private val loadingDialog: MutableState<Boolean>,
    private val fontAlignCenter: MutableState<Int>,
    private val fontAlignLeft: MutableState<Int>,
    private val fontAlignRight: MutableState<Int>,
    private val hide: MutableState<Boolean>,
    private val alertPopup: MutableState<Boolean>,
    private val dirty: Int,
    private val hider: MutableState<Boolean>,
    private val context: Ref.ObjectRef<Context?>,
    private val verseValue: List<verse>,
    private val indexText: String,
    private val theme: MutableState<String>,
    private val slider: MutableState<Float?>,
    private val sharePrefValue: MutableState<FontFamily?>,
    private val sliderPosition: MutableState<Float?>,
    private val letterSpace: MutableState<Int>,
    private val lineHeight: MutableState<Int>,
    private val bibleViewModel: BibleViewModel,
    private val bookNum: String,
    private val chapterNum: String,
    private val alertR: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val expand: MutableState<Boolean>,
    private val textShareHandle: Ref.ObjectRef<MutableState<Boolean>>,
    private val buttonClick: Ref.ObjectRef<MutableState<Boolean>>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if (i and 0xB != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1733986745,
                    i,
                    -1,
                    "com.sky.malayalambible.view.verseeditor.alertpopup.<anonymous>.<anonymous> (imageeditingpage.kt:1967)"
                )
            }
            val modifier: Modifier =
                SizeKt.`fillMaxWidth$default`(SizeKt.`wrapContentHeight$default`(Modifier, null, false, 3, null), 0.0f, 1, null)
            val center = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceEvenly()
            val centerHorizontally = Alignment.Companion.CenterHorizontally
            composer.startReplaceableGroup(-483455358)
            ComposerKt.sourceInformation(
                composer,
                "C(Column)P(2,3,1)77@3880L61,78@3946L133:Column.kt#2w3rfo"
            )
            val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                center,
                centerHorizontally,
                composer,
                54 as Int
            )
            composer.startReplaceableGroup(-1323940314)
            ComposerKt.sourceInformation(
                composer,
                "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
            )
            ComposerKt.sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp"
            )
            val localDensity: CompositionLocal<Density> = CompositionLocalsKt.getLocalDensity()
            val density: Density = composer.consume(localDensity) as Density
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp"
            )
            val localLayoutDirection: CompositionLocal<LayoutDirection> = CompositionLocalsKt.getLocalLayoutDirection()
            val ldr: LayoutDirection = composer.consume(localLayoutDirection) as LayoutDirection
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp"
            )
            val localViewConfiguration: CompositionLocal<ViewConfiguration> = CompositionLocalsKt.getLocalViewConfiguration()
            val viewConfiguration: ViewConfiguration = composer.consume(localViewConfiguration) as ViewConfiguration
            ComposerKt.sourceInformationMarkerEnd(composer)
            val constructor = ComposeUiNode.Constructor
            val materializerOf = LayoutKt.materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val constructorImpl: Composer = Updater.constructor_impl(composer)
            val set = ComposeUiNode.SetMeasurePolicy
            Updater.set_impl_2(constructorImpl, columnMeasurePolicy, set)
            val set2 = ComposeUiNode.SetDensity
            Updater.set_impl_2(constructorImpl, density, set2)
            val set3 = ComposeUiNode.SetLayoutDirection
            Updater.set_impl_2(constructorImpl, ldr, set3)
            val set4 = ComposeUiNode.SetViewConfiguration
            Updater.set_impl_2(constructorImpl, viewConfiguration, set4)
            composer.enableReusing()
            materializerOf.invoke(
                SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                composer,
                0 as Int
            )
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            ComposerKt.sourceInformation(composer, "C79@3994L9:Column.kt#2w3rfo")
            val columnScope: ColumnScope = ColumnScopeInstance.INSTANCE


            ScreenshotBoxKt.ScreenshotBox(
                Modifier,
                screenshotState,
                ComposableLambdaKt.composableLambda(
                    composer,
                    1225705301,
                    true,
                    AlertPopupScreenshotLambda(
                        imageIndex,
                        refresh,
                        circleAlert,
                        imageUri,
                        mainActivity,
                        imageView,
                        loadingDialog,
                        fontAlignCenter,
                        fontAlignLeft,
                        fontAlignRight,
                        hide,
                        alertPopup,
                        dirty,
                        hider,
                        context,
                        verseValue,
                        indexText,
                        theme,
                        slider,
                        sharePrefValue,
                        sliderPosition,
                        letterSpace,
                        lineHeight,
                        bibleViewModel,
                        bookNum,
                        chapterNum
                    )
                ),
                composer,
                454 as Int,
                0 as Int
            )
            val modifier2: Modifier = SizeKt.`fillMaxWidth$default`(PaddingKt.padding_3ABfNKs(
                Modifier,
                Dp.constructor_impl(7f)
            ), 0.0f, 1, null)
            val center2 = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceEvenly()
            composer.startReplaceableGroup(693286680)
            ComposerKt.sourceInformation(composer, "C(Row)P(2,1,3)78@3880L58,79@3943L130:Row.kt#2w3rfo")
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                center2,
                Alignment.Companion.Top,
                composer,
                6 as Int
            )
            composer.startReplaceableGroup(-1323940314)
            ComposerKt.sourceInformation(
                composer,
                "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
            )
            ComposerKt.sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp"
            )
            val localDensity2: CompositionLocal<Density> =
                CompositionLocalsKt.getLocalDensity()
            val density2: Density = composer.consume(localDensity2) as Density
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp"
            )
            val localLayoutDirection2: CompositionLocal<LayoutDirection> =
                CompositionLocalsKt.getLocalLayoutDirection()
            val ldr2: LayoutDirection = composer.consume(localLayoutDirection2) as LayoutDirection
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp"
            )
            val localViewConfiguration2: CompositionLocal<ViewConfiguration> =
                CompositionLocalsKt.getLocalViewConfiguration()
            val viewConfiguration2: ViewConfiguration =
                composer.consume(localViewConfiguration2) as ViewConfiguration
            ComposerKt.sourceInformationMarkerEnd(composer)
            val constructor2 =
                ComposeUiNode.Constructor
            val materializerOf2 =
                LayoutKt.materializerOf(modifier2)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val constructorImpl2: Composer =
                Updater.constructor_impl(composer)
            val set5 =
                ComposeUiNode.SetMeasurePolicy
            Updater.set_impl_2(constructorImpl2, rowMeasurePolicy, set5)
            val set6 =
                ComposeUiNode.SetDensity
            Updater.set_impl_2(constructorImpl2, density2, set6)
            val set7 =
                ComposeUiNode.SetLayoutDirection
            Updater.set_impl_2(constructorImpl2, ldr2, set7)
            val set8 =
                ComposeUiNode.SetViewConfiguration
            Updater.set_impl_2(constructorImpl2, viewConfiguration2, set8)
            composer.enableReusing()
            materializerOf2.invoke(
                SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                composer,
                0 as Int
            )
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            ComposerKt.sourceInformation(
                composer,
                "C80@3988L9:Row.kt#2w3rfo"
            )
            val rowScope: RowScope =
                RowScopeInstance.INSTANCE
            val modifier3: Modifier = RowScope.`weight$default`(
                rowScope,
                Modifier,
                1.0f,
                false,
                2,
                null
            )
            IconButtonKt.IconButton(
                AlertPopupHideAction(hide, mainActivity, alertR, hider, coroutineScope, screenshotState, alertPopup),
                modifier3,
                false,
                null,
                `ComposableSingletons$ImageeditingpageKt`.INSTANCE.`getLambda_10$app_release`(),
                composer,
                24576,
                12
            )
            val modifier4: Modifier = RowScope.`weight$default`(
                RowScopeInstance.INSTANCE,
                Modifier,
                1.0f,
                false,
                2,
                null
            )
            IconButtonKt.IconButton(
                AlertPopupShareAction(hide, hider, coroutineScope, screenshotState, mainActivity),
                modifier4,
                false,
                null,
                `ComposableSingletons$ImageeditingpageKt`.INSTANCE.`getLambda_11$app_release`(),
                composer,
                24576,
                12
            )
            val modifier5: Modifier = Modifier
            val end = Alignment.Companion.End
            composer.startReplaceableGroup(-483455358)
            ComposerKt.sourceInformation(
                composer,
                "C(Column)P(2,3,1)77@3880L61,78@3946L133:Column.kt#2w3rfo"
            )
            val columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                end,
                composer,
                48 as Int
            )
            composer.startReplaceableGroup(-1323940314)
            ComposerKt.sourceInformation(
                composer,
                "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
            )
            ComposerKt.sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp"
            )
            val localDensity3: CompositionLocal<Density> = CompositionLocalsKt.getLocalDensity()
            val density3: Density = composer.consume(localDensity3) as Density
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp"
            )
            val localLayoutDirection3: CompositionLocal<LayoutDirection> = CompositionLocalsKt.getLocalLayoutDirection()
            val ldr3: LayoutDirection = composer.consume(localLayoutDirection3) as LayoutDirection
            ComposerKt.sourceInformationMarkerEnd(composer)
            ComposerKt.sourceInformationMarkerStart(
                composer,
                2023513938,
                "C:CompositionLocal.kt#9igjgp"
            )
            val localViewConfiguration3: CompositionLocal<ViewConfiguration> = CompositionLocalsKt.getLocalViewConfiguration()
            val viewConfiguration3: ViewConfiguration = composer.consume(localViewConfiguration3) as ViewConfiguration
            ComposerKt.sourceInformationMarkerEnd(composer)
            val constructor3 = ComposeUiNode.Constructor
            val materializerOf3 = LayoutKt.materializerOf(modifier5)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor3)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val constructorImpl3: Composer = Updater.constructor_impl(composer)
            val set9 = ComposeUiNode.SetMeasurePolicy
            Updater.set_impl_2(constructorImpl3, columnMeasurePolicy2, set9)
            val set10 = ComposeUiNode.SetDensity
            Updater.set_impl_2(constructorImpl3, density3, set10)
            val set11 = ComposeUiNode.SetLayoutDirection
            Updater.set_impl_2(constructorImpl3, ldr3, set11)
            val set12 = ComposeUiNode.SetViewConfiguration
            Updater.set_impl_2(constructorImpl3, viewConfiguration3, set12)
            composer.enableReusing()
            materializerOf3.invoke(
                SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                composer,
                0 as Int
            )
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            ComposerKt.sourceInformation(composer, "C79@3994L9:Column.kt#2w3rfo")
            val columnScope2: ColumnScope = ColumnScopeInstance.INSTANCE
            val booleanValue: Boolean = expand.value
            composer.startReplaceableGroup(1157296644)
            ComposerKt.sourceInformation(composer, "C(remember)P(1):Composables.kt#9igjgp")
            val consume3 = composer.changed(expand)
            var rememberedValue3: Any? = composer.rememberedValue()
            if (consume3 || rememberedValue3 == Composer.Empty) {
                rememberedValue3 = AlertPopupDismissAction(expand)
                composer.updateRememberedValue(rememberedValue3)
            }
            composer.endReplaceableGroup()
            AndroidMenu_androidKt.DropdownMenu_ILWXrKs(
                booleanValue,
                rememberedValue3 as Function0<Unit>,
                null,
                0L,
                null,
                ComposableLambdaKt.composableLambda(
                    composer,
                    -715271031,
                    true,
                    AlertPopupMenuLambda(
                        textShareHandle,
                        buttonClick,
                        verseValue,
                        indexText,
                        mainActivity,
                        coroutineScope,
                        screenshotState
                    )
                ),
                composer,
                196608 as Int,
                28 as Int
            )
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
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
