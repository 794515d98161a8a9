/*
 * Shows the subscription-required notification as a NotificationFragment, with a title and button
 * text but no description. The button press goes to the injected presenter. The same injected
 * instance is handed to the MVP library through providePresenter, so presenter must be injected
 * before the library asks for it.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureDownloads.R
import javax.inject.Inject

class SubscriptionRequiredNotificationFragment: NotificationFragment(), SubscriptionRequiredNotificationView {

    @InjectPresenter
    @Inject
    lateinit var presenter: SubscriptionRequiredNotificationPresenter

    override val titleResource: Int
        get() = R.string.downloads_notification_subscription_required_title

    /**
     * Typed Nothing? so it can only be null, which leaves the description out.
     */
    override val descriptionResource: Nothing?
        get() = null

    override val btnTextResource: Int
        get() = R.string.downloads_notification_subscription_required_button_text

    override fun btnClick() {
        presenter.onChangeProfilePressed()
    }

    @ProvidePresenter
    fun providePresenter(): SubscriptionRequiredNotificationPresenter = presenter

    companion object {
        @JvmStatic
        fun newInstance(): SubscriptionRequiredNotificationFragment {
            return SubscriptionRequiredNotificationFragment()
        }
    }
}
