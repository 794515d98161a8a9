/*
 * Value object that pairs a media item with a start and an end position in milliseconds. An entry
 * equals another only when all three fields match, and hashCode is built from the same three
 * fields.
 */
package valvovia;

import androidx.media3.common.MediaItem;

public final class PlaylistEntry {
    public final long endPositionMs;

    public final MediaItem mediaItem;
    public final long startPositionMs;

    public PlaylistEntry(MediaItem mediaItem, long startPositionMs, long endPositionMs) {
        this.mediaItem = mediaItem;
        this.startPositionMs = startPositionMs;
        this.endPositionMs = endPositionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistEntry)) {
            return false;
        }
        PlaylistEntry playlistEntry = (PlaylistEntry) obj;
        // The long positions are compared before the item, so the item's equals runs only when the
        // start positions already match.
        return this.startPositionMs == playlistEntry.startPositionMs && this.mediaItem.equals(playlistEntry.mediaItem) && this.endPositionMs == playlistEntry.endPositionMs;
    }

    @Override
    public final int hashCode() {
        long start = this.startPositionMs;
        // Follows the multiply-by-31 scheme with a seed of 7, where 217 = 7 × 31. The result is
        // ((217 + h(start)) × 31 + itemHash) × 31 + h(end), and h XORs the high and low halves of
        // the long.
        int hashCode = (this.mediaItem.hashCode() + ((((int) (start ^ (start >>> 32))) + 217) * 31)) * 31;
        long end = this.endPositionMs;
        return hashCode + ((int) ((end >>> 32) ^ end));
    }
}
