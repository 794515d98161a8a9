/*
 * Emits one layout node that behaves like a top-start Box and composes content inside it. The
 * node's onGloballyPositioned modifier stores its coordinates into the MutableState held by
 * contentRef, through SwitchFunction1 case 3. The emission follows the Compose node sequence:
 * start a reusable node, then create or reuse it, apply the measure policy and locals, update the
 * key hash, set the modifier, and finally run content and end the node. When the composer reports
 * that nothing changed, the whole group is skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package valvovia

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Ref

/**
 * Label content: a top-start Box that reports its layout coordinates into the state
 * held by [contentRef] and hosts [content].
 */
class LabelContentLambda(
    @JvmField val content: Function2<Composer, Int, Unit>,
    @JvmField val contentRef: Ref.ObjectRef<Any?>,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2, the inputs are reported as unchanged and the
        // composer may skip. For example, changed = 2 gives 2 and 3 = 2, so the first argument is
        // false.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-44123786, changed, -1, "androidx.compose.material3.Label.<anonymous> (Label.kt:83)")
            }
            // The stored coordinates are refreshed each time the node's global position is
            // computed.
            val modifier = Modifier.onGloballyPositioned(
                SwitchFunction1(3, contentRef) as (LayoutCoordinates) -> Unit,
            )
            // The false argument means the minimum constraints are not propagated to the children.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            // There must be an applier before a node can be started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // inserting is true on the first composition of this node, so a new node is created.
            // Otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The node updater works directly on the same composer.
            val setCompositeKeyHash =
                NodeUpdates.setMeasurePolicyAndLocals(companion, composer, measurePolicy, composer, localMap)
            // The key hash is written only when the node is new or when the remembered hash
            // differs, which avoids redundant updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val contentChanged = NodeModifierUpdates.setModifier(companion, composer, materialized, 0)
            // Runs the content, ends the node and reports whether tracing is on.
            if (NodeContent.invokeAndEndNode(content, composer, contentChanged)) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previously emitted node and its content untouched.
            composer.skipToGroupEnd()
        }
    }
}
