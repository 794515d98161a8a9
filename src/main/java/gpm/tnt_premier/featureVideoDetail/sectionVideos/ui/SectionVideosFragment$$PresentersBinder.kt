/*
 * Tells the MVP library how to fill the fragment's presenter field. The binder reports one field
 * descriptor, which gets the presenter from the fragment's providePresenter and then writes it
 * back into the fragment's presenter property.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureVideoDetail.sectionVideos.presenters.SectionVideosPresenter

class `SectionVideosFragment$$PresentersBinder` : PresenterBinder<SectionVideosFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SectionVideosFragment>> = mutableListOf(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<SectionVideosFragment>(
        "presenter", PresenterType.LOCAL, null, SectionVideosPresenter::class.java) {

        override fun bind(target: SectionVideosFragment, presenter: MvpPresenter<out Any>?) {
            // The cast throws if the library passes null or a presenter of any other type.
            target.presenter = presenter as SectionVideosPresenter
        }

        override fun providePresenter(target: SectionVideosFragment) = target.providePresenter()
    }
}
