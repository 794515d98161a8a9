/*
 * Converts player UI actions into analytics events. It covers sign-in button clicks for disabling
 * ads or for a stub next item, watch-next cue point clicks and cancels, and promo video shows,
 * clicks and back presses. processAction branches on the action and reads the current PlayerState.
 * The promo branches use trackOnboardingInteraction, which builds per-button counters with
 * buildCountActions and passes them to the onboarding interact delegate; findPromoButton maps an
 * action type to the primary or skip button. Unmatched actions fall through without effect.
 */
package one.premier.features.player.analytics.common.delegates

import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickDisableAdvEvent
import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickWatchNextEvent
import gpm.tnt_premier.feature.analytics.events.player.cuepoints.WatchNextCuePointCancelEvent
import gpm.tnt_premier.feature.analytics.events.player.cuepoints.WatchNextCuePointClickEvent
import gpm.tnt_premier.feature.analytics.events.player.promo.PromoVideoClickEvent
import gpm.tnt_premier.feature.analytics.events.player.promo.PromoVideoShowEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.getFullContentType
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountAction
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement
import gpm.tnt_premier.objects.video.PromoButton
import gpm.tnt_premier.objects.video.PromoVideo

import one.premier.features.onboardings.api.presentation.TrackOnboardingInteractDelegate
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPromoStage
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.plugins.content.utils.getVideoContent
import one.premier.features.player.wrapper.PlayerManager
import one.premier.features.player.wrapper.mediaSessionWrapper

import org.koin.java.KoinJavaComponent

import ru.renritec.player.mediasession.MediaSessionPlayer

/**
 * Делегат для обработки UI-действий (с точки зрения аналитики).
 *
 * Собирает аналитику по действиям/событиям UI плеера.
 */
