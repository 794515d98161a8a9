/*
 * Links the fragment's presenter field to the MVP library. The binder declares one local, untagged
 * PresenterField for SectionSeasonsPresenter. The library gets the instance through
 * providePresenter, which returns the injected presenter, and writes the presenter it keeps back
 * into the fragment through bind.
 */
package gpm.tnt_premier.featureFilmDetail.sections.ui.seasons

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons.SectionSeasonsPresenter

class `SectionSeasonsFragment$$PresentersBinder` : PresenterBinder<SectionSeasonsFragment>() {

    inner class presenterBinder : PresenterField<SectionSeasonsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SectionSeasonsPresenter::class.java
    ) {

        override fun bind(fragment: SectionSeasonsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes any other presenter type.
            fragment.presenter = presenter as SectionSeasonsPresenter
        }

        override fun providePresenter(fragment: SectionSeasonsFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<SectionSeasonsFragment>> {
        // Each call builds a fresh field binder.
        return mutableListOf(presenterBinder())
    }
}
