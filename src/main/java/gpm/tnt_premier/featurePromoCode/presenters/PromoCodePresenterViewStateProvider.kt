/*
 * Supplies the MVP library with this presenter's view state, building a new PromoCodeView$$State
 * on every call.
 */
package gpm.tnt_premier.featurePromoCode.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PromoCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PromoCodeView$$State`()
    }
}
