package ru.renritec.player.mediasession.plugins.content.player

import androidx.annotation.CallSuper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentPluginIdentifier
import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentSource
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin

/**
 * Расширение [MediaSessionPlayerClientPlugin].
 * Добавляет такие concrete-методы, что позволяют в рамках установки плагина позволить пользователю установить
 * содержимое для проигрывания.
 *
 * В контексте приложения плеера, "контент" - это набор из 1 или более медиафайлов.
 *
 * **Это понятие подразумевает, что все медиафайлы контента относятся к одной сущности и в случае проблем с подгрузкой
 * одного из медиафайлов, необходимо заново подгрузить _все_ медиафайлы контента**.
 */
abstract class MediaSessionPlayerContentClientPlugin<T : MediaSessionPlayerContentSource>(
    private val identifier: MediaSessionPlayerContentPluginIdentifier,
    private val sourceClazz: Class<T>
) : MediaSessionPlayerClientPlugin(), MediaSessionPlayerContentPluginIdentifier {

    /**
     * Written from the player listener and readable from other threads; the private setter keeps
     * the listener as the only writer.
     */
    @Volatile
    var cachedCurrentSource: T? = null
        private set

    /**
     * Called on every media item transition, with null when the new item is absent or not
     * supported by this plugin.
     */
    protected open fun onContentTransition(videoId: T?) = Unit

    override val pluginId: String
        get() = identifier.pluginId

    /**
     * Overrides must call this, otherwise cachedCurrentSource is never updated and
     * onContentTransition never fires.
     */
    @CallSuper
    override fun onInit(player: MediaSessionPlayer) {
        super.onInit(player)
        player.addListener(
            object : Player.Listener {
                override fun onMediaItemTransition(
                    mediaItem: MediaItem?,
                    reason: @Player.MediaItemTransitionReason Int,
                ) {
                    // Запоминаем источник нового медиафайла и сообщаем о смене контента
                    val source = mediaItem?.extractSource()
                    // The cache is updated before the callback, so onContentTransition already
                    // sees the new value through cachedCurrentSource.
                    cachedCurrentSource = source
                    onContentTransition(source)
                }
            },
        )
    }

    /**
     * Подготовить [MediaSessionPlayer] к запуску медиаконтента, позволить настроить параметры сразу после начала
     * запуска медиаконтента.
     *
     * Сразу после данной функции [MediaSessionPlayer] попытается начать проигрывание медиаконтента.
     */
    protected open fun MediaSessionPlayer.prepare(playWhenReady: Boolean) {
        // playWhenReady is set before prepare(), so the flag is already in effect when preparation
        // starts.
        this.playWhenReady = playWhenReady
        prepare()
    }

    protected fun startVideoInternal(
        source: T,
        playWhenReady: Boolean = true,
    ) {
        // toMediaItem reads currentSessionId, so it runs after startPlayingSession and the items
        // carry the session id in effect after that call.
        player.startPlayingSession()
        player.setMediaItem(source.toMediaItem())
        player.prepare(playWhenReady)
    }

    protected fun startVideosInternal(
        sources: List<T>,
        playWhenReady: Boolean = true,
    ) {
        player.startPlayingSession()
        player.setMediaItems(sources.toMediaItems())
        player.prepare(playWhenReady)
    }

    /**
     * These overloads differ only in the third argument's type: a Long gives a start position, a
     * Boolean gives resetPosition.
     */
    protected fun startVideoInternal(
        source: T,
        playWhenReady: Boolean = true,
        startPositionMs: Long,
    ) {
        player.startPlayingSession()
        player.setMediaItem(source.toMediaItem(), startPositionMs)
        player.prepare(playWhenReady)
    }

    protected fun startVideosInternal(
        sources: List<T>,
        playWhenReady: Boolean = true,
        resetPosition: Boolean,
    ) {
        player.startPlayingSession()
        player.setMediaItems(sources.toMediaItems(), resetPosition)
        player.prepare(playWhenReady)
    }

    protected fun startVideoInternal(
        source: T,
        playWhenReady: Boolean = true,
        resetPosition: Boolean,
    ) {
        player.startPlayingSession()
        player.setMediaItem(source.toMediaItem(), resetPosition)
        player.prepare(playWhenReady)
    }

    /**
     * For example, startIndex 2 and startPositionMs 0 start playback from the beginning of the
     * third item.
     */
    protected fun startVideosInternal(
        sources: List<T>,
        playWhenReady: Boolean = true,
        startIndex: Int,
        startPositionMs: Long,
    ) {
        player.startPlayingSession()
        player.setMediaItems(sources.toMediaItems(), startIndex, startPositionMs)
        player.prepare(playWhenReady)
    }

    /**
     * Конвертировать объект [source] в [MediaItem], пригодный для добавления в список медиафайлов текущего контента.
     * Используется в таких вызовах [MediaSessionPlayer]:
     * - [setMediaItem]
     * - [addMediaItem]
     * - [replaceMediaItem]
     * - [setMediaItems]
     * - [addMediaItems]
     * - [replaceMediaItems]
     *
     * Является wrapper-ом над вызовом [toMediaItemWithPluginConfiguration].
     */
    protected fun T.toMediaItem(): MediaItem {
        // Stamps the item with the session id current when it is built, not when it is played.
        return toMediaItemWithPluginConfiguration(player.currentSessionId)
    }

    /**
     * Any negative index appends to the end, so -1 and -5 both add at the end; otherwise the item
     * is inserted at index.
     */
    protected fun addVideoInternal(source: T, index: Int = UNKNOWN_INDEX) {
        val mediaItem = source.toMediaItem()
        when {
            index <= UNKNOWN_INDEX -> player.addMediaItem(mediaItem)
            else -> player.addMediaItem(index, mediaItem)
        }
    }

    protected fun addVideosInternal(sources: List<T>, index: Int = UNKNOWN_INDEX) {
        val mediaItems = sources.toMediaItems()
        when {
            index <= UNKNOWN_INDEX -> player.addMediaItems(mediaItems)
            else -> player.addMediaItems(index, mediaItems)
        }
    }

    protected fun replaceVideoInternal(source: T, index: Int) {
        player.replaceMediaItem(index, source.toMediaItem())
    }

    /**
     * fromIndex is inclusive and toIndex exclusive: from 1 to 3 replaces items 1 and 2 with the
     * converted sources.
     */
    protected fun replaceVideosInternal(sources: List<T>, fromIndex: Int, toIndex: Int) {
        player.replaceMediaItems(fromIndex, toIndex, sources.toMediaItems())
    }

    /**
     * Получить из [MediaItem] видео данной стороны, обрабатываемое данным плагином.
     * Возвращает null в случае, если данное [MediaItem] не поддреживается данным плагином.
     */
    private fun MediaItem.extractSource(): T? {
        // Only items this plugin recognises are read as sourceClazz; other items yield null
        // instead of being parsed as T.
        return takeIf { it.isSupportedByPlugin(this@MediaSessionPlayerContentClientPlugin) }
            ?.getPluginSource(sourceClazz)
    }

    /**
     * Получить из текущего [MediaItem] видео данной стороны, обрабатываемое данным плагином.
     * Возвращает null в случае, если текущее [MediaItem] не поддреживается данным плагином.
     */
    protected fun getCurrentSource(): T? {
        return player.currentMediaItem?.extractSource()
    }

    /**
     * Получить из [MediaItem] видео данной стороны, обрабатываемое данным плагином.
     * Возвращает null в случае, если данное [MediaItem] не поддреживается данным плагином.
     */
    protected fun getContentSourceAt(index: Int): T? {
        // index must lie within the current playlist.
        return player.getMediaItemAt(index).extractSource()
    }

    /**
     * Получить из следующего [MediaItem] видео данной стороны, обрабатываемое данным плагином.
     * Возвращает null в случае, если следующее [MediaItem] отсутствует или не поддреживается данным плагином.
     */
    protected fun getNextContentSource(): T? {
        // hasNextMediaItem is checked first, so nextMediaItemIndex is never used when there is no
        // next item.
        return takeIf { player.hasNextMediaItem() }
            ?.getContentSourceAt(player.nextMediaItemIndex)
    }

    /**
     * Получить из предыдущего [MediaItem] видео данной стороны, обрабатываемое данным плагином.
     * Возвращает null в случае, если предыдущее [MediaItem] отсутствует или не поддреживается данным плагином.
     */
    protected fun getPreviousContentSource(): T? {
        // Same guard for the previous item, keeping previousMediaItemIndex out of use when there
        // is none.
        return takeIf { player.hasPreviousMediaItem() }
            ?.getContentSourceAt(player.previousMediaItemIndex)
    }

    /**
     * Конвертировать объект из списка [this] в [MediaItem], пригодный для добавления в список медиафайлов текущего контента.
     * Используется в таких вызовах [MediaSessionPlayer]:
     * - [setMediaItems]
     * - [addMediaItems]
     * - [replaceMediaItems]
     *
     * Является wrapper-ом над вызовом [toMediaItem].
     *
     * @See toMediaItem
     */
    private fun List<T>.toMediaItems(): List<MediaItem> {
        return map { it.toMediaItem() }
    }

    companion object {

        /**
         * The add methods treat any negative index as unknown.
         */
        const val UNKNOWN_INDEX = -1
    }
}
