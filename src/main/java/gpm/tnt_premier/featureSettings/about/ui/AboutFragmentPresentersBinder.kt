/*
 * Tells the MVP library that AboutFragment has one local presenter field named presenter, with no
 * tag, of type AboutPresenter.
 */
package gpm.tnt_premier.featureSettings.about.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureSettings.about.presenters.AboutPresenter

class `AboutFragment$$PresentersBinder` : PresenterBinder<AboutFragment>() {
    override fun getPresenterFields(): List<PresenterField<AboutFragment>> {
        val presenters = mutableListOf<PresenterField<AboutFragment>>()
        presenters += presenterBinder()
        return presenters
    }

    inner class presenterBinder : PresenterField<AboutFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        AboutPresenter::class.java
    ) {
        /**
         * Writes the presenter the library holds back into the fragment's field, cast to
         * AboutPresenter.
         */
        override fun bind(target: AboutFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AboutPresenter
        }

        /**
         * Creation is left to the fragment, which returns its injected instance rather than
         * building a new one.
         */
        override fun providePresenter(delegateProvider: AboutFragment) =
                    delegateProvider.providePresenter()
    }
}
