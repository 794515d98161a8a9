/*
 * Checks playback restrictions by fetching play access for the content and asking the delegate for
 * a requirements error under the three check flags. It then hands that error to the delegate's
 * player-error handler.
 */
package valvovia

import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.PlayerConfig
import one.premier.features.player.middlewares.delegates.feature.CheckRestrictionsDelegate

suspend fun playRestrictionCheck(
    delegate: CheckRestrictionsDelegate,
    contentId: String,
    model: PlaybackModel,
    checkAge: Boolean,
    checkSubscription: Boolean,
    checkSingleStream: Boolean,
    config: PlayerConfig,
    actionThunk: ActionThunk
) {
    // Without access data, the function returns here and no error is looked up or handled.
    val access = delegate.getPlayAccess(contentId, model) ?: return
    val error = delegate.findRequirementsError(
        access,
        model,
        checkAge,
        checkSubscription,
        checkSingleStream
    )
    delegate.handleRequirementsPlayerError(error, config, actionThunk)
}
