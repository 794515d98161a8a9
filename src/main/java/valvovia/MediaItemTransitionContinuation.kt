/*
 * Calls the delegate's getSubscriptionError with both arguments null, inside the delegate's scope,
 * and hands back whatever it returns as Any?.
 */
package valvovia

import one.premier.features.player.middlewares.delegates.feature.MediaItemTransitionDelegate

/**
 * Продолжение выполнения getSubscriptionError
 */
class MediaItemTransitionContinuation(private val delegate: MediaItemTransitionDelegate) {
    suspend operator fun invoke(): Any? {
        return with (delegate) {
            getSubscriptionError(null, null)
        }
    }
}
