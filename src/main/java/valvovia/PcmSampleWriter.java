/*
 * Turns raw PCM bytes from an ExtractorInput into samples made of whole frames on a TrackOutput.
 * The constructor checks the header's block size against channels times bits per sample and builds
 * the output Format. seek publishes a PcmSeekMap and that format, and restart sets the time base
 * and clears the buffered state. consumeInput then buffers up to maxInputSize bytes and commits
 * every whole frame it holds, timestamped from the number of frames already written.
 */
package valvovia;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class PcmSampleWriter implements SampleOutputWriter {

    public final ExtractorOutput extractorOutput;

    public final TrackOutput trackOutput;

    public final PcmHeader pcmInfo;

    public final int maxInputSize;

    public final Format outputFormat;

    public long baseTimeUs;

    public long writtenFrames;

    public int bufferedBytes;

    public PcmSampleWriter(ExtractorOutput extractorOutput, TrackOutput trackOutput, PcmHeader pcmInfo, String mimeType, int pcmEncoding) throws ParserException {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        this.pcmInfo = pcmInfo;
        int m = pcmInfo.numChannels;
        int usableSamplesPerBlock = pcmInfo.frameRateHz;
        // Bytes per frame; for example, 2 channels of 16 bits give 4.
        int bytesPerSample = m * pcmInfo.bitsPerSample / 8;
        if (pcmInfo.blockSize != bytesPerSample) {
            throw ParserException.createForMalformedContainer("Expected block size: " + bytesPerSample + "; got: " + pcmInfo.blockSize, null);
        }

        int bitrate = usableSamplesPerBlock * bytesPerSample;
        int bitsPerSecond = bitrate * 8;
        // About a tenth of a second of audio, but never less than one frame. For example, 44100 Hz
        // with 4-byte frames gives 176400 bytes per second, 1411200 bits per second and 17640
        // here.
        int maxInputSize = Math.max(bytesPerSample, bitrate / 10);
        this.maxInputSize = maxInputSize;
        outputFormat = new Format.Builder().setSampleMimeType(mimeType).setAverageBitrate(bitsPerSecond).setPeakBitrate(bitsPerSecond).setMaxInputSize(maxInputSize).setChannelCount(m).setSampleRate(usableSamplesPerBlock).setPcmEncoding(pcmEncoding).build();
    }

    @Override
    public final void seek(int blockAlignment, long timeUs) {
        PcmSeekMap seekMap = new PcmSeekMap(this.pcmInfo, 1, blockAlignment, timeUs);
        this.extractorOutput.seekMap(seekMap);
        this.trackOutput.format(this.outputFormat);
    }

    @Override
    public final void restart(long timeUs) {
        this.baseTimeUs = timeUs;
        this.bufferedBytes = 0;
        // Clearing the counts makes the next committed sample start exactly at timeUs.
        this.writtenFrames = 0;
    }

    @Override
    public final boolean consumeInput(ExtractorInput input, long remaining) throws IOException {
        while (true) {
            if (remaining <= 0) {
                break;
            }

            int count = this.bufferedBytes;
            int sampleSize = this.maxInputSize;
            if (count >= sampleSize) {
                break;
            }

            int section = (int) Math.min(sampleSize - count, remaining);
            int bytesWritten = this.trackOutput.sampleData(input, section, true);
            // A result of -1 marks the end of input; remaining is set to zero, so the loop ends
            // and true is returned.
            if (bytesWritten == -1) {
                remaining = 0;
            } else {
                this.bufferedBytes = this.bufferedBytes + bytesWritten;
                remaining = remaining - bytesWritten;
            }
        }

        PcmHeader pcmHeader = this.pcmInfo;
        int bytesPerFrame = pcmHeader.blockSize;
        int alignedBytes = this.bufferedBytes;
        // Only whole frames are committed; for example, 17643 buffered bytes with 4-byte frames
        // give 4410 frames, 17640 bytes committed and 3 left over.
        int frames = alignedBytes / bytesPerFrame;
        if (frames > 0) {
            // For example, 44100 frames already written at 44100 Hz put this sample 1000000 µs
            // after the base time.
            long sampleTimeUs = this.baseTimeUs + Util.scaleLargeTimestamp(this.writtenFrames, 1000000L, pcmHeader.frameRateHz);
            int sampleBytes = frames * bytesPerFrame;
            int leftoverBytes = this.bufferedBytes - sampleBytes;
            // The 1 flags a key frame. The offset equals the leftover count, so the sample ends
            // just before the bytes kept for the next call.
            this.trackOutput.sampleMetadata(sampleTimeUs, 1, sampleBytes, leftoverBytes, null);
            this.writtenFrames = this.writtenFrames + frames;
            this.bufferedBytes = leftoverBytes;
        }

        // Returns false only when the buffer filled while input remained, so the caller should
        // call again.
        boolean noOutputLeft = remaining <= 0;

        return noOutputLeft;
    }
}
