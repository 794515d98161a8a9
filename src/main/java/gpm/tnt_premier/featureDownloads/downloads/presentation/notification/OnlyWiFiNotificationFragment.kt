/*
 * Shows the Wi-Fi-only notification. It supplies three string resource ids to NotificationFragment
 * and forwards its btnClick hook to the presenter, which hands the downloads settings screen to
 * the router.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureDownloads.R

import javax.inject.Inject

class OnlyWiFiNotificationFragment : NotificationFragment(), OnlyWifiNotificationView {
    companion object {
        const val TAG = "OnlyWifiNotificationFragment"

        @JvmStatic
        fun newInstance() = OnlyWiFiNotificationFragment()
    }

    /**
     * Dagger fills this field and providePresenter hands it to Moxy, so injection must happen
     * first or reading the lateinit property throws.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: OnlyWifiNotificationPresenter

    override val titleResource: Int = R.string.downloads_notification_only_wi_fi_title

    override val descriptionResource: Int = R.string.downloads_notification_only_wi_fi_description

    override val btnTextResource: Int = R.string.downloads_notification_only_wi_fi_button_text

    override fun btnClick() {
        presenter.onSettingsIntentPressed()
    }

    @ProvidePresenter
    fun providePresenter(): OnlyWifiNotificationPresenter = presenter
}
