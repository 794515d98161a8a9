/*
 * Drives a screen that shows one web page. When the first view attaches it sets the title and
 * loads the URL from the injected WebLinkData, and later calls go through viewState so they also
 * reach views attached afterwards. A load failure replaces the page with an error state that
 * carries a retry action, and that action reloads the same URL. Mail links open the email screen.
 * String lookups come from the delegated ResourceManager.
 */
package gpm.tnt_premier.featureSettings.link.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.feedback.FeedbackHelper
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.link.models.WebLinkData
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.email.EmailParams
import gpm.tnt_premier.objects.ProcessingState
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

@InjectViewState
class WebLinkPresenter @Inject constructor(
    private val router: RouterWrapper,
    private val resourceManager: ResourceManager,
    private val webLinkData: WebLinkData,
    configInteractor: ConfigInteractor,
    private val feedbackHelper: FeedbackHelper
) : BasePresenter<WebLinkView>(), ResourceManager by resourceManager {
    fun onClickBack() {
        router.exit()
    }

    /**
     * Every action reloads the original URL, whichever action is passed in.
     */
    fun onErrorAction(action: ProcessingState.Error.Action) {
        viewState.loadUrl(webLinkData.url)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(webLinkData.title)
        viewState.loadUrl(webLinkData.url)
    }

    /**
     * Every failure produces the same message and retry label; the error code and description do
     * not change what is shown.
     */
    fun onLoadError(errorCode: Int, description: String) {
        viewState.setEmptyState(
            ProcessingState.Error(
                getString(R.string.loading_error),
                ProcessingState.Error.Action(getString(R.string.loading_retry))
            )
        )
    }

    fun onMailTo(emailTo: String?, subject: String?, cc: String?, body: String?) {
        // Mail to the feedback address reuses the prepared feedback parameters
        val screen = feedbackHelper.feedbackData.let { feedbackData ->
            if (emailTo == feedbackData.emailTo) {
                FeatureScreen.SendEmailFeatureScreen(feedbackData)
            } else {
                // Any other recipient gets a new message: null fields become empty strings and no
                // files are attached.
                FeatureScreen.SendEmailFeatureScreen(
                    EmailParams(
                        emailTo = emailTo ?: "",
                        subject = subject ?: "",
                        body = body ?: "",
                        attachmentPaths = emptyList()
                    )
                )
            }
        }
        router.navigateTo(screen)
    }
}
