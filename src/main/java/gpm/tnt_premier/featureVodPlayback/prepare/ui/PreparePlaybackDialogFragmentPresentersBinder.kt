/*
 * Tells the Moxy MVP library how to supply the fragment's presenter and attach it.
 * getPresenterFields returns a single field descriptor named "presenter" with the LOCAL type. Its
 * providePresenter asks the fragment for its injected presenter, and its bind writes the instance
 * back into the fragment's presenter property.
 */
package gpm.tnt_premier.featureVodPlayback.prepare.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureVodPlayback.prepare.presenters.PreparePlaybackPresenter

open class `PreparePlaybackDialogFragment$$PresentersBinder` : PresenterBinder<PreparePlaybackDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PreparePlaybackDialogFragment>> {
        val list = ArrayList<PresenterField<PreparePlaybackDialogFragment>>()
        list.add(presenterBinder())

        return list
    }

    open inner class presenterBinder : PresenterField<PreparePlaybackDialogFragment>("presenter", PresenterType.LOCAL, null, PreparePlaybackPresenter::class.java) {

        override fun bind(delegated: PreparePlaybackDialogFragment, presenter: MvpPresenter<*>) {
            // If Moxy passes a presenter of any other type, the cast throws ClassCastException.
            delegated.presenter = presenter as PreparePlaybackPresenter
        }

        override fun providePresenter(delegated: PreparePlaybackDialogFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
