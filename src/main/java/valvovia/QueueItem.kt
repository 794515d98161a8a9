package valvovia

import androidx.media3.common.MediaItem

import java.util.UUID

class QueueItem(
    val mediaItem: MediaItem
) {
    /**
     * New on every instance, so two items wrapping the same MediaItem never compare equal; each
     * queue entry stays distinct.
     */
    val contentId: String = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueueItem) return false
        if (mediaItem != other.mediaItem) return false
        if (contentId != other.contentId) return false
        return true
    }

    override fun hashCode(): Int = contentId.hashCode() + mediaItem.hashCode() * 31

    override fun toString(): String = "QueueMediaItem(mediaItem=$mediaItem, contentId=$contentId)"
}
