package gpm.tnt_premier.featureAuth.ui.landing

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureAuth.presenters.landing.PmLandingPagePresenter

import java.util.ArrayList

/**
 * Tells Moxy which field holds the presenter and how to fill it.
 */
open class `PmLandingPageFragment$$PresentersBinder` :
    PresenterBinder<PmLandingPageFragment>() {
    override fun getPresenterFields(): List<PresenterField<PmLandingPageFragment>> =
        ArrayList<PresenterField<PmLandingPageFragment>>().apply { add(presenterBinder()) }

    /**
     * With LOCAL type, the presenter is scoped to this fragment instance.
     */
    open inner class presenterBinder : PresenterField<PmLandingPageFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PmLandingPagePresenter::class.java
    ) {
        override fun bind(target: PmLandingPageFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PmLandingPagePresenter
        }

        /**
         * Returns the injected field, so Moxy keeps the Toothpick-provided presenter instead of
         * creating one.
         */
        override fun providePresenter(target: PmLandingPageFragment): MvpPresenter<*> =
            target.presenter
    }
}
