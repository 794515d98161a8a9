/*
 * Moxy view contract for the landing screen. Under AddToEndSingleStrategy, a newer call of a
 * method replaces the queued one, so a view that attaches later gets only the latest value of
 * each.
 */
package gpm.tnt_premier.featureAuth.presenters.landing

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
internal interface PmLandingPageView : MvpView {
    fun setPmLogoTitle(title: String)

    fun setAuthDescription(description: String)

    fun setLogInActionTitle(title: String)

    fun setUserAgreement(agreement: String)

    fun setAdsAgreement(text: String)

    fun showAdsAgreement(isShow: Boolean)

    fun showLogInProgress(isShow: Boolean)

    /**
     * This one is delivered once and then dropped, so a view that attaches later does not see the
     * message again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMessage(message: String)
}
