/*
 * Applies a Modifier to a layout node as the skippable update step of a layout. It unboxes the
 * node's composer, materializes modifier through the parent composer, then sets the result and the
 * composite key hash on the node inside a replaceable group. Trace events wrap the work only while
 * a trace is running.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda

class ComposableModifierLambda(@JvmField val modifier: Modifier) : Lambda<Unit>(3), Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> {
    override fun invoke(
        updater: SkippableUpdater<ComposeUiNode>,
        parent: Composer,
        changed: Int
    ) {
        val materialized = updater.unbox_impl()
        if (isTraceInProgress()) {
            traceEventStart(-511438721, changed, -1, "androidx.compose.ui.layout.materializerOf.<anonymous> (Layout.kt:200)")
        }
        // The hash is read from the parent composer rather than the node's, so it reflects the
        // parent's place in composition.
        val compositeKeyHash = parent.compositeKeyHashCode.hashCode()
        val materialized2 = parent.materializeModifier(modifier)
        // The start and end group calls must stay paired on the same composer, or the group
        // structure is left unbalanced.
        materialized.startReplaceableGroup(509942095)
        val nodeComposer = Updater.constructor_impl(materialized)
        val companion = ComposeUiNode.Companion
        // Applies the materialized modifier to the node, then stores the composite key hash
        Updater.init_impl_2(
            nodeComposer,
            NodeUpdaterHelpers.setModifier(companion, nodeComposer, materialized2, compositeKeyHash),
            companion.SetCompositeKeyHash
        )
        materialized.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
