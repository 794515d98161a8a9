/*
 * Moxy binder for `NewYearPromoFragment`. It declares one field, `presenter`, holding a `LOCAL`
 * `NewYearPromoPresenter`. Moxy gets the instance through `providePresenter` and then writes it
 * back through `bind`.
 */
package gpm.tnt_premier.featureNewYearPromo.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureNewYearPromo.presenters.NewYearPromoPresenter

import java.util.ArrayList

open class `NewYearPromoFragment$$PresentersBinder` :
    PresenterBinder<NewYearPromoFragment>() {
    override fun getPresenterFields(): List<PresenterField<NewYearPromoFragment>> {
        val delegates =
            ArrayList<PresenterField<NewYearPromoFragment>>()
        // Only this single presenter field is registered for the fragment.
        delegates.add(presenterBinder())
        return delegates
    }

    open inner class presenterBinder :
        PresenterField<NewYearPromoFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            NewYearPromoPresenter::class.java
        ) {
        override fun bind(
            fragment: NewYearPromoFragment,
            presenter: MvpPresenter<out Any>
        ) {
            // The cast holds because the field was declared with `NewYearPromoPresenter`'s class.
            fragment.presenter =
                presenter as NewYearPromoPresenter
        }

        override fun providePresenter(
            fragment: NewYearPromoFragment
        ): MvpPresenter<out Any> {
            // Returns the fragment's injected instance, so Moxy keeps that object instead of
            // constructing its own.
            return fragment.providePresenter()
        }
    }
}
