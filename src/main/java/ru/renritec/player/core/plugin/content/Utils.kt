package ru.renritec.player.core.plugin.content

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import ru.renritec.player.core.utls.serializable

/**
 * Ключ для сериализации кастомного медиаContent.
 *
 * Использует методом [PlayerContentSource.asMediaItem] для сериализации.
 */
private const val PLUGIN_SOURCE_KEY = "PLUGIN_SOURCE_KEY"

/**
 * Ключ для идентификатрора текущего плагина.
 *
 * Использует методом [PlayerContentSource.asMediaItem] для применения.
 */
private const val PLUGIN_IDENTIFIER_KEY = "PLUGIN_IDENTIFIER_KEY"

/**
 * Флаг указывающий, что медиаItem был отредактирован на серверной стороне плагина
 */
private const val PLUGIN_SERVICE_MODIFIER_KEY = "PLUGIN_SERVICE_MODIFIER_KEY"

/**
 * Извлекает медиаContent из [MediaItem].
 *
 * Ожидает, что медиаContent был сохранен в [MediaItem.requestMetadata] как [Serializable].
 *
 * @param [T] Тип медиаContent.
 * @receiver [MediaItem] ожидаемый медиаContent.
 * @return Медиаcontent либо `null`, если данные отсутствуют или не удалось выполнить приведение.
 */
fun <T : PlayerContentSource> MediaItem.getPluginSource(clazz: Class<T>): T? {
    // Null when the item has no extras, the key is absent, or the value is not of clazz.
    return requestMetadata.extras?.serializable(key = PLUGIN_SOURCE_KEY, clazz)
}

/**
 * Проверяет, был ли медиаItem отредактирован на серверной стороне плагина.
 *
 * @receiver [MediaItem] который нужно проверить.
 * @return `true`, если медиаItem был отредактирован на серверной стороне плагина, иначе `false`.
 */
fun MediaItem?.isModifiedByServicePlugin(): Boolean {
    // The receiver is nullable. A null item, missing extras or a missing flag all yield false.
    return this?.requestMetadata?.extras?.getBoolean(PLUGIN_SERVICE_MODIFIER_KEY, false) ?: false
}

/**
 * Проверяет, поддерживает ли медиаItem указанный плагин.
 *
 * Сравнивает идентификатор плагина, указанный в метаданных [MediaItem.requestMetadata],
 * с идентификатором переданного плагина.
 *
 * @receiver [MediaItem] который нужно проверить.
 * @param identifier Идентификатор плагина, с которым выполняется сравнение.
 * @return `true`, если плагин поддерживается данным медиаItem, иначе `false`.
 */
fun MediaItem.isSupportedByPlugin(identifier: PlayerContentProviderPluginIdentifier): Boolean {
    // pluginId is non-null, so an item without extras never matches.
    return requestMetadata.extras?.getString(PLUGIN_IDENTIFIER_KEY) == identifier.pluginId
}

/**
 * Дополняет [MediaItem] метаданными плагина.
 *
 * Серализует контент и добавляет его в поле [MediaItem.requestMetadata] вместе с
 * идентификатором плагина и флагом серверной обработки.
 *
 * @receiver [MediaItem] исходный элемент.
 * @param source Источник контента, который должен быть сериализован.
 * @return Новый [MediaItem] с обновленными метаданными сериализации.
 */
fun MediaItem.toItemWithServicePluginMetadata(
    source: PlayerContentSource
): MediaItem {
    // An existing mediaUri is kept. Only a missing one falls back to the pluginId parsed as a Uri.
    val mediaUri = requestMetadata.mediaUri ?: Uri.parse(source.pluginId)
    val extras =
        (requestMetadata.extras ?: Bundle(3)).apply {
            putSerializable(PLUGIN_SOURCE_KEY, source)
            putString(PLUGIN_IDENTIFIER_KEY, source.pluginId)
            putBoolean(PLUGIN_SERVICE_MODIFIER_KEY, true)
        }

    // buildUpon keeps every other field of the item; only requestMetadata changes.
    return buildUpon()
        .setRequestMetadata(
            requestMetadata.buildUpon()
                .setExtras(extras)
                .setMediaUri(mediaUri)
                .build()
        )
        .build()
}

/**
 * Создаёт [MediaItem] для серверной стороны [PlayerContentSource] из [Uri], который указывает
 * на [PlayerContentProviderPluginIdentifier.pluginId].
 *
 * @return Сконструированный [MediaItem].
 */
fun PlayerContentSource.toServicePluginMediaItem(): MediaItem {
    val requestMetadata =
        with(MediaItem.RequestMetadata.Builder()) {
            setExtras(
                Bundle(2).apply {
                    putSerializable(
                        PLUGIN_SOURCE_KEY,
                        this@toServicePluginMediaItem
                    )
                    putString(PLUGIN_IDENTIFIER_KEY, pluginId)
                }
            )
            // The item carries only the pluginId Uri and no playback URI, so the service side must
            // resolve it through provideMediaItems.
            setMediaUri(Uri.parse(this@toServicePluginMediaItem.pluginId))
            build()
        }

    return with(MediaItem.Builder()) {
        setRequestMetadata(requestMetadata)
        build()
    }
}
