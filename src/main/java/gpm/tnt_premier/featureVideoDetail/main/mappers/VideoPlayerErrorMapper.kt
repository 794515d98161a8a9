/*
 * Builds the player error states for video detail. Each mapping method pairs a message with
 * exactly one action button whose tag is the caller's actionTag, so the caller can tell which
 * error's button was pressed. Texts come from string resources. For subscription and auth errors,
 * the remote app config can override both the message and the button label.
 */
package gpm.tnt_premier.featureVideoDetail.main.mappers

import gpm.tnt_premier.featureVideoDetail.R
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.player.ErrorRestriction
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class VideoPlayerErrorMapper @Inject constructor(
    private val res: ResourceManager,
) {

    /**
     * Returns only the resource text, not an error state.
     */
    fun mapDefaultErrorMessage() : String {
        return res.getString(R.string.video_details_player_error)
    }

    /**
     * Keeps the caller's message unchanged and adds the generic player error action label.
     */
    fun mapError(message: String, actionTag: String): ProcessingState.Error {
        val actions = listOf(
            ProcessingState.Error.Action(
                res.getString(R.string.video_details_player_error_action),
                actionTag
            )
        )
        return ProcessingState.Error(message, actions)
    }

    /**
     * The message and the settings action label both come from fixed resources.
     */
    internal fun mapPlayRestrictionError(
        config: AppConfig,
        error: ErrorRestriction.PlayOnMobile,
        actionTag: String
    ): ProcessingState.Error {
        val message = res.getString(R.string.error_restriction_play_on_mobile)
        val actions = listOf(
            ProcessingState.Error.Action(
                res.getString(R.string.error_restriction_action_settings),
                actionTag
            )
        )
        return ProcessingState.Error(message, actions)
    }

    /**
     * The message falls back from the config message to description to resource text. For example,
     * with no config message and description "Expired", the message is "Expired". The button label
     * skips description and goes straight from the config label to the resource label.
     */
    fun mapSubscriptionError(config: AppConfig, actionTag: String, description: String? = null): ProcessingState.Error {
        val message =
            config.videoDetails?.subscription?.message
            ?: description
            ?: res.getString(R.string.video_details_player_error_subscription)

        val actions = listOf(
            ProcessingState.Error.Action(
                config.videoDetails?.subscription?.button
                    ?: res.getString(R.string.video_details_player_error_subscription_action),
                actionTag
            )
        )
        return ProcessingState.Error(message, actions)
    }

    fun mapAgeRestrictionError(config: AppConfig, actionTag: String): ProcessingState.Error {
        val message = res.getString(R.string.video_details_player_error_age)
        val actions = listOf(
            ProcessingState.Error.Action(
                res.getString(R.string.video_details_player_error_age_action),
                actionTag
            )
        )
        return ProcessingState.Error(message, actions)
    }

    /**
     * Uses the same fallback as the subscription error but has no description step. The resource
     * text is used when the config's videoDetails, auth, or the field itself is null.
     */
    fun mapAuthError(config: AppConfig, actionTag: String): ProcessingState.Error {
        val message = config.videoDetails?.auth?.message ?: res.getString(R.string.video_details_player_error_auth)
        val actions = listOf(
            ProcessingState.Error.Action(
                config.videoDetails?.auth?.button ?: res.getString(R.string.video_details_player_error_auth_action),
                actionTag
            )
        )
        return ProcessingState.Error(message, actions)
    }
}
