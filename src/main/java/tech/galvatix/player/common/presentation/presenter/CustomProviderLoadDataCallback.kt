/*
 * Turns provider load results into event-manager notifications, but holds them back until the
 * component event manager reports event 10000. Each callback wraps its work in a lambda: the
 * lambda runs at once if components are ready, and is appended to commandQueue otherwise. onEvent
 * marks readiness, unsubscribes and drains the queue oldest first. Fetched data takes one of two
 * paths. An UmaProvider carrying a user error goes to notifyLockScreen. Anything else goes to
 * notifyContent, which packs the provider's fields into an event 4 bundle. Errors are published as
 * event 21, with the error under key 3.
 */
package tech.galvatix.player.common.presentation.presenter

import java.util.ArrayDeque

import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.ErrorType
import tech.galvatix.player.pub.model.UmaLockErrorType
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener
import tech.galvatix.player.uma.UmaProvider
import tech.galvatix.player.uma.domain.interactor.impl.toPublic
import tech.galvatix.player.uma.domain.model.error.ContentUnavailableError
import tech.galvatix.player.uma.domain.model.error.LockError
import tech.galvatix.player.uma.domain.model.error.UserError

internal class CustomProviderLoadDataCallback(
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager
) : Provider.ProviderLoadDataCallback, EventListener {

    /**
     * Commands are added at the tail and polled from the head, so they run in arrival order; the
     * queue only grows while isComponentsReady is false.
     */
    val commandQueue by lazy { ArrayDeque<() -> Unit>() }
    /**
     * Set once on event 10000 and never reset, so every later callback runs immediately.
     */
    private var isComponentsReady = false

    init {
        // Commands are held back until the components report that they are ready
        componentEventManager.subscribe(this, 10000)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            10000 -> {
                // The flag is set before draining, so a callback fired while draining runs
                // directly instead of queuing; the loop polls exactly the starting size, e.g.
                // three queued commands give three polls.
                isComponentsReady = true
                componentEventManager.unsubscribe(this)
                for (i in 0 until commandQueue.size) {
                    commandQueue.poll()?.invoke()
                }
            }
        }
    }

    override fun onProviderDataFetchError(error: ErrorType) {
        val onProviderDataFetchError = {
            val bundle = EventBundle()
            bundle.put(3, error)
            eventManager.notify(21, bundle)
        }
        // Same run-or-queue choice as in onProviderDataFetched, so errors and data keep their
        // relative order.
        onProviderDataFetchError.let {
            if (isComponentsReady) {
                it()
            } else {
                commandQueue.add(it)
            }
        }
    }

    override fun onProviderDataFetched(provider: Provider, config: ProviderConfig?) {
        // A provider that is not an UmaProvider casts to null, so its userError is null and it
        // always takes the content path.
        val onProviderDataFetched = {
            val umaProvider = provider as? UmaProvider
            val userError: UserError? = umaProvider?.error
            if (userError != null) {
                notifyLockScreen(userError)
            } else {
                notifyContent(provider, config)
            }
        }
        onProviderDataFetched.let {
            if (isComponentsReady) {
                it()
            } else {
                commandQueue.add(it)
            }
        }
    }

    private fun notifyContent(provider: Provider, config: ProviderConfig?) {
        val bundle = EventBundle()
        val content = provider.content
        // With no content, the lock-screen events go out first, and the event 4 bundle is still
        // sent, without key 1.
        if (content != null) {
            bundle.put(1, content)
        } else {
            notifyLockScreen(ContentUnavailableError)
        }
        bundle.put(26, provider.stats)
        bundle.put(28, provider.adverts)
        bundle.put(24, provider.appearance)
        // Null when the provider is not an UmaProvider.
        bundle.put(15, (provider as? UmaProvider)?.umaParams)
        bundle.put(29, config)
        eventManager.notify(4, bundle)
    }

    fun notifyLockScreen(error: UserError) {
        val bundle = EventBundle()
        bundle.put(3, error)
        eventManager.notify(21, bundle)

        // A LockError produces a second event 21, carrying an UmaLockErrorType built from its
        // detail; a null detail gives both fields null.
        if (error is LockError) {
            val detail = error.detail
            val lockError =
                UmaLockErrorType(
                    detail?.toPublic(),
                    detail?.authenticationRequired,
                )
            val bundle = EventBundle()
            bundle.put(3, lockError)
            eventManager.notify(21, bundle)
        }
    }
}
