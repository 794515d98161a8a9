package ru.renritec.player.merging.plugins.content

import android.os.Parcelable
import androidx.media3.common.MediaItem
import ru.renritec.player.merging.plugins.MergingPlayerPluginIdentifier

/**
 * Интерфейс для конфигурации запрашиваемого элемента плеером контента.
 */
interface MergingPlayerContentSource : Parcelable, MergingPlayerPluginIdentifier {

    /**
     * Медиа-элемент источника. По умолчанию возвращает общий пустой элемент.
     */
    fun asMediaItem(): MediaItem = EMPTY_MEDIA_ITEM

    /**
     * Значение `false` говорит плееру, что конфигурация медиаданных неизменима. Тогда как `true`
     * запрашивает у провайдера во время передачи медиаданных плееру во время навигации между элементами
     * очереди. Здесь стоит возвращать false если для запрашиваемого контента не требуется совершать
     * вызовов к бекэнду за конфигурацией медиаданных.
     */
    fun isRequireRequestContent(): Boolean

    companion object {
        /**
         * The default asMediaItem returns this single shared empty item. Sources whose media item
         * must carry data need to override asMediaItem.
         */
        val EMPTY_MEDIA_ITEM: MediaItem = MediaItem.EMPTY
    }
}
