/*
 * Gives subtitle input buffers a total order for queueing. End-of-stream buffers sort after all
 * others, then earlier timeUs comes first, and a lower sequenceNumber breaks ties.
 */
package valvovia;

import com.google.android.exoplayer2.text.SubtitleInputBuffer;

public final class OrderedSubtitleBuffer extends SubtitleInputBuffer implements Comparable {
    public long sequenceNumber;

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        OrderedSubtitleBuffer other = (OrderedSubtitleBuffer) obj;
        if (isEndOfStream() != other.isEndOfStream()) {
            return isEndOfStream() ? 1 : -1;
        }
        long difference = this.timeUs - other.timeUs;
        if (difference == 0) {
            difference = this.sequenceNumber - other.sequenceNumber;
            if (difference == 0) {
                return 0;
            }
        }
        // Uses a sign test instead of casting the long difference to int, so large gaps keep their
        // sign.
        return difference > 0 ? 1 : -1;
    }
}
