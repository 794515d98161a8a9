/*
 * Tells the Moxy runtime how to fill EpisodesDetailsFragment.presenter: getPresenterFields returns
 * one local-scoped field descriptor, whose providePresenter asks the fragment for its instance and
 * whose bind writes the result back into the fragment's presenter property.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.EpisodesDetailsPresenter

class `EpisodesDetailsFragment$$PresentersBinder` : PresenterBinder<EpisodesDetailsFragment>() {

    override fun getPresenterFields(): List<PresenterField<EpisodesDetailsFragment>> {
        val presenters = ArrayList<PresenterField<EpisodesDetailsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<EpisodesDetailsFragment>(
        "presenter", PresenterType.LOCAL, null, EpisodesDetailsPresenter::class.java
    ) {
        override fun bind(target: EpisodesDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of any other class is supplied.
            target.presenter = presenter as EpisodesDetailsPresenter
        }

        override fun providePresenter(target: EpisodesDetailsFragment): MvpPresenter<*> =
            target.providePresenter()
    }
}
