/*
 * Tells the MVP library how to fill HelpFragment's presenter field. It declares one local
 * HelpPresenter with a null tag argument, gets the instance from the fragment's providePresenter,
 * and writes it back into the field on bind.
 */
package gpm.tnt_premier.featureSettings.help.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureSettings.help.presenters.HelpPresenter

class HelpFragmentPresentersBinder : PresenterBinder<HelpFragment>() {

    override fun getPresenterFields(): List<PresenterField<HelpFragment>> {
        return ArrayList<PresenterField<HelpFragment>>().apply {
            add(field)
        }
    }

    /**
     * This is a getter, so each read builds a new PresenterField.
     */
    private val field
        get() = object : PresenterField<HelpFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            HelpPresenter::class.java
        ) {
            override fun bind(delegate: HelpFragment, presenter: MvpPresenter<*>) {
                delegate.presenter = presenter as HelpPresenter
            }

            override fun providePresenter(delegate: HelpFragment): MvpPresenter<*> {
                return delegate.providePresenter()
            }
        }
}
