/*
 * Builds a player configuration with seek preview, autoplay, a control-panel hide delay and
 * request headers that are passed to the provider config.
 */
package gpm.tnt_premier.featureUmaPlayback.models

import android.util.ArrayMap

import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.config.UmaConfig

object UmaPlayerConfig {

    /**
     * The headers are copied into an ArrayMap for ProviderConfig, and the hide delay defaults to
     * 3000 ms.
     */
    fun builder(headers: Map<String, String>, controlsHideTimeMs: Long = Default.CONTROLS_HIDE_TIME_MS): UmaConfig.Builder =
        UmaConfig.Builder()
            .setHasSeekPreview(true)
            .setControlPanelHideTime(controlsHideTimeMs)
            .setProviderConfig(
                ProviderConfig(headers.toMap(ArrayMap<String, String>()))
            )
            .setPlayWhenReady(true)

    object Default {
        const val CONTROLS_HIDE_TIME_MS = 3000L
    }
}
