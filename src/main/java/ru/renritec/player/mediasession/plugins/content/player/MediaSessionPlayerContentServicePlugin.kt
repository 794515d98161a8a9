package ru.renritec.player.mediasession.plugins.content.player

import androidx.media3.common.MediaItem

import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentPluginIdentifier
import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentSource
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin
import ru.renritec.player.mediasession.utils.getReloadFlag

/**
 * Расширение [MediaSessionPlayerServicePlugin].
 * Позволяющий в рамках установки плагина позволить пользователю получить список [MediaItem] на основе переданного
 * клиентской стороной видео.
 *
 * В контексте приложения плеера, "контент" - это набор из 1 или более медиафайлов.
 *
 * **Это понятие подразумевает, что все медиафайлы контента относятся к одной сущности и в случае проблем с подгрузкой
 * одного из медиафайлов, необходимо заново подгрузить _все_ медиафайлы контента**.
 */
abstract class MediaSessionPlayerContentServicePlugin<T : MediaSessionPlayerContentSource>(
    private val identifier: MediaSessionPlayerContentPluginIdentifier,
    private val sourceClazz: Class<T>,
) : MediaSessionPlayerServicePlugin(), MediaSessionPlayerContentPluginIdentifier {

    /**
     * Функция возвращает список [MediaItem] для видео [source].
     */
    abstract suspend fun provideMediaItemsBySource(
        source: T,
        isReload: Boolean,
    ): List<MediaItem>

    override val pluginId: String
        get() = identifier.pluginId

    /**
     * Lets callers check whether this plugin handles an item without reading its source.
     */
    fun isSupportedMediaItem(mediaItem: MediaItem): Boolean {
        return mediaItem.isSupportedByPlugin(this)
    }

    /**
     * Получить список MediaItems для видео.
     *
     * @return List<MediaItem>
     */
    suspend fun provideMediaItems(mediaItem: MediaItem): List<MediaItem> {
        // Unsupported items throw IllegalStateException, so check isSupportedMediaItem before
        // calling this.
        val currentContentSource = mediaItem.takeIf { it.isSupportedByPlugin(this) }
            ?.getPluginSource(sourceClazz)
            ?: error("$this not supported current media item")
        // The reload flag comes from the incoming item, letting implementations fetch the
        // content's media again.
        val isReload = mediaItem.getReloadFlag()
        // Every returned item is tagged with the original source, so all media items stay linked
        // to the same content.
        return provideMediaItemsBySource(
            source = currentContentSource,
            isReload = isReload,
        ).map { it.toItemWithServicePluginMetadata(currentContentSource) }
    }
}
