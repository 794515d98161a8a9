/*
 * Tells the MVP library how to fill the fragment's presenter: it reports one field, named
 * "presenter", of local type with no tag. That field gets its instance from the fragment's
 * providePresenter and is assigned back to the fragment when bound.
 */
package gpm.tnt_premier.featureAuth.ui.recoveryPassword

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoverySuccessPresenter

class `PasswordRecoverySuccessFragment$$PresentersBinder` : PresenterBinder<PasswordRecoverySuccessFragment>() {

    override fun getPresenterFields(): List<PresenterField<PasswordRecoverySuccessFragment>> {
        val presenters: MutableList<PresenterField<PasswordRecoverySuccessFragment>> = ArrayList()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<PasswordRecoverySuccessFragment>("presenter", PresenterType.LOCAL, null, PasswordRecoverySuccessPresenter::class.java) {

        override fun bind(target: PasswordRecoverySuccessFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the library passing back the instance that providePresenter
            // created; a presenter of any other type would throw ClassCastException here.
            target.presenter = presenter as PasswordRecoverySuccessPresenter
        }

        override fun providePresenter(target: PasswordRecoverySuccessFragment): MvpPresenter<*> = target.providePresenter()
    }

}
