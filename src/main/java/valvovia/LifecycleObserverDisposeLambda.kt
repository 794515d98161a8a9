/*
 * Adds the observer to the lifecycle when the disposable effect starts. It removes that same
 * observer when the effect is disposed, so the observer does not outlive the composable that
 * registered it.
 */
package valvovia

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposeLambda(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val observer: LifecycleEventObserver,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        lifecycle.addObserver(observer)
        return scope.onDispose { lifecycle.removeObserver(observer) }
    }
}
