/*
 * Handles clicks on the promo cue point shown during a promo video, and acts only while the state
 * is in the promo stage. A skip click sends cancel analytics and asks for the promo to be skipped.
 * A primary-button click reads the button's action type and URL from the promo video in state. It
 * then either opens the URL through a browser or deeplink handler, or adds a bookmark in the
 * background. After a link attempt, handleLinkActionResult sends analytics, may pause main
 * content, and skips the promo, while the favorites path only marks the button as clicked and does
 * not dispatch SkipPromo.
 */
package one.premier.features.player.middlewares.delegates.feature

import android.content.Intent

import gpm.tnt_premier.features.video.businesslayer.providers.BookmarkProvider
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.onboardings.api.presentation.OnboardingActionLinkHandler
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isDisabled
import one.premier.features.player.data.isPromoStage
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

internal class PromoCuePointsDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
    private val scope: CoroutineScope,
) : BasePlayerMiddleware<UI.PromoCuePointAction>(dispatcher) {
    /**
     * Holds the last add-to-favorites coroutine; while it is active, further clicks launch nothing
     * new, but they still dispatch analytics and PrimaryButtonClicked.
     */
    private var promoJob: Job? = null

    internal val bookmarkProvider: BookmarkProvider by KoinJavaComponent.getKoin().inject()
    /**
     * Two handlers of the same type are told apart only by their qualifiers: EXTERNAL_LINK clicks
     * use this browser one and INTERNAL_LINK clicks use the deeplink one.
     */
    private val browserLinkHandler: OnboardingActionLinkHandler by KoinJavaComponent.getKoin().inject(named("TAG_BROWSER_HANDLER"))
    private val deeplinkHandler: OnboardingActionLinkHandler by KoinJavaComponent.getKoin().inject(named("TAG_DEEPLINK_HANDLER"))

    override fun consume(
        actualState: () -> PlayerState,
        action: UI.PromoCuePointAction,
    ) {
        val state = actualState()
        // Every action, skip included, is ignored outside the promo stage, so clicks arriving
        // after the promo has ended change nothing.
        if (!state.isPromoStage()) return

        when (action) {
            is UI.PromoCuePointAction.SkipPromoClick -> {
                dispatcher.dispatch(UI.PromoCuePointAction.SendCountAnalytics(OnboardingActionType.CANCEL_BUTTON, true))
                dispatcher.dispatch(Feature.PromoVideoAction.SkipPromo)
            }
            is UI.PromoCuePointAction.OnPrimaryButtonClick -> {
                // Without an actionUrl the click does nothing for every action type: no analytics,
                // no state update and no skip.
                val url = state.promoVideo?.primaryButton?.actionUrl ?: return
                val type = state.promoVideo?.primaryButton?.actionType

                when (type) {
                    OnboardingActionType.EXTERNAL_LINK -> {
                        val activity = action.activity
                        // With no activity nothing is opened, no analytics is sent and the promo
                        // is not skipped; only a warning is logged.
                        if (activity != null) {
                            val result = browserLinkHandler.invoke(activity, url)
                            handleLinkActionResult(state, result, type)
                        } else {
                            playerStateLogger.w { "activity is null" }
                        }
                    }
                    OnboardingActionType.INTERNAL_LINK -> {
                        val activity = action.activity
                        if (activity != null) {
                            val result = deeplinkHandler.invoke(activity, url, Intent.FLAG_ACTIVITY_NEW_TASK)
                            handleLinkActionResult(state, result, type)
                        } else {
                            playerStateLogger.w { "activity is null" }
                        }
                    }
                    OnboardingActionType.ADD_FAVORITES -> {
                        val favoritesUrl = state.promoVideo?.primaryButton?.actionUrl
                        if (favoritesUrl != null) {
                            // Only one add-to-favorites request at a time
                            if (promoJob?.isActive != true) {
                                promoJob = scope.launch {
                                    // runCatching plus getOrThrow fold both a thrown exception and
                                    // a failed result from addBookmark into one Result for
                                    // isSuccessfullyAddedToFavorites.
                                    val result = runCatching { bookmarkProvider.addBookmark(favoritesUrl).getOrThrow() }
                                    // A failure is only logged; no action is dispatched for it.
                                    if (!isSuccessfullyAddedToFavorites(result)) {
                                        playerStateLogger.w { "addToFavorites failed" }
                                    }
                                }
                            }
                        } else {
                            playerStateLogger.w { "actionUrl is null" }
                        }
                        // Sent immediately after the click, before the bookmark request finishes
                        // and whatever its outcome, with false as the flag where link clicks pass
                        // true.
                        dispatcher.dispatch(UI.PromoCuePointAction.SendCountAnalytics(type, false))
                        dispatcher.dispatch(UpdateAction.PromoUpdateAction.PrimaryButtonClicked)
                    }
                    else -> {
                        // This branch also catches a null actionType, so such a click is only
                        // logged.
                        playerStateLogger.w { "type=$type is not supported" }
                    }
                }
            }
            else -> Unit
        }
    }

    // An already existing subscription also counts as success
    internal fun isSuccessfullyAddedToFavorites(result: Result<*>): Boolean {
        if (result.isSuccess) return true
        // Only an ApiException is examined; any other failure returns false. For example, an
        // ApiException whose message contains SUBSCRIPTION_ALREADY_EXISTS_MESSAGE returns true.
        val error = result.exceptionOrNull() as? ApiException
        return error?.message?.contains(SUBSCRIPTION_ALREADY_EXISTS_MESSAGE) == true
    }

    /**
     * Called after every link attempt that had an activity, whether or not the handler reported a
     * successful navigation.
     */
    private fun handleLinkActionResult(
        state: PlayerState,
        successfulNavigation: Boolean,
        type: OnboardingActionType,
    ) {
        dispatcher.dispatch(UI.PromoCuePointAction.SendCountAnalytics(type, true))

        // Pausing happens only when navigation succeeded and picture-in-picture is disabled; in
        // picture-in-picture the content keeps its state.
        if (successfulNavigation && state.pictureInPictureState.isDisabled()) {
            // Only the browser case pauses the media session player at once (skipped if it is
            // null), while both link kinds request a pause of main content and flag it as caused
            // by a deeplink.
            if (type == OnboardingActionType.EXTERNAL_LINK) {
                mediaSessionPlayer?.pause()
            }
            dispatcher.dispatch(Feature.ResumePoint.PauseMainContentWhenReady)
            dispatcher.dispatch(UpdateAction.IsPausedByDeeplinkUpdated(isPausedByDeeplink = true))
        }

        // The promo is skipped even when navigation failed.
        dispatcher.dispatch(Feature.PromoVideoAction.SkipPromo)
    }

    private companion object {
        const val SUBSCRIPTION_ALREADY_EXISTS_MESSAGE = "Subscription already exists"
    }
}
