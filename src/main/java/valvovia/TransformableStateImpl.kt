/*
 * Implements Compose's TransformableState by forwarding each zoom, pan and rotation step to
 * onTransformation. transform runs the caller's block inside a MutatorMutex, so only one
 * transformation runs at a time. The transformInProgress snapshot state brackets the block, which
 * lets composables observe isTransformInProgress.
 */
package valvovia

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.coroutineScope

class TransformableStateImpl(
    val onTransformation: (Float, Offset, Float) -> Unit,
) : TransformableState {
    // Forwards every transform step to the callback
    val transformScope: TransformScope =
        object : TransformScope {
            override fun transformBy(zoomChange: Float, panChange: Offset, rotationChange: Float) =
                onTransformation(zoomChange, panChange, rotationChange)
        }
    val mutatorMutex = MutatorMutex()

    /**
     * This getter reads transformInProgress, which is declared later. Because the getter is
     * evaluated only when accessed, the declaration order is harmless.
     */
    override val isTransformInProgress: Boolean
        get() = transformInProgress.value
    val transformInProgress: MutableState<Boolean> = mutableStateOf(false)

    override suspend fun transform(
        transformPriority: MutatePriority,
        block: suspend TransformScope.() -> Unit,
    ) = coroutineScope {
        // Under MutatorMutex, a new call of equal or higher priority cancels the running block.
        mutatorMutex.mutate(transformPriority) {
            try {
                transformInProgress.value = true
                transformScope.block()
            } finally {
                transformInProgress.value = false
            }
        }
    }
}
