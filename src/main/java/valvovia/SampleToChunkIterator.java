/*
 * Steps in parallel through two table buffers, one index per moveNext call, exposing the current
 * read as public fields. One buffer supplies a 4- or 8-byte unsigned value at every step. The
 * other is read as 12-byte entries, and a new entry is consumed only when the index reaches the
 * 0-based start its predecessor announced. The two constructors and switch branches carry out
 * identical logic over the ExoPlayer 2 and Media3 ParsableByteArray types.
 */
package valvovia;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class SampleToChunkIterator {
    // 0 reads ExoPlayer 2 buffers, 1 reads Media3 buffers
    public final int variant;
    /**
     * Entry count read from sampleSizes at construction; moveNext returns false once sampleIndex
     * reaches it.
     */
    public final int sampleCount;
    /**
     * Typed Object so that either library's buffer fits; variant decides the cast.
     */
    public final Object sampleSizes;
    public final Object chunkTable;
    public final boolean offsetsAreLongs;
    /**
     * Entries of chunkTable not yet consumed; once it drops to 0, nextChunkStart becomes -1.
     */
    public int remainingChunks;
    public int sampleIndex;
    /**
     * Value read from the most recently consumed chunkTable entry; it holds until the index
     * reaches nextChunkStart.
     */
    public int sampleDescriptionIndex;
    public long sampleOffset;
    /**
     * Index at which the next chunkTable entry takes effect; it stays at its default 0 so the
     * first step reads the first entry, and -1, which no index equals, marks the end.
     */
    public int nextChunkStart;

    /**
     * Puts both buffers at byte 12, reads each entry count, then reads chunkTable's first leading
     * value and throws ParserException unless it is 1.
     */
    public SampleToChunkIterator(ParsableByteArray chunkTable, ParsableByteArray sampleSizes, boolean offsetsAreLongs) throws ParserException {
        this.variant = 0;
        this.chunkTable = chunkTable;
        this.sampleSizes = sampleSizes;
        this.offsetsAreLongs = offsetsAreLongs;
        sampleSizes.setPosition(12);
        this.sampleCount = sampleSizes.readUnsignedIntToInt();
        chunkTable.setPosition(12);
        this.remainingChunks = chunkTable.readUnsignedIntToInt();
        ExtractorUtil.checkContainerInput(chunkTable.readInt() == 1, "first_chunk must be 1");
        // Starts at -1 so the first moveNext lands on index 0; with a sampleCount of 0, that first
        // call returns false.
        this.sampleIndex = -1;
    }

    /**
     * Same steps as the other constructor over Media3 buffers, throwing Media3's ParserException.
     */
    public SampleToChunkIterator(androidx.media3.common.util.ParsableByteArray chunkTable, androidx.media3.common.util.ParsableByteArray sampleSizes, boolean offsetsAreLongs) throws androidx.media3.common.ParserException {
        this.variant = 1;
        this.chunkTable = chunkTable;
        this.sampleSizes = sampleSizes;
        this.offsetsAreLongs = offsetsAreLongs;
        sampleSizes.setPosition(12);
        this.sampleCount = sampleSizes.readUnsignedIntToInt();
        chunkTable.setPosition(12);
        this.remainingChunks = chunkTable.readUnsignedIntToInt();
        androidx.media3.extractor.ExtractorUtil.checkContainerInput(chunkTable.readInt() == 1, "first_chunk must be 1");
        this.sampleIndex = -1;
    }

    public final boolean moveNext() {
        switch (this.variant) {
            case 0: {
                ParsableByteArray sampleSizes = (ParsableByteArray) this.sampleSizes;
                ParsableByteArray chunkTable = (ParsableByteArray) this.chunkTable;
                // Example: chunkTable entries (1, 3, a), (3, 2, b); index 0 reads 3, skips a, and
                // sets nextChunkStart to 3 - 1 = 2; index 1 changes nothing; index 2 reads 2,
                // skips b, and sets -1.
                int nextIndex = this.sampleIndex + 1;
                this.sampleIndex = nextIndex;
                if (nextIndex == this.sampleCount) {
                    return false;
                }
                // offsetsAreLongs picks an 8-byte or a 4-byte unsigned read, so it decides the
                // stride through sampleSizes.
                this.sampleOffset = this.offsetsAreLongs ? sampleSizes.readUnsignedLongToLong() : sampleSizes.readUnsignedInt();
                if (this.sampleIndex == this.nextChunkStart) {
                    this.sampleDescriptionIndex = chunkTable.readUnsignedIntToInt();
                    // Skips the entry's third 4-byte field, which is not read.
                    chunkTable.skipBytes(4);
                    int remaining = this.remainingChunks - 1;
                    this.remainingChunks = remaining;
                    // Subtracting 1 turns the table's 1-based start into the 0-based sampleIndex.
                    this.nextChunkStart = remaining > 0 ? chunkTable.readUnsignedIntToInt() - 1 : -1;
                }
                return true;
            }
            // Every variant other than 0 comes here, running the same steps over Media3 buffers.
            default: {
                androidx.media3.common.util.ParsableByteArray sampleSizes = (androidx.media3.common.util.ParsableByteArray) this.sampleSizes;
                androidx.media3.common.util.ParsableByteArray chunkTable = (androidx.media3.common.util.ParsableByteArray) this.chunkTable;
                int nextIndex = this.sampleIndex + 1;
                this.sampleIndex = nextIndex;
                if (nextIndex == this.sampleCount) {
                    return false;
                }
                this.sampleOffset = this.offsetsAreLongs ? sampleSizes.readUnsignedLongToLong() : sampleSizes.readUnsignedInt();
                if (this.sampleIndex == this.nextChunkStart) {
                    this.sampleDescriptionIndex = chunkTable.readUnsignedIntToInt();
                    chunkTable.skipBytes(4);
                    int remaining = this.remainingChunks - 1;
                    this.remainingChunks = remaining;
                    this.nextChunkStart = remaining > 0 ? chunkTable.readUnsignedIntToInt() - 1 : -1;
                }
                return true;
            }
        }
    }
}
