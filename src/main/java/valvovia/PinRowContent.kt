/*
 * Draws a horizontal row of PIN character cells as a composable lambda. It emits one Row layout
 * node that uses SpaceAround arrangement and Top alignment. For each index from 0 up to count, it
 * places a 6dp spacer, a CharView for that index, and another 6dp spacer. Every CharView receives
 * the current text from textState and the same masked flag. Because textState.value is read during
 * composition, a change to that state recomposes this row.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpaceKt
import one.premier.handheld.presentationlayer.compose.molecules.profile.PinMoleculeKt

public class PinRowContent(
    public val count: Int,
    public val textState: MutableState<TextFieldValue>,
    public val masked: Boolean
) : Function3<Function2<*, *, *>, Composer, Int, Unit> {
    public override operator fun invoke(content: Function2<*, *, *>, composer: Composer, changed: Int) {
        // If changed & 17 equals 16 (for example, changed = 16), the first argument is false and
        // the composer may skip the body, falling through to skipToGroupEnd.
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1978218159, changed, -1,
                    "one.premier.handheld.presentationlayer.compose.molecules.profile.PinMolecule.<anonymous>.<anonymous>.<anonymous> (PinMolecule.kt:78)"
                )
            }
            val arrangement = Arrangement.SpaceAround
            val alignment = Alignment.Top
            val modifier = Modifier
            // Builds the measure policy from the arrangement and alignment. The 6 is the
            // changed-flags value passed to that call.
            val rowMeasurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composer, 6)
            val hash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Companion
            val nodeConstructor = factory.Constructor
            // An applier must be present before a node is created or reused. Otherwise
            // invalidApplier reports the error.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created. On recomposition the existing
            // node is reused, so the row keeps its identity.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val updaterComposer = Updater.constructor_impl(composer)
            // Sets the measure policy and composition locals on the node before the modifier is
            // applied.
            StringAndMathHelpers.updateComposeNode(
                factory, updaterComposer,
                rowMeasurePolicy, updaterComposer, currentCompositionLocalMap
            )
            Updater.set_impl_2(
                updaterComposer, materializedModifier,
                ComposeNodeHelper.nodeSetter(factory, updaterComposer, hash, updaterComposer)
            )
            // Wraps the loop in a replace group so the number of emitted cells can change when
            // count changes between compositions.
            composer.startReplaceGroup(-2131468221)
            var index = 0
            // A count of zero or less draws no cells. Each cell adds two 6dp spacers, so 4 cells
            // take 48dp of spacing plus the cell widths.
            while (index < count) {
                AtomSpaceKt.AtomSpace_ixp7dh8(0.0f, androidx.compose.ui.unit.Dp.constructor_impl(6f), composer, 48, 1)
                // The index tells CharView which position of the text this cell shows. The text is
                // re-read on every pass, so each cell sees the same snapshot.
                PinMoleculeKt.CharView(
                    index, textState.value.text, 0.0f, 0.0f, 0L, 0L, 0L, 0L, masked, null,
                    composer, 0, 0
                )
                AtomSpaceKt.AtomSpace_ixp7dh8(0.0f, androidx.compose.ui.unit.Dp.constructor_impl(6f), composer, 48, 1)
                index++
            }
            if (ComposeNodeHelper.shouldTraceEnd(composer)) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
