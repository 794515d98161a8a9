/*
 * Stores promo video data and its PROMO cue point in the player state, and ignores every promo
 * action unless the state is in a promo stage. Loading a promo replaces the cue point list with a
 * single PROMO entry, built from the promo's title, skip delay and primary button URL. A later
 * ShowCuePoints makes that entry the current cue point. A one-shot flag records that the primary
 * button click has been reported.
 */
package one.premier.features.player.reducers

import gpm.tnt_premier.objects.uma.ChapterType

import kotlinx.collections.immutable.persistentListOf

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.CuePoint
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.findCuePoint
import one.premier.features.player.data.isPromoStage

class PromoVideoReducer : IPlayerReducer<UpdateAction.PromoUpdateAction> {
    override fun reduce(currentState: PlayerState, action: UpdateAction.PromoUpdateAction): PlayerState {
        if (!currentState.isPromoStage()) {
            return currentState
        }

        // This when has no else branch, so it must cover every PromoUpdateAction subtype; adding a
        // subtype will not compile until it is handled here.
        return when (action) {
            is UpdateAction.PromoUpdateAction.UpdatePromoVideo -> {
                currentState.copy(
                    cuePointState = currentState.cuePointState.copy(
                        cuePoints = persistentListOf<CuePoint>().builder().apply {
                            // Any cue points already in the state are discarded, and the list
                            // holds only this one entry.
                            add(
                                CuePoint(
                                    chapterType = ChapterType.PROMO,
                                    chapterTitle = action.promoVideo.onboardingName,
                                    showTimerSeconds = action.promoVideo.skipDelaySeconds,
                                    overlayUrl = action.promoVideo.primaryButton.actionUrl
                                )
                            )
                        }.build()
                    ),
                    promoVideo = action.promoVideo
                )
            }

            UpdateAction.PromoUpdateAction.PrimaryButtonClicked ->
                if (currentState.promoVideo?.isPrimaryButtonAnalyticsSend == true) {
                    currentState
                } else {
                    currentState.copy(promoVideo = currentState.promoVideo?.copy(isPrimaryButtonAnalyticsSend = true))
                }
            is UpdateAction.PromoUpdateAction.UpdateIsAddedToFavorites ->
                currentState.copy(isAddedToFavorites = action.isAdded)
            // Looks up the PROMO cue point in the current cue points and stores the result as
            // currentCuePoint.
            UpdateAction.PromoUpdateAction.ShowCuePoints ->
                currentState.copy(
                    cuePointState = currentState.cuePointState.copy(
                        currentCuePoint = currentState.cuePointState.findCuePoint(ChapterType.PROMO)
                    )
                )
        }
    }
}
