/*
 * Subtitle output buffer that, on release, hands itself back to the decoder it came from, cast
 * according to kind: ExoplayerCuesDecoder for 0 and SimpleSubtitleDecoder otherwise.
 */
package valvovia;

import com.google.android.exoplayer2.text.ExoplayerCuesDecoder;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

public final class SubtitleBuffer extends SubtitleOutputBuffer {
    public final SubtitleDecoder decoder;
    public final int kind ;

    /**
     * The decoder passed in must be the type that kind expects, or release throws
     * ClassCastException.
     */
    public SubtitleBuffer(SubtitleDecoder subtitleDecoder, int kind) {
        this.kind = kind;
        this.decoder = subtitleDecoder;
    }

    @Override // com.google.android.exoplayer2.text.SubtitleOutputBuffer, com.google.android.exoplayer2.decoder.OutputBuffer
    public final void release() {
        switch (this.kind) {
            case 0:
                ((ExoplayerCuesDecoder) this.decoder).releaseOutputBuffer(this);
                return;
            default:
                ((SimpleSubtitleDecoder) this.decoder).releaseOutputBuffer(this);
                return;
        }
    }
}
