/*
 * Calls one plain callback each for start, resume, pause and stop, while create and destroy keep
 * the default empty handling. Each override runs the default handler first and then its callback.
 */
package one.premier.features.player.listeners

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ObserveLifecycleObserver(
    private val onResume: () -> Unit,
    private val onPause: () -> Unit,
    private val onStart: () -> Unit,
    private val onStop: () -> Unit,
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        onStop()
    }
}
