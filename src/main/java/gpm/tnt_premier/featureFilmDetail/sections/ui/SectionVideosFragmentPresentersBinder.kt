/*
 * Tells Moxy how to fill SectionVideosFragment's presenter field. It declares one local presenter
 * field, gets the instance from the fragment's providePresenter and writes it back with a cast.
 */
package gpm.tnt_premier.featureFilmDetail.sections.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureFilmDetail.sections.presenters.videos.SectionVideosPresenter

// Moxy finds this binder by the name "<view class>$$PresentersBinder"
class `SectionVideosFragment$$PresentersBinder` : PresenterBinder<SectionVideosFragment>() {

    /**
     * The field is LOCAL with a null tag, and the class passed last is the presenter type Moxy
     * expects.
     */
    inner class presenterBinder : PresenterField<SectionVideosFragment>("presenter", PresenterType.LOCAL, null, SectionVideosPresenter::class.java) {
        override fun bind(target: SectionVideosFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SectionVideosPresenter
        }

        /**
         * Delegating to the fragment means Moxy reuses the presenter that Toothpick injected.
         */
        override fun providePresenter(delegateView: SectionVideosFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<SectionVideosFragment>> {
        val presenterFields = mutableListOf<PresenterField<SectionVideosFragment>>()

        presenterFields.add(presenterBinder())

        return presenterFields
    }
}
