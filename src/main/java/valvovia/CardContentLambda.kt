/*
 * Provides the body of a card as a composable function that takes a composer and change flags. It
 * either skips, or emits one layout node that stacks its children from the top and aligns them to
 * the start, then runs the wrapped content lambda in a ColumnScope. Node setup must finish in this
 * order before content runs so that its children attach under this node: start, create or reuse,
 * then set the measure policy and locals, the key hash and the modifier. endNode then closes the
 * node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

class CardContentLambda(
    val content: Function3<ColumnScope, Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(parentComposer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when the caller reports no change, so the body runs
        // unless those bits are 2 or the composer itself insists. Bit 1 is passed along with that
        // test.
        if (parentComposer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -97109725,
                    changed,
                    -1,
                    "androidx.compose.material3.Card.<anonymous> (Card.kt:95)"
                )
            }

            val arrangement = Arrangement.Top
            val end = Alignment.Start
            val measurePolicy =
                columnMeasurePolicy(arrangement, end, parentComposer, 0)
            val keyHash = parentComposer.compoundKeyHash
            val currentCompositionLocal = parentComposer.currentCompositionLocalMap
            val modifier = parentComposer.materializeModifier(Modifier)
            val factory = ComposeUiNode.Constructor
            // Without an applier no node can be attached, so this fails at once instead of
            // building a broken tree.
            if (parentComposer.applier == null) {
                invalidApplier()
            }
            parentComposer.startReusableNode()
            // inserting is true on first composition, when a fresh node is built; on recomposition
            // the existing node is kept.
            if (parentComposer.inserting) {
                parentComposer.createNode(factory)
            } else {
                parentComposer.useNode()
            }
            val updater = Updater<ComposeUiNode>(parentComposer)
            val composer = updater.composer
            val setMeasurePolicyVar =
                ComposeNodeHelper.setMeasurePolicyAndLocals(
                    ComposeUiNode.Companion,
                    composer,
                    measurePolicy,
                    composer,
                    currentCompositionLocal
                )
            // The key hash is written only for a new node or when the remembered value differs,
            // which avoids redundant updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodeHelper.setCompositeKeyHash(
                    keyHash,
                    composer,
                    keyHash,
                    setMeasurePolicyVar
                )
            }
            updater.set(modifier, ComposeUiNode.SetModifier)
            content.invoke(ColumnScopeInstance, parentComposer, 6)
            parentComposer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previous output for this group is kept as is.
            parentComposer.skipToGroupEnd()
        }
    }
}
