/*
 * Registers ProfileMenuFragment's one Moxy presenter field, menuPresenter. Moxy gets the presenter
 * from the fragment's providePresenter and then writes it back into that field through bind.
 */
package gpm.tnt_premier.featureProfile.profile.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureProfile.profile.presenters.ProfileMenuPresenter

class `ProfileMenuFragment$$PresentersBinder` : PresenterBinder<ProfileMenuFragment>() {

    override fun getPresenterFields(): List<PresenterField<ProfileMenuFragment>> = mutableListOf<PresenterField<ProfileMenuFragment>>().also {
        it += menuPresenterBinder()
    }

    /**
     * The field is LOCAL with a null tag. bind casts the presenter to ProfileMenuPresenter, so a
     * presenter of any other type would throw ClassCastException.
     */
    inner class menuPresenterBinder : PresenterField<ProfileMenuFragment>(
        "menuPresenter", PresenterType.LOCAL, null, ProfileMenuPresenter::class.java
    ) {
        override fun bind(fragment: ProfileMenuFragment, presenter: MvpPresenter<*>) {
            fragment.menuPresenter = presenter as ProfileMenuPresenter
        }

        override fun providePresenter(fragment: ProfileMenuFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }

}
