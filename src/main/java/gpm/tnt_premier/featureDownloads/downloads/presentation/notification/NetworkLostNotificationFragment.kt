/*
 * Network-lost notification on the single-button NotificationFragment base; its button press goes
 * to NetworkLostNotificationPresenter.onTryAgainPressed. Dagger injects the presenter, and Moxy
 * takes that instance through providePresenter and the matching binder.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureDownloads.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class NetworkLostNotificationFragment : NotificationFragment(), NetworkLostNotificationView {
    companion object {
        @JvmStatic
        fun newInstance(): NetworkLostNotificationFragment = NetworkLostNotificationFragment()
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: NetworkLostNotificationPresenter

    override val titleResource: Int = R.string.downloads_notification_network_lost_title
    override val descriptionResource: Int = R.string.downloads_notification_network_lost_description
    override val btnTextResource: Int = R.string.downloads_notification_network_lost_button_text

    override fun btnClick() {
        presenter.onTryAgainPressed()
    }

    /**
     * Moxy reads the injected field here; if Dagger has not run first, the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    @ProvidePresenter
    open fun providePresenter(): NetworkLostNotificationPresenter {
        return presenter
    }
}
