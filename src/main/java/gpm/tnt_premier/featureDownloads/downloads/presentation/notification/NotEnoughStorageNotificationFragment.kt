/*
 * Shows the not-enough-storage notification. It supplies three string resource ids to
 * NotificationFragment and forwards its btnClick hook to the presenter, which opens the device's
 * internal storage settings.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureDownloads.R

import javax.inject.Inject

class NotEnoughStorageNotificationFragment : NotificationFragment(), NotEnoughStorageNotificationView {
    companion object {
        @JvmStatic
        fun newInstance() = NotEnoughStorageNotificationFragment()
    }

    /**
     * Dagger fills this field, and providePresenter then hands it to Moxy. Injection must
     * therefore run before Moxy attaches the presenter, or reading the lateinit property throws.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: NotEnoughStorageNotificationPresenter

    override val titleResource = R.string.downloads_notification_not_enough_storage_title

    override val descriptionResource = R.string.downloads_notification_not_enough_storage_description

    override val btnTextResource = R.string.downloads_notification_not_enough_storage_button_text

    override fun btnClick() {
        presenter.onFreeSpacePressed()
    }

    @ProvidePresenter
    fun providePresenter(): NotEnoughStorageNotificationPresenter = presenter
}
