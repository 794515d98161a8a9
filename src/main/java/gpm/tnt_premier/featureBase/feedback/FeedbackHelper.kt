package gpm.tnt_premier.featureBase.feedback

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.email.EmailParams
import javax.inject.Inject

/**
 * Feedback mail of the help and web-link screens. The handheld FeedbackHelper fills the address,
 * subject and body from the loaded app config; the device's root state goes into the body as it does
 * there.
 */
class FeedbackHelper @Inject constructor(
    private val context: Context,
    private val router: RouterWrapper,
    private val accountManager: AccountManager,
    private val feedbackHelper: gpm.tnt_premier.handheld.presentationlayer.models.FeedbackHelper,
) {

    /**
     * Built on each read, so it reflects the current config and account.
     */
    val feedbackData: EmailParams
        get() = feedbackHelper.getFeedbackData((accountManager.appConfig().value as? AppConfigLoaded)?.result, RootBeer(context).isRooted).let {
            EmailParams(it.emailTo, it.subject, it.body, it.attachmentPaths)
        }

    fun navigateToFeedback() {
        router.navigateTo(FeatureScreen.SendEmailFeatureScreen(feedbackData))
    }
}
