/*
 * Reads a file box by box until it finds the top-level box whose type equals the constant checked
 * in read. It then reports an image track whose MotionPhotoMetadata splits the file at that box,
 * and hands the box's contents to an Mp4Extractor. A state machine drives read: 0 reads a box
 * header, 1 skips a box body, 2 sniffs the embedded data, 3 delegates to the Mp4Extractor, and 4
 * reports end of input. The start-offset wrappers let the inner extractor see positions relative
 * to metaPosition.
 */
package valvovia;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.StartOffsetExtractorInput;
import androidx.media3.extractor.StartOffsetExtractorOutput;
import androidx.media3.extractor.metadata.MotionPhotoMetadata;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.common.base.Preconditions;

import java.io.IOException;

public final class HeicMotionPhotoExtractor implements Extractor {
    public ExtractorOutput output;
    public Mp4Extractor mp4Extractor;
    public StartOffsetExtractorInput startOffsetInput;
    /**
     * Holds one of the states 0–4 used by read. seek(0) returns it to 0.
     */
    public int state = 0;
    /**
     * Counts the header bytes consumed for the current box: 8, or 16 with an extended size. Zero
     * means a new header must be read.
     */
    public int headerSize;
    public long atomSize;
    public int atomType;
    public ExtractorInput input;
    public final ParsableByteArray scratch = new ParsableByteArray(16);
    /**
     * Holds the absolute position just past the matched box's header. It stays INDEX_UNSET until
     * that box is found.
     */
    public long metaPosition = C.INDEX_UNSET;

    @Override
    public boolean sniff(ExtractorInput extractorInput) throws IOException {
        return Mp4Sniffer.sniff(extractorInput, true);
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        while (true) {
            int i = this.state;
            if (i != 0) {
                if (i != 1) {
                    int read;
                    if (i != 2) {
                        if (i == 3) {
                            // The wrapper is rebuilt whenever the caller passes a different input
                            // instance, so the inner extractor never reads through a stale input.
                            if (this.startOffsetInput == null || extractorInput != this.input) {
                                this.input = extractorInput;
                                this.startOffsetInput = new StartOffsetExtractorInput(extractorInput, this.metaPosition);
                            }
                            read = Preconditions.checkNotNull(this.mp4Extractor).read(this.startOffsetInput, positionHolder);
                            // A result of 1 is a seek request expressed relative to the embedded
                            // data, so the offset is added back. For example, a request for 500
                            // with metaPosition 1200 becomes absolute position 1700.
                            if (read == 1) {
                                positionHolder.position += this.metaPosition;
                            }
                            return read;
                        } else if (i != 4) {
                            throw new IllegalStateException();
                        } else {
                            // Once the embedded data was rejected or the file ended, every later
                            // read returns -1.
                            return -1;
                        }
                    }
                    if (this.mp4Extractor == null) {
                        this.mp4Extractor = new Mp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 8);
                    }
                    this.startOffsetInput = new StartOffsetExtractorInput(extractorInput, this.metaPosition);
                    // If the embedded bytes don't sniff as MP4, no video track is added. Tracks
                    // are ended with an unseekable map, and the state becomes terminal.
                    if (this.mp4Extractor.sniff(this.startOffsetInput)) {
                        this.mp4Extractor.init(new StartOffsetExtractorOutput(this.metaPosition, Preconditions.checkNotNull(this.output)));
                        this.state = 3;
                    } else {
                        Preconditions.checkNotNull(this.output).endTracks();
                        this.output.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
                        this.state = 4;
                    }
                } else {
                    // atomSize includes the header already read, so only the remainder is skipped.
                    // For example, atomSize 100 with headerSize 8 skips 92 bytes.
                    extractorInput.skipFully((int) (this.atomSize - ((long) this.headerSize)));
                    this.headerSize = 0;
                    this.state = 0;
                }
            } else {
                if (this.headerSize == 0) {
                    // Allowing end of input makes a false result mean the file ended cleanly at a
                    // box boundary, which finishes extraction.
                    boolean headerRead = extractorInput.readFully(this.scratch.getData(), 0, 8, true);
                    if (headerRead) {
                        this.headerSize = 8;
                        this.scratch.setPosition(0);
                        this.atomSize = this.scratch.readUnsignedInt();
                        this.atomType = this.scratch.readInt();
                    } else {
                        Preconditions.checkNotNull(this.output).endTracks();
                        this.output.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
                        this.state = 4;
                        return -1;
                    }
                }
                // A size of 1 means the real 64-bit size follows in the next 8 bytes. They are
                // read into scratch[8..15], and the scratch position is already 8 after the two
                // 4-byte reads.
                if (this.atomSize == 1) {
                    extractorInput.readFully(this.scratch.getData(), 8, 8);
                    this.headerSize = this.headerSize + 8;
                    this.atomSize = this.scratch.readUnsignedLongToLong();
                }
                if (this.atomType == 1836086884) {
                    this.metaPosition = extractorInput.getPosition();
                    // The photo spans from offset 0 up to the box header, and the video starts at
                    // metaPosition and runs for atomSize minus the header. For example,
                    // metaPosition 1208 with headerSize 8 gives a photo size of 1200.
                    MotionPhotoMetadata motionPhotoMetadata = new MotionPhotoMetadata(0, this.metaPosition - ((long) this.headerSize), C.TIME_UNSET, this.metaPosition, this.atomSize - ((long) this.headerSize));
                    Preconditions.checkNotNull(this.output).track(1024, 4).format(new Format.Builder().setContainerMimeType(MimeTypes.IMAGE_HEIC).setMetadata(new Metadata(motionPhotoMetadata)).build());
                    this.state = 2;
                } else {
                    this.state = 1;
                }
            }
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek to 0 resets the scan and drops the inner extractor so it is rebuilt on the next
        // pass. Other positions are forwarded only while delegating in state 3.
        if (position == 0) {
            this.state = 0;
            this.headerSize = 0;
            this.metaPosition = C.INDEX_UNSET;
            if (this.mp4Extractor != null) {
                this.mp4Extractor.release();
                this.mp4Extractor = null;
                return;
            }
            return;
        }
        if (this.state == 3) {
            Preconditions.checkNotNull(this.mp4Extractor).seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        if (this.mp4Extractor != null) {
            this.mp4Extractor.release();
            this.mp4Extractor = null;
        }
    }
}
