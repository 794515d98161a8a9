/*
 * Draws the sign-in-by-code screen body as a full-width column holding a text block, a code input
 * field, a spacer and a padded box with a full-width button. It runs as a content lambda that
 * receives a collapsing toolbar scaffold state but never reads it; all data comes from the
 * constructor fields and from the page's view model. The view model's code text state and button
 * state are read on every pass and handed to the field and the button. The field callback and then
 * the button callback are remembered in that slot order, and each is rebuilt only when the page
 * instance changes.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import gpm.tnt_premier.handheld.presentationlayer.components.common.StyledTextFieldKt
import gpm.tnt_premier.handheld.presentationlayer.components.pages.AuthByCodePage
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import one.premier.composeatomic.atomicdesign.helpers.PremierButtonState
import one.premier.composeatomic.mobile.widgets.ProcessingViewKt
import one.premier.composeatomic.theme.PremierTheme

/**
 * @param text текст в блоке над полем ввода кода
 * @param horizontalPadding отступ от краев экрана (слева и справа)
 * @param spacerHeight отступ между полем ввода кода и кнопкой
 */
@Suppress("UNCHECKED_CAST")
class AuthByCodeContentLambda(
    val text: String,
    val color: Color,
    val fontSize: TextUnit,
    val horizontalPadding: Dp,
    val page: AuthByCodePage,
    val imeAction: ImeAction,
    val hint: String,
    val spacerHeight: Dp,
    val buttonText: String
) : Function3<CollapsingToolbarScaffoldState, Composer, Int, Unit> {
    /**
     * The body runs only when shouldExecute allows it. With changed = 16, the test (16 and 0x11)
     * != 16 is false, so the composer may skip, and skipToGroupEnd keeps the previously emitted
     * column.
     */
    override fun invoke(
        it: CollapsingToolbarScaffoldState,
        composer: Composer,
        changed: Int
    ) {
        // The page supplies the view model and the error handler, and its identity is the key for
        // both remembered callbacks below.
        val sef = this.page
        val viewModel = sef.viewModel
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    399707740,
                    changed,
                    -1,
                    "gpm.tnt_premier.handheld.presentationlayer.components.pages.AuthByCodePage.Content.<anonymous>.<anonymous> (AuthByCodePage.kt:61)"
                )
            }
            // The column fills the available width and stacks its children from the top at the
            // start edge, so the text, which wraps its own size, sits at the left.
            val modifier = Modifier.fillMaxWidth()
            val arrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0)
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnModifier = ComposedModifierKt.materializeModifier(composer, modifier)
            val columnConstructor = ComposeUiNode.Constructor
            // invalidApplier is reached only when no applier is attached, before any node is
            // started.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new layout node is created on first composition; later passes reuse the existing
            // node, so the measure policy, locals and modifier below are applied to the same node
            // each time.
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater.constructor_impl(composer)
            // The measure policy and composition locals are set before the modifier, and the
            // composite key hash is updated as part of the modifier step.
            ComposeNodeSetup.setMeasurePolicyAndLocals(
                ComposeUiNode.Companion,
                columnUpdater,
                columnMeasurePolicy,
                columnUpdater,
                columnLocalMap
            )
            Updater.set_impl_2(
                columnUpdater,
                columnModifier,
                ComposeNodeHelpers.updateCompositeKeyHash(ComposeUiNode.Companion, columnUpdater, columnKeyHash, columnUpdater)
            )
            val textModifier = Modifier.wrapContentSize()
            // The text is not inset by horizontalPadding the way the field and the button are, so
            // its left edge can differ from theirs.
            TextKt.Text__4IGK_g(
                this.text,
                textModifier,
                this.color,
                this.fontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                48,
                0,
                131056
            )
            // The same horizontalPadding insets the field and the button box, which keeps their
            // edges aligned.
            val fieldModifier = Modifier.padding(horizontal = this.horizontalPadding)
            // The field gets the view model's current code text state and the page's error
            // handler, so its content and error display come from the page rather than from this
            // lambda's fields.
            val codeTextState = viewModel.codeTextState.value
            val errorHandler = sef.errorHandler
            val keyboardOptions = KeyboardOptions(imeAction = this.imeAction)
            val textStyle = PremierTheme.getTypography(composer, PremierTheme.`$stable`).textAuthByCodeTextField
            // changedInstance compares the page by identity. If the page is new, or nothing has
            // been remembered yet (Composer.Empty), a change callback is built from the page and
            // stored; otherwise the stored object is reused, so the field gets the same callback
            // across recompositions.
            val fieldChanged = composer.changedInstance(sef)
            var onCodeChange = composer.rememberedValue()
            if (fieldChanged || onCodeChange === Composer.Empty) {
                onCodeChange = CallbackDispatcher5(sef, 11)
                composer.updateRememberedValue(onCodeChange)
            }
            // The remembered callback is cast to a one-argument function here, and a callback of
            // another shape would fail at this cast. The hint comes from this.hint and the style
            // from the theme's auth-code text field typography.
            StyledTextFieldKt.StyledTextField_XNoJIDU(
                fieldModifier,
                null,
                codeTextState,
                errorHandler,
                0.0f,
                this.hint,
                0L,
                null,
                null,
                0L,
                textStyle,
                0L,
                keyboardOptions,
                null,
                true,
                false,
                0,
                onCodeChange as (Any?) -> Unit,
                composer,
                0,
                24576,
                109522
            )
            // spacerHeight alone sets the gap between the code field and the button.
            SpacerKt.Spacer(
                Modifier.height(this.spacerHeight),
                composer,
                0
            )
            // The padding is applied before fillMaxWidth, so the box, and with it the full-width
            // button, is the parent width minus twice horizontalPadding; for example, 360dp with
            // 16dp padding gives 328dp.
            val boxModifier = Modifier.padding(horizontal = this.horizontalPadding).fillMaxWidth()
            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val materializedBoxModifier = ComposedModifierKt.materializeModifier(composer, boxModifier)
            val boxConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater.constructor_impl(composer)
            ComposeNodeSetup.setMeasurePolicyAndLocals(
                ComposeUiNode.Companion,
                boxUpdater,
                boxMeasurePolicy,
                boxUpdater,
                boxLocalMap
            )
            Updater.set_impl_2(
                boxUpdater,
                materializedBoxModifier,
                ComposeNodeHelpers.updateCompositeKeyHash(ComposeUiNode.Companion, boxUpdater, boxKeyHash, boxUpdater)
            )
            val buttonModifier = Modifier.fillMaxWidth()
            // The button's minimum height comes from a dimension resource and is wrapped into a Dp
            // value before it is passed on.
            val minHeightDimensionValue = PrimitiveResources_androidKt.dimensionResource(
                gpm.tnt_premier.R.dimen.premier_button_min_height,
                composer,
                0
            )
            // The button state is read from the view model on every pass, so the button's
            // appearance follows the view model rather than this lambda.
            val buttonState = viewModel.buttonState.value
            val minHeight = Dp.box_impl(minHeightDimensionValue)
            // This uses the same identity-keyed remember as the field callback. Remembered slots
            // are read in order, so this must stay the second remembered value, after the field's.
            val buttonChanged = composer.changedInstance(sef)
            var onClick = composer.rememberedValue()
            if (buttonChanged || onClick === Composer.Empty) {
                onClick = ActionCallbackDispatcher(sef, 19)
                composer.updateRememberedValue(onClick)
            }
            ProcessingViewKt.PremierButtonCompose_YzE0ZgM(
                this.buttonText,
                buttonModifier,
                buttonState,
                minHeight,
                null,
                0.0f,
                0.0f,
                null,
                null,
                null,
                0L,
                0L,
                onClick as () -> Unit,
                composer,
                48 or (PremierButtonState.`$stable` shl 6),
                0,
                4080
            )
            // The box and column nodes started above are both still open when this call is
            // reached. Its Boolean result decides whether the trace section started at the top is
            // ended.
            if (ComposeNodeHelpers.endNodesAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
