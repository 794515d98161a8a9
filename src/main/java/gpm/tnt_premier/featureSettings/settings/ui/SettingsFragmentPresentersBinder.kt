/*
 * Tells Moxy how to fill SettingsFragment's presenter field. getPresenterFields returns one field,
 * whose providePresenter takes the instance from the fragment's providePresenter and whose bind
 * writes it back to the field.
 */
package gpm.tnt_premier.featureSettings.settings.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureSettings.settings.presenters.SettingsPresenter

open class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SettingsFragment>> {
        return mutableListOf<PresenterField<SettingsFragment>>(presenterBinder())
    }

    /**
     * Declares the tag "presenter", LOCAL type and a null presenter id for SettingsPresenter.
     */
    open inner class presenterBinder :
        PresenterField<SettingsFragment>("presenter", PresenterType.LOCAL, null, SettingsPresenter::class.java) {
        override fun bind(target: SettingsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any other presenter type.
            target.presenter = presenter as SettingsPresenter
        }

        override fun providePresenter(target: SettingsFragment): MvpPresenter<*> =
            target.providePresenter()
    }
}
