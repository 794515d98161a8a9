/*
 * Tells the MVP library how the fragment's presenter field is filled. It declares a single field
 * named presenter, with local scope and no tag; the library gets the instance through the
 * fragment's providePresenter, which returns the injected presenter, and then writes it back
 * through bind.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DownloadsDevicesSettingsFragment$$PresentersBinder` :
    PresenterBinder<DownloadsDevicesSettingsFragment>() {

    inner class presenterBinder :
        PresenterField<DownloadsDevicesSettingsFragment>("presenter", PresenterType.LOCAL, null, DownloadsDevicesSettingsPresenter::class.java) {

        override fun bind(fragment: DownloadsDevicesSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with DownloadsDevicesSettingsPresenter
            // as its class.
            fragment.presenter = presenter as DownloadsDevicesSettingsPresenter
        }

        override fun providePresenter(fragment: DownloadsDevicesSettingsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }

    override fun getPresenterFields(): List<PresenterField<DownloadsDevicesSettingsFragment>> {
        val list = ArrayList<PresenterField<DownloadsDevicesSettingsFragment>>()
        list.add(presenterBinder())
        return list
    }

}
