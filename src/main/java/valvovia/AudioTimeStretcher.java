/*
 * Changes the speed and pitch of interleaved 16-bit PCM, counting every position and length in
 * frames of channelCount samples. processInput takes the frames counted by pendingOutputFrames
 * from the front of inputBuffer. When speed/pitch is not 1, it finds a pitch period with
 * findPitchPeriod (coarsely on downsampledEnvelope, then refined) and drops or repeats one period
 * at a time, blending seams with overlapAdd and copying skipFrames frames unchanged in between.
 * Output produced by that call is then resampled by linear interpolation through pitchBuffer when
 * rateChange times pitch is not 1. skipFrames, lastPeriod, lastSlope, the phase counters and
 * unread buffer tails carry over between calls.
 */
package valvovia;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class AudioTimeStretcher {
    /**
     * Pitch bounds in Hz; at 44100 Hz they give minPeriod 110 and maxPeriod 678 frames.
     */
    private static final int MAX_PITCH = 400;
    private static final int MIN_PITCH = 65;
    public final int channelCount;
    /**
     * Mono averages used for period search; overlapLength values is enough even for the finest
     * envelope, built with skip factor 1.
     */
    public final short[] downsampledEnvelope;
    public final int maxPeriod;
    public final int minPeriod;
    /**
     * Number of frames currently held in outputBuffer.
     */
    public int outputFrames;
    public final float pitch;
    /**
     * Holds stretched frames awaiting resampling, counted by inputFramesBuffered; after a
     * resampling pass it keeps one frame as the left neighbour for the next interpolation.
     */
    public short[] pitchBuffer;
    /**
     * Input rate over output rate; multiplied by pitch it decides whether processInput resamples
     * and by how much.
     */
    public final float rateChange;
    public final int sampleRate;
    public final float speed;
    /**
     * Frames still to copy unchanged before the next period is dropped or repeated; processInput
     * sets it from the speed ratio.
     */
    public int skipFrames;
    public short[] inputBuffer;
    public short[] outputBuffer;
    /**
     * processInput treats this as the count of unprocessed frames at the front of inputBuffer.
     */
    public int pendingOutputFrames = 0;
    /**
     * Number of frames held in pitchBuffer.
     */
    public int inputFramesBuffered = 0;
    /**
     * Resampler position: phaseIndex counts input frames and phaseOffset output frames within one
     * cycle, and both restart at 0 when phaseIndex reaches the scaled input rate.
     */
    public int phaseIndex = 0;
    public int phaseOffset = 0;
    /**
     * Period detected on the previous step and the minDiff it had; used to keep the old period
     * when the new match is weak.
     */
    public int lastPeriod = 0;
    public int lastSlope = 0;
    /**
     * Set by findPitchPeriod to the integer average per-frame difference at the best (lowest) and
     * worst (highest) candidate period.
     */
    public int slopeNumerator = 0;
    public int slopeDenominator = 0;
    /**
     * Twice maxPeriod: the longest candidate reads maxPeriod frames plus the same span one period
     * later.
     */
    public final int overlapLength;

    /**
     * Every sample buffer starts with room for overlapLength frames, and ensureCapacity grows them
     * on demand; for 44100 Hz stereo that is 1356 frames, or 2712 shorts each.
     */
    public AudioTimeStretcher(int sampleRate, int channelCount, float speed, float pitch, int outputSampleRate) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        this.rateChange = (float) sampleRate / outputSampleRate;
        this.minPeriod = sampleRate / MAX_PITCH;
        this.maxPeriod = sampleRate / MIN_PITCH;
        this.overlapLength = this.maxPeriod * 2;
        this.downsampledEnvelope = new short[this.overlapLength];
        this.inputBuffer = new short[this.overlapLength * channelCount];
        this.outputBuffer = new short[this.overlapLength * channelCount];
        this.pitchBuffer = new short[this.overlapLength * channelCount];
    }

    /**
     * Writes a linear crossfade of frameCount frames per channel: frame i is (rampDown*(n-i) +
     * rampUp*i)/n, so with n = 4 frame 1 is three quarters rampDown and one quarter rampUp. out
     * must already hold outPosition+frameCount frames. With frameCount 0 nothing is written and no
     * division happens.
     */
    public static void overlapAdd(int frameCount, int channelCount, short[] out, int outPosition, short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
        for (int channel = 0; channel < channelCount; channel++) {
            int outIndex = (outPosition * channelCount) + channel;
            int rampUpIndex = (rampUpPosition * channelCount) + channel;
            int rampDownIndex = (rampDownPosition * channelCount) + channel;
            for (int frame = 0; frame < frameCount; frame++) {
                out[outIndex] = (short) (((rampDown[rampDownIndex] * (frameCount - frame)) + (rampUp[rampUpIndex] * frame)) / frameCount);
                outIndex += channelCount;
                rampDownIndex += channelCount;
                rampUpIndex += channelCount;
            }
        }
    }

    /**
     * Copies frameCount frames, starting at frame position of samples, onto the end of
     * outputBuffer, growing it first if needed.
     */
    public final void appendToOutput(short[] samples, int position, int frameCount) {
        short[] buffer = ensureCapacity(this.outputBuffer, this.outputFrames, frameCount);
        // ensureCapacity may return a new array, so the field is replaced before copying into it.
        this.outputBuffer = buffer;
        int channels = this.channelCount;
        System.arraycopy(samples, position * channels, buffer, this.outputFrames * channels, frameCount * channels);
        this.outputFrames += frameCount;
    }

    /**
     * Fills downsampledEnvelope with overlapLength/skipFactor values, each the integer average of
     * skipFactor consecutive frames across all channels. For stereo at 44100 Hz, skipFactor is 11,
     * so each of 123 values averages 22 samples. With skipFactor 1 each value is one frame's
     * channel average. Needs overlapLength frames from position.
     */
    public final void downsampleEnvelope(short[] samples, int position, int skipFactor) {
        int frameCount = this.overlapLength / skipFactor;
        int channels = this.channelCount;
        int samplesPerValue = skipFactor * channels;
        int start = channels * position;
        for (int index = 0; index < frameCount; index++) {
            int sum = 0;
            for (int offset = 0; offset < samplesPerValue; offset++) {
                // The sample index comes from ComposeNodeHelper.computeIndex, given the value
                // index, samplesPerValue, start and offset.
                sum += samples[ComposeNodeHelper.computeIndex(index, samplesPerValue, start, offset)];
            }
            int average = sum / samplesPerValue;
            this.downsampledEnvelope[index] = (short) average;
        }
    }

    /**
     * Returns buffer itself when usedFrames+additionalFrames fits. Otherwise it returns a copy
     * holding the old samples, enlarged to 1.5 times the old frame capacity plus additionalFrames.
     * Example: mono capacity 1356 with 200 more frames needed grows to 2034+200 = 2234 frames.
     * Callers must store the returned array.
     */
    public final short[] ensureCapacity(short[] buffer, int usedFrames, int additionalFrames) {
        int length = buffer.length;
        int channels = this.channelCount;
        int capacityFrames = length / channels;
        return usedFrames + additionalFrames <= capacityFrames ? buffer : Arrays.copyOf(buffer, (((capacityFrames * 3) / 2) + additionalFrames) * channels);
    }

    /**
     * Returns the candidate period with the lowest average absolute difference between one period
     * of samples and the period after it. Values are read as one contiguous mono series from
     * position*channelCount, so callers pass mono input or the envelope, and 2*maxPeriod values
     * must be present. minPeriod must be at least 1 and not above maxPeriod; otherwise bestPeriod
     * stays 0 and the division below throws ArithmeticException.
     */
    public final int findPitchPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
        int start = position * this.channelCount;
        int worstPeriod = 255;
        int bestPeriod = 0;
        int minDiff = 1;
        int maxDiff = 0;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int offset = 0; offset < period; offset++) {
                diff += Math.abs(samples[start + offset] - samples[(start + period) + offset]);
            }
            // This cross-multiplied test compares averages, diff/period against
            // minDiff/bestPeriod. Because bestPeriod starts at 0, the first candidate always wins.
            // Example: totals 500 at period 100 and 480 at period 120 give 48000 < 60000, so 120
            // replaces 100.
            if (diff * bestPeriod < minDiff * period) {
                minDiff = diff;
                bestPeriod = period;
            }
            // Tracks the highest average in the same way; maxDiff starts at 0, so any nonzero diff
            // replaces the initial values.
            if (diff * worstPeriod > maxDiff * period) {
                maxDiff = diff;
                worstPeriod = period;
            }
        }
        // These integer averages feed processInput's choice between this period and the previous
        // one.
        this.slopeNumerator = minDiff / bestPeriod;
        this.slopeDenominator = maxDiff / worstPeriod;
        return bestPeriod;
    }

    /**
     * Leftover frames stay at the front of inputBuffer for the next call.
     */
    public final void processInput() {
        int originalOutputFrames = this.outputFrames;
        // Stretching by speed/pitch and then resampling by rateChange*pitch changes the overall
        // length by speed (with rateChange 1), while the resample shifts the pitch.
        float speedRatio = this.speed / this.pitch;
        float rate = this.rateChange * this.pitch;
        double ratio = speedRatio;
        int sampleRate = this.sampleRate;
        int channelCount = this.channelCount;
        // A ratio within 0.00001 of 1 skips stretching and passes every pending frame straight to
        // output.
        if (!(ratio > 1.00001d) && !(ratio < 0.99999d)) {
            appendToOutput(this.inputBuffer, 0, this.pendingOutputFrames);
            this.pendingOutputFrames = 0;
        } else {
            int frameCount = this.pendingOutputFrames;
            int overlapLength = this.overlapLength;
            // With fewer than overlapLength pending frames nothing is stretched this call, since
            // one period search needs that many.
            if (frameCount >= overlapLength) {
                int position = 0;
                do {
                    int skip = this.skipFrames;
                    // Frames owed from the previous step are copied unchanged, at most
                    // overlapLength per pass.
                    if (skip > 0) {
                        int copyFrames = Math.min(overlapLength, skip);
                        appendToOutput(this.inputBuffer, position, copyFrames);
                        this.skipFrames -= copyFrames;
                        position += copyFrames;
                    } else {
                        short[] input = this.inputBuffer;
                        // Lowers the search rate to about 4000 Hz: 44100 gives factor 11, 8000
                        // gives 2, and 4000 or less gives 1.
                        int skipFactor = sampleRate > 4000 ? sampleRate / 4000 : 1;
                        int maxPeriod = this.maxPeriod;
                        int minPeriod = this.minPeriod;
                        int period;
                        // Only mono input at factor 1 is searched directly; every other case
                        // searches the averaged envelope first.
                        if (channelCount == 1 && skipFactor == 1) {
                            period = findPitchPeriod(input, position, minPeriod, maxPeriod);
                        } else {
                            downsampleEnvelope(input, position, skipFactor);
                            short[] envelope = this.downsampledEnvelope;
                            period = findPitchPeriod(envelope, 0, minPeriod / skipFactor, maxPeriod / skipFactor);
                            if (skipFactor != 1) {
                                // Refine the coarse estimate around the scaled-up period
                                int scaledPeriod = period * skipFactor;
                                // Example at 44100 Hz: the coarse range is 10..61, and a coarse
                                // result of 20 scales to 220. The ±44 margin then narrows the fine
                                // search to 176..264. Each bound is tightened only when it stays
                                // inside the original range.
                                int margin = skipFactor * 4;
                                int lower = scaledPeriod - margin;
                                int upper = scaledPeriod + margin;
                                if (lower >= minPeriod) {
                                    minPeriod = lower;
                                }
                                if (upper <= maxPeriod) {
                                    maxPeriod = upper;
                                }
                                if (channelCount == 1) {
                                    period = findPitchPeriod(input, position, minPeriod, maxPeriod);
                                } else {
                                    // A factor-1 envelope holds one channel average per frame,
                                    // giving a mono series for the fine search.
                                    downsampleEnvelope(input, position, 1);
                                    period = findPitchPeriod(envelope, 0, minPeriod, maxPeriod);
                                }
                            }
                        }
                        int minDiff = this.slopeNumerator;
                        int maxDiff = this.slopeDenominator;
                        int chosenPeriod;
                        // The new period is used unless all four hold: nonzero minDiff, an earlier
                        // period, maxDiff at most three times minDiff, and minDiff above 1.5 times
                        // the previous slope. Example: minDiff 10, maxDiff 25 and lastSlope 5 give
                        // 25 ≤ 30 and 20 > 15, so lastPeriod is reused.
                        if (minDiff == 0 || this.lastPeriod == 0 || maxDiff > minDiff * 3 || minDiff * 2 <= this.lastSlope * 3) {
                            chosenPeriod = period;
                        } else {
                            chosenPeriod = this.lastPeriod;
                        }
                        this.lastSlope = minDiff;
                        // The detected period, not the chosen one, is stored for the next
                        // comparison.
                        this.lastPeriod = period;
                        // Speed-up removes one period by crossfading from the frame at position
                        // into the frame one period later.
                        if (ratio > 1.0d) {
                            short[] samples = this.inputBuffer;
                            int newFrames;
                            // From ratio 2 upward no unchanged frames follow: at ratio 3 with
                            // period 200, 300 frames are consumed and 100 produced. Below 2, at
                            // ratio 1.5 with period 200, 400 are consumed and 200 produced, then
                            // 200 copied, so 600 in become 400 out.
                            if (speedRatio >= 2.0f) {
                                newFrames = (int) (chosenPeriod / (speedRatio - 1.0f));
                            } else {
                                this.skipFrames = (int) ((2.0f - speedRatio) * chosenPeriod / (speedRatio - 1.0f));
                                newFrames = chosenPeriod;
                            }
                            this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputFrames, newFrames);
                            overlapAdd(newFrames, this.channelCount, this.outputBuffer, this.outputFrames, samples, position, samples, position + chosenPeriod);
                            this.outputFrames += newFrames;
                            // Consumed input covers the dropped period plus the blended frames.
                            position = chosenPeriod + newFrames + position;
                        } else {
                            // Slow-down copies one period, then repeats it through a crossfade
                            // back to its start.
                            short[] samples = this.inputBuffer;
                            int newFrames;
                            // Below ratio 0.5 the blend is shortened: at ratio 0.25 with period
                            // 200, 66 frames are consumed and 266 produced. Otherwise, at ratio
                            // 0.75 with period 200, 200 are consumed and 400 produced, then 400
                            // copied, so 600 in become 800 out.
                            if (speedRatio < 0.5f) {
                                newFrames = (int) (chosenPeriod * speedRatio / (1.0f - speedRatio));
                            } else {
                                this.skipFrames = (int) ((2.0f * speedRatio - 1.0f) * chosenPeriod / (1.0f - speedRatio));
                                newFrames = chosenPeriod;
                            }
                            int totalFrames = chosenPeriod + newFrames;
                            this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputFrames, totalFrames);
                            System.arraycopy(samples, position * channelCount, this.outputBuffer, this.outputFrames * channelCount, chosenPeriod * channelCount);
                            // Blends from the frames after the period back into the period's
                            // start, so the repeated section joins the copied one.
                            overlapAdd(newFrames, this.channelCount, this.outputBuffer, this.outputFrames + chosenPeriod, samples, position + chosenPeriod, samples, position);
                            this.outputFrames += totalFrames;
                            // Only newFrames frames of input are consumed, although
                            // period+newFrames frames were written.
                            position += newFrames;
                        }
                    }
                } while (position + overlapLength <= frameCount);
                // The unread tail moves to the front of inputBuffer and becomes the new pending
                // count.
                int remaining = this.pendingOutputFrames - position;
                short[] input = this.inputBuffer;
                System.arraycopy(input, position * channelCount, input, 0, remaining * channelCount);
                this.pendingOutputFrames = remaining;
            }
        }
        // Resampling touches only the frames produced by this call.
        if (rate != 1.0f && this.outputFrames != originalOutputFrames) {
            int newSampleRate;
            // Halves both rates until neither exceeds 16384, keeping their ratio close and
            // products such as phaseIndex*newSampleRate at most 2^28. Example: 44100 at rate 2
            // gives 22050, then 11025/22050, then 5512/11025. Only the local sampleRate changes.
            for (newSampleRate = (int) (sampleRate / rate); newSampleRate > 16384 || sampleRate > 16384; newSampleRate /= 2, sampleRate /= 2) {
            }
            int movedFrames = this.outputFrames - originalOutputFrames;
            // This call's output moves into pitchBuffer after any frame kept from the last call.
            // outputFrames then rolls back so the resampled frames replace that output.
            this.pitchBuffer = ensureCapacity(this.pitchBuffer, this.inputFramesBuffered, movedFrames);
            System.arraycopy(this.outputBuffer, originalOutputFrames * channelCount, this.pitchBuffer, this.inputFramesBuffered * channelCount, movedFrames * channelCount);
            this.outputFrames = originalOutputFrames;
            this.inputFramesBuffered += movedFrames;
            int position = 0;
            int bufferedFrames;
            int lastFrame;
            while (true) {
                bufferedFrames = this.inputFramesBuffered;
                lastFrame = bufferedFrames - 1;
                // Each step reads frame position and position+1, so the last buffered frame is
                // never consumed.
                if (position >= lastFrame) {
                    break;
                }
                int nextIndex;
                int currentOffset;
                while (true) {
                    nextIndex = this.phaseIndex + 1;
                    currentOffset = this.phaseOffset;
                    // An output frame is due while phaseOffset/newSampleRate still lies before
                    // (phaseIndex+1)/sampleRate; the test cross-multiplies to stay in integers.
                    if (nextIndex * newSampleRate <= currentOffset * sampleRate) {
                        break;
                    }
                    this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputFrames, 1);
                    for (int channel = 0; channel < channelCount; channel++) {
                        short[] output = this.outputBuffer;
                        int outIndex = (this.outputFrames * channelCount) + channel;
                        short[] pitchSamples = this.pitchBuffer;
                        int inIndex = (position * channelCount) + channel;
                        short left = pitchSamples[inIndex];
                        short right = pitchSamples[inIndex + channelCount];
                        int scaledPosition = this.phaseOffset * sampleRate;
                        int oldIndex = this.phaseIndex;
                        int rightPosition = (oldIndex + 1) * newSampleRate;
                        // leftWeight is the output time's distance to the right input frame, on a
                        // scale where width (newSampleRate) spans one input frame, so an output
                        // exactly on the left frame takes left alone.
                        int leftWeight = rightPosition - scaledPosition;
                        int width = rightPosition - oldIndex * newSampleRate;
                        // Example with scaled rates 4 and 2: at phaseIndex 0 the output has
                        // leftWeight 2 of 2 and copies left. phaseIndex 1 emits nothing, so every
                        // second input frame is output.
                        output[outIndex] = (short) (((width - leftWeight) * right + left * leftWeight) / width);
                    }
                    this.phaseOffset++;
                    this.outputFrames++;
                }
                this.phaseIndex = nextIndex;
                // After sampleRate input steps exactly newSampleRate outputs have been emitted, so
                // both counters restart to stay small; the assertion checks that alignment.
                if (nextIndex == sampleRate) {
                    this.phaseIndex = 0;
                    Assertions.checkState(currentOffset == newSampleRate);
                    this.phaseOffset = 0;
                }
                position++;
            }
            // With one buffered frame the loop consumed nothing, and that frame stays in place.
            if (lastFrame == 0) {
                return;
            }
            short[] pitchSamples = this.pitchBuffer;
            // Keeps the last frame (bufferedFrames - lastFrame is 1) at the front as the left
            // neighbour for the next call.
            System.arraycopy(pitchSamples, lastFrame * channelCount, pitchSamples, 0, (bufferedFrames - lastFrame) * channelCount);
            this.inputFramesBuffered -= lastFrame;
        }
    }
}
