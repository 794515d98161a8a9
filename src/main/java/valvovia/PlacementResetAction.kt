/*
 * Stops an item's placement animation at once. It snaps animation.o to IntOffset.Zero, then zeroes
 * placementDelta and clears isPlacementAnimationInProgress, leaving no pending placement offset.
 */
package valvovia

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.unit.IntOffset

import kotlinx.coroutines.CoroutineScope

public class PlacementResetAction(
    private val animation: LazyLayoutItemAnimation
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animation.o.snapTo(IntOffset.Zero)
        animation.placementDelta = IntOffset.Zero
        animation.isPlacementAnimationInProgress = false
    }
}
