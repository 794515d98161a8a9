/*
 * Turns provider fetch results into event-manager notifications, but holds them back until the
 * component event 10000 arrives. Until then each callback is wrapped in a lambda and queued in
 * pendingCalls. onEvent sets isReady, unsubscribes and replays the queue oldest first. A fetched
 * UmaProvider with an error is reported through notifyError; any other fetch result goes to
 * notifyContent, which fills one bundle and sends it as event 4.
 */
package tech.galvatix.player.internal.core.presentation.presenter

import java.util.ArrayDeque
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.content.uma.UmaProvider
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl.toPublic
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.ContentUnavailableError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.LockError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.internal.feature.markup.PlayerMarkupParametersHolder
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.model.ErrorType
import tech.galvatix.player.pub.model.UmaLockErrorType
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener

internal class CustomProviderLoadDataCallback(
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager,
) : Provider.ProviderLoadDataCallback, EventListener {

    /**
     * Set to true only in onEvent and never reset, so every callback after the first event 10000
     * runs at once instead of being queued.
     */
    private var isReady: Boolean = false

    // Calls arriving before the component event 10000 are queued and replayed afterwards
    private val pendingCalls: ArrayDeque<() -> Unit> by lazy { ArrayDeque() }

    init {
        // Subscribing in init lets event 10000 reach onEvent even if it arrives before any fetch
        // callback.
        componentEventManager.subscribe(this, 10000)
    }

    private fun notifyError(error: UserError) {
        eventManager.notify(
            21,
            EventBundle().apply { put(3, error) },
        )
        // A LockError also gets a second event 21 whose key 3 holds an UmaLockErrorType built from
        // detail; with a null detail both of its arguments are null.
        if (error is LockError) {
            with(error) {
                eventManager.notify(
                    21,
                    EventBundle().apply {
                        put(
                            3,
                            UmaLockErrorType(
                                detail?.toPublic(),
                                detail?.authenticationRequired,
                            )
                        )
                    }
                )
            }
        }
    }

    private fun notifyContent(provider: Provider, config: ProviderConfig?) {
        val bundle = EventBundle()
        val content = provider.content
        // With null content, an error event 21 is sent, yet the bundle is still filled and event 4
        // still goes out, only without keys 1 and 52.
        if (content != null) {
            bundle.put(1, content)
            val umaProvider = provider as? UmaProvider
            // True only for an UmaProvider whose updateProvider is false; any other provider gives
            // false.
            bundle.put(52, umaProvider != null && !umaProvider.updateProvider)
        } else {
            notifyError(ContentUnavailableError)
        }
        bundle.put(30, provider.stats)
        bundle.put(32, provider.adverts)
        bundle.put(28, provider.appearance)
        // Keys 19, 37 and 40 hold null when the provider is not an UmaProvider.
        bundle.put(19, (provider as? UmaProvider)?.umaParams)
        bundle.put(33, config)
        bundle.put(37, (provider as? UmaProvider)?.updateProvider)
        bundle.put(40, (provider as? UmaProvider)?.hasMetaInfo)
        // The same bundle object is passed both to notifyWhenReady for
        // PlayerMarkupParametersHolder and to the direct notify below.
        eventManager.notifyWhenReady(PlayerMarkupParametersHolder::class.java, 4, bundle)
        eventManager.notify(4, bundle)
    }

    override fun onEvent(event: Int, data: EventBundle) {
        when (event) {
            10000 -> {
                isReady = true

                // Unsubscribing here means a later event 10000 does not run this branch again.
                componentEventManager.unsubscribe(this)

                // Polling from the head replays queued calls in the order they arrived; call?.
                // covers a null from poll.
                val size = pendingCalls.size
                for (i in 0..<size) {
                    val call = pendingCalls.poll()
                    call?.invoke()
                }
            }
        }
    }

    override fun onProviderDataFetchError(error: ErrorType) {
        val notifyFetchError: () -> Unit = {
            eventManager.notify(
                21,
                EventBundle().apply { put(3, error) },
            )
        }
        // Before readiness the error is only queued, to be sent during the replay in onEvent.
        if (isReady) {
            notifyFetchError()
        } else {
            pendingCalls.add(notifyFetchError)
        }
    }

    override fun onProviderDataFetched(provider: Provider, config: ProviderConfig?) {
        // notifyError returns Unit, which is non-null, so handledError is true exactly when the
        // provider is an UmaProvider with a non-null error. A provider that is not an UmaProvider
        // gives null and so false, and then goes to notifyContent.
        val handleFetched: () -> Unit = {
            val handledError = (provider as? UmaProvider)
                ?.error?.let { error ->
                    notifyError(error)
                } != null

            if (!handledError) {
                notifyContent(provider, config)
            }
        }

        if (isReady) {
            handleFetched()
        } else {
            pendingCalls.add(handleFetched)
        }
    }
}
