/*
 * Lists the fragment's single presenter field for Moxy. Its PresenterField creates the presenter
 * by calling the fragment's providePresenter, and bind assigns the instance Moxy holds to the
 * fragment.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `NetworkLostNotificationFragment$$PresentersBinder` : PresenterBinder<NetworkLostNotificationFragment>() {
    override fun getPresenterFields(): List<PresenterField<NetworkLostNotificationFragment>> {
        val list: MutableList<PresenterField<NetworkLostNotificationFragment>> = ArrayList()
        list.add(presenterBinder())
        return list
    }

    /**
     * Tag "presenter", LOCAL scope and a null presenter id keep the instance tied to this
     * fragment's delegate rather than shared under a global id.
     */
    inner class presenterBinder :
        PresenterField<NetworkLostNotificationFragment>("presenter", PresenterType.LOCAL, null, NetworkLostNotificationPresenter::class.java) {
        override fun bind(target: NetworkLostNotificationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NetworkLostNotificationPresenter
        }

        override fun providePresenter(delegated: NetworkLostNotificationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
