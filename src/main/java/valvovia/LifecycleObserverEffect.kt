/*
 * Adds a lifecycle observer when the disposable effect runs and removes that same observer on
 * dispose. The observer stays attached only while the effect is active.
 */
package valvovia

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverEffect(
    private val lifecycle: Lifecycle,
    private val lifecycleEventObserver: LifecycleEventObserver
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        lifecycle.addObserver(lifecycleEventObserver)
        // Removal uses the instances held in the fields, so it matches the earlier add.
        return disposableEffectScope.onDispose {
            lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
}
