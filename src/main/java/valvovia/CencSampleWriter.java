/*
 * Writes the per-sample encryption header to a media3 TrackOutput and reports sample flags while
 * stepping through a track's samples and, when fragment encryption is enabled, through the runs
 * counted in a FragmentSampleState. The constructor first sends the format to the output and then
 * calls reset, which turns encryption off and zeroes every counter. getSampleFlags and
 * writeSampleEncryption both ask getEncryptionBox whether the current sample is encrypted. All of
 * them read sampleIndex, which only advanceSample and reset change.
 */
package valvovia;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mp4.TrackEncryptionBox;
import androidx.media3.extractor.mp4.TrackSampleTable;

public final class CencSampleWriter {
    /**
     * Reused to hold the constant IV when the encryption box has no per-sample IV.
     */
    public final ParsableByteArray defaultIvBuffer;
    public SampleEncryptionInfo encryptionTable;
    public boolean encryptionEnabled;
    public final Format format;
    /**
     * A one-byte buffer reused for the header byte of each sample.
     */
    public final ParsableByteArray headerBuffer;
    public final FragmentSampleState fragmentState = new FragmentSampleState();
    public final ParsableByteArray subsampleBuffer = new ParsableByteArray();
    /**
     * Index of the current sample, both in the sample table and in the per-sample fragment arrays.
     */
    public int sampleIndex = 0;
    /**
     * Index of the current run in fragmentState.runSampleCounts.
     */
    public int subsampleIndex = 0;
    /**
     * Position of the current sample within that run. It wraps to 0 when the run is used up.
     */
    public int subsampleSampleIndex = 0;
    public int sampleCountWritten = 0;
    public final TrackOutput output;
    public TrackSampleTable sampleTable;

    public CencSampleWriter(TrackOutput trackOutput, TrackSampleTable trackSampleTable, SampleEncryptionInfo sampleEncryptionInfo, Format format) {
        ParsableByteArray parsableByteArray = new ParsableByteArray(1);
        this.headerBuffer = parsableByteArray;
        this.defaultIvBuffer = new ParsableByteArray();
        this.output = trackOutput;
        this.sampleTable = trackSampleTable;
        this.encryptionTable = sampleEncryptionInfo;
        this.format = format;
        this.sampleTable = trackSampleTable;
        this.encryptionTable = sampleEncryptionInfo;
        trackOutput.format(format);
        reset();
    }

    /**
     * Without fragment encryption, the flags come from the track's sample table. With it, only
     * key-frame status from the fragment state is used, as 1 or 0.
     */
    public final int getSampleFlags() {
        int flags;
        if (!this.encryptionEnabled) {
            flags = this.sampleTable.flags[this.sampleIndex];
        } else if (this.fragmentState.keyFrames[this.sampleIndex]) {
            flags = 1;
        } else {
            flags = 0;
        }
        // Encrypted samples get the encrypted flag bit.
        return getEncryptionBox() != null ? flags | 1073741824 : flags;
    }

    /**
     * The fragment's own box takes priority over the track's box for the sample description index.
     * A box is returned only while encryption is enabled and the box is marked encrypted.
     */
    public final TrackEncryptionBox getEncryptionBox() {
        if (this.encryptionEnabled) {
            int sampleDescriptionIndex = Util.castNonNull(this.fragmentState.sampleInfo).sampleDescriptionIndex;
            TrackEncryptionBox trackEncryptionBox = this.fragmentState.encryptionBox;
            if (trackEncryptionBox == null) {
                trackEncryptionBox = this.sampleTable.track.getSampleDescriptionEncryptionBox(sampleDescriptionIndex);
            }
            if (trackEncryptionBox != null && trackEncryptionBox.isEncrypted) {
                return trackEncryptionBox;
            }
        }
        return null;
    }

    /**
     * Returns true while the next sample stays in the same run. Example with runSampleCounts {2,
     * 5}: the first call returns true, and the second reaches 2, moves to run 1 and returns false.
     */
    public final boolean advanceSample() {
        boolean staysInRun;
        this.sampleIndex++;
        if (!this.encryptionEnabled) {
            return false;
        }
        int indexInRun = this.subsampleSampleIndex + 1;
        this.subsampleSampleIndex = indexInRun;
        int[] runSampleCounts = this.fragmentState.runSampleCounts;
        int runIndex = this.subsampleIndex;
        if (indexInRun == runSampleCounts[runIndex]) {
            this.subsampleIndex = runIndex + 1;
            this.subsampleSampleIndex = 0;
            staysInRun = false;
        } else {
            staysInRun = true;
        }
        return staysInRun;
    }

