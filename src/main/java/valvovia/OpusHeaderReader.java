/*
 * Reads the header packets of an Ogg stream through readHeaders. An identification packet sets the
 * stream Format: Opus MIME type, channel count and initialization data from the packet, and a
 * fixed 48000 Hz rate. A comment packet, once a Format exists, merges its Vorbis comments into
 * that Format's metadata at most once per reset(true). Any packet matching neither signature
 * returns false. preparePayload turns each packet's duration into a sample count.
 */
package valvovia;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.OpusUtil;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

public final class OpusHeaderReader extends OggStreamReader {
    /**
     * Both signatures are 8 bytes; the comment branch skips header.length, which only works
     * because the two lengths match.
     */
    public static final byte[] headerSignature = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] tagsSignature = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean commentsRead;

    @Override // valvovia.OggStreamReader
    public final boolean readHeaders(ParsableByteArray parsableByteArray, long position, OggSetupData setupData) throws ParserException {
        byte[] header = headerSignature;
        // startsWith only peeks, so the packet is still unread when the branches below use it.
        if (startsWith(parsableByteArray, header)) {
            // Copies only up to limit, so bytes past the packet's end do not reach the Opus
            // helpers.
            byte[] copyOf = Arrays.copyOf(parsableByteArray.getData(), parsableByteArray.limit());
            int channelCount = OpusUtil.getChannelCount(copyOf);
            List<byte[]> buildInitializationData = OpusUtil.buildInitializationData(copyOf);
            // A second identification packet leaves the existing Format untouched and still
            // returns true at the end.
            if (((Format) setupData.first) == null) {
                setupData.first = new Format.Builder().setSampleMimeType("audio/opus").setChannelCount(channelCount).setSampleRate(48000).setInitializationData(buildInitializationData).build();
                return true;
            }
        } else if (!startsWith(parsableByteArray, tagsSignature)) {
            // A packet matching neither signature needs a Format already, else checkStateNotNull
            // throws.
            Assertions.checkStateNotNull((Format) setupData.first);
            return false;
        } else {
            Assertions.checkStateNotNull((Format) setupData.first);
            // Comment packets after the first are skipped without parsing.
            if (this.commentsRead) {
                return true;
            }
            this.commentsRead = true;
            parsableByteArray.skipBytes(header.length);
            Metadata parseVorbisComments = VorbisUtil.parseVorbisComments(ImmutableList.copyOf(VorbisUtil.readVorbisCommentHeader(parsableByteArray, false, false).comments));
            // When no metadata comes back, the Format stays unchanged and the result is still
            // true.
            if (parseVorbisComments != null) {
                // The new comments come first, with the Format's existing metadata entries
                // appended after them.
                setupData.first = ((Format) setupData.first).buildUpon().setMetadata(parseVorbisComments.copyWithAppendedEntriesFrom(((Format) setupData.first).metadata)).build();
                return true;
            }
        }
        return true;
    }

    @Override // valvovia.OggStreamReader
    public final void reset(boolean z) {
        super.reset(z);
        // Only a reset with true clears commentsRead, so the next comment packet is parsed again;
        // super.reset runs first.
        if (z) {
            this.commentsRead = false;
        }
    }

    public static boolean startsWith(ParsableByteArray parsableByteArray, byte[] signature) {
        // A packet shorter than the signature never matches. Otherwise the position is restored
        // after reading, so nothing is consumed.
        if (parsableByteArray.bytesLeft() < signature.length) {
            return false;
        }
        int position = parsableByteArray.getPosition();
        byte[] prefix = new byte[signature.length];
        parsableByteArray.readBytes(prefix, 0, signature.length);
        parsableByteArray.setPosition(position);
        return Arrays.equals(prefix, signature);
    }

    @Override // valvovia.OggStreamReader
    public final long preparePayload(ParsableByteArray parsableByteArray) {
        // Duration in microseconds times sampleRate, divided by one million, gives samples. For
        // example, 20000 µs at 48000 Hz gives 960.
        return (OpusUtil.getPacketDurationUs(parsableByteArray.getData()) * this.sampleRate) / 1000000;
    }
}
