/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns one field
 * descriptor. Its bind method casts the presenter Moxy supplies and stores it in the fragment.
 * providePresenter returns the fragment's own injected presenter as the instance Moxy should use.
 */
package gpm.tnt_premier.featureAuth.ui.hvsBindAccounts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts.HvsBindAccountsPresenter

// Moxy looks this class up by its name
class `HvsBindAccountsFragment$$PresentersBinder` :
        PresenterBinder<HvsBindAccountsFragment>() {

    override fun getPresenterFields():
            List<PresenterField<HvsBindAccountsFragment>> {
        val presenterFields:
                ArrayList<PresenterField<HvsBindAccountsFragment>> =
            ArrayList()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
            PresenterField<HvsBindAccountsFragment>(
            "presenter",
        PresenterType.LOCAL,
        null,
        HvsBindAccountsPresenter::class.java
    ) {
        override fun bind(
            target: HvsBindAccountsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes any presenter other than
            // HvsBindAccountsPresenter.
            target.presenter = presenter as HvsBindAccountsPresenter
        }
        /**
         * This reads a lateinit field, so the fragment must already hold its injected presenter
         * when Moxy asks, or the access throws.
         */
        override fun providePresenter(
            delegated: HvsBindAccountsFragment
        ): MvpPresenter<*> = delegated.presenter
    }
}
