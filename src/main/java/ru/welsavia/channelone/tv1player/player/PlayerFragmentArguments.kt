/*
 * Constant string keys for the player's launch arguments. Whoever stores a value and whoever reads
 * it must use the same key text, so changing a value here breaks lookups under the old text, while
 * renaming a constant does not. All values are distinct.
 */
package ru.welsavia.channelone.tv1player.player

object PlayerFragmentArguments {
    const val ARG_REMOTE_CONFIG_URL = "arg_remote_config_url"
    const val ARG_ACCESS_TOKEN = "access_token"
    /**
     * The key text does not follow the constant names, here "cdn_domain". Some keys carry an arg_
     * prefix and others do not, so match on the literal value.
     */
    const val ARG_CUSTOM_CDN_DOMAIN = "cdn_domain"
    const val ARG_INITIAL_BITRATE = "initial_bitrate"
    const val ARG_IS_PROGRAM_TITLE_VISIBLE = "is_program_title_visible"
    const val ARG_IS_LOGO_VISIBLE = "is_logo_visible"
    const val ARG_IS_PLAYING_IN_BACKGROUND = "is_playing_in_background"
    const val ARG_IS_PLAY_AFTER_INIT = "is_play_after_init"
    const val ARG_BACKGROUND_COLOR = "arg_background_color"
    const val ARG_IS_PROGRESS_BAR_VISIBLE = "is_progress_bar_visible"
    const val ARG_IS_ENABLED_REQUEST_FOCUS = "is_enabled_request_focus"
    const val ARG_IS_TV = "arg_is_tv"
    const val ARG_IS_SOFTWARE_AD_RENDER = "is_software_ad_render"
    const val ARG_GOOGLE_AD_ID = "google_ad_id"
    const val ARG_TIMEZONE = "arg_timezone"
    const val ARG_RUID = "arg_ruid"
    const val ARG_IS_TUNNELING_ENABLED = "is_tunneling_enabled"
    const val ARG_CLOSE_ACTIVITY_WHEN_NEGATIVE = "arg_close_activity_when_negative"
    const val ARG_RES_LIVE_STREAM_CONTROLS = "arg_res_live_stream_controls"
}
