/*
 * Registers the single presenter field of PmBindAccountsFragment with the MVP library: the field
 * is named presenter, has LOCAL type and a null tag, and holds a PmBindAccountsPresenter.
 * providePresenter hands back the instance already injected into the fragment, and bind writes the
 * library's presenter back into the same field.
 */
package gpm.tnt_premier.featureAuth.ui.pmBindAccount

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureAuth.presenters.pmBindAccounts.PmBindAccountsPresenter

class `PmBindAccountsFragment$$PresentersBinder` : PresenterBinder<PmBindAccountsFragment>() {
    class presenterBinder : PresenterField<PmBindAccountsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PmBindAccountsPresenter::class.java
    ) {
        override fun bind(target: PmBindAccountsFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the presenter is null or of any other type.
            target.presenter = presenter as PmBindAccountsPresenter
        }

        override fun providePresenter(target: PmBindAccountsFragment): MvpPresenter<*> {
            return target.presenter
        }
    }

    /**
     * A fresh list with exactly one field entry is returned on each call.
     */
    override fun getPresenterFields(): List<PresenterField<PmBindAccountsFragment>> {
        val binders = arrayListOf<PresenterField<PmBindAccountsFragment>>()
        binders += presenterBinder()
        return binders
    }
}
