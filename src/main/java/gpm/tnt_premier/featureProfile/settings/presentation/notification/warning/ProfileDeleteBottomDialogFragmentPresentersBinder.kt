/*
 * Tells the MVP library how to attach a presenter to ProfileDeleteBottomDialogFragment. The field
 * list holds one entry: a local presenter with no tag, of type ProfileDeletePresenter. The library
 * obtains the instance from providePresenter, which returns the injected field, and bind writes
 * the retained presenter back into that field.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProfileDeleteBottomDialogFragment$$PresentersBinder` :
    PresenterBinder<ProfileDeleteBottomDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ProfileDeleteBottomDialogFragment>> {
        val presenters: MutableList<PresenterField<ProfileDeleteBottomDialogFragment>> =
            ArrayList()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ProfileDeleteBottomDialogFragment>(
        "presenter",
        PresenterType.LOCAL, null,
        ProfileDeletePresenter::class.java
    ) {

        override fun bind(
            target: ProfileDeleteBottomDialogFragment?,
            presenter: MvpPresenter<*>?
        ) {
            // Both overrides assert a non-null fragment, so a null target throws.
            target!!.presenter = presenter as ProfileDeletePresenter
        }

        override fun providePresenter(delegated: ProfileDeleteBottomDialogFragment?): MvpPresenter<*> {
            return delegated!!.presenter
        }
    }
}
