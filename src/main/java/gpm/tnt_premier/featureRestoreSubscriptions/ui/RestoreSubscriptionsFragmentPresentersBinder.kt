/*
 * Binds the presenter field of RestoreSubscriptionsFragment for Moxy. It declares one local
 * presenter of type RestoreSubscriptionsPresenter, obtains it from the fragment's
 * providePresenter, and writes it back into the fragment's field.
 */
package gpm.tnt_premier.featureRestoreSubscriptions.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureRestoreSubscriptions.presenters.RestoreSubscriptionsPresenter

class RestoreSubscriptionsFragmentPresentersBinder :
    PresenterBinder<RestoreSubscriptionsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RestoreSubscriptionsFragment>> {
        val list = mutableListOf<PresenterField<gpm.tnt_premier.featureRestoreSubscriptions.ui.RestoreSubscriptionsFragment>>()
        list.add(presenterBinder())
        return list
    }

    /**
     * PresenterType.LOCAL with a null tag declares the presenter as local to the fragment.
     */
    inner class presenterBinder :
        PresenterField<RestoreSubscriptionsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            RestoreSubscriptionsPresenter::class.java
        ) {

        override fun bind(fragment: RestoreSubscriptionsFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class declared in the constructor above.
            fragment.presenter = presenter as RestoreSubscriptionsPresenter
        }

        override fun providePresenter(fragment: RestoreSubscriptionsFragment): MvpPresenter<*> {
            // The fragment returns its injected presenter, so Moxy stores that instance.
            return fragment.providePresenter()
        }
    }
}
