/*
 * Gives Moxy one PresenterField for the fragment. Its providePresenter hands over the fragment's
 * injected NetworkUnavailableNotificationPresenter, and its bind writes the instance Moxy keeps
 * back into the fragment's presenter field.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `NetworkUnavailableNotificationFragment$$PresentersBinder` : PresenterBinder<NetworkUnavailableNotificationFragment>() {
    override fun getPresenterFields(): List<PresenterField<NetworkUnavailableNotificationFragment>> {
        val list: MutableList<PresenterField<NetworkUnavailableNotificationFragment>> = ArrayList()
        list.add(presenterBinder())
        return list
    }

    /**
     * The "presenter" tag with PresenterType.LOCAL and no presenter id keys the instance to this
     * fragment's own Moxy delegate.
     */
    inner class presenterBinder :
        PresenterField<NetworkUnavailableNotificationFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            NetworkUnavailableNotificationPresenter::class.java
        ) {
        override fun bind(target: NetworkUnavailableNotificationFragment, presenter: MvpPresenter<*>) {
            // Any presenter Moxy passes here must be a NetworkUnavailableNotificationPresenter, or
            // the cast throws ClassCastException.
            target.presenter = presenter as NetworkUnavailableNotificationPresenter
        }

        override fun providePresenter(delegated: NetworkUnavailableNotificationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
