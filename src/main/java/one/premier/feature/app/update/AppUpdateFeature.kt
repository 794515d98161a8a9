/*
 * Contract for checking for app updates: it maps a check config to no update, a soft update or a
 * forced update, and exposes a market link and a market-installed flag.
 */
package one.premier.feature.app.update

import one.premier.feature.app.update.entity.AppUpdateCheckConfig
import one.premier.feature.app.update.entity.AppUpdateCheckResult
import one.premier.feature.app.update.entity.AppUpdateMarketLink

interface AppUpdateFeature {

    /**
     * Not a suspend function, so the result is computed synchronously from the given config.
     */
    fun checkUpdate(config: AppUpdateCheckConfig): AppUpdateCheckResult

    val marketLink: AppUpdateMarketLink?

    val isMarketInstalled: Boolean
}
