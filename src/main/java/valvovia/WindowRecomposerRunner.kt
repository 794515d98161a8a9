/*
 * Runs a Recomposer's recompose loop for a view's lifecycle owner and, when a holder is present,
 * mirrors the app context's animation scale flow into the holder's scaleState. The collector is
 * launched in the caller's scope before runRecomposeAndApplyChanges suspends, so scale updates
 * keep arriving while recomposition runs. The cleanup in finally also runs on exceptions and on
 * cancellation.
 */
package valvovia

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.getAnimationScaleFlowFor
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class WindowRecomposerRunner(
    private val animatorJobRef: Ref.ObjectRef<StateValueHolder>,
    private val recomposer: Recomposer,
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val view: View
) {
    public suspend fun run(coroutineScope: CoroutineScope) {
        var animatorJob: Job? = null
        try {
            // With no holder in the ref, no collector starts and animatorJob stays null.
            animatorJob = animatorJobRef.element?.let { holder ->
                val animationScaleFlow = getAnimationScaleFlowFor(view.context.applicationContext)
                // Writes the current scale immediately, so scaleState does not wait for the
                // launched collector to start.
                holder.scaleState.floatValue = (animationScaleFlow.value as Number).toFloat()

                coroutineScope.launch {
                    animationScaleFlow.collect {
                        holder.scaleState.floatValue = (it as Number).toFloat()
                    }
                }
            }
            recomposer.runRecomposeAndApplyChanges()
        } finally {
            // Stop tracking the animation scale and detach the lifecycle observer once recomposition ends.
            animatorJob?.cancel()
            owner.lifecycle.removeObserver(observer)
        }
    }
}
