/*
 * Calls the debug menu presenter sends to its screen. The class-level AddToEndSingleStrategy keeps
 * only the latest call of each method to replay when a view attaches again.
 */
package gpm.tnt_premier.featureDebugMenu.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface DebugMenuView : MvpView {
    fun exit()
    fun showOcEndpoint(endpoint: String)
    fun showSubnetId(subnetId: String)
    fun showPwToken(key: String)
    fun showVersion(version: String)
}
