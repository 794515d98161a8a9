/*
 * Collects a MutableInteractionSource's interactions for a shutter view model, and the call stays
 * suspended while collection runs.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import one.premier.features.player.model.RenritecPremierShutterViewModel

class ShutterInteractionLambda(
    private val interactionSource: MutableInteractionSource,
    private val model: RenritecPremierShutterViewModel,
    private val i: Int,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val inter = interactionSource.interactions
        when (i) {
            // collectLatest cancels the handling of an interaction when a newer one arrives. Any
            // other i uses plain collect, which handles interactions one at a time in order.
            0 -> inter.collectLatest(PlayerSuspendLambda(1, model, null))
            else -> inter.collect(FlowCollectorAdapter2(model, 2))
        }
    }
}
