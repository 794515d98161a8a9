/*
 * Declares what the password-recovery presenter can ask its screen to do; methods without their
 * own annotation inherit AddToEndSingleStrategy.
 */
package gpm.tnt_premier.featureAuth.presenters.recoveryPassword

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PasswordRecoveryView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDescription(description: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmail(email: String)
    /**
     * A null message clears the current error; a non-null one shows it.
     */
    fun showError(message: String?)
    fun showProgress(isShow: Boolean)
    fun enableBtnNext(isEnabled: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReCaptcha(key: String)
}
