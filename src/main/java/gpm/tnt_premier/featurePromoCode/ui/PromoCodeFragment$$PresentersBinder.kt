/*
 * Connects PromoCodeFragment to its presenter for the Moxy library. getPresenterFields reports one
 * field. That field's providePresenter asks the fragment for a PromoCodePresenter, and its bind
 * stores the returned instance in the fragment's presenter field.
 */
package gpm.tnt_premier.featurePromoCode.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featurePromoCode.presenters.PromoCodePresenter

class `PromoCodeFragment$$PresentersBinder` : PresenterBinder<PromoCodeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PromoCodeFragment>?> {
        return mutableListOf<PresenterField<PromoCodeFragment>?>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder() : PresenterField<PromoCodeFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PromoCodePresenter::class.java
    ) {
        override fun bind(delegated: PromoCodeFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns the fragment's PromoCodePresenter;
            // any other presenter type here would throw ClassCastException.
            delegated.presenter = presenter as PromoCodePresenter
        }

        override fun providePresenter(delegated: PromoCodeFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
