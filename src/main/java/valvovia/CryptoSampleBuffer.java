/*
 * Mutable per-sample fields grouped with one MediaCodec.CryptoInfo that is created with the
 * instance and kept for its lifetime.
 */
package valvovia;

import android.media.MediaCodec;

public final class CryptoSampleBuffer {

    public int bufferIndex;

    public int flags;

    public long presentationTimeUs;

    public int sampleOffset;

    public int trackIndex;

    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
