/*
 * Lets Moxy attach OnlyWifiNotificationPresenter to OnlyWiFiNotificationFragment. One presenter
 * field is listed. Its presenter comes from the fragment's providePresenter, and bind stores it
 * back into the fragment's presenter property.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OnlyWiFiNotificationFragment$$PresentersBinder` : PresenterBinder<OnlyWiFiNotificationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<OnlyWiFiNotificationFragment>> {
        val presenters = mutableListOf<PresenterField<OnlyWiFiNotificationFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * LOCAL type and a null id scope the presenter to this fragment instance. The cast in bind
     * throws if a presenter of another class arrives.
     */
    inner class presenterBinder : PresenterField<OnlyWiFiNotificationFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        OnlyWifiNotificationPresenter::class.java
    ) {
        override fun bind(target: OnlyWiFiNotificationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OnlyWifiNotificationPresenter
        }

        override fun providePresenter(delegated: OnlyWiFiNotificationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