class UiActionAnalyticsDelegate(
    private val accountManager: AccountManager,
) : PlayerActionAnalyticsDelegate {

    /**
     * Resolved from Koin on the first read of value, not when the delegate is built; the media
     * session player below is reached through it on each read.
     */
    private val playerManagerLazy = KoinJavaComponent.getKoin().inject<PlayerManager>()
    /**
     * Resolved lazily like the player manager; it receives the promo onboarding shown and
     * interacted counters.
     */
    private val onboardingInteractDelegateLazy = KoinJavaComponent.getKoin().inject<TrackOnboardingInteractDelegate>()

    /**
     * Null when the player manager has no media session wrapper; each read asks the manager again,
     * so it reflects the current wrapper.
     */
    private val mediaSessionPlayer: MediaSessionPlayer?
        get() = playerManagerLazy.value.mediaSessionWrapper?.player

    override fun processAction(state: PlayerState, action: PlayerAction) {
        when (action) {
            UI.DisableAd -> {
                // Only unauthorized users produce the click event; for authorized users this
                // action sends nothing.
                if (!accountManager.isAuthorized()) {
                    AuthButtonClickDisableAdvEvent().send()
                }
            }
            UI.WatchNext -> {
                val player = mediaSessionPlayer
                // A missing player maps to -1, which the next line returns on, so without a player
                // no event is sent.
                val currentIndex = player?.currentMediaItemIndex ?: -1
                if (currentIndex == -1) return
                // Example: current index 2 with 4 items gives next index 3, which is below 4, so
                // item 3 is checked; at index 3 the next index 4 is not below 4 and nothing is
                // sent.
                val nextItemIndex = currentIndex + 1
                val itemsCount = mediaSessionPlayer?.mediaItemCount ?: 0
                if (nextItemIndex < itemsCount) {
                    val nextMediaItem = mediaSessionPlayer?.getMediaItemAt(nextItemIndex)
                    // True only when the next item resolves to VideoContent.Stub; a null item
                    // makes the expression null, which is not a Stub.
                    val isStubContent = nextMediaItem?.let {
                        nextMediaItem.getVideoContent()
                    } is VideoContent.Stub
                    if (isStubContent) {
                        AuthButtonClickWatchNextEvent().send()
                    }
                }
            }
            is UI.WatchNextRecommendation -> {
                val playbackModel = state.playbackModel
                if (playbackModel != null) {
                    // Sent only with a playback model whose content has an id; that content id
                    // goes into channelId, while the current video id goes into contentId.
                    playbackModel.contentInfo.contentId?.let { contentId ->
                        WatchNextCuePointClickEvent(
                            channelId = contentId,
                            contentId = playbackModel.currentVideoInfo.videoId,
                            contentType = getFullContentType(playbackModel.contentType, playbackModel.relationType),
                            contentAgeRestriction = playbackModel.contentInfo.ageRestriction?.toString(),
                        ).send()
                    }
                }
            }
            UI.WatchCaptions -> {
                val cuePoint = state.cuePointState.currentCuePoint
                // The cancel event is sent only when the current cue point carries recommendation
                // data, a playback model exists and its content id is non-null.
                if (cuePoint?.recommendationData != null) {
                    val playbackModel = state.playbackModel
                    if (playbackModel != null) {
                        playbackModel.contentInfo.contentId?.let { contentId ->
                            WatchNextCuePointCancelEvent(
                                channelId = contentId,
                                contentId = playbackModel.currentVideoInfo.videoId,
                                contentType = getFullContentType(playbackModel.contentType, playbackModel.relationType),
                            ).send()
                        }
                    }
                }
            }
            is UI.PromoCuePointAction.SendCountAnalytics -> {
                // Passes for the cancel button in any state, and for other types only while the
                // promo's primary-button flag is explicitly false; a null promoVideo makes the
                // right side null, which is not false.
                if (action.actionType == OnboardingActionType.CANCEL_BUTTON || state.promoVideo?.isPrimaryButtonAnalyticsSend == false) {
                    val promoVideo = state.promoVideo
                    if (state.isPromoStage() && promoVideo != null) {
                        // The primary and skip buttons form the counter set; the one whose
                        // actionId matches the pressed button is marked pressed.
                        val buttons = listOf(
                            promoVideo.primaryButton,
                            promoVideo.skipButton,
                        )
                        // isFinished comes straight from the action; the interaction is only
                        // reported if onboarding params are also present.
                        trackOnboardingInteraction(
                            state = state,
                            buttons = buttons,
                            actionId = findPromoButton(
                                promoVideo = promoVideo,
                                type = action.actionType,
                            )?.actionId,
                            isFinished = action.isFinished,
                        )
                        // Null for action types other than external link, internal link, add
                        // favourites and cancel, which leaves the button fields of the event null.
                        val promoButton = findPromoButton(
                            promoVideo = promoVideo,
                            type = action.actionType,
                        )
                        // Without a campaign, every campaign field of the event is sent as null.
                        val campaign = promoVideo.campaign
                        PromoVideoClickEvent(
                            onboardingName = promoVideo.onboardingName,
                            buttonName = promoButton?.actionName,
                            buttonUrl = promoButton?.actionUrl,
                            campaignMarks = campaign?.marks,
                            activateDate = campaign?.activateDate,
                            inactivateDate = campaign?.inactivateDate,
                            actionsSortOrder = promoButton?.sortOrder,
                            campaignId = campaign?.id,
                            campaignName = campaign?.name,
                            onboardingId = promoVideo.onboardingId,
                        ).send()
                    }
                }
            }
            is UI.PromoCuePointAction.SendPromoShownAnalyticsEvent -> {
                val promoVideo = state.promoVideo
                if (state.isPromoStage() && promoVideo != null) {
                    // The shown counter needs onboarding params, but the PromoVideoShowEvent below
                    // is sent even when they are null.
                    state.promoVideoOnboardingParams?.let { params ->
                        val buttons = listOf(
                            promoVideo.primaryButton,
                            promoVideo.skipButton,
                        )
                        // A null actionId marks no button as pressed, so every button with an
                        // actionId is reported unpressed.
                        onboardingInteractDelegateLazy.value.onOnboardingShown(
                            onboardingId = promoVideo.onboardingId,
                            elementId = promoVideo.elementId,
                            slug = params.url,
                            actions = buildCountActions(
                                buttons = buttons,
                                actionId = null,
                            ),
                        )
                    }
                    val campaign = promoVideo.campaign
                    PromoVideoShowEvent(
                        onboardingName = promoVideo.onboardingName,
                        campaignMarks = campaign?.marks,
                        activateDate = campaign?.activateDate,
                        inactivateDate = campaign?.inactivateDate,
                        campaignId = campaign?.id,
                        campaignName = campaign?.name,
                        onboardingId = promoVideo.onboardingId,
                    ).send()
                }
            }
            is UI.OnBackPressed -> {
                // Outside the promo stage a back press sends nothing; inside it the promo is
                // reported finished with a null button list, so the counter actions are empty.
                if (state.isPromoStage()) {
                    trackOnboardingInteraction(
                        state = state,
                        buttons = null,
                        actionId = null,
                        isFinished = true,
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Reports only when both promoVideo and its onboarding params are present, otherwise it does
     * nothing. The element is always sent with isShown false; shown reports go through
     * onOnboardingShown instead.
     */
    private fun trackOnboardingInteraction(
        state: PlayerState,
        buttons: List<PromoButton>?,
        actionId: Int?,
        isFinished: Boolean,
    ) {
        val promoVideo = state.promoVideo
        val params = state.promoVideoOnboardingParams
        if (promoVideo != null && params != null) {
            val actions = buildCountActions(
                buttons = buttons,
                actionId = actionId,
            )
            onboardingInteractDelegateLazy.value.onOnboardingInteracted(
                onboardingId = promoVideo.onboardingId,
                element = OnboardingsCountElement(
                    id = promoVideo.elementId,
                    isShown = false,
                    isFinished = isFinished,
                    actions = actions,
                ),
                slug = params.url,
            )
        }
    }

    companion object {
        /**
         * Link and add-favourites types map to the primary button, cancel maps to the skip button,
         * and every other type maps to null.
         */
        private fun findPromoButton(
            promoVideo: PromoVideo,
            type: OnboardingActionType,
        ): PromoButton? = when (type) {
            OnboardingActionType.EXTERNAL_LINK,
            OnboardingActionType.INTERNAL_LINK,
            OnboardingActionType.ADD_FAVORITES,
                -> promoVideo.primaryButton
            OnboardingActionType.CANCEL_BUTTON -> promoVideo.skipButton
            else -> null
        }

        /**
         * A null list gives an empty list, and buttons without an actionId are dropped. Example:
         * actionIds 5 and 7 with actionId 7 give (5, not pressed) and (7, pressed); with a null
         * actionId both are unpressed.
         */
        private fun buildCountActions(buttons: List<PromoButton>?, actionId: Int?): List<OnboardingsCountAction> {
            return buttons
                ?.mapNotNull { item ->
                    item.actionId?.let { id ->
                        OnboardingsCountAction(
                            id = id,
                            isPressed = actionId != null && actionId == id,
                        )
                    }
                }
                ?: emptyList()
        }
    }
}
