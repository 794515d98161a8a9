/*
 * Answers one binary-search probe by peeking up to 20000 bytes from the current input position,
 * walking pack headers marked by the value 442, and comparing each pack's adjusted timestamp with
 * the target. The shared packet buffer is refilled on each search and emptied by onSeekFinished.
 * The input is only peeked, never advanced, and each returned offset is absolute: the buffer
 * offset added to the starting position.
 */
package valvovia;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class MpegPsTimestampSeeker implements TimestampSeeker {

    public final TimestampAdjuster timestampAdjuster;
    /**
     * Holds the peeked window for the current search, and its position serves as the scan cursor.
     */
    public final ParsableByteArray packetBuffer;

    public MpegPsTimestampSeeker(TimestampAdjuster timestampAdjuster) {
        this.timestampAdjuster = timestampAdjuster;
        this.packetBuffer = new ParsableByteArray();
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker
    public final void onSeekFinished() {
        // Drops the buffered bytes once the seek completes, so the last probe's data is not kept.
        this.packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker
    public final TimestampSearchResult searchForTimestamp(ExtractorInput extractorInput, long targetTimestamp) throws IOException {
        ParsableByteArray parsableByteArray;
        long position = extractorInput.getPosition();
        // The window is the smaller of 20000 bytes and what remains of the input; for example,
        // with 5000 bytes left only 5000 are peeked.
        int min = (int) Math.min(20000L, extractorInput.getLength() - position);
        ParsableByteArray parsableByteArray2 = this.packetBuffer;
        parsableByteArray2.reset(min);
        extractorInput.peekFully(parsableByteArray2.getData(), 0, min);
        // lastPackEnd and lastTimestampPosition are buffer offsets; lastTimestamp is the newest
        // timestamp seen that lies at least 100000 below the target.
        int lastPackEnd = -1;
        long lastTimestamp = C.TIME_UNSET;
        int lastTimestampPosition = -1;
        while (true) {
            parsableByteArray = this.packetBuffer;
            // Fewer than four bytes left cannot hold a marker, so the scan stops.
            if (parsableByteArray.bytesLeft() < 4) {
                break;
            }
            if (BigEndianSeeker.readBigEndianInt(parsableByteArray.getPosition(), parsableByteArray.getData()) == 442) {
                parsableByteArray.skipBytes(4);
                long timestamp = PackTimestampReader.readTimestamp(parsableByteArray);
                if (timestamp != C.TIME_UNSET) {
                    // The raw timestamp is mapped through the shared adjuster before any
                    // comparison.
                    long adjustTsTimestamp = this.timestampAdjuster.adjustTsTimestamp(timestamp);
                    if (adjustTsTimestamp > targetTimestamp) {
                        // Passing the target on the first timed pack is reported as an
                        // overestimate at the window start; passing it later lands at the offset
                        // recorded just after the previous pack's timestamp.
                        return lastTimestamp == C.TIME_UNSET ? TimestampSearchResult.overestimatedResult(adjustTsTimestamp, position) : TimestampSearchResult.targetFoundResult(position + lastTimestampPosition);
                    } else if (100000 + adjustTsTimestamp > targetTimestamp) {
                        return TimestampSearchResult.targetFoundResult(position + parsableByteArray.getPosition());
                    } else {
                        lastTimestampPosition = parsableByteArray.getPosition();
                        lastTimestamp = adjustTsTimestamp;
                    }
                }
                // From here the rest of the pack is skipped; whenever a length would run past the
                // buffer, the cursor jumps to limit, which ends the outer loop.
                int limit = parsableByteArray.limit();
                if (parsableByteArray.bytesLeft() < 10) {
                    parsableByteArray.setPosition(limit);
                } else {
                    parsableByteArray.skipBytes(9);
                    // Skips nine bytes, then the low three bits of the next byte give how many
                    // more to skip; for example, a byte of 250 gives 2.
                    int readUnsignedByte = parsableByteArray.readUnsignedByte() & 7;
                    if (parsableByteArray.bytesLeft() < readUnsignedByte) {
                        parsableByteArray.setPosition(limit);
                    } else {
                        parsableByteArray.skipBytes(readUnsignedByte);
                        if (parsableByteArray.bytesLeft() < 4) {
                            parsableByteArray.setPosition(limit);
                        } else {
                            // An optional block marked by 443 is skipped using its two-byte
                            // length.
                            if (BigEndianSeeker.readBigEndianInt(parsableByteArray.getPosition(), parsableByteArray.getData()) == 443) {
                                parsableByteArray.skipBytes(4);
                                int readUnsignedShort = parsableByteArray.readUnsignedShort();
                                if (parsableByteArray.bytesLeft() < readUnsignedShort) {
                                    parsableByteArray.setPosition(limit);
                                } else {
                                    parsableByteArray.skipBytes(readUnsignedShort);
                                }
                            }
                            // Then skips each following block whose first three bytes are 0, 0, 1
                            // (value >>> 8 == 1) by its two-byte length, clamped to limit, and
                            // stops at the next 442, at 441 or at anything else.
                            while (parsableByteArray.bytesLeft() >= 4) {
                                if (BigEndianSeeker.readBigEndianInt(parsableByteArray.getPosition(), parsableByteArray.getData()) == 442) {
                                    break;
                                }
                                int readBigEndianInt = BigEndianSeeker.readBigEndianInt(parsableByteArray.getPosition(), parsableByteArray.getData());
                                if (readBigEndianInt != 441 && readBigEndianInt >>> 8 == 1) {
                                    parsableByteArray.skipBytes(4);
                                    if (parsableByteArray.bytesLeft() < 2) {
                                        parsableByteArray.setPosition(limit);
                                        break;
                                    }
                                    parsableByteArray.setPosition(Math.min(parsableByteArray.limit(), parsableByteArray.readUnsignedShort() + parsableByteArray.getPosition()));
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
                // Records where the pack ends, so an underestimate points past the last complete
                // pack in the window.
                lastPackEnd = parsableByteArray.getPosition();
            } else {
                // Bytes that do not start a marker are skipped one at a time.
                parsableByteArray.skipBytes(1);
            }
        }
        // If the window held only packs far below the target, the search is told to look later
        // from the end of the last pack scanned; with no timestamp at all, it reports none in
        // range.
        return lastTimestamp != C.TIME_UNSET ? TimestampSearchResult.underestimatedResult(lastTimestamp, position + lastPackEnd) : TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }
}
