/*
 * The contract of the account-binding screen. The screen shows progress, a title, a description
 * and two action captions, all of which are replayed to a new view. It also shows messages, which
 * are delivered only once.
 */
package gpm.tnt_premier.featureAuth.presenters.pmBindAccounts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * Sets the default for every method: only the latest call per method is kept and replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PmBindAccountsView : MvpView {
    fun showProgress(isShow: Boolean)
    fun setTitle(title: String)
    fun setDescription(description: String)
    fun setPositiveActionTitle(title: String)
    fun setNegativeActionTitle(title: String)

    /**
     * Overrides the default so a message is not shown again when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)
}
