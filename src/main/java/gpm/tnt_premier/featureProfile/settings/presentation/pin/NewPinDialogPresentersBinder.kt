/*
 * Moxy binder that gives NewPinDialog one LOCAL presenter field named "presenter", with no tag.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class NewPinDialogPresentersBinder : PresenterBinder<NewPinDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewPinDialog>> = ArrayList<PresenterField<NewPinDialog>>().apply { add(presenterBinder()) }

    inner class presenterBinder : PresenterField<NewPinDialog>("presenter", PresenterType.LOCAL, null, NewPinPresenter::class.java){
        /**
         * bind stores Moxy's instance in the dialog, while providePresenter returns the injected
         * one. The dialog must therefore be injected before Moxy asks for it, or the lateinit read
         * throws.
         */
        override fun bind(target: NewPinDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NewPinPresenter
        }

        override fun providePresenter(target: NewPinDialog): MvpPresenter<*> {
            return target.presenter
        }
    }
}
