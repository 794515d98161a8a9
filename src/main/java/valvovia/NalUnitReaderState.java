/*
 * Mutable per-track state for reading NAL units into a TrackOutput, holding SPS and PPS arrays,
 * two slice headers and sample timing and position fields.
 */
package valvovia;

import android.util.SparseArray;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray;

public final class NalUnitReaderState {
    public final boolean allowMultiple;
    public byte[] buffer;
    public SliceHeaderState currentHeader;
    public long endTime;
    public boolean frameStarted;
    public final boolean hasSps;
    public long lastPosition;
    public final ParsableNalUnitBitArray bitArray;
    public final SparseArray ppsArray = new SparseArray();
    public SliceHeaderState previousHeader;
    public final TrackOutput output;
    public long position;
    public boolean sampleReady;
    public int sampleIndex;
    public int sequenceNumber;
    public final SparseArray spsArray = new SparseArray();
    public long startTime;
    public boolean seenFirstSlice = false;

    public NalUnitReaderState(TrackOutput trackOutput, boolean allowMultiple, boolean hasSps) {
        this.output = trackOutput;
        this.allowMultiple = allowMultiple;
        this.hasSps = hasSps;
        this.currentHeader = new SliceHeaderState();
        this.previousHeader = new SliceHeaderState();
        byte[] bArr = new byte[128];
        this.buffer = bArr;
        // bitArray wraps the same 128-byte array as buffer with no readable bytes yet, so the two
        // start on shared storage.
        this.bitArray = new ParsableNalUnitBitArray(bArr, 0, 0);
        this.frameStarted = false;
        // The fresh previous header is explicitly marked absent and incomplete before any slice is
        // read.
        this.previousHeader.present = false;
        this.previousHeader.complete = false;
    }
}
