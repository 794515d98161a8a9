/*
 * Device-limit notification on the single-button NotificationFragment base; its button press goes
 * to DeviceLimitNotificationPresenter, which opens the downloads devices settings screen.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureDownloads.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class DeviceLimitNotificationFragment : NotificationFragment(), DeviceLimitNotificationView {
    companion object {
        @JvmStatic
        fun newInstance(): DeviceLimitNotificationFragment = DeviceLimitNotificationFragment()
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: DeviceLimitNotificationPresenter

    /**
     * String resource ids handed to the base through its abstract members.
     */
    override val titleResource: Int = R.string.downloads_notification_device_limit_title
    override val descriptionResource: Int = R.string.downloads_notification_device_limit_description
    override val btnTextResource: Int = R.string.downloads_notification_device_limit_button_text

    override fun btnClick() {
        presenter.onToListOfDevicesPressed()
    }

    /**
     * Moxy calls this to obtain the presenter, so Dagger must inject the field first; otherwise
     * reading the lateinit field throws UninitializedPropertyAccessException.
     */
    @ProvidePresenter
    open fun providePresenter(): DeviceLimitNotificationPresenter {
        return presenter
    }
}
