/*
 * Relays an ad player's Media3 events to the ad presenter, the ad view, statistics and error
 * reporting. Only three callbacks do work. Errors are mapped to an ad error kind, reported, and
 * followed by moving on to the next ad or skipping. Play-when-ready changes drive the play button,
 * the hide job, a status callback and pause or resume statistics. Reaching READY refreshes the
 * sequence counter, timer flag, domain and duration, and reaching ENDED fires the end callback.
 * The view is attached later through setView, so until then view updates are dropped while
 * callbacks, statistics and error reports still run.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.presenter

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import valvovia.Q2.u
import valvovia.Ua.n
import valvovia.l3.h0

import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertStatisticInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdTitleExtension
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.domain.model.LinearDisplayError
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileNotDisplaying
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileNotFound
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFileTimeout
import tech.galvatix.player.internal.feature.ads.core.presentation.ui.BaseAdvertView

/**
 * The presenter may be null and each call on it is null-safe. With no presenter the READY checks
 * compare null, so no pause or resume statistics are sent, while error reports and the three
 * lambdas still fire.
 */
internal class AdvertPlayerListener(
    private val presenter: BaseAdvertViewPresenter?,
    private val statInteractor: AdvertStatisticInteractor,
    private val errorInteractor: VastErrorInteractor,
    private val onAdPlaybackEnded: () -> Unit,
    private val notifyAdvertChangePlayStatus: (Boolean) -> Unit,
    private val stopPlayButtonHideJob: () -> Unit
) : Player.Listener {

    /**
     * Null until setView is called; every view update is skipped while it is null.
     */
    private var baseView: BaseAdvertView? = null

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onPlayerError(error: PlaybackException) {
        // A null or unlisted cause falls to LinearDisplayError; the u.e, u.c and h0 checks test
        // only the type of the cause, not the PlaybackException itself.
        val advertError: AdvertError = when (error.cause) {
            is u.e -> MediaFileNotFound
            is u.c -> MediaFileTimeout
            is h0 -> MediaFileNotDisplaying
            else -> LinearDisplayError
        }
        // The error is reported before any navigation, so it is sent even when the presenter is
        // null.
        errorInteractor.sendError(advertError)

        // When adSequencePlayed() returns true the next ad is requested. False or a null presenter
        // takes the else branch, where onSkipPressed(false) runs only if a presenter exists.
        if (presenter?.adSequencePlayed() == true) {
            presenter.playNextAd()
        } else {
            presenter?.onSkipPressed(false)
        }
    }

    override fun onVolumeChanged(volume: Float) {
        /* do nothing */
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        /* do nothing */
    }

    override fun onCues(cues: List<Cue>) {
        /* do nothing */
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        /* do nothing */
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        /* do nothing */
    }

    override fun onRenderedFirstFrame() {
        /* do nothing */
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        /* do nothing */
    }

    override fun onEvents(player: Player, events: Player.Events) {
        /* do nothing */
    }

    override fun onTracksChanged(tracks: Tracks) {
        /* do nothing */
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        /* do nothing */
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        /* do nothing */
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        /* do nothing */
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        /* do nothing */
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        /* do nothing */
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        /* do nothing */
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        /* do nothing */
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        /* do nothing */
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        /* do nothing */
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        /* do nothing */
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        /* do nothing */
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        /* do nothing */
    }

    override fun onCues(cueGroup: CueGroup) {
        /* do nothing */
    }

    override fun onMetadata(metadata: Metadata) {
        /* do nothing */
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        /* do nothing */
    }

    override fun onPositionDiscontinuity(reason: Int) {
        /* do nothing */
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        /* do nothing */
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        /* do nothing */
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        /* do nothing */
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        /* do nothing */
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        /* do nothing */
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        /* do nothing */
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        /* do nothing */
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        baseView?.updatePlayButton(playWhenReady)
        notifyAdvertChangePlayStatus.invoke(playWhenReady)
        if (playWhenReady) {
            presenter?.startPlayButtonHideJob()
            // Statistics require STATE_READY, so a pause or resume toggled while buffering, idle
            // or ended changes the button but sends no event.
            if (presenter?.player?.playbackState == Player.STATE_READY) {
                statInteractor.sendResumeEvent()
            }
        } else {
            // Pausing stops the hide job and forces the button visible, so the control stays on
            // screen while paused.
            stopPlayButtonHideJob()
            baseView?.showPlayButton()
            if (presenter?.player?.playbackState == Player.STATE_READY) {
                statInteractor.sendPauseEvent()
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        /* do nothing */
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_ENDED) {
            onAdPlaybackEnded.invoke()
        }
        if (state == Player.STATE_READY) {
            // Runs on every transition into READY, including a return to READY after buffering. A
            // null at any step of the chain, or a sequence of one ad, skips the counter; three ads
            // with currentAdPosition() returning 2 give showPassThrough(2, 3).
            presenter?.adPod()?.sequence?.ads?.size?.let { sequenceSize ->
                if (sequenceSize > 1) {
                    presenter?.currentAdPosition()?.let {
                        baseView?.showPassThrough(it, sequenceSize)
                    }
                }
            }

            val advertContent = presenter?.advert()
            // adDescription is null when gson() returns null or d returns null; the timer and
            // domain checks below treat that null case differently.
            val adDescription = presenter?.gson()?.let { gson ->
                gson.d(
                    AdTitleExtension::class.java,
                    advertContent?.adTitle
                )
            }

            // The timer text shows when there is no description at all, or when show is an n whose
            // r() is true and whose h() is 1. A show of another type, r() false, or h() returning
            // 2 gives false.
            baseView?.setShowTimerText(
                (adDescription?.show as? n)?.takeIf { it.r() }?.h() == 1 || adDescription == null
            )

            // show ad_domain
            if (
                adDescription?.domain is n
                && adDescription.domain.s()
                && (adDescription.show as? n)?.takeIf { it.r() }?.h() == 1
            ) {
                // The domain needs the same show condition as the timer plus a domain that is an n
                // with s() true, and o() supplies the text. Unlike the timer, a null description
                // hides the domain.
                baseView?.updateDomain(adDescription.domain.o())
            } else {
                // otherwise hide ad_domain
                baseView?.hideDomain()
            }

            // Without a media file or duration, updateDuration is not called and the view keeps
            // whatever it showed before.
            advertContent?.uiMediaFile?.duration?.let {
                baseView?.updateDuration(it)
            }
        }
    }

    /**
     * Replaces the view reference under the instance lock; events that arrive before this call do
     * no view work.
     */
    @Synchronized
    fun setView(baseView: BaseAdvertView) {
        this.baseView = baseView
    }
}
