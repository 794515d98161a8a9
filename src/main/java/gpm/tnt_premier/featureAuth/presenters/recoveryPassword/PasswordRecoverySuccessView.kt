/*
 * Declares the two success-screen calls; the interface-level AddToEndSingleStrategy keeps the last
 * value of each for replay to a reattached view.
 */
package gpm.tnt_premier.featureAuth.presenters.recoveryPassword

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PasswordRecoverySuccessView : MvpView {
    fun setDescription(description: String)
    fun setBackText(text: String)

}
