/*
 * Drives the help screen. On first attach it sends the built help items to the view state, and it
 * sends each click down a branch chosen by the item's tag. Feedback goes to the feedback helper.
 * FAQ waits for the cached config and opens a web screen with the FAQ URL. Any other item opens
 * whatever screen its target returns. Back exits through the router.
 */
package gpm.tnt_premier.featureSettings.help.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.feedback.FeedbackHelper
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.help.models.HelpSettingsItems
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

/**
 * Delegating ResourceManager to the injected instance lets getString be called unqualified, as the
 * FAQ branch does.
 */
@InjectViewState
class HelpPresenter @Inject constructor(
    private val router: RouterWrapper,
    private val configInteractor: ConfigInteractor,
    private val resourceManager: ResourceManager,
    private val feedbackHelper: FeedbackHelper
) : BasePresenter<HelpView>(), ResourceManager by resourceManager {
    companion object {
        val logger: AbstractLog = Logger.createLogger("HelpPresenter")
    }

    fun onClickBack() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs once per presenter, so the list is built once, and the view state
        // replays it to views that attach later.
        viewState.setItems(HelpSettingsItems.build(resourceManager))
    }

    fun onItemClick(item: SettingsTargetItem) {
        when (item.tag) {
            HelpSettingsItems.Tags.FEEDBACK -> {
                feedbackHelper.navigateToFeedback()
            }
            HelpSettingsItems.Tags.FAQ -> {
                configInteractor.cachedConfig
                    .subscribe({
                        // A config with no faq section or no URL still opens the web screen, with
                        // an empty URL.
                        router.navigateTo(FeatureScreen.WebLinkFeatureScreen(getString(R.string.help_item_faq), it.faq?.faqUrl.orEmpty()))
                    }) {
                        logger.error(it)
                    }
                    .bind()
            }
            else -> {
                // Items whose target is null are ignored on click.
                item.target?.invoke()?.let(router::navigateTo)
            }
        }
    }
}
