package ru.renritec.player.core.plugin.content

import androidx.annotation.CallSuper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlin.jvm.Volatile
import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.core.plugin.PlayerClientPlugin
import ru.renritec.player.core.session.copyWithPlayingSessionId

/**
 * Базовый abstract плагин для медиаконтента для клиентской стороны.
 * Собирает в себя возможности по управлению контентом на основе кастомных методов [PlayerContentSource]
 * в обход стандартного [MediaItem]
 *
 * @param identifier Идентификатор плагина.
 */
abstract class PlayerContentProviderPluginForClient<T : PlayerContentSource>(
    private val identifier: PlayerContentProviderPluginIdentifier,
    private val sourceClass: Class<T>
) : PlayerClientPlugin(), PlayerContentProviderPluginIdentifier {

    /**
     * The plugin handles no custom commands. Content is managed through the protected start/add
     * helpers.
     */
    override fun customCommandsSupported(): List<String> = emptyList()

    /**
     * Кэш для хранения медиаконтента для подключаемого плагина.
     */
    @Volatile
    private var cachedSource: T? = null

    /**
     * Stays null until the first media item transition after onInit, and is refreshed only on
     * transitions.
     */
    val cachedCurrentSource: T?
        get() = cachedSource

    private inner class ContentTransitionListener : Player.Listener {
        override fun onMediaItemTransition(
            source: MediaItem?,
            @Player.MediaItemTransitionReason reason: Int
        ) {
            // Null when the playlist became empty or the new item belongs to another plugin. The
            // cache is set before the callback, so cachedCurrentSource equals the argument inside
            // onContentTransition.
            cachedSource = source?.resolveSource()
            onContentTransition(cachedSource)
        }
    }

    private fun MediaItem.resolveSource(): T? {
        // The plugin id is checked first, so items of other plugins resolve to null even when
        // their extras hold a source.
        return if (isSupportedByPlugin(this@PlayerContentProviderPluginForClient)) getPluginSource(sourceClass) else null
    }


    /**
     * Вызывается при каждой смене медиаContent в плеере.
     *
     * Можно реализовать, если требуется произвести действие в момент смены медиаContent
     *
     * @param source текущий медиаContent или null, если плеер был пуст и добавили новый
     */
    protected open fun onContentTransition(source: T?) {
        /* do nothing by default */
    }

    /**
     * Подготавливает плеер к воспроизведению.
     */
    protected open fun CorePlayer.prepare(playWhenReady: Boolean) {
        // playWhenReady is set before prepare so playback starts, or stays paused, as soon as the
        // player is ready.
        setPlayWhenReady(playWhenReady)
        prepare()
    }

    /**
     * Подписывается на смену медиаэлемента в плеере.
     */
    @CallSuper
    override fun onInit(corePlayer: CorePlayer) {
        super.onInit(corePlayer)
        // Only items matching this plugin's id produce a non-null source in onContentTransition.
        player.addListener(ContentTransitionListener())
    }

    /**
     * Возвращает медиаContent который привязан к этому плагину
     *
     * Этот метод проверяет, поддерживается ли данный [MediaItem] текущим плагином,
     * и если да, извлекает из него соответствующий медиаContent.
     *
     * @param index Индекс медиаContent в плеере.
     * @return [PlayerContentSource] если медиаContent поддерживается плагином, иначе `null`.
     */
    protected fun getContentSourceAt(index: Int): T? {
        // The index must lie within the current playlist. The result is null when that item
        // belongs to another plugin.
        return player.getMediaItemAt(index)
            .resolveSource()
    }

    /**
     * Начинает новую сессию воспроизведения с указанным источником.
     */
    protected fun startVideoInternal(source: T, playWhenReady: Boolean = true) =
        with(player) {
            // The session must start before the item is built, because
            // asMediaItemWithPlayingSession stamps player.currentSessionId.
            startNewPlayingSession()
            setMediaItem(source.asMediaItemWithPlayingSession())
            prepare(playWhenReady)
        }

    /**
     * Начинает новую сессию воспроизведения со списком источников.
     */
    protected fun startVideosInternal(sources: List<T>, playWhenReady: Boolean = true) =
        with(player) {
            startNewPlayingSession()
            setMediaItems(sources.asMediaItemsWithPlayingSession())
            prepare(playWhenReady)
        }

    /**
     * Начинает новую сессию воспроизведения с указанным источником с заданной позиции.
     */
    protected fun startVideoInternal(
        content: T,
        playWhenReady: Boolean = true,
        startPositionMs: Long,
    ) = with(player) {
        startNewPlayingSession()
        setMediaItem(content.asMediaItemWithPlayingSession(), startPositionMs)
        prepare(playWhenReady)
    }

    /**
     * Начинает новую сессию воспроизведения со списком источников.
     */
    protected fun startVideosInternal(
        contents: List<T>,
        playWhenReady: Boolean = true,
        resetPosition: Boolean,
    ) = with(player) {
        startNewPlayingSession()
        // With resetPosition true, playback starts at the first item's default position. With
        // false, the current index and position are kept.
        setMediaItems(contents.asMediaItemsWithPlayingSession(), resetPosition)
        prepare(playWhenReady)
    }

    /**
     * Начинает новую сессию воспроизведения с указанным источником.
     */
    protected fun startVideoInternal(
        source: T,
        playWhenReady: Boolean = true,
        resetPosition: Boolean,
    ) = with(player) {
        startNewPlayingSession()
        setMediaItem(source.asMediaItemWithPlayingSession(), resetPosition)
        prepare(playWhenReady)
    }

    /**
     * Начинает новую сессию воспроизведения со списком источников с заданного элемента и позиции.
     */
    protected fun startVideosInternal(
        contents: List<T>,
        playWhenReady: Boolean = true,
        startIndex: Int,
        startPositionMs: Long,
    ) = with(player) {
        startNewPlayingSession()
        // Same order as above: new session, then items tagged with it, then prepare.
        setMediaItems(contents.asMediaItemsWithPlayingSession(), startIndex, startPositionMs)
        prepare(playWhenReady)
    }

    /**
     * Добавляет источник в плеер; при отрицательном индексе — в конец списка.
     */
    fun addVideoInternal(source: T, index: Int = C.INDEX_UNSET) {
        with(player) {
            val mediaItem = source.asMediaItemWithPlayingSession()
            // An index of 0 or more inserts at that index. Any negative value, including the
            // default, appends. No new session is started, so items join the current one.
            if (index > C.INDEX_UNSET) {
                addMediaItem(index, mediaItem)
            } else {
                addMediaItem(mediaItem)
            }
        }
    }

    /**
     * Добавляет источники в плеер; при отрицательном индексе — в конец списка.
     */
    protected fun addVideosInternal(sources: List<T>, index: Int = C.INDEX_UNSET) {
        with(player) {
            val mediaItems = sources.asMediaItemsWithPlayingSession()
            // Same index rule as addVideoInternal. An empty list adds nothing.
            if (index > C.INDEX_UNSET) {
                addMediaItems(index, mediaItems)
            } else {
                addMediaItems(mediaItems)
            }
        }
    }

    /**
     * Получение [MediaItem] для текущей [PlayerContentSource]
     */
    protected open fun PlayerContentSource.asMediaItemWithPlayingSession(): MediaItem {
        // Overrides should keep the session id stamp, since every start/add helper relies on it.
        return asMediaItem().copyWithPlayingSessionId(player.currentSessionId)
    }

    /**
     * Получение [MediaItem] для списка [PlayerContentSource]
     */
    protected open fun List<PlayerContentSource>.asMediaItemsWithPlayingSession(): List<MediaItem> {
        return this.map { it.asMediaItemWithPlayingSession() }
    }

    /**
     * @see getContentSourceAt
     */
    val currentSource: T? get() = player.currentMediaItem?.resolveSource()

    /**
     * Null both when there is no next item and when the next item belongs to another plugin.
     */
    protected val nextContentSource get() =
        if (player.hasNextMediaItem())
            getContentSourceAt(player.nextMediaItemIndex)
        else
            null

    protected val previousContentSource get() =
        if (player.hasPreviousMediaItem())
            getContentSourceAt(player.previousMediaItemIndex)
        else
            null

    /**
     * Delegates to identifier, so client and service plugins built with the same identifier share
     * a pluginId.
     */
    override val pluginId: String get() = identifier.pluginId
}
