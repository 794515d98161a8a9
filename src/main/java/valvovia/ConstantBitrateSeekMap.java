/*
 * Seek map for audio made of fixed-size blocks. The byte range from dataStart to dataEnd is cut
 * into blocks of bytesPerFrame bytes, each holding samplesPerBlock samples, and times map to block
 * boundaries at sampleRate.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

public final class ConstantBitrateSeekMap implements SeekMap {
    public final long blockCount;
    public final long dataStart;
    public final long durationUs;
    public final PcmHeader format;
    public final int samplesPerBlock;

    public ConstantBitrateSeekMap(PcmHeader pcmHeader, int samplesPerBlock, long dataStart, long dataEnd) {
        this.format = pcmHeader;
        this.samplesPerBlock = samplesPerBlock;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial block; for example, 16000 bytes at 2 bytes per
        // frame give 8000 blocks.
        this.blockCount = (dataEnd - dataStart) / pcmHeader.bytesPerFrame;
        this.durationUs = Util.scaleLargeTimestamp(this.blockCount * samplesPerBlock, 1000000L, pcmHeader.sampleRate);
    }

    @Override // com.google.android.exoplayer2.extractor.SeekMap
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // com.google.android.exoplayer2.extractor.SeekMap
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        PcmHeader pcmHeader = this.format;
        long scaledTime = pcmHeader.sampleRate * timeUs;
        int samplesPerBlock = this.samplesPerBlock;
        // The time is turned into a block index and clamped to the last block; for example,
        // sampleRate 8000, 1 sample per block and timeUs 500062 give block 4000.
        long constrainValue = Util.constrainValue(scaledTime / (samplesPerBlock * 1000000L), 0L, this.blockCount - 1);
        int bytesPerFrame = pcmHeader.bytesPerFrame;
        long dataStart = this.dataStart;
        long scaleLargeTimestamp = Util.scaleLargeTimestamp(constrainValue * samplesPerBlock, 1000000L, pcmHeader.sampleRate);
        SeekPoint seekPoint = new SeekPoint(scaleLargeTimestamp, (bytesPerFrame * constrainValue) + dataStart);
        // Block 4000 starts at 500000 us, before the request, so a second point at block 4001
        // (500125 us) brackets the target unless the block is the last one.
        if (scaleLargeTimestamp < timeUs) {
            long lastBlock = this.blockCount - 1;
            if (constrainValue != lastBlock) {
                long nextBlock = constrainValue + 1;
                long scaleLargeTimestamp2 = Util.scaleLargeTimestamp(nextBlock * samplesPerBlock, 1000000L, pcmHeader.sampleRate);
                SeekPoint seekPoint2 = new SeekPoint(scaleLargeTimestamp2, (bytesPerFrame * nextBlock) + dataStart);
                return new SeekMap.SeekPoints(seekPoint, seekPoint2);
            }
        }
        return new SeekMap.SeekPoints(seekPoint);
    }

    @Override // com.google.android.exoplayer2.extractor.SeekMap
    public final boolean isSeekable() {
        return true;
    }
}
