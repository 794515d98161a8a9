/*
 * Connects SectionEpisodesFragment's presenter field to the Moxy MVP library. getPresenterFields
 * returns a single field descriptor. The library asks that descriptor to obtain a presenter
 * through the fragment's providePresenter, then hands the presenter back through bind so the
 * fragment's field is set.
 */
package gpm.tnt_premier.featureFilmDetail.sections.ui.seasons

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons.SectionEpisodesPresenter

import java.util.ArrayList

class `SectionEpisodesFragment$$PresentersBinder` : PresenterBinder<SectionEpisodesFragment>() {
    inner class presenterBinder : PresenterField<SectionEpisodesFragment>("presenter", PresenterType.LOCAL, null, SectionEpisodesPresenter::class.java) {
        override fun bind(target: SectionEpisodesFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // SectionEpisodesPresenter.
            target.presenter = presenter as SectionEpisodesPresenter
        }

        override fun providePresenter(delegateProvider: SectionEpisodesFragment): MvpPresenter<*> {
            // Creation is left to the fragment, so the presenter Moxy keeps is the instance
            // already injected into the fragment's field.
            return delegateProvider.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<SectionEpisodesFragment>> {
        // A new list is built on every call, and it always holds exactly one descriptor.
        val presenters = ArrayList<PresenterField<SectionEpisodesFragment>>()

        presenters.add(presenterBinder())
        return presenters
    }
}
