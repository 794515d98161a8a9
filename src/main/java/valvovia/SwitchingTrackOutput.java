/*
 * TrackOutput wrapper that sends sample data and metadata either to a SampleQueue or to a
 * DiscardingTrackOutput, choosing afresh on every call from outputState. Writes reach the queue
 * while the mode is PASS_THROUGH or DISCARD_AFTER_NEXT_SAMPLE_METADATA, and reach the discarding
 * output only in DISCARDING. The switch happens in sampleMetadata: once the pending sample's
 * metadata has reached the queue, a DISCARD_AFTER_NEXT_SAMPLE_METADATA mode resets the queue and
 * moves to DISCARDING.
 */
package valvovia;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ForwardingTrackOutput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingTrackOutput extends ForwardingTrackOutput {
    public final SampleQueue sampleQueue;
    public final DiscardingTrackOutput discardingOutput = new DiscardingTrackOutput();

    /**
     * Starts at PASS_THROUGH; the field is public, so the mode is set from outside this class and
     * is read anew on each call.
     */
    public final AtomicReference<SampleDiscardMode> outputState = new AtomicReference<>(SampleDiscardMode.PASS_THROUGH);

    public SwitchingTrackOutput(SampleQueue sampleQueue) {
        super(sampleQueue);
        this.sampleQueue = sampleQueue;
    }

    /**
     * Any mode other than DISCARDING, the pending one included, routes to the queue.
     */
    public final TrackOutput currentOutput() {
        return this.outputState.get() == SampleDiscardMode.DISCARDING ? this.discardingOutput : this.sampleQueue;
    }

    @Override // androidx.media3.extractor.ForwardingTrackOutput
    public final int sampleData(DataReader input, int length, boolean allowEndOfInput) throws IOException {
        return currentOutput().sampleData(input, length, allowEndOfInput);
    }

    @Override // androidx.media3.extractor.ForwardingTrackOutput
    public final int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        return currentOutput().sampleData(input, length, allowEndOfInput, sampleDataPart);
    }

    @Override // androidx.media3.extractor.ForwardingTrackOutput
    public final void sampleData(ParsableByteArray data, int length) {
        currentOutput().sampleData(data, length);
    }

    @Override // androidx.media3.extractor.ForwardingTrackOutput
    public final void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        currentOutput().sampleData(data, length, sampleDataPart);
    }

    @Override // androidx.media3.extractor.ForwardingTrackOutput
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        // Forwarding first lets the sample finish in whichever output was current, and the check
        // after it applies the pending switch, with reset clearing the queue's contents. Nothing
        // in this class moves the mode back out of DISCARDING.
        currentOutput().sampleMetadata(timeUs, flags, size, offset, cryptoData);
        AtomicReference<SampleDiscardMode> atomicReference = this.outputState;
        if (atomicReference.get() == SampleDiscardMode.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
            this.sampleQueue.reset();
            atomicReference.set(SampleDiscardMode.DISCARDING);
        }
    }
}
