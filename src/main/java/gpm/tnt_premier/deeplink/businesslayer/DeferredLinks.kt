package gpm.tnt_premier.deeplink.businesslayer

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The deferred deep link sources of the app. Handlers are added and started at startup
 * (DeeplinkInitializer); the first link any of them delivers is the deferred link.
 */
object DeferredLinks {

    /** How long [getLink] waits for a deferred link, as the splash screen does. */
    private const val LINK_TIMEOUT_MS = 500L

    private val handlers = CopyOnWriteArrayList<DeferredDeepLinkHandler>()

    fun addHandler(handler: DeferredDeepLinkHandler) {
        handlers.add(handler)
    }

    fun init() {
        handlers.forEach { it.init() }
    }

    /** The first link of any handler, or null when none arrives within [LINK_TIMEOUT_MS]. */
    suspend fun getLink(): String? = withTimeoutOrNull(LINK_TIMEOUT_MS) {
        handlers.map { it.linkFlow() }.merge().firstOrNull()
    }

    /** Forgets the delivered links, so a link is not handled twice. */
    fun clear() {
        handlers.forEach { it.clear() }
    }
}
