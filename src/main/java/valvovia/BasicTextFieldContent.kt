/*
 * Builds the body of a text field as a composable lambda. It sizes a clipped box from the line
 * limits and text style and attaches the core text field modifier. It then nests a box carrying
 * the text layout modifier and, when the field is enabled, focused and in touch mode, adds
 * selection handles plus a cursor handle for editable fields. The composer must see every node and
 * replace group opened and closed in matching pairs. The whole body is skipped when the changed
 * bits and the composer allow it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.TextFieldCursorHandle
import androidx.compose.foundation.text.TextFieldSelectionHandles
import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequesterImpl
import androidx.compose.foundation.text.heightInLines
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifier
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifier
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.textFieldMinSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle

/**
 * Inner content of a text field: a clipped box carrying the core text field modifier that lays
 * out the text, plus the selection and cursor handles while in touch mode.
 */
internal class BasicTextFieldContent(
    val lineLimits: TextFieldLineLimits,
    val layoutState: TextLayoutState,
    val textStyle: TextStyle,
    val isFocused: Boolean,
    val drawCursor: Boolean,
    val transformedState: TransformedTextFieldState,
    val selectionState: TextFieldSelectionState,
    val cursorBrush: Brush,
    val enabled: Boolean,
    val readOnly: Boolean,
    val scrollState: ScrollState,
    val orientation: Orientation,
    val toolbarRequester: ToolbarRequesterImpl,
    val selectionBehaviors: PlatformSelectionBehaviors,
    val softWrap: Boolean,
    val decorator: Function2<*, *, *>?,
    val keyboardOptions: KeyboardOptions
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The low two bits of changed equal 2 when nothing needs rerunning: changed = 6 gives 6
        // and 3 = 2, so the first argument is false and the composer may skip to the else branch;
        // changed = 1 gives true and the body runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                // Start and end are each guarded by the same tracing check; the key and label are
                // passed through as they stand.
                traceEventStart(
                    1969169726, changed, -1,
                    "androidx.compose.foundation.text.BasicTextField.<anonymous>.<anonymous>.<anonymous> (BasicTextField.kt:466)"
                )
            }
            val minHeightInLines: Int
            val maxHeightInLines: Int
            val limits: TextFieldLineLimits = this.lineLimits
            // Only a MultiLine limit carries a line range: one with minHeightInLines 2 and
            // maxHeightInLines 5 keeps 2 and 5, while any other limit pins both to 1 line.
            if (limits is TextFieldLineLimits.MultiLine) {
                minHeightInLines = limits.minHeightInLines
                maxHeightInLines = limits.maxHeightInLines
            } else {
                maxHeightInLines = 1
                minHeightInLines = 1
            }
            // The box gets a floor from the layout state's single-line minimum height, then a
            // line-count bound from the style, then the style's minimum size, and finally clipping
            // to its bounds.
            val minHeight: Modifier =
                Modifier.heightIn(min = this@BasicTextFieldContent.layoutState.minHeightForSingleLineField)
            val modifier: Modifier =
                minHeight.heightInLines(this@BasicTextFieldContent.textStyle, minHeightInLines, maxHeightInLines)
                    .textFieldMinSize(this@BasicTextFieldContent.textStyle)
                    .clipToBounds()
            // The editable flag is passed as enabled && !readOnly, so it is true only for an
            // enabled field that is not read-only; for example enabled true with readOnly true
            // passes false.
            val modifier2: Modifier = TextFieldCoreModifier(
                this@BasicTextFieldContent.isFocused,
                this@BasicTextFieldContent.drawCursor,
                this@BasicTextFieldContent.layoutState,
                this@BasicTextFieldContent.transformedState,
                this@BasicTextFieldContent.selectionState,
                this@BasicTextFieldContent.cursorBrush,
                this@BasicTextFieldContent.enabled && !this@BasicTextFieldContent.readOnly,
                this@BasicTextFieldContent.scrollState,
                this@BasicTextFieldContent.orientation,
                this@BasicTextFieldContent.toolbarRequester,
                this@BasicTextFieldContent.selectionBehaviors)
            // Chaining with then keeps the sizing and clipping modifiers ahead of the core
            // modifier.
            val boxModifier: Modifier = modifier.then(modifier2)

            // Emits the box layout node that hosts the text and the handles
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
            // These are read from the composer before the node group opens and are written onto
            // the node below.
            val keyHash: Int = composer.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = composer.materializeModifier(boxModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor: () -> ComposeUiNode = nodeCompanion.Constructor
            // Layout nodes need an Applier; with any other applier, invalidApplier is called
            // before anything is emitted.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused through useNode.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The updater writes the measure policy, locals, materialized modifier and key hash
            // gathered above onto the node just created or reused.
            val updater = Updater<ComposeUiNode>(composer)
            ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, composer, measurePolicy, composer, localMap)
            updater.set(materialized, StringAndMathHelpers.applyCompositeKeyHash(nodeCompanion, composer, keyHash, composer))

            // This inner box is the node's first child; its modifier receives the layout state,
            // transformed text, style, soft wrap setting, decorator and keyboard options.
            Box(TextFieldTextLayoutModifier(
                this@BasicTextFieldContent.layoutState,
                this@BasicTextFieldContent.transformedState,
                this@BasicTextFieldContent.textStyle,
                this@BasicTextFieldContent.softWrap,
                this@BasicTextFieldContent.decorator,
                this@BasicTextFieldContent.keyboardOptions), composer, 0)
            // A focused, enabled field that is not in touch mode gets only an empty group, with no
            // handles.
            if (this@BasicTextFieldContent.enabled && this@BasicTextFieldContent.isFocused && this@BasicTextFieldContent.selectionState.isInTouchMode) {
                composer.startReplaceGroup(-810654004)
                TextFieldSelectionHandles(this@BasicTextFieldContent.selectionState, composer, 0)
                // A read-only field keeps its selection handles but gets no cursor handle.
                if (!this@BasicTextFieldContent.readOnly) {
                    composer.startReplaceGroup(-810526873)
                    TextFieldCursorHandle(this@BasicTextFieldContent.selectionState, composer, 0)
                }
                else {
                    // Each branch opens exactly one replace group, so the endReplaceGroup below
                    // always has a matching start.
                    composer.startReplaceGroup(-837871074)
                }
                // Closes the inner group opened by whichever cursor branch ran.
                composer.endReplaceGroup()
            }
            else {
                // The empty branch uses the same key as the read-only branch and opens one group
                // for the endReplaceGroup below.
                composer.startReplaceGroup(-837871074)
            }
            composer.endReplaceGroup()
            // Closes the node opened by startReusableNode only after all its children have been
            // emitted.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The composer holds no work here, so the whole group, node included, is left as it
            // was.
            composer.skipToGroupEnd()
        }
    }
}
