/*
 * Builds the ProcessingState.Error values that the TV detail player shows when playback fails.
 * Each method that returns an Error gives it one action, and that action carries the caller's
 * actionTag, so the caller can tell which error button was pressed. Most of the text comes from
 * ResourceManager strings. For auth and subscription errors, AppConfig.videoDetails text replaces
 * those strings whenever it is present.
 */
package gpm.tnt_premier.featureTvDetail.mappers

import gpm.tnt_premier.featureTvDetail.R
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.player.ErrorRestriction
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class VideoPlayerErrorMapper @Inject constructor(
	private val res: ResourceManager,
) {

	/**
	 * The message and the button label both come only from resources, so this result does not
	 * change with config or error.
	 */
	fun mapPlayRestrictionError(
		config: AppConfig,
		error: ErrorRestriction.PlayOnMobile,
		actionTag: String,
    ) = ProcessingState.Error(
		description = res.getString(R.string.error_restriction_play_on_mobile),
		actions = listOf(
			ProcessingState.Error.Action(
				description = res.getString(R.string.error_restriction_action_settings),
				tag = actionTag,
			),
		),
	)

	/**
	 * The message is shown exactly as passed in. mapDefaultErrorMessage gives the resource text a
	 * caller can pass here.
	 */
	fun mapError(
		message: String,
		actionTag: String,
	) = ProcessingState.Error(
		description = message,
		actions = listOf(
			ProcessingState.Error.Action(
				description = res.getString(R.string.video_details_player_error_action),
				tag = actionTag,
			),
		),
	)

	fun mapDefaultErrorMessage(): String {
		return res.getString(R.string.video_details_player_error)
	}

	/**
	 * The message and the button fall back to resources separately. If the config sets only
	 * auth.message, the button still uses the resource label.
	 */
	fun mapAuthError(
		config: AppConfig,
		actionTag: String,
	) = ProcessingState.Error(
		description = config.videoDetails?.auth?.message ?: res.getString(R.string.video_details_player_error_auth),
		actions = listOf(
			ProcessingState.Error.Action(
				description = config.videoDetails?.auth?.button ?: res.getString(R.string.video_details_player_error_auth_action),
				tag = actionTag,
			),
		),
	)

	/**
	 * Both strings come from resources.
	 */
	fun mapAgeRestrictionError(
		config: AppConfig,
		actionTag: String,
	) = ProcessingState.Error(
		description = res.getString(R.string.video_details_player_error_age),
		actions = listOf(
			ProcessingState.Error.Action(
				description = res.getString(R.string.video_details_player_error_age_action),
				tag = actionTag,
			),
		),
	)

	/**
	 * The description argument changes only the message and never the button. For example, with no
	 * subscription config and description "X", the message is "X" and the button uses the resource
	 * label.
	 */
	fun mapSubscriptionError(
		config: AppConfig,
		actionTag: String,
		description: String? = null,
	) = ProcessingState.Error(
		// configured text first, then the caller's description, then the local resource
		description = config.videoDetails?.subscription?.message
			?: description
			?: res.getString(R.string.video_details_player_error_subscription),
		actions = listOf(
			ProcessingState.Error.Action(
				description = config.videoDetails?.subscription?.button
					?: res.getString(R.string.video_details_player_error_subscription_action),
				tag = actionTag,
			),
		),
	)

}
