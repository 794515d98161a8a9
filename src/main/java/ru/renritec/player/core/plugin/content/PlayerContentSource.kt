package ru.renritec.player.core.plugin.content

import androidx.media3.common.MediaItem
import java.io.Serializable

/**
 * Базовый интерфейс для источников видеоконтента, который реализует
 * [PlayerContentProviderPluginIdentifier] и предоставляет кастомизированный контент
 * для [MediaItem].
 *
 * Следует использовать [MediaItem.Builder.setRequestMetadata] для сериализации данных,
 * а также [MediaItem.RequestMetadata.Builder.setExtras] для хранения
 * идентификатора плагина.
 *
 * Пример использования:
 * ```
 * val pluginSourceValue = MediaItem.RequestMetadata.Builder()
 *     .setExtras(bundleOf(PLUGIN_SOURCE_KEY to this as Serializable))
 *     .setMediaUri(pluginId.toUri())
 *     .build()
 * ```
 */
interface PlayerContentSource : Serializable, PlayerContentProviderPluginIdentifier {

    /**
     * Преобразует источник видеоконтента в [MediaItem] с поддержкой сериализации
     * для отправки в [MediaItem.Builder.setRequestMetadata].
     *
     * @return [MediaItem], содержащий метаданные плагина.
     * @see [MediaItem.RequestMetadata.extras]
     */
    fun asMediaItem(): MediaItem = toServicePluginMediaItem()
}
