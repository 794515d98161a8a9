/*
 * Lists the commands the web sign-in presenter sends to its screen. A reattached view gets only
 * the latest call of each method replayed, except initCookie, which runs just once.
 */
package gpm.tnt_premier.featureAuth.presenters.web

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PassMediaWebView : MvpView {

    fun initWebView(url: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun initCookie()

    fun removeWebView()

    fun loading(show: Boolean)

}
