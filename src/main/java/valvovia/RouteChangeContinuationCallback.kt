/*
 * Listens to media router provider and route changes and funnels every callback into
 * invokeOnceOrResume. That method runs onEvent while resumed is false. If onEvent throws, resumed
 * is set and the waiting coroutine is resumed with that error, so later callbacks skip onEvent.
 * Within this class resumed is set only in that failure path, and the continuation is never
 * resumed normally here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import androidx.mediarouter.media.MediaRouter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuationImpl

class RouteChangeContinuationCallback(
    val onEvent: () -> Unit,
    val continuation: CancellableContinuationImpl<Unit>,
) : MediaRouter.Callback() {

    /**
     * Guards the continuation from a second resume, which throws IllegalStateException for an
     * already-resumed continuation.
     */
    val resumed = AtomicBoolean(false)

    fun invokeOnceOrResume() {
        try {
            if (resumed.get().not()) onEvent()
        } catch (error: Throwable) {
            // The flag is set before resuming, so a callback that runs during or after the resume
            // does not call onEvent again or try to resume a second time.
            resumed.set(true)
            continuation.resumeWithException(error)
        }
    }

    override fun onProviderAdded(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
        invokeOnceOrResume()
    }

    override fun onProviderChanged(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
        invokeOnceOrResume()
    }

    override fun onProviderRemoved(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
        invokeOnceOrResume()
    }

    override fun onRouteAdded(router: MediaRouter, info: MediaRouter.RouteInfo) {
        invokeOnceOrResume()
    }

    override fun onRouteChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
        invokeOnceOrResume()
    }

    override fun onRouteRemoved(router: MediaRouter, info: MediaRouter.RouteInfo) {
        invokeOnceOrResume()
    }

    override fun onRouteSelected(
        router: MediaRouter,
        selectedRoute: MediaRouter.RouteInfo,
        reason: Int,
        requestedRoute: MediaRouter.RouteInfo
    ) {
        invokeOnceOrResume()
    }

    override fun onRouteUnselected(
        router: MediaRouter,
        route: MediaRouter.RouteInfo,
        reason: Int
    ) {
        invokeOnceOrResume()
    }
}
