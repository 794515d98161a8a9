/*
 * Tells the MVP library how to fill the fragment's presenter field. It declares one local
 * presenter, takes it from the fragment's own providePresenter, and stores it in the fragment's
 * presenter property.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DownloadsSettingsFragment$$PresentersBinder`() : PresenterBinder<DownloadsSettingsFragment?>() {

    override fun getPresenterFields(): MutableList<PresenterField<DownloadsSettingsFragment?>> {
        val presenters: MutableList<PresenterField<DownloadsSettingsFragment?>> = ArrayList<PresenterField<DownloadsSettingsFragment?>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder() : PresenterField<DownloadsSettingsFragment?>(
            "presenter",
            PresenterType.LOCAL,
            null,
            DownloadsSettingsPresenter::class.java
    ) {

        override fun bind(target: DownloadsSettingsFragment?, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes a presenter of another class, and a null
            // target fails at the non-null assertion.
            target!!.presenter = presenter as DownloadsSettingsPresenter
        }

        /**
         * Returns the fragment's injected instance, so the library does not construct its own.
         */
        override fun providePresenter(delegated: DownloadsSettingsFragment?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }

    }

}
