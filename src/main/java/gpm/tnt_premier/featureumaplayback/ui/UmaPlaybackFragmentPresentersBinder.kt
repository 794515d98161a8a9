/*
 * Tells Moxy how to reach the fragment's single presenter field. It describes that field as a
 * LOCAL UmaPlaybackPresenter with no tag. Moxy gets the instance from the fragment's injected
 * property and writes it back through bind.
 */
package gpm.tnt_premier.featureUmaPlayback.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureUmaPlayback.presenters.UmaPlaybackPresenter

class `UmaPlaybackFragment$$PresentersBinder` : PresenterBinder<UmaPlaybackFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<UmaPlaybackFragment>>().apply {
        add(
            presenterBinder(),
        )
    }

    inner class presenterBinder : PresenterField<UmaPlaybackFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        UmaPlaybackPresenter::class.java,
    ) {
        override fun bind(delegated: UmaPlaybackFragment, presenter: MvpPresenter<*>?) {
            delegated.presenter = presenter as UmaPlaybackPresenter
        }

        /**
         * Reads the lateinit property, so injection must run before Moxy asks for the presenter.
         */
        override fun providePresenter(delegated: UmaPlaybackFragment): MvpPresenter<*> = delegated.presenter
    }
}
