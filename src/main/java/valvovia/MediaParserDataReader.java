/*
 * Adapts a MediaParser.InputReader to the player's DataReader by forwarding every read. The reader
 * field must be set first, because castNonNull does no null check.
 */
package valvovia;

import android.media.MediaParser;

import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.Util;

public final class MediaParserDataReader implements DataReader {

    public MediaParser.InputReader mediaInputReader;

    @Override // com.google.android.exoplayer2.upstream.DataReader
    public final int read(byte[] bArr, int i, int i2) {
        MediaParser.InputReader asInputReader = MediaInsetsHelper.asInputReader(Util.castNonNull(this.mediaInputReader));
        return MediaInsetsHelper.readInput(asInputReader, bArr, i, i2);
    }
}
