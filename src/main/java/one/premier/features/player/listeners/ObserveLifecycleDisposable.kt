/*
 * Removes the observer from the same lifecycle it was added to, which ends the callbacks when the
 * effect leaves or restarts.
 */
package one.premier.features.player.listeners

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class ObserveLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ObserveLifecycleObserver,
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

}
