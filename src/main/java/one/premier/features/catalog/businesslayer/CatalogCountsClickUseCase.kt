package one.premier.features.catalog.businesslayer

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.usecase.IFlowUseCase
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import org.koin.java.KoinJavaComponent

/**
 * Turns a channel tag into one channel-click metrics event; the flow is cold, so each collection
 * repeats the lookup and logs again.
 */
class CatalogCountsClickUseCase: IFlowUseCase<String, Unit> {
    // Dependencies are resolved lazily from the global Koin root scope
    private val catalogProvider: Lazy<CatalogProvider> = KoinJavaComponent.getKoin().inject()
    private val accountManager: Lazy<AccountManager> = KoinJavaComponent.getKoin().inject()
    private val businessMetricsFeature: Lazy<BusinessMetricsFeature> = KoinJavaComponent.getKoin().inject()

    /**
     * The flow emits no value and completes after logging.
     */
    override fun execute(params: String): Flow<Unit> = flow {
        // first throws NoSuchElementException when no channel has this tag, so the flow fails and
        // nothing is logged.
        val channel = catalogProvider.value.channels.first { it.tag == params }

        // Shadows the tag argument. A missing name becomes "Unknown", a non-numeric id such as
        // "abc" becomes -1, and no current profile defaults to CHILD.
        val params = BusinessMetricsFeature.ChannelClickParams(
            channelName = channel.name ?: "Unknown",
            channelId = channel.id.toIntOrNull() ?: -1,
            screenName = TntScreenTag.MAIN.value,
            screenType = if (channel.isOnline) {
                "onair"
            } else {
                // Offline channels report the catalog tag as screen type, while online ones report
                // "onair".
                TntScreenTag.CATALOG.value
            },
            profileType = accountManager.value.currentProfile.value?.profileType ?: PersonalizationType.CHILD
        )

        businessMetricsFeature.value.logChannelClick(params)
    }
}
