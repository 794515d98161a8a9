/*
 * Clears the router on every lifecycle event it receives, whichever event it is.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import one.premier.base.navigation.utils.BaseRouter

class RouterLifecycleObserver(private val router: BaseRouter) : suspend (Lifecycle.Event) -> Unit {
    override suspend fun invoke(event: Lifecycle.Event) {
        router.clear()
    }
}
