/*
 * Rebuilds packets from paged input in which each page carries a table of lace values, and a lace
 * of 255 means the packet continues into the next lace, possibly on a later page. Both read
 * methods run the same loop. It parses a page header when none is current, sums laces with
 * readSegmentLength, appends that many bytes to the buffer, and stops once a lace below 255 closes
 * a packet. currentOffset, lacingIndex, pendingContinuation and the buffer carry this position
 * from one call to the next.
 */
package valvovia;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;

import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Preconditions;

import java.io.IOException;

public final class PacketLacingReader {
    public final Object lacingTable;
    public final Object buffer;
    /**
     * Index of the next unread lace on the current page, or -1 when a new page header must be read
     * first.
     */
    public int currentOffset;
    /**
     * True once the buffer holds a whole packet; the next read call clears the buffer before going
     * on.
     */
    public boolean pendingContinuation;
    public int lacingIndex;
    /**
     * Chooses the buffer type: 1 builds a media3 buffer for readPayload, and any other value
     * builds an exoplayer2 buffer for readPayloadLegacy. The cast in the read method fails if the
     * two do not match.
     */
    public final int variant;

    public PacketLacingReader(final int variant) {
        this.variant = variant;
        switch (variant) {
            default: {
                this.lacingTable = new PageHeader(0);
                // The buffer starts at 65025 bytes (255 × 255), and ensureCapacity in the read
                // loop grows it when a packet needs more.
                this.buffer = new com.google.android.exoplayer2.util.ParsableByteArray(new byte[65025], 0);
                this.currentOffset = -1;
                break;
            }
            case 1: {
                this.lacingTable = new PageHeader(1);
                this.buffer = new ParsableByteArray(new byte[65025], 0);
                this.currentOffset = -1;
                break;
            }
        }
    }

    // Sums the lace values from the given segment on, until a lace below 255 ends the packet.
    public final int readSegmentLength(final int n) {
        switch (this.variant) {
            default: {
                int size = 0;
                this.lacingIndex = 0;
                int lace;
                do {
                    final int index = this.lacingIndex;
                    final PageHeader pageHeader = (PageHeader)this.lacingTable;
                    // Running off the end of the page returns the partial sum, and the last lace
                    // read is then 255, which the caller takes to mean the packet goes on.
                    // lacingIndex ends as the count of laces consumed: laces 255, 255, 10, 40 read
                    // from 0 give 520 with lacingIndex 3, and read from 3 give 40 with lacingIndex
                    // 1.
                    if (n + index >= pageHeader.pageSegmentCount) {
                        return size;
                    }
                    final int[] laces = pageHeader.laces;
                    this.lacingIndex = index + 1;
                    lace = laces[index + n];
                    size += lace;
                } while (lace == 255);
                return size;
            }
            case 1: {
                int size = 0;
                this.lacingIndex = 0;
                int lace;
                do {
                    final int index = this.lacingIndex;
                    final PageHeader pageHeader = (PageHeader)this.lacingTable;
                    if (n + index >= pageHeader.pageSegmentCount) {
                        return size;
                    }
                    final int[] laces = pageHeader.laces;
                    this.lacingIndex = index + 1;
                    lace = laces[index + n];
                    size += lace;
                } while (lace == 255);
                return size;
            }
        }
    }

