/*
 * Registers one local presenter field for MyPremierFragment. The presenter comes from the
 * fragment's providePresenter and is written back into its presenter field through bind.
 */
package gpm.tnt_premier.featureProfile.favorites.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureProfile.favorites.presenters.MyPremierPresenter

class `MyPremierFragment$$PresentersBinder` : PresenterBinder<MyPremierFragment>() {
    inner class presenterBinder : PresenterField<MyPremierFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        MyPremierPresenter::class.java
    ) {
        override fun bind(target: MyPremierFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the supplied presenter is not a
            // MyPremierPresenter.
            target.presenter = presenter as MyPremierPresenter
        }

        override fun providePresenter(delegateProvider: MyPremierFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<MyPremierFragment>> {
        val presenterFields = mutableListOf<PresenterField<MyPremierFragment>>()
        // Each call builds a new list holding a fresh field descriptor.
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
