package gpm.tnt_premier.player

import android.util.ArrayMap

import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.config.UmaConfig

/**
 * Headers are copied into a new ArrayMap, so later changes to the caller's map do not reach the
 * built config.
 */
object UmaPlayerConfig {

    /**
     * Дефолтные настройки плеера.
     *
     * @param headers заголовки для запросов.
     * @param controlsHideTimeMs Время до скрытия контрольной панели.
     */
    fun builder(
        headers: Map<String, String>,
        controlsHideTimeMs: Long = Default.CONTROLS_HIDE_TIME_MS
    ): UmaConfig.Builder = UmaConfig.Builder()
        .setHasSeekPreview(true)
        .setControlPanelHideTime(controlsHideTimeMs)
        .setProviderConfig(ProviderConfig(ArrayMap<String, String>().apply { putAll(headers) }))
        .setPlayWhenReady(true)

    /**
     * The hide time is in milliseconds, so 3000 means three seconds.
     */
    object Default {

        /** Время скрытия панели контроля по умолчанию. */
        const val CONTROLS_HIDE_TIME_MS = 3000L
    }
}