    public boolean readPayload(final ExtractorInput extractorInput) throws IOException {
        final PageHeader pageHeader = (PageHeader)this.lacingTable;
        final ParsableByteArray parsableByteArray = (ParsableByteArray)this.buffer;
        Preconditions.checkState(extractorInput != null);
        // The packet returned by the last call is dropped here, so callers must use the buffer
        // before calling again.
        if (this.pendingContinuation) {
            this.pendingContinuation = false;
            parsableByteArray.reset(0);
        }
        while (!this.pendingContinuation) {
            if (this.currentOffset < 0) {
                // Fails when no further page header can be found or parsed.
                if (!pageHeader.skipToNextPage(extractorInput, -1L) || !pageHeader.populate(extractorInput, true)) {
                    return false;
                }
                int d = pageHeader.headerSize;
                int n4;
                // When bit 0 of the header type is set and nothing is buffered, the bytes of the
                // first run of laces are skipped along with the header, and reading starts at the
                // lace after them.
                if ((pageHeader.type & 0x1) == 0x1 && parsableByteArray.limit() == 0) {
                    d += this.readSegmentLength(0);
                    n4 = this.lacingIndex;
                }
                else {
                    n4 = 0;
                }
                if (!ExtractorUtil.skipFullyQuietly(extractorInput, d)) {
                    return false;
                }
                this.currentOffset = n4;
            }
            final int segmentLength = this.readSegmentLength(this.currentOffset);
            final int n5 = this.currentOffset + this.lacingIndex;
            // A zero-length segment appends nothing and leaves pendingContinuation false, so the
            // loop moves on to the next lace.
            if (segmentLength > 0) {
                parsableByteArray.ensureCapacity(segmentLength + parsableByteArray.limit());
                if (!ExtractorUtil.readFullyQuietly(extractorInput, parsableByteArray.getData(), parsableByteArray.limit(), segmentLength)) {
                    return false;
                }
                parsableByteArray.setLimit(segmentLength + parsableByteArray.limit());
                // laces[n5 - 1] is the last lace consumed. Below 255 the packet is complete and
                // the loop ends; at 255 the packet runs on past this page, so bytes keep piling up
                // in the buffer.
                this.pendingContinuation = (pageHeader.laces[n5 - 1] != 255);
            }
            int currentOffset;
            // Once every lace of the page has been used, -1 makes the next pass read a fresh
            // header.
            if (n5 == pageHeader.pageSegmentCount) {
                currentOffset = -1;
            }
            else {
                currentOffset = n5;
            }
            this.currentOffset = currentOffset;
        }
        return true;
    }

    /**
     * Same loop as readPayload, but over the exoplayer2 input, buffer and PageHeader methods, so
     * it needs a variant other than 1.
     */
    public boolean readPayloadLegacy(final com.google.android.exoplayer2.extractor.ExtractorInput extractorInput) throws IOException {
        final PageHeader pageHeader = (PageHeader)this.lacingTable;
        final com.google.android.exoplayer2.util.ParsableByteArray parsableByteArray = (com.google.android.exoplayer2.util.ParsableByteArray)this.buffer;
        Assertions.checkState(extractorInput != null);
        if (this.pendingContinuation) {
            this.pendingContinuation = false;
            parsableByteArray.reset(0);
        }
        while (!this.pendingContinuation) {
            if (this.currentOffset < 0) {
                if (!pageHeader.skipToNextPageLegacy(extractorInput, -1L) || !pageHeader.populateLegacy(extractorInput, true)) {
                    return false;
                }
                int d = pageHeader.headerSize;
                int n4;
                if ((pageHeader.type & 0x1) == 0x1 && parsableByteArray.limit() == 0) {
                    d += this.readSegmentLength(0);
                    n4 = this.lacingIndex;
                }
                else {
                    n4 = 0;
                }
                if (!com.google.android.exoplayer2.extractor.ExtractorUtil.skipFullyQuietly(extractorInput, d)) {
                    return false;
                }
                this.currentOffset = n4;
            }
            final int segmentLength = this.readSegmentLength(this.currentOffset);
            final int n5 = this.currentOffset + this.lacingIndex;
            if (segmentLength > 0) {
                parsableByteArray.ensureCapacity(segmentLength + parsableByteArray.limit());
                if (!com.google.android.exoplayer2.extractor.ExtractorUtil.readFullyQuietly(extractorInput, parsableByteArray.getData(), parsableByteArray.limit(), segmentLength)) {
                    return false;
                }
                parsableByteArray.setLimit(segmentLength + parsableByteArray.limit());
                this.pendingContinuation = (pageHeader.laces[n5 - 1] != 255);
            }
            int currentOffset;
            if (n5 == pageHeader.pageSegmentCount) {
                currentOffset = -1;
            }
            else {
                currentOffset = n5;
            }
            this.currentOffset = currentOffset;
        }
        return true;
    }
}
