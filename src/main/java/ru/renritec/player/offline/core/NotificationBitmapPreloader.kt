package ru.renritec.player.offline.core

import android.content.Context
import android.graphics.Bitmap

/**
 * Preview images for download notifications. Loading and reading accept null content; clearing
 * needs non-null content.
 */
interface NotificationBitmapPreloader {
    fun initialize(applicationContext: Context)

    /**
     * Инициирует начало загрузки превью для видео.
     * @param content Контент видео, для которого нужно загрузить превью
     */
    fun loadBitmap(content: PlayerDownloadContent?, forceLoad: Boolean = false)

    /**
     * Возвращает изображение превью для видео.
     * @param content Контент видео, для которого нужно получить превью
     */
    fun getBitmap(content: PlayerDownloadContent?): Bitmap?

    /**
     * Удаляет изображение превью для видео.
     * @param content Контент видео, для которого нужно удалить превью
     */
    fun clearBitmap(content: PlayerDownloadContent)
}
