package ru.renritec.player.core.plugin.content

import androidx.media3.common.MediaItem
import ru.renritec.player.core.plugin.PlayerServicePlugin
import ru.renritec.player.core.utls.getReloadFlag

/**
 * Базовый abstract плагин для медиаконтента для серверной стороны.
 *
 * Обрабатывает загрузку медиаданных, их создание:
 *  - Метод [provideMediaItemsBySource] должен быть переопределен в производных классах для предоставления [MediaItem].
 *  - Используется для фоновой загрузки и подготовки медиаданных.
 *
 * @param identifier Идентификатор плагина.
 * @see PlayerContentSource.asMediaItem
 */
abstract class PlayerContentProviderPluginForService<T : PlayerContentSource>(
    private val identifier: PlayerContentProviderPluginIdentifier,
    private val sourceClass: Class<T>
) : PlayerServicePlugin(), PlayerContentProviderPluginIdentifier {

    /**
     * Проверяет, поддерживается ли данный [MediaItem] текущим плагином.
     *
     * @param mediaItem Медиаэлемент, который может содержать метаданные плагина.
     * @return `true`, если [MediaItem] был предоставлен текущим плагином, иначе `false`.
     */
    fun isSupportedMediaItem(mediaItem: MediaItem): Boolean {
        // Compares only the plugin id stored in the item's extras. It does not check the stored
        // source's type.
        return mediaItem.isSupportedByPlugin(this)
    }

    /**
     * Метод должен быть переопределен в производных классах для предоставления [MediaItem] на серверной стороне.
     *
     * Метод используется для выполнения фоновой загрузки и подготовки медиаданных перед их отображением в плеере.
     *
     * @see isSupportedMediaItem
     * @param source Медиаконтент для загрузки и подготовки.
     * @param isReload Флаг перезагрузки медиаэлемента.
     * @return список [MediaItem] для воспроизведения.
     */
    protected abstract suspend fun provideMediaItemsBySource(
        source: T,
        isReload: Boolean
    ): List<MediaItem>

    /**
     * Извлекает медиаContent из [MediaItem] и получает по нему список [MediaItem] с метаданными плагина.
     *
     * @throws IllegalStateException если вызов метода был не по текущему плагину
     * @return список найденных MediaItem
     */
    suspend fun provideMediaItems(mediaItem: MediaItem): List<MediaItem> {
        // Requires both this plugin's id and a source deserializable as sourceClass. Otherwise it
        // throws IllegalStateException.
        val contentSource = mediaItem.takeIf {
            isSupportedMediaItem(it)
        }?.getPluginSource(sourceClass)
            ?: error("$this not supported current media item")

        val isReload = mediaItem.getReloadFlag()
        // Each returned item is re-stamped with the original source, this plugin's id and the
        // service-modified flag, so the client still resolves it. An empty result gives an empty
        // list.
        return provideMediaItemsBySource(contentSource, isReload).map {
            it.toItemWithServicePluginMetadata(contentSource)
        }
    }

    override val pluginId: String get() = identifier.pluginId
}
