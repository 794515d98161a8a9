/*
 * Tells Moxy how to create and assign the fragment's presenter field. getPresenterFields returns
 * one PresenterField. Its providePresenter asks the fragment for the injected instance, and its
 * bind stores the instance Moxy keeps back into the field.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `DeviceLimitNotificationFragment$$PresentersBinder` : PresenterBinder<DeviceLimitNotificationFragment>() {
    override fun getPresenterFields(): List<PresenterField<DeviceLimitNotificationFragment>> {
        val list: MutableList<PresenterField<DeviceLimitNotificationFragment>> = ArrayList()
        list.add(presenterBinder())
        return list
    }

    /**
     * The tag "presenter" with PresenterType.LOCAL keys the presenter to this fragment's own Moxy
     * delegate, and null means no custom presenter id.
     */
    inner class presenterBinder :
        PresenterField<DeviceLimitNotificationFragment>("presenter", PresenterType.LOCAL, null, DeviceLimitNotificationPresenter::class.java) {
        override fun bind(target: DeviceLimitNotificationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DeviceLimitNotificationPresenter
        }

        override fun providePresenter(delegated: DeviceLimitNotificationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
