/*
 * Declares what the account-binding screen can display. The interface-level AddToEndSingleStrategy
 * keeps the latest call of each method for replay after re-attach, while setEmail, showKeyboar and
 * showMessage override it with OneExecutionStateStrategy and are delivered once without replay.
 */
package gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface HvsBindAccountsView : MvpView {
    fun setTitle(title: String)
    fun setDescription(description: String)
    fun setForgotPasswordAction(title: String)
    fun setBindActionTitle(title: String)
    fun setEmailHint(hint: String)
    fun setPasswordHint(hint: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setEmail(email: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showKeyboar(isShow: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)
    fun showProgress(isShow: Boolean)
    fun setEnabledBindAction(isEnabled: Boolean)
}
