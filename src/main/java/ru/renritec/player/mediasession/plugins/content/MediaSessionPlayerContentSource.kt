package ru.renritec.player.mediasession.plugins.content

import android.os.Parcelable

import androidx.media3.common.MediaItem

/**
 * Базовые поля для всех реализаций запросов на запуск видео.
 */
interface MediaSessionPlayerContentSource : Parcelable,
    MediaSessionPlayerContentPluginIdentifier {
    /**
     * Default yields MediaItem.EMPTY; implementations override it to describe actual media.
     */
    fun asMediaItem(): MediaItem {
        return MediaItem.EMPTY
    }
}
