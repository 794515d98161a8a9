/*
 * Builds the updater block for a layout node. It reads the current composite key hash,
 * materializes the modifier against the current composer with composition locals injected, and in
 * one update passes the node, the materialized modifier and the hash to
 * ComposeLayoutHelper.applyModifier, keyed by ComposeUiNode.SetCompositeKeyHash.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeWithCompositionLocalInjectionInternal
import androidx.compose.ui.node.ComposeUiNode

fun materializerLambda(modifier: Modifier): @Composable SkippableUpdater<ComposeUiNode>.() -> Unit = {
    val compositeKeyHash = currentCompositeKeyHash.hashCode()
    val materialized = currentComposer.materializeWithCompositionLocalInjectionInternal(modifier)
    update {
        set(
            ComposeLayoutHelper.applyModifier(ComposeUiNode.Companion, this, materialized, compositeKeyHash),
            ComposeUiNode.SetCompositeKeyHash
        )
    }
}
