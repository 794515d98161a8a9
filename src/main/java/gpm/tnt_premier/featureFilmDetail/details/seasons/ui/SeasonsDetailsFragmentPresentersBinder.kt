/*
 * Connects the fragment's presenter property to the Moxy presenter machinery. getPresenterFields
 * reports a single field, "presenter", as a LOCAL presenter of type
 * SectionDetailsSeasonsPresenter. The instance is taken from the fragment's providePresenter,
 * which returns the injected one, and bind writes it back into that field.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureFilmDetail.details.seasons.presenters.SectionDetailsSeasonsPresenter

class `SeasonsDetailsFragment$$PresentersBinder` : PresenterBinder<SeasonsDetailsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SeasonsDetailsFragment>> = mutableListOf<PresenterField<SeasonsDetailsFragment>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<SeasonsDetailsFragment>("presenter", PresenterType.LOCAL, null, SectionDetailsSeasonsPresenter::class.java) {
        override fun bind(target: SeasonsDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of any other type is passed in.
            target.presenter = presenter as SectionDetailsSeasonsPresenter
        }

        override fun providePresenter(delegateTarget: SeasonsDetailsFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }


}
