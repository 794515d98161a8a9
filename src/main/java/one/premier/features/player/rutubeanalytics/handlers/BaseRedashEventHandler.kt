/*
 * Shared base for the Redash analytics handlers. It pulls the data holder, the two player info
 * providers and the event sender from the global Koin container. Subclasses read state through the
 * public getters and send events through sendEvent.
 */
package one.premier.features.player.rutubeanalytics.handlers

import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.provider.info.player.PlayerInfoProvider
import one.premier.features.player.rutubeanalytics.RedashAnalyticsDataHolder
import one.premier.features.player.rutubeanalytics.RedashEventsSender
import org.koin.java.KoinJavaComponent

open class BaseRedashEventHandler {
    /**
     * These are lazy Koin injections, resolved on first access. Koin must already be started with
     * these types registered before any handler touches them.
     */
    private val dataHolder: RedashAnalyticsDataHolder by KoinJavaComponent.getKoin().inject()
    private val playerInfo: PlayerInfoProvider by KoinJavaComponent.getKoin().inject()
    private val playerDomainInfo: PlayerDomainInfoProvider by KoinJavaComponent.getKoin().inject()
    private val eventsSender: RedashEventsSender by KoinJavaComponent.getKoin().inject()

    /**
     * Read-only accessors that expose the privately injected instances without allowing them to be
     * replaced.
     */
    val analyticDataHolder: RedashAnalyticsDataHolder get() = dataHolder
    val playerInfoProvider: PlayerInfoProvider get() = playerInfo
    val playerDomainInfoProvider: PlayerDomainInfoProvider get() = playerDomainInfo

    /**
     * A thin pass-through, so subclasses never hold the sender themselves.
     */
    fun sendEvent(event: RenritecAnalyticsEvent) {
        eventsSender.sendEvent(event)
    }
}
