/*
 * Builds five different composable bodies behind one three-argument function object. Two return
 * modifiers for click and tri-state toggle handling, one returns a text field scroll modifier, and
 * two emit dialog bodies: a scrollable modal column and an alert with an image, texts and buttons.
 * The captured values go into first, second, third and flag together with a kind. The runtime then
 * calls invoke with a receiver, the Composer and the changed bitmask. invoke casts the generic
 * fields to the types the chosen body expects, so a value of the wrong type throws
 * ClassCastException. Each body remembers its own values in the composer's slot table.
 */
package valvovia

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollableStateKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.foundation.selection.ToggleableKt
import androidx.compose.foundation.text.`TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.OnRemeasuredModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Dp
import kotlin.Function
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import one.premier.Icons
import one.premier.base.compose.runtime.effect.LaunchedMainEffectKt
import one.premier.feature.in_app_review.ui.impl.organism.DragHandle
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog.ProfileDownloadsAlertDialogContent
import one.premier.icons.modal3d.AlertKt
import one.premier.icons.modal3d.IconsModal3DKt
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.text.TextKt
import one.premier.ui_mobile.molecules.button.ButtonKt
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

// Several composable lambdas merged into one class; [kind] selects the body that runs.
class ComposeLambda2 : Function3<Any?, Any?, Any?, Any?>
{
    /**
     * Selects the body that invoke runs: 0 is the click modifier, 1 the modal dialog, 2 the alert
     * dialog and 3 the text field scroll. Every other value, such as 4 or -1, falls through to the
     * tri-state toggle.
     */
    public val kind: Int

    /**
     * Its type depends on kind: a click label String, a ScrollState, the dialog content, a
     * TextFieldScrollerPosition or a ToggleableState.
     */
    public val first: Any?

    public val flag: Boolean

    /**
     * Depending on kind, holds a Role, the footer composable, the negative button callback or an
     * overscroll effect.
     */
    public val second: Any?

    public val third: Any?

    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, kind: Int) {
        // Values are stored as given, and nothing checks them against kind, so a mismatch only
        // shows up as a failed cast when invoke runs.
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
    }

    /**
     * Takes the same fields with the boolean first; third must be a function or null.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, third: Function<*>?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Alert dialog form, with kind fixed to 2. The positive callback goes into third and the
     * negative one into second, which matches the reads in alertDialogContent; swapping them would
     * swap which button runs which callback.
     */
    constructor(needsLowerWidth: Boolean, dialogContent: ProfileDownloadsAlertDialogContent, onPositiveButtonClick: Function0<Unit>, onNegativeButtonClick: Function0<Unit>) {
        kind = 2
        this.flag = needsLowerWidth
        this.first = dialogContent
        this.third = onPositiveButtonClick
        this.second = onNegativeButtonClick
    }

    /**
     * The receiver is a Modifier or a ColumnScope and must match kind, otherwise the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
    {
        when (this.kind)
        {
            0 -> {
                return clickableModifier(p1 as Modifier, p2 as Composer, p3 as Int)
            }
            1 -> {
                return modalDialogContent(p1 as ColumnScope, p2 as Composer, p3 as Int)
            }
            2 -> {
                return alertDialogContent(p1 as ColumnScope, p2 as Composer, p3 as Int)
            }
            3 -> {
                return textFieldScrollableModifier(p1 as Modifier, p2 as Composer, p3 as Int)
            }
            else -> {
                return triStateToggleableModifier(p1 as Modifier, p2 as Composer, p3 as Int)
            }
        }
    }

    /**
     * Reads the label, role and click callback from the fields and returns a new modifier built on
     * Modifier.Companion. The incoming modifier is not read here.
     */
    private fun clickableModifier(modifier: Modifier, composer: Composer, changed: Int): Modifier
    {
        val onClickLabel = this.first as String?
        val role = this.second as Role?
        val onClick = this.third as Function0<Unit>
        composer.startReplaceGroup(-756081143)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-756081143, changed, -1, "androidx.compose.foundation.clickable.<anonymous> (Clickable.kt:141)")
        }
        // Reads the indication currently provided in the composition.
        val indication: Indication? = composer.consume(IndicationKt.getLocalIndication())
        val interactionSource: MutableInteractionSource?
        if (indication is IndicationNodeFactory)
        {
            // An indication that is a node factory gets null as its source. The empty group still
            // keeps this branch's slots apart from the other branch.
            composer.startReplaceGroup(-1604682242)
            composer.endReplaceGroup()
            interactionSource = null
        } else {
            composer.startReplaceGroup(-1604549624)
            // Otherwise one MutableInteractionSource is created only while the slot is empty and
            // is then reused across recompositions.
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue === Composer.Companion.getEmpty())
            {
                rememberedValue = InteractionSourceKt.MutableInteractionSource()
                composer.updateRememberedValue(rememberedValue)
            }
            interactionSource = rememberedValue as MutableInteractionSource
            composer.endReplaceGroup()
        }
        // flag is passed as enabled, so with flag false the element ignores clicks.
        val clickable: Modifier = ClickableKt.clickable_O2vRcR0(Modifier.Companion, interactionSource, indication, this.flag, onClickLabel, role, onClick)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        // Balances the replace group opened at the start.
        composer.endReplaceGroup()
        return clickable
    }

    /**
     * Emits a scrollable column holding a drag handle, then a padded box with content, then the
     * footer. The column's measured size is kept in remembered state. When flag is true, that size
     * and the IME visibility key an effect built from the scroll state.
     */
    private fun modalDialogContent(scope: ColumnScope, composer: Composer, changed: Int): Unit
    {
        val scrollState = this.first as ScrollState
        val footer = this.second as Function2<Any?, Any?, Any?>
        val content = this.third as Function3<Any?, Any?, Any?, Any?>
        // Runs the body unless skipping is allowed. For example, changed 16 gives (16 and 17) ==
        // 16 and may skip, while 17 or 0 passes true.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1))
        {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1380995099, changed, -1, "one.premier.feature.in_app_review.ui.impl.organism.MobileModalDialog.<anonymous> (MobileModalDialog.kt:75)")
            }
            var rememberedValue = composer.rememberedValue()
            val composerCompanion = Composer.Companion
            if (rememberedValue === composerCompanion.getEmpty())
            {
                // The size state starts at IntSize zero and is created only once.
                rememberedValue = SnapshotStateKt.`mutableStateOf$default`(IntSize.box_impl(IntSize.Companion.getZero_YbymL2g()), null, 2, null)
                composer.updateRememberedValue(rememberedValue)
            }
            val mutableState = rememberedValue as MutableState<Any?>
            if (this.flag)
            {
                composer.startReplaceGroup(266841492)
                val imeVisible = WindowInsets_androidKt.isImeVisible(WindowInsets.Companion, composer, 6)
                // Reading the value here subscribes this scope, so each new size recomposes it and
                // hands a fresh key to the effect.
                val size = mutableState.getValue()
                val effectChanged: Boolean = composer.changed(imeVisible) or composer.changed(scrollState)
                var effect = composer.rememberedValue()
                // The effect lambda is rebuilt only on the first pass or when imeVisible or
                // scrollState changed.
                if (effectChanged || effect === composerCompanion.getEmpty())
                {
                    effect = SuspendDispatchLambda(imeVisible, scrollState, null, 2)
                    composer.updateRememberedValue(effect)
                }
                // Keyed on size and imeVisible, so a change in either one restarts the effect.
                LaunchedMainEffectKt.LaunchedMainEffect(size, imeVisible, effect as Function2<Any?, Any?, Any?>, composer, 0)
            } else {
                // When flag is false, an empty group with a different key keeps the slot layout of
                // the two branches apart.
                composer.startReplaceGroup(263198589)
            }
            composer.endReplaceGroup()
            val modifierCompanion = Modifier.Companion
            // Vertical scrolling goes on the outer column, and onSizeChanged is chained after it.
            val scrolled: Modifier = ScrollKt.`verticalScroll$default`(modifierCompanion, scrollState, false, null, false, 14, null)
            var sizeCallback = composer.rememberedValue()
            if (sizeCallback === composerCompanion.getEmpty())
            {
                // The size callback is created once around the same size state and receives each
                // new measured size.
                sizeCallback = CallbackDispatchLambda(mutableState, 21)
                composer.updateRememberedValue(sizeCallback)
            }
            val onSizeChanged: Modifier = OnRemeasuredModifierKt.onSizeChanged(scrolled, sizeCallback as Function1<Any?, Any?>)
            val top = Arrangement.INSTANCE.getTop()
            val alignmentCompanion = Alignment.Companion
            val columnMeasurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(top, alignmentCompanion.getStart(), composer, 0)
            val compoundHashKey = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
            val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materialize: Modifier = ComposedModifierKt.materializeModifier(composer, onSizeChanged)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.getConstructor()
            // A node needs an applier; without one, invalidApplier is called before any node
            // starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // The first composition inserts a new layout node, and later passes reuse the existing
            // one.
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater.constructor_impl(composer)
            // Writes the measure policy and composition locals, then the materialized modifier and
            // the key hash.
            StringAndMathHelpers.setMeasurePolicyAndLocals(nodeCompanion, updater, columnMeasurePolicy, updater, currentCompositionLocalMap)
            Updater.set_impl_2(updater, materialize, ComposeNodeHelper.compositeKeyHashSetter(nodeCompanion, updater, compoundHashKey, updater))
            DragHandle(ColumnScopeInstance.INSTANCE, composer, 6)
            // Sets full width and 20dp horizontal padding, then adds 8dp top and 16dp bottom
            // padding around the content box.
            val modifier2 = PaddingKt.`padding_qDBjuR0$default`(PaddingKt.`padding_VpY3zN4$default`(SizeKt.`fillMaxWidth$default`(modifierCompanion, 0f, 1, null), Dp.constructor_impl(20f), 0f, 2, null), 0f, Dp.constructor_impl(8f), 0f, Dp.constructor_impl(16f), 5, null)
            val boxMeasurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false)
            val compoundHashKey2 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
            val currentCompositionLocalMap2: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materialize2: Modifier = ComposedModifierKt.materializeModifier(composer, modifier2)
            val constructor2 = nodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val updater2 = Updater.constructor_impl(composer)
            StringAndMathHelpers.setMeasurePolicyAndLocals(nodeCompanion, updater2, boxMeasurePolicy, updater2, currentCompositionLocalMap2)
            Updater.set_impl_2(updater2, materialize2, ComposeNodeHelper.compositeKeyHashSetter(nodeCompanion, updater2, compoundHashKey2, updater2))
            // Content runs inside the box with BoxScope as its receiver.
            content.invoke(BoxScopeInstance.INSTANCE, composer, 6)
            // Closes the box node before the footer is emitted.
            composer.endNode()
            // The footer is passed to a helper along with the composer, and the helper's result
            // decides whether the trace event is ended.
            if (ComposeRecomposeHelper.invokeAndEndNode(footer, composer, 0))
            {
                ComposerKt.traceEventEnd()
            }
        } else composer.skipToGroupEnd()
        return Unit.INSTANCE
    }

    /**
     * Emits a column with an alert image, a title, an optional subtitle, a large positive button
     * and an optional ghost negative button. The title and button texts are looked up from string
     * resource ids in dialogContent.
     */
    private fun alertDialogContent(scope: ColumnScope, composer: Composer, changed: Int): Unit
    {
        val dialogContent = this.first as ProfileDownloadsAlertDialogContent
        val onPositiveButtonClick = this.third as Function0<Unit>
        val onNegativeButtonClick = this.second as Function0<Unit>
        if (composer.shouldExecute((changed and 17) != 16, changed and 1))
        {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1334782580, changed, -1, "one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.dialog.ProfileDownloadsAlertDialogOrganism.<anonymous> (ProfileDownloadsAlertDialogOrganism.kt:45)")
            }
            // Narrow fixed width when requested, otherwise the buttons fill the dialog width
            val buttonModifier: Modifier = if (this.flag)
                SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(360f))
            else
                SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0f, 1, null)
            val modifierCompanion = Modifier.Companion
            // Wraps to its content but never grows wider than 430dp.
            val modifier1: Modifier = SizeKt.`widthIn_VpY3zN4$default`(SizeKt.`wrapContentSize$default`(modifierCompanion, null, false, 3, null), 0f, Dp.constructor_impl(430f), 1, null)
            val padding = Padding.INSTANCE
            // Start, end and bottom padding come from the spacing tokens.
            val modifier2: Modifier = PaddingKt.`padding_qDBjuR0$default`(modifier1, padding.getX8_D9Ej5fM(), 0f, padding.getX8_D9Ej5fM(), padding.getX10_D9Ej5fM(), 2, null)
            val centerHorizontally = Alignment.Companion.getCenterHorizontally()
            // Children are centered horizontally and stacked from the top.
            val columnMeasurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48)
            val compoundHashKey = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
            val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materialize: Modifier = ComposedModifierKt.materializeModifier(composer, modifier2)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater.constructor_impl(composer)
            StringAndMathHelpers.setMeasurePolicyAndLocals(nodeCompanion, updater, columnMeasurePolicy, updater, currentCompositionLocalMap)
            Updater.set_impl_2(updater, materialize, ComposeNodeHelper.compositeKeyHashSetter(nodeCompanion, updater, compoundHashKey, updater))
            // A 64dp image with top padding.
            val imageModifier: Modifier = PaddingKt.`padding_qDBjuR0$default`(SizeKt.size_3ABfNKs(modifierCompanion, Dp.constructor_impl(64f)), 0f, padding.getX8_D9Ej5fM(), 0f, 0f, 13, null)
            ImageKt.Image(AlertKt.getAlert(IconsModal3DKt.getModal3D(Icons.INSTANCE)), null, imageModifier, null, null, 0f, null, composer, 48, 120)
            // getTitle is used as a string resource id.
            val title = StringResources_androidKt.stringResource(dialogContent.getTitle(), composer, 0)
            val theme = PremierTheme.INSTANCE
            val stable = PremierTheme.`$stable`
            val heading2: TextStyle = theme.getTypography(composer, stable).getHeading2()
            val textColor = theme.getColorScheme(composer, stable).getText_0d7_KjU()
            val textAlignCompanion = TextAlign.Companion
            val center = textAlignCompanion.getCenter_e0LSkKk()
            TextKt.Text_4xlOVMc(title, heading2, textColor, PaddingKt.`padding_qDBjuR0$default`(modifierCompanion, 0f, padding.getX12_D9Ej5fM(), 0f, 0f, 13, null), center, false, 0, 0, 0, null, composer, 0, 992)
            val subtitle = dialogContent.getSubtitle()
            // A null subtitle emits nothing. Each branch uses its own group key, so adding or
            // removing the subtitle does not shift the slots that follow.
            if (subtitle == null)
            {
                composer.startReplaceGroup(1527674670)
            } else {
                composer.startReplaceGroup(1527674671)
                // The subtitle holds a resource id, which toInt converts before the lookup.
                val subtitleText = StringResources_androidKt.stringResource(subtitle.toInt(), composer, 0)
                val body1: TextStyle = theme.getTypography(composer, stable).getBody1()
                val textSecondaryColor = theme.getColorScheme(composer, stable).getTextSecondary_0d7_KjU()
                val center1 = textAlignCompanion.getCenter_e0LSkKk()
                TextKt.Text_4xlOVMc(subtitleText, body1, textSecondaryColor, PaddingKt.`padding_qDBjuR0$default`(SizeKt.`fillMaxWidth$default`(modifierCompanion, 0f, 1, null), 0f, padding.getX16_D9Ej5fM(), 0f, 0f, 13, null), center1, false, 0, 0, 0, null, composer, 0, 992)
            }
            composer.endReplaceGroup()
            val positiveText = StringResources_androidKt.stringResource(dialogContent.getPositiveButtonText(), composer, 0)
            // The positive button reuses the width chosen by flag and adds spacing above and
            // below.
            val positiveModifier: Modifier = PaddingKt.`padding_qDBjuR0$default`(buttonModifier, 0f, padding.getX16_D9Ej5fM(), 0f, padding.getX6_D9Ej5fM(), 5, null)
            val size = ButtonProperties.Size.L
            ButtonKt.Button(positiveModifier, positiveText, null, null, size, null, null, onPositiveButtonClick, composer, 24576, 108)
            val negativeButtonText = dialogContent.getNegativeButtonText()
            // With no negative text the ghost button is left out; the group keys separate the two
            // cases just as they do for the subtitle.
            if (negativeButtonText == null)
            {
                composer.startReplaceGroup(1528523512)
            } else {
                composer.startReplaceGroup(1528523513)
                // The ghost negative button uses the same size L and the same width modifier as
                // the positive one.
                ButtonKt.Button(buttonModifier, StringResources_androidKt.stringResource(negativeButtonText.toInt(), composer, 0), ButtonProperties.Type.Ghost, null, size, null, null, onNegativeButtonClick, composer, 24960, 104)
            }
            composer.endReplaceGroup()
            // Closes the column node.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else composer.skipToGroupEnd()
        return Unit.INSTANCE
    }

    /**
     * Builds a scrollable state that feeds deltas through a handler made from scrollerPosition,
     * then wraps it together with the position. Returns a scrollable modifier in the position's
     * orientation; the incoming modifier is not read.
     */
    private fun textFieldScrollableModifier(modifier: Modifier, composer: Composer, changed: Int): Modifier
    {
        val scrollerPosition = this.first as TextFieldScrollerPosition
        val overscrollEffect = this.second as OverscrollEffect?
        val interactionSource = this.third as MutableInteractionSource?
        composer.startReplaceGroup(-2137546592)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2137546592, changed, -1, "androidx.compose.foundation.text.textFieldScrollable.<anonymous> (TextFieldScroll.kt:76)")
        }
        // Reads the current layout direction from the composition.
        val isRtl = composer.consume(CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDirection.Rtl
        // Horizontal scrolling is reversed in right-to-left layouts
        val reverseScrolling = scrollerPosition.getOrientation() == Orientation.Vertical || !isRtl
        val positionChanged = composer.changed(scrollerPosition)
        var rememberedValue = composer.rememberedValue()
        // The delta handler is rebuilt only on the first pass or when scrollerPosition changed.
        if (positionChanged || rememberedValue === Composer.Companion.getEmpty())
        {
            rememberedValue = DispatchLambda9(scrollerPosition, 14)
            composer.updateRememberedValue(rememberedValue)
        }
        val rememberScrollableState: ScrollableState = ScrollableStateKt.rememberScrollableState(rememberedValue as Function1<Any?, Any?>, composer, 0)
        val stateChanged = composer.changed(rememberScrollableState) or composer.changed(scrollerPosition)
        var wrappedScrollableState = composer.rememberedValue()
        // The wrapper is rebuilt whenever either the scrollable state or the position changed.
        if (stateChanged || wrappedScrollableState === Composer.Companion.getEmpty())
        {
            wrappedScrollableState = `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`(rememberScrollableState, scrollerPosition)
            composer.updateRememberedValue(wrappedScrollableState)
        }
        // Scrolling is enabled only when flag is true and the maximum is nonzero; for example, a
        // maximum of 0f disables it even with flag true.
        val scrollable: Modifier = ScrollableKt.`scrollable$default`(Modifier.Companion, wrappedScrollableState as `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`, scrollerPosition.getOrientation(), overscrollEffect, this.flag && scrollerPosition.getMaximum() != 0.0f, reverseScrolling, null, interactionSource, null, 160, null)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        composer.endReplaceGroup()
        return scrollable
    }

    /**
     * Follows the same pattern as clickableModifier, but returns a tri-state toggleable modifier
     * driven by the ToggleableState in first.
     */
    private fun triStateToggleableModifier(modifier: Modifier, composer: Composer, changed: Int): Modifier
    {
        val state = this.first as ToggleableState
        val role = this.second as Role?
        val onClick = this.third as Function0<Unit>
        composer.startReplaceGroup(-1808118329)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1808118329, changed, -1, "androidx.compose.foundation.selection.triStateToggleable.<anonymous> (Toggleable.kt:393)")
        }
        // Reads the indication currently provided in the composition.
        val indication: Indication? = composer.consume(IndicationKt.getLocalIndication())
        val interactionSource: MutableInteractionSource?
        if (indication is IndicationNodeFactory)
        {
            // An indication that is a node factory gets null as its source, and the empty group
            // keeps this branch's slots apart.
            composer.startReplaceGroup(1826835840)
            composer.endReplaceGroup()
            interactionSource = null
        } else {
            composer.startReplaceGroup(1826968458)
            // Otherwise one MutableInteractionSource is created only while the slot is empty and
            // is reused across recompositions.
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue === Composer.Companion.getEmpty())
            {
                rememberedValue = InteractionSourceKt.MutableInteractionSource()
                composer.updateRememberedValue(rememberedValue)
            }
            interactionSource = rememberedValue as MutableInteractionSource
            composer.endReplaceGroup()
        }
        // flag is passed as enabled, so with flag false the toggle ignores clicks.
        val toggleable: Modifier = ToggleableKt.triStateToggleable_O2vRcR0(Modifier.Companion, state, interactionSource, indication, this.flag, role, onClick)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        composer.endReplaceGroup()
        return toggleable
    }
}
