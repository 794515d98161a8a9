/*
 * Extension functions that scan a Player's playlist by index through getMediaItemAt to find the
 * first item a predicate accepts, its position, or every item, plus a helper that sets
 * playWhenReady before prepare. Each scan handles zero and one item separately before a loop that
 * rereads mediaItemCount on every pass.
 */
package ru.renritec.player.merging.utils

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/**
 * Gives the index of the first accepted item, or -1 when nothing matches or the playlist is empty;
 * with three items where only the second matches, the loop returns 1.
 */
fun Player.indexOfMediaItem(predicate: (MediaItem) -> Boolean): Int = when (mediaItemCount) {
    0 ->
        -1

    1 ->
        if (predicate(getMediaItemAt(0))) {
            0
        } else {
            -1
        }

    else ->
        run {
            var index = 0
            while (index < mediaItemCount) {
                if (predicate(getMediaItemAt(index))) {
                    return@run index
                }
                index++
            }
            -1
        }
}

/**
 * Runs the same search, but takeIf turns the -1 sentinel into null.
 */
fun Player.indexOfMediaItemOrNull(predicate: (MediaItem) -> Boolean): Int? = when (mediaItemCount) {
    0 ->
        -1

    1 ->
        if (predicate(getMediaItemAt(0))) {
            0
        } else {
            -1
        }

    else ->
        run {
            var index = 0
            while (index < mediaItemCount) {
                if (predicate(getMediaItemAt(index))) {
                    return@run index
                }
                index++
            }
            -1
        }
}.takeIf { it != -1 }

/**
 * Stops at the first match, so the predicate runs at most once per item.
 */
fun Player.findMediaItem(predicate: (MediaItem) -> Boolean): MediaItem? = when (mediaItemCount) {
    0 ->
        null

    1 ->
        getMediaItemAt(0).takeIf(predicate)

    else ->
        run {
            var index = 0
            while (index < mediaItemCount) {
                val mediaItem = getMediaItemAt(index)
                if (predicate(mediaItem)) {
                    return@run mediaItem
                }
                index++
            }
            null
        }
}

/**
 * Builds a new list on each read by calling getMediaItemAt for indices 0 until mediaItemCount.
 */
val Player.allMediaItems: List<MediaItem>
    get() = when (mediaItemCount) {
        0 ->
            emptyList()

        1 ->
            listOf(getMediaItemAt(0))

        else ->
            List(mediaItemCount, this::getMediaItemAt)
    }

/**
 * Устанавливает атрибут [Player.getPlayWhenReady] и выполняет [Player.prepare]
 *
 * @param playWhenReady Значение передаваемое в [Player.getPlayWhenReady].
 */
fun Player.prepare(playWhenReady: Boolean) {
    // The flag is set first so it is already in place when preparation starts.
    this.playWhenReady = playWhenReady
    prepare()
}
