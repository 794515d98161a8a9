/*
 * Builds the post-decode audio chain: silence skipping, then Sonic speed and pitch, then the
 * caller's extra processors. Speed, pitch and skip-silence settings go to the two fixed
 * processors, which also answer duration and skipped-frame queries.
 */
package ru.renritec.player.core.utils

import androidx.annotation.OptIn
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.AudioProcessorChain
import androidx.media3.common.audio.SonicAudioProcessor
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor

/**
 * Аудио-процессоры после декода
 */
@OptIn(markerClass = [UnstableApi::class])
class PostProcessingAudioProcessorsChain(
    postProcessingAudioProcessors: List<AudioProcessor>,
    private val silenceSkippingAudioProcessor: SilenceSkippingAudioProcessor,
    private val sonicAudioProcessor: SonicAudioProcessor,
) : AudioProcessorChain {
    /**
     * Processors run in list order, so silence is removed before Sonic changes speed and pitch,
     * and the caller's processors receive Sonic's output.
     */
    private val audioProcessors = listOf<AudioProcessor>(
        silenceSkippingAudioProcessor,
        sonicAudioProcessor
    ) + postProcessingAudioProcessors

    override fun applyPlaybackParameters(playbackParameters: PlaybackParameters): PlaybackParameters {
        sonicAudioProcessor.setSpeed(playbackParameters.speed)
        sonicAudioProcessor.setPitch(playbackParameters.pitch)
        // Returns the parameters unchanged, reporting that the speed and pitch were applied as
        // requested.
        return playbackParameters
    }

    override fun applySkipSilenceEnabled(skipSilenceEnabled: Boolean): Boolean {
        silenceSkippingAudioProcessor.setEnabled(skipSilenceEnabled)
        return skipSilenceEnabled
    }

    override fun getAudioProcessors(): Array<AudioProcessor> {
        return audioProcessors.toTypedArray()
    }

    override fun getMediaDuration(playoutDuration: Long): Long {
        // When Sonic is inactive nothing is time-stretched, so the playout duration is returned as
        // the media duration.
        return if (sonicAudioProcessor.isActive) {
            sonicAudioProcessor.getMediaDuration(playoutDuration)
        } else {
            playoutDuration
        }
    }

    override fun getSkippedOutputFrameCount(): Long {
        return silenceSkippingAudioProcessor.skippedFrames
    }
}
