/*
 * Connects a content provider to the MergingPlayer. Each MediaItem this plugin supports carries a
 * source of type T, which the plugin reads back from the player's playlist. A listener added in
 * onInitialized tracks media item transitions, caches the current source and calls
 * onContentTransition. restrictedFetchContent resolves an item's source, passes it to the
 * subclass's fetchContent and rebuilds each result against that source. The start, replace and add
 * helpers turn sources into items and push them into the playlist; only the start helpers also
 * call prepare.
 */
package ru.renritec.player.merging.plugins.content

import androidx.annotation.CallSuper
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import kotlin.jvm.Volatile
import ru.renritec.player.merging.MergingPlayer
import ru.renritec.player.merging.plugins.MergingPlayerPluginIdentifier
import ru.renritec.player.merging.plugins.base.BaseMergingPlayerPlugin
import ru.renritec.player.merging.plugins.utils.getPluginSource
import ru.renritec.player.merging.plugins.utils.isSupportedByPlugin
import ru.renritec.player.merging.plugins.utils.toMediaItemAfterFetched
import ru.renritec.player.merging.plugins.utils.toMediaItemWithPluginConfiguration
import ru.renritec.player.merging.utils.hasReloadFlag
import ru.renritec.player.merging.utils.prepare

/**
 * Базовый класс для подключаемых модулей воспроизведения контента.
 */
