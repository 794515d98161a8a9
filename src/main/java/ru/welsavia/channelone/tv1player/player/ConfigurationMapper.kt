/*
 * Copies fragment arguments from a Bundle into a mutable PlayerConfiguration, one group of
 * settings per method. Each method returns without changes when the bundle is null, so the
 * configuration keeps what it held before. When there is a bundle, an absent key gets the default
 * given in that getter call, and an absent string key gets null.
 */
package ru.welsavia.channelone.tv1player.player

import android.graphics.Color
import android.os.Bundle

import ru.welsavia.channelone.tv1player.R

internal object ConfigurationMapper {

    fun initAdConfiguration(arguments: Bundle?, playerConfiguration: PlayerConfiguration) {
        if (arguments == null) return
        playerConfiguration.googleAdId = arguments.getString("google_ad_id")
    }

    /**
     * Инициализирует признак TV-устройства ([PlayerConfiguration.isTv]).
     */
    fun initDeviceType(arguments: Bundle?, playerConfiguration: PlayerConfiguration) {
        if (arguments == null) return

        // isTv is called as a method rather than assigned, and an absent key passes false.
        playerConfiguration.isTv(arguments.getBoolean("arg_is_tv", false))
    }

    fun initPlayerControls(
        bundle: Bundle?,
        playerConfiguration: PlayerConfiguration
    ) {
        if (bundle == null) return

        // An absent key falls back to the bundled live stream controls layout resource.
        playerConfiguration.resLiveStreamControls = bundle.getInt(
            "arg_res_live_stream_controls",
            R.layout.layout_live_stream_controls
        )
    }

    fun initTrackingConfiguration(arguments: Bundle?, playerConfiguration: PlayerConfiguration) {
        if (arguments == null) return

        playerConfiguration.ruid = arguments.getString("arg_ruid")
    }

    fun initOptionalPlayerBehaviour(arguments: Bundle?, playerConfiguration: PlayerConfiguration) {
        if (arguments == null) return

        // This defaults to true, so without the key the setting is on.
        playerConfiguration.isCloseActivityWhenNegative =
            arguments.getBoolean("arg_close_activity_when_negative", true)
        // There is no default here, so an absent key stores null.
        playerConfiguration.clientSelectedTimezone = arguments.getString("arg_timezone")
        playerConfiguration.backgroundColor = arguments.getInt("arg_background_color", Color.BLACK)
        playerConfiguration.customCdnDomain = arguments.getString("cdn_domain")
        playerConfiguration.isLogoVisible = arguments.getBoolean("is_logo_visible", true)
        playerConfiguration.isProgressBarVisible =
            arguments.getBoolean("is_progress_bar_visible", true)
        playerConfiguration.isPlayingInBackground =
            arguments.getBoolean("is_playing_in_background", false)
        // Int.MAX_VALUE is stored when the caller gives no initial bitrate.
        playerConfiguration.initialBitrate = arguments.getInt("initial_bitrate", Int.MAX_VALUE)
        playerConfiguration.isProgramTitleVisible =
            arguments.getBoolean("is_program_title_visible", true)
        playerConfiguration.isSoftwareAdRender = arguments.getBoolean("is_software_ad_render", false)
        playerConfiguration.isTunnelingEnabled = arguments.getBoolean("is_tunneling_enabled", false)
        playerConfiguration.isEnabledRequestFocus =
            arguments.getBoolean("is_enabled_request_focus", true)
    }
}
