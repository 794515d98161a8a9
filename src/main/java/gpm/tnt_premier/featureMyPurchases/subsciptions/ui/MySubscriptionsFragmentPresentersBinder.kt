/*
 * Tells Moxy which presenter field the subscriptions fragment has and how to fill it.
 * getPresenterFields returns a one-entry list that describes the local presenter field named
 * presenter, with no tag. Moxy gets the instance through the fragment's providePresenter and
 * writes it back with bind.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureMyPurchases.subsciptions.presenters.MySubscriptionsPresenter

class `MySubscriptionsFragment$$PresentersBinder` : PresenterBinder<MySubscriptionsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MySubscriptionsFragment>> {
        val presenterFields = mutableListOf<PresenterField<MySubscriptionsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }


    inner class presenterBinder : PresenterField<MySubscriptionsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            MySubscriptionsPresenter::class.java) {

        override fun bind(target: MySubscriptionsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as MySubscriptionsPresenter
        }

        override fun providePresenter(delegated: MySubscriptionsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
