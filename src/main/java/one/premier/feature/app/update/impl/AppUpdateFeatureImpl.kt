/*
 * Implements the public update feature by handing each call on: the update check goes to the
 * check-update interactor, and both market properties go to the market-info interactor. The class
 * keeps no state, and the properties are getters, so each read asks the interactor again instead
 * of caching a value.
 */
package one.premier.feature.app.update.impl

import one.premier.feature.app.update.AppUpdateFeature
import one.premier.feature.app.update.entity.AppUpdateCheckConfig
import one.premier.feature.app.update.entity.AppUpdateCheckResult
import one.premier.feature.app.update.entity.AppUpdateMarketLink
import one.premier.feature.app.update.impl.domain.CheckUpdateInteractor
import one.premier.feature.app.update.impl.domain.MarketInfoInteractor

internal class AppUpdateFeatureImpl(
    private val marketInfoInteractor: MarketInfoInteractor,
    private val checkUpdateInteractor: CheckUpdateInteractor
) : AppUpdateFeature {

    override fun checkUpdate(config: AppUpdateCheckConfig): AppUpdateCheckResult {
        return checkUpdateInteractor.checkUpdate(config)
    }

    override val marketLink: AppUpdateMarketLink?
        get() = marketInfoInteractor.marketLink

    override val isMarketInstalled: Boolean
        get() = marketInfoInteractor.isMarketInstalled

}
