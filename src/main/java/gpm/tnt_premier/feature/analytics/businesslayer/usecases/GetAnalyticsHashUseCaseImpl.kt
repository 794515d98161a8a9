/*
 * Exposes the analytics hash held by the shared AnalyticsHashCashProvider, returning null when the
 * provider holds none.
 */
package gpm.tnt_premier.feature.analytics.businesslayer.usecases

import gpm.tnt_premier.feature.analytics.businesslayer.providers.AnalyticsHashCashProvider
import gpm.tnt_premier.feature.analytics.usecases.GetAnalyticsHashUseCase
import org.koin.java.KoinJavaComponent

internal class GetAnalyticsHashUseCaseImpl : GetAnalyticsHashUseCase {

    /**
     * Resolved from the global Koin container on first invoke, so Koin must be started by then.
     */
    private val hashCashProvider: AnalyticsHashCashProvider by KoinJavaComponent.getKoin().inject()

    override fun invoke(): String? {
        return hashCashProvider.analyticsHash
    }
}
