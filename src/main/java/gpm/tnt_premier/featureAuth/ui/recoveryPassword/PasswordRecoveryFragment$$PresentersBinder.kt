/*
 * Connects the recovery fragment's presenter property to the MVP library. getPresenterFields
 * returns a single field descriptor: the library first asks it for a presenter, which comes from
 * the fragment's providePresenter, and later passes that presenter to bind, which writes it back
 * into the fragment.
 */
package gpm.tnt_premier.featureAuth.ui.recoveryPassword

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoveryPresenter

// generated
class `PasswordRecoveryFragment$$PresentersBinder` : PresenterBinder<PasswordRecoveryFragment>() {

    override fun getPresenterFields(): List<PresenterField<PasswordRecoveryFragment>> {
        return arrayListOf<PresenterField<PasswordRecoveryFragment>>(presenterBinder())
    }

    inner class presenterBinder : PresenterField<PasswordRecoveryFragment>("presenter", PresenterType.LOCAL, null, PasswordRecoveryPresenter::class.java) {

        override fun bind(target: PasswordRecoveryFragment, presenter: MvpPresenter<*>) {
            // The cast throws a ClassCastException if the library ever passes a presenter of
            // another type.
            target.presenter = presenter as PasswordRecoveryPresenter
        }

        override fun providePresenter(delegated: PasswordRecoveryFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
