package tech.galvatix.player.common.domain.content

import android.content.Context
import android.util.ArrayMap
import com.google.android.exoplayer2.source.MediaSource
import tech.galvatix.player.components.captions.CaptionFromBack
import tech.galvatix.player.pub.provider.model.Content

/**
 * Хелпер для доставания нужного [com.google.android.exoplayer2.source.MediaSource].
 *
 */
internal interface MediaSourceHelper {
    /**
     * Общий метод для доставания [com.google.android.exoplayer2.source.MediaSource] класса
     *
     * @param content контент
     * @param captions субтитры для плеера
     * @param isPrepareFromError вызвана ли подготовка после ошибки
     */
    fun getMediaSource(
        content: Content,
        captions: List<CaptionFromBack>? = null,
        isPrepareFromError: Boolean,
    ): MediaSource

    /**
     * Хедеры для приходящей ссылки
     *
     * @param context контекст
     * @param headers хедеры для запроса к стриму
     */
    fun setHeaders(context: Context, headers: ArrayMap<String, String>)

    /**
     * @property APP_NAME имя приложения
     */
    companion object {
        // Shared through the interface companion, so every implementation and caller in the module
        // uses the same fixed name, while internal visibility keeps it out of the library's public
        // API.
        internal const val APP_NAME = "UmaPlayerAndroid"
    }
}
