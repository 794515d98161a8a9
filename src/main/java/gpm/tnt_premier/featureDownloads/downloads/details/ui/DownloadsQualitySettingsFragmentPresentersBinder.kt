/*
 * Tells the MVP library how to fill DownloadsQualitySettingsFragment's presenter field. There is
 * one local DownloadsQualitySettingsPresenter, which the fragment's providePresenter creates and
 * bind stores in the field.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DownloadsQualitySettingsFragment$$PresentersBinder` : PresenterBinder<DownloadsQualitySettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DownloadsQualitySettingsFragment>> =
        arrayListOf<PresenterField<DownloadsQualitySettingsFragment>>().apply {
            var presenterFieldDelegate = presenterBinder()
            add(presenterFieldDelegate)
        }

    inner class presenterBinder : PresenterField<DownloadsQualitySettingsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DownloadsQualitySettingsPresenter::class.java
    ) {
        override fun bind(delegated: DownloadsQualitySettingsFragment, presenter: MvpPresenter<*>) {
            // The presenter arrives typed as MvpPresenter, so it is cast back to the declared
            // class before it is stored.
            delegated.presenter = presenter as DownloadsQualitySettingsPresenter
        }

        override fun providePresenter(delegated: DownloadsQualitySettingsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
