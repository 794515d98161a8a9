/*
 * Packs three unrelated zero-argument actions into one class. The case picks the action, and
 * invoke casts the two untyped captures to whatever that branch needs, so a mismatched case and
 * captures fails with a ClassCastException. The file-level suppression lets the layer branch reach
 * NodeCoordinator members that are otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context

import androidx.compose.ui.node.NodeCoordinator
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.preferencesDataStoreFile

import kotlin.jvm.internal.Lambda

// Case 0 runs the layer block and refreshes the coordinator's shape and clip,
// case 1 resolves the preferences DataStore file, any other case opens SharedPreferences.
class LayerPrefsLambda(val case: Int, val first: Any?, val second: Any?) : Lambda<Any?>(0), () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (case) {
            0 -> {
                (first as Function1<Any?, Any?>).invoke(NodeCoordinator.V)
                val layer = second as NodeCoordinator
                val shapeChanged = layer.lastShape !== NodeCoordinator.V.shape
                val clipChanged = layer.lastClip != NodeCoordinator.V.clip
                if (shapeChanged || clipChanged) {
                    layer.lastShape = NodeCoordinator.V.shape
                    layer.lastClip = NodeCoordinator.V.clip
                    // Semantics are invalidated only when the block ran before and either the clip
                    // changed or clipping is on and the shape changed. On the first run
                    // wasLayerBlockInvoked is still false, so nothing is invalidated.
                    if (layer.wasLayerBlockInvoked && (clipChanged || layer.lastClip && shapeChanged)) {
                        layer.layoutNode.invalidateSemantics()
                    }
                }
                layer.wasLayerBlockInvoked = true
                NodeCoordinator.V.updateOutline()
                return Unit
            }
            1 -> {
                return (first as Context).preferencesDataStoreFile((second as PreferenceDataStoreSingletonDelegate).b)
            }
        else -> return (first as Context).getSharedPreferences(second as String, 0)
        }
    }

}
