/*
 * Collects navigation visibility updates into an animation, then stores the animation's last value
 * in progress and calls function1 with false. If collection is cancelled, follow-up work is
 * launched in coroutineScope instead.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal suspend fun ProgressAnimationCollector(
    progress: MutableFloatState, flow: Flow<NavVisibility>, animate: Animatable<Float, *>,
    function1: (Boolean) -> Unit, coroutineScope: CoroutineScope, CollectNavVisibility: MutableState<Boolean>,
    CollectNavVisibility1: MutableState<Boolean>,
) {
    try {
        // progress stays NaN during collection and gets a real value only if the flow completes
        // normally.
        progress.floatValue = Float.NaN
        flow.collect(NavVisibilityCollector(CollectNavVisibility, CollectNavVisibility1, animate))
        progress.floatValue = animate.value
        // This is skipped on cancellation, because the exception leaves the try before reaching
        // it.
        function1.invoke(false)
    } catch (e: CancellationException) {
        // On cancellation the remaining work continues in a new coroutine of the given scope
        @Suppress("UNCHECKED_CAST")
        coroutineScope.launch(
            block = MultiCaseSuspendLambda(animate, progress, CollectNavVisibility, CollectNavVisibility1, null, 2)
                as suspend CoroutineScope.() -> Unit
        )
    }
}
