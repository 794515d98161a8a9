/*
 * Network-unavailable notification on the two-button MultiChoiceNotificationFragment base. The
 * first button calls the presenter's onTryAgainPressed, and the second calls its
 * onOpenDownloadsPressed, which navigates to the downloads screen. Dagger injects the presenter,
 * and Moxy takes it through providePresenter.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureDownloads.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class NetworkUnavailableNotificationFragment : MultiChoiceNotificationFragment(), NetworkUnavailableNotificationView {
    companion object {
        @JvmStatic
        fun newInstance(): NetworkUnavailableNotificationFragment = NetworkUnavailableNotificationFragment()
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: NetworkUnavailableNotificationPresenter

    override val titleResource: Int = R.string.downloads_notification_network_unavailable_title
    /**
     * Declared Int where the base allows Int?, so this notification always shows a description.
     */
    override val descriptionResource: Int = R.string.downloads_notification_network_unavailable_description
    override val firstButtonTextResource: Int = R.string.downloads_notification_network_unavailable_first_button_text
    override val secondButtonTextResource: Int = R.string.downloads_notification_network_unavailable_second_button_text

    override fun firstBtnClick() {
        presenter.onTryAgainPressed()
    }

    override fun secondBtnClick() {
        presenter.onOpenDownloadsPressed()
    }

    /**
     * Called by Moxy after Dagger injection; an uninjected lateinit field throws here.
     */
    @ProvidePresenter
    open fun providePresenter(): NetworkUnavailableNotificationPresenter {
        return presenter
    }
}
