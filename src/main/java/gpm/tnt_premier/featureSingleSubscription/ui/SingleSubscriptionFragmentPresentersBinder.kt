/*
 * Tells Moxy how to handle the fragment's single presenter field. The field is registered as a
 * LOCAL presenter with no tag. providePresenter returns the Dagger-injected instance, and bind
 * writes Moxy's instance back into the fragment.
 */
package gpm.tnt_premier.featureSingleSubscription.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureSingleSubscription.presenters.SingleSubscriptionPresenter

class `SingleSubscriptionFragment$$PresentersBinder` : PresenterBinder<SingleSubscriptionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SingleSubscriptionFragment>> {
        val presenterBinds =
            mutableListOf<PresenterField<SingleSubscriptionFragment>>()
        presenterBinds.add(this.presenterBinder())
        return presenterBinds
    }

    /**
     * The name "presenter" must match the fragment's field. Moxy creates the presenter through
     * providePresenter.
     */
    inner class presenterBinder : PresenterField<SingleSubscriptionFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SingleSubscriptionPresenter::class.java
    ) {
        override fun bind(target: SingleSubscriptionFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing back an instance of the declared
            // SingleSubscriptionPresenter class.
            target.presenter = presenter as SingleSubscriptionPresenter
        }

        override fun providePresenter(target: SingleSubscriptionFragment): MvpPresenter<*> =
            target.presenter
    }
}