    /**
     * Returns the number of encryption bytes sent to the output, or 0 for an unencrypted sample.
     */
    public final int writeSampleEncryption(int sampleSize, int clearHeaderSize) {
        TrackEncryptionBox encryptionBox = getEncryptionBox();
        if (encryptionBox == null) {
            return 0;
        }
        int ivSize = encryptionBox.perSampleIvSize;
        ParsableByteArray ivData;
        // A per-sample IV size of 0 means every sample uses the box's constant IV, whose length
        // becomes the size.
        if (ivSize != 0) {
            ivData = this.fragmentState.encryptionData;
        } else {
            byte[] defaultIv = Util.castNonNull(encryptionBox.defaultInitializationVector);
            int length = defaultIv.length;
            ivData = this.defaultIvBuffer;
            ivData.reset(defaultIv, length);
            ivSize = defaultIv.length;
        }
        boolean hasSubsamples = this.fragmentState.hasEncryptionData && this.fragmentState.subsampleEncryption[this.sampleIndex];
        boolean writeSubsamples = hasSubsamples || clearHeaderSize != 0;
        // The high bit of the header byte signals that subsample data follows the IV.
        byte header = (byte) (ivSize | (writeSubsamples ? 128 : (byte) 0));
        this.headerBuffer.getData()[0] = header;
        this.headerBuffer.setPosition(0);
        this.output.sampleData(this.headerBuffer, 1, 1);
        this.output.sampleData(ivData, ivSize, 1);
        if (!writeSubsamples) {
            // Example: an 8-byte IV and no subsamples give 1 + 8 = 9.
            return ivSize + 1;
        }
        if (!hasSubsamples) {
            // A single subsample: the clear header followed by the rest of the sample.
            this.subsampleBuffer.reset(8);
            byte[] data = this.subsampleBuffer.getData();
            // Holds the count 1 in two bytes, the clear byte count from clearHeaderSize in two
            // bytes, and sampleSize as four big-endian encrypted bytes.
            data[0] = 0;
            data[1] = 1;
            data[2] = (byte) 0;
            data[3] = (byte) (clearHeaderSize & 255);
            data[4] = (byte) ((sampleSize >> 24) & 255);
            data[5] = (byte) ((sampleSize >> 16) & 255);
            data[6] = (byte) ((sampleSize >> 8) & 255);
            data[7] = (byte) (sampleSize & 255);
            this.output.sampleData(this.subsampleBuffer, 8, 1);
            // Example: an 8-byte IV gives 8 + 1 + 8 = 17.
            return ivSize + 1 + 8;
        }
        ParsableByteArray encryptionData = this.fragmentState.encryptionData;
        int subsampleCount = encryptionData.readUnsignedShort();
        // Rewinds over the count so the forwarded data still begins with it.
        encryptionData.skipBytes(-2);
        // Each subsample takes 2 clear-count bytes and 4 encrypted-count bytes after the 2-byte
        // count, so 3 subsamples give 20 bytes.
        int subsampleDataLength = (subsampleCount * 6) + 2;
        ParsableByteArray subsampleData = encryptionData;
        if (clearHeaderSize != 0) {
            this.subsampleBuffer.reset(subsampleDataLength);
            byte[] subsampleBytes = this.subsampleBuffer.getData();
            encryptionData.readBytes(subsampleBytes, 0, subsampleDataLength);
            // Add the clear header to the clear byte count of the first subsample.
            int clearBytes = (((subsampleBytes[2] & 255) << 8) | (subsampleBytes[3] & 255)) + clearHeaderSize;
            // Example: a stored clear count of 16 plus a 5-byte clear header is written back as
            // 21.
            subsampleBytes[2] = (byte) ((clearBytes >> 8) & 255);
            subsampleBytes[3] = (byte) (clearBytes & 255);
            subsampleData = this.subsampleBuffer;
        }
        // Without a clear header, the fragment data is handed to the output directly and read from
        // its current position.
        this.output.sampleData(subsampleData, subsampleDataLength, 1);
        return ivSize + 1 + subsampleDataLength;
    }

    /**
     * Clears the fragment's run count, decode time, encryption flags and box, then every counter.
     * Encryption stays off until encryptionEnabled is set again.
     */
    public final void reset() {
        FragmentSampleState fragmentSampleState = this.fragmentState;
        fragmentSampleState.runCount = 0;
        fragmentSampleState.decodeTime = 0L;
        fragmentSampleState.decodeTimeSet = false;
        fragmentSampleState.hasEncryptionData = false;
        fragmentSampleState.encryptionDataPending = false;
        fragmentSampleState.encryptionBox = null;
        this.sampleIndex = 0;
        this.subsampleIndex = 0;
        this.subsampleSampleIndex = 0;
        this.sampleCountWritten = 0;
        this.encryptionEnabled = false;
    }
}