@OptIn(UnstableApi::class)
abstract class MergingPlayerContentPlugin<T : MergingPlayerContentSource>(
    identifier: MergingPlayerPluginIdentifier,
    private val sourceClazz: Class<T>,
) : BaseMergingPlayerPlugin(), MergingPlayerPluginIdentifier by identifier {

    /**
     * Written in the transition callback and read through cachedCurrentSource; Volatile makes the
     * latest write visible to other threads. It is null before the first transition and after a
     * transition to an item that is not this plugin's.
     */
    @Volatile
    private var cachedSource: MergingPlayerContentSource? = null

    /**
     * Returns the value stored at the last transition. currentSource, by contrast, re-reads
     * player.currentMediaItem on every call.
     */
    @Suppress("UNCHECKED_CAST")
    val cachedCurrentSource: T?
        get() = cachedSource as T?

    @Suppress("UNCHECKED_CAST")
    val currentSource: T?
        get() = player.currentMediaItem?.let { getSourceForItem(it) as T? }

    /**
     * Null when there is no next item or when the next item is not this plugin's.
     * previousContentSource follows the same rule.
     */
    val nextContentSource: T?
        get() = if (player.hasNextMediaItem()) getContentSourceAt(player.nextMediaItemIndex) else null

    val previousContentSource: T?
        get() = if (player.hasPreviousMediaItem()) getContentSourceAt(player.previousMediaItemIndex) else null

    @Suppress("UNCHECKED_CAST")
    private val playerListener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // A null mediaItem, or one this plugin does not handle, gives null. That clears the
            // cache and passes null to onContentTransition.
            val source = mediaItem?.let { getSourceForItem(it) }
            cachedSource = source
            onContentTransition(source as T?)
        }
    }

    /**
     * Initialize the plugin for use with a player.
     *
     * @param player The player to which this plugin connects.
     */
    @CallSuper
    override fun onInitialized(player: MergingPlayer) {
        player.addListener(playerListener)
    }

    @CallSuper
    override fun onReleased() {
        player.removeListener(playerListener)
    }

    internal suspend fun restrictedFetchContent(mediaItem: MediaItem): List<MediaItem> {
        // Throws IllegalStateException for an item that is not this plugin's. The item's reload
        // flag is forwarded as forceReload.
        val mergingPlayerContentSource = getSourceForItem(mediaItem)
            ?: error("MediaItem not supported by plugin:$pluginId")
        val forceReload = mediaItem.hasReloadFlag()

        @Suppress("UNCHECKED_CAST")
        return fetchContent(mergingPlayerContentSource as T, forceReload)
            .map { it.toMediaItemAfterFetched(mergingPlayerContentSource) }
    }

    private fun getSourceForItem(item: MediaItem): MergingPlayerContentSource? {
        // Both the support check and getPluginSource must succeed; if either fails the result is
        // null. Callers read null as "not this plugin's item".
        if (!item.isSupportedByPlugin(this)) {
            return null
        }

        return item.getPluginSource(sourceClazz)
    }

    @Suppress("UNCHECKED_CAST")
    fun getContentSourceAt(index: Int): T? {
        val item = player.getMediaItemAt(index)
        return getSourceForItem(item) as T?
    }

    /**
     * Загружает конфигурацию запрашиваемого элемента контента. Должен быть переопределён классами-наследниками
     * представляющими для плеера конкретные провайдеры контента.
     *
     * @param source Содержит данные запрошенного плагином элемента контента.
     *
     * @return Объект с информацией о средствах воспроизведения элемента контента.
     * */
    open suspend fun fetchContent(source: T, forceReload: Boolean): List<MediaItem> {
        // Reached only when a subclass does not override fetchContent, so fetching throws
        // IllegalStateException.
        error("Not implemented fetch method for pluginId:$pluginId")
    }

    /**
     * Вызывается всякий раз когда меняется медиа-элемент под управлением подключаемого модуля плеера.
     */
    open fun onContentTransition(source: T?) = Unit

    /**
     * The three single-item overloads differ only in the setMediaItem overload they use: the
     * default, a resetPosition flag, or a start position. Each then passes playWhenReady to
     * prepare.
     */
    fun startVideoInternal(source: T, playWhenReady: Boolean = true) {
        player.setMediaItem(source.toMediaItemWithPluginConfiguration())
        player.prepare(playWhenReady)
    }

    fun startVideoInternal(source: T, playWhenReady: Boolean = true, resetPosition: Boolean) {
        player.setMediaItem(source.toMediaItemWithPluginConfiguration(), resetPosition)
        player.prepare(playWhenReady)
    }

    fun startVideoInternal(source: T, playWhenReady: Boolean = true, startPositionMs: Long) {
        player.setMediaItem(source.toMediaItemWithPluginConfiguration(), startPositionMs)
        player.prepare(playWhenReady)
    }

    fun startVideosInternal(sources: List<T>, playWhenReady: Boolean = true) {
        player.setMediaItems(sources.toMediaItems())
        player.prepare(playWhenReady)
    }

    fun startVideosInternal(sources: List<T>, playWhenReady: Boolean = true, resetPosition: Boolean) {
        player.setMediaItems(sources.toMediaItems(), resetPosition)
        player.prepare(playWhenReady)
    }

    /**
     * startIndex comes after playWhenReady, which has a default. So a call like
     * startVideosInternal(list, 2, 100L) does not compile: startIndex must be passed by name, or
     * playWhenReady given explicitly.
     */
    fun startVideosInternal(
        sources: List<T>,
        playWhenReady: Boolean = true,
        startIndex: Int,
        startPositionMs: Long,
    ) {
        player.setMediaItems(sources.toMediaItems(), startIndex, startPositionMs)
        player.prepare(playWhenReady)
    }

    /**
     * The replace helpers change only the playlist. They do not call prepare.
     */
    fun replaceVideoInternal(source: T, index: Int) {
        player.replaceMediaItem(index, source.toMediaItemWithPluginConfiguration())
    }

    fun replaceVideosInternal(sources: List<T>, fromIndex: Int, toIndex: Int) {
        player.replaceMediaItems(fromIndex, toIndex, sources.toMediaItems())
    }

    fun addVideoInternal(source: T, index: Int = C.INDEX_UNSET) {
        val item = source.toMediaItemWithPluginConfiguration()
        // C.INDEX_UNSET is -1. An index of 0 or more inserts at that position; index 0 puts the
        // item first. The default, or any negative index, appends at the end.
        if (index > C.INDEX_UNSET) {
            player.addMediaItem(index, item)
        } else {
            player.addMediaItem(item)
        }
    }

    fun addVideosInternal(sources: List<T>, index: Int = C.INDEX_UNSET) {
        val items = sources.toMediaItems()
        if (index > C.INDEX_UNSET) {
            player.addMediaItems(index, items)
        } else {
            player.addMediaItems(items)
        }
    }

    /**
     * The list is pre-sized to the number of sources and keeps their order.
     */
    private fun List<T>.toMediaItems(): ArrayList<MediaItem> =
        mapTo(ArrayList<MediaItem>(size)) { it.toMediaItemWithPluginConfiguration() }
}
