/*
 * Composes a row that shows a position text and a progress text side by side, packed from the
 * start and centred vertically. Each instance holds both strings and is called with a composer and
 * a change mask. It either skips the whole group, or it emits one layout node, writes the node's
 * measure policy, composition locals, key hash and modifier, and then emits the two text views as
 * children before closing the node.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import ru.renritec.adsdk.ui.mobile.internal.view.adpositionview.composable.AdPositionTextViewInternal
import ru.renritec.adsdk.ui.mobile.internal.view.adprogresstextview.composable.AdProgressTextViewInternal

class AdGroupBottomLeftContent(
    @JvmField val positionText: String,
    @JvmField val progressText: String
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // When the low two bits of changed equal 2 and the composer allows skipping, the group is
        // left as it was; for example, changed 6 gives 6 and 3 = 2, while a mask such as 1 or 4
        // recomposes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1284763581, changed, -1,
                    "ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroupForPreview.<anonymous>.<anonymous> (BottomLeftViewGroup.kt:79)"
                )
            }
            val centerVertically = Alignment.CenterVertically
            val companion: Modifier.Companion = Modifier
            val policy: MeasurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(companion)
            val companion1 = ComposeUiNode.Companion
            val constructor = companion1.Constructor
            // A null applier means no UI tree is attached, so invalidApplier is called before any
            // node is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a node is built from the constructor, and on later
            // recompositions the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The node updater writes straight through the composer
            val composer1: Composer = composer
            val function = ComposeNodeUpdates.setPolicyAndLocals(
                companion1, composer1, policy, composer1, currentCompositionLocalMap
            )
            // The key hash is written only on insertion or when the remembered value differs from
            // it, so a recomposition at the same position skips that write.
            if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                ComposeNodeUpdates.setKeyHash(currentCompositeKeyHash, composer1, currentCompositeKeyHash, function)
            }
            Updater<ComposeUiNode>(composer1).set(modifier, companion1.SetModifier)
            // Both text views are emitted between startReusableNode and endNode, so they become
            // the row's children in this order, with the position text first.
            AdPositionTextViewInternal(null, positionText, composer, 0, 1)
            AdProgressTextViewInternal(null, progressText, composer, 0, 1)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
