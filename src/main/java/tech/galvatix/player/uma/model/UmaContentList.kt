/*
 * Keeps an ordered list of Content items in which the head is the item to play next. poll and
 * removeFirst take items from the front. changeContentToStream swaps the head for a stream item
 * that keeps the old head's id, and the title setters write to every item.
 */
package tech.galvatix.player.uma.model

import android.net.Uri
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.uma.domain.model.track.TrackInfo

class UmaContentList {
    private val contents = mutableListOf<Content>()

    /**
     * Returns the backing list itself, so it reflects later changes.
     */
    val list: List<Content> get() = contents

    val size: Int get() = contents.size

    fun add(content: Content) {
        contents.add(content)
    }

    internal fun changeContentTitles(trackInfo: TrackInfo?) {
        contents.forEach {
            it.title = trackInfo?.title
        }
    }

    internal fun changeContentToStream(stream: Stream) {
        val currentContent = firstOrNull()
        // Keeps the id of the current first content, but plays the given stream
        val streamContent = object : Content() {
            // If the list is empty, the id becomes an empty string.
            override val id = currentContent?.id.orEmpty()

            override val uri: Uri = stream.uri

            override val isLive: Boolean = stream.isLive
        }
        removeFirst()
        contents.add(0, streamContent)
    }

    fun firstOrNull(): Content? = contents.firstOrNull()

    fun isEmpty(): Boolean = contents.isEmpty()

    /**
     * Returns null and removes nothing when the list is empty.
     */
    fun poll(): Content? {
        val current = firstOrNull()
        removeFirst()
        return current
    }

    fun removeFirst(): Boolean? {
        val content = firstOrNull() ?: return null

        // The head is the first element equal to itself, so remove drops the head.
        return contents.remove(content)
    }

    fun setTitle(title: String) {
        contents.forEach {
            it.title = title
        }
    }
}
