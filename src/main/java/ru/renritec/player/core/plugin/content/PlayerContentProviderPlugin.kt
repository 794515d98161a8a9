package ru.renritec.player.core.plugin.content

import ru.renritec.player.core.plugin.PlayerPlugin
import ru.renritec.player.core.plugin.PlayerServicePlugin

/**
 * Интерфейс, описывающий плагин для предоставления медиаконтента.
 *
 * Этот плагин отвечает за:
 * - Получение и управление медиасериями, фильмами и другим контентом.
 * - Предоставление медиаданных для плеера.
 *
 * Пример реализации:
 * ```kotlin
 * class MyContentProviderPlugin : PlayerContentProviderPlugin {
 *     override val pluginId: String = "my_content_provider"
 *
 *     override fun createServicePlugin(): PlayerServicePlugin? {
 *       return MyCustomContentProviderPlugin()
 *     }
 * }
 * ```
 */
interface PlayerContentProviderPlugin : PlayerPlugin, PlayerContentProviderPluginIdentifier {

    /**
     * No service-side part by default; a provider that needs one overrides this.
     */
    override fun createServicePlugin(): PlayerServicePlugin? = null

    /**
     * UNKNOWN_INDEX is -1, the same value as C.INDEX_UNSET.
     */
    companion object {
        /**
         * Константа, обозначающая неизвестный индекс медиаэлемента.
         */
        const val UNKNOWN_INDEX = -1
    }
}
