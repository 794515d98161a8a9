package one.premier.features.player.listeners.ui.base

import android.app.Activity
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction

/**
 * Функции для взаимодействия UI с плеером для роликов, лиды, реклама.
 */
public interface PromoUiEventsListener : PlayerViewModelProvider {
    /**
     * The activity may be null and is passed on as is.
     */
    public fun onPrimaryButtonClick(activity: Activity?) {
        playerViewModel.dispatch(UI.PromoCuePointAction.OnPrimaryButtonClick(activity))
    }

    public fun skipPromo() {
        playerViewModel.dispatch(UI.PromoCuePointAction.SkipPromoClick)
    }

    /**
     * The promo stage has no player to show the promo with; it is handled as a failed promo load,
     * so playback goes on to the main content.
     */
    public fun onPromoUnavailable() {
        playerViewModel.dispatch(Feature.PromoVideoAction.LoadingFailed)
    }

    /**
     * Stopping the animation is done by reporting a cue point interaction at position 0.
     */
    public fun stopCuePointAnimation() {
        playerViewModel.dispatch(UpdateAction.InteractPositionCuePoint(0L))
    }
}
