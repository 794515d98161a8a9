/*
 * Exposes one track of an ad-insertion media period as a SampleStream by delegating to the shared
 * period's stream at trackIndex. Readiness checks and errors pass straight through. readData first
 * peeks at the next sample to decide whether it still belongs to this period, ends the stream if
 * it does not, and otherwise rewrites sample times into period time. skipData turns a period
 * position into a stream position before skipping.
 */
package valvovia;

import androidx.media3.common.util.Util;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionUtil;

import java.io.IOException;

public final class ServerSideAdSampleStream implements SampleStream {
    public final AdMediaPeriodHolder parent;
    /**
     * Index into the shared period's sampleStreams; castNonNull does no check, so a null entry
     * fails only when it is used.
     */
    public final int trackIndex;

    public ServerSideAdSampleStream(AdMediaPeriodHolder adMediaPeriodHolder, int trackIndex) {
        this.parent = adMediaPeriodHolder;
        this.trackIndex = trackIndex;
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final boolean isReady() {
        AdMediaPeriodHolder2 adMediaPeriodHolder2 = this.parent.sharedPeriod;
        int index = this.trackIndex;
        return ((SampleStream) Util.castNonNull(adMediaPeriodHolder2.sampleStreams[index])).isReady();
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final void maybeThrowError() throws IOException {
        AdMediaPeriodHolder2 adMediaPeriodHolder2 = this.parent.sharedPeriod;
        int index = this.trackIndex;
        ((SampleStream) Util.castNonNull(adMediaPeriodHolder2.sampleStreams[index])).maybeThrowError();
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.parent.mediaSourceEventDispatcher;
        AdMediaPeriodHolder2 adMediaPeriodHolder2 = this.parent.sharedPeriod;
        AdMediaPeriodHolder adMediaPeriodHolder = this.parent;
        long startPositionUs = adMediaPeriodHolder2.getStartPositionUs(adMediaPeriodHolder);
        SampleStream sampleStream = (SampleStream) Util.castNonNull(adMediaPeriodHolder2.sampleStreams[this.trackIndex]);
        // Flags 1 and 4 (peek, omit sample data) read the next sample's metadata without consuming
        // it, so the decision below comes first.
        int readData = sampleStream.readData(formatHolder, decoderInputBuffer, readFlags | 5);
        long bufferPositionUs = adMediaPeriodHolder2.getMediaPeriodPositionUs(adMediaPeriodHolder, decoderInputBuffer.timeUs);
        // When the peeked sample maps to Long.MIN_VALUE, or nothing was read while the start
        // position is Long.MIN_VALUE and no keys are awaited, an empty buffer flagged 4 (end of
        // stream) is reported as a buffer read (-4).
        if ((readData == -4 && bufferPositionUs == Long.MIN_VALUE) || (readData == -3 && startPositionUs == Long.MIN_VALUE && !decoderInputBuffer.waitingForKeys)) {
            // Each track reports the stored downstream format change once, and only after the
            // shared period holds one for it; this runs on both the end-of-stream path and the
            // normal path.
            if (!adMediaPeriodHolder.hasNotifiedDownstreamFormatChange[this.trackIndex]) {
                MediaLoadData[] mediaLoadDataArr = adMediaPeriodHolder2.lastDownstreamFormatChangeData;
                int index = this.trackIndex;
                if (mediaLoadDataArr[index] != null) {
                    adMediaPeriodHolder.hasNotifiedDownstreamFormatChange[index] = true;
                    eventDispatcher.downstreamFormatChanged(ServerSideAdInsertionMediaSource.b(adMediaPeriodHolder, mediaLoadDataArr[index], adMediaPeriodHolder2.adPlaybackState));
                }
            }
            decoderInputBuffer.clear();
            decoderInputBuffer.addFlag(4);
            return -4;
        }
        if (readData == -4) {
            if (!adMediaPeriodHolder.hasNotifiedDownstreamFormatChange[this.trackIndex]) {
                MediaLoadData[] mediaLoadDataArr2 = adMediaPeriodHolder2.lastDownstreamFormatChangeData;
                int index = this.trackIndex;
                if (mediaLoadDataArr2[index] != null) {
                    adMediaPeriodHolder.hasNotifiedDownstreamFormatChange[index] = true;
                    eventDispatcher.downstreamFormatChanged(ServerSideAdInsertionMediaSource.b(adMediaPeriodHolder, mediaLoadDataArr2[index], adMediaPeriodHolder2.adPlaybackState));
                }
            }
            // This second read, with the caller's flags, consumes the sample; its time is then
            // replaced by the period position computed from the peek.
            SampleStream sampleStream2 = (SampleStream) Util.castNonNull(adMediaPeriodHolder2.sampleStreams[this.trackIndex]);
            sampleStream2.readData(formatHolder, decoderInputBuffer, readFlags);
            decoderInputBuffer.timeUs = bufferPositionUs;
        }
        // Format reads (-5) and nothing-read results (-3) come back unchanged from the peek.
        return readData;
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final int skipData(long positionUs) {
        AdMediaPeriodHolder adMediaPeriodHolder = this.parent;
        AdMediaPeriodHolder2 adMediaPeriodHolder2 = adMediaPeriodHolder.sharedPeriod;
        adMediaPeriodHolder2.getClass();
        // Converts the period position to a position in the underlying stream, using this period's
        // id and the shared ad playback state.
        long streamPositionUs = ServerSideAdInsertionUtil.getStreamPositionUs(positionUs, adMediaPeriodHolder.mediaPeriodId, adMediaPeriodHolder2.adPlaybackState);
        SampleStream sampleStream = (SampleStream) Util.castNonNull(adMediaPeriodHolder2.sampleStreams[this.trackIndex]);
        return sampleStream.skipData(streamPositionUs);
    }
}
