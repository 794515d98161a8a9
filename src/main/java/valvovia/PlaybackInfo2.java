package valvovia;

import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Snapshot of player state. Each copyWith method returns a new instance that differs only in the
 * named fields. The four position fields are volatile and can still be written in place.
 */
public final class PlaybackInfo2 {

    /**
     * Shared placeholder id. Its fresh Object uid is equal to no other period uid.
     */
    public static final MediaSource.MediaPeriodId DUMMY_MEDIA_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());

    /** The current {@link Timeline}. */
    public final Timeline timeline;

    /** The {@link MediaSource.MediaPeriodId} of the current media period. */
    public final MediaSource.MediaPeriodId periodId;

    /**
     * The requested content start position when loading the period in microseconds, or {@link
     * C#TIME_UNSET} if the period has no content position.
     */
    public final long requestedContentPositionUs;

    /** The discontinuity start position as reported by the media period in microseconds. */
    public final long discontinuityStartPositionUs;

    /** The current playback state. One of the {@link Player}.STATE_ constants. */
    public final int playbackState;

    /** The current playback error, or null if this is not an error state. */
    public final ExoPlaybackException playbackError;

    /** Whether the player is currently loading. */
    public final boolean isLoading;

    /** The {@link TrackGroupArray} for the currently prepared period. */
    public final TrackGroupArray trackGroups;

    /** The {@link TrackSelectorResult} for the currently prepared period. */
    public final TrackSelectorResult trackSelectorResult;

    /** The static metadata list for the current period. */
    public final List staticMetadata;

    /**
     * The {@link MediaSource.MediaPeriodId} of the current loading media period, or the current
     * playing, if there is no loading one.
     */
    public final MediaSource.MediaPeriodId loadingMediaPeriodId;

    /** Whether playback should proceed when {@link #playbackState} == {@link Player#STATE_READY}. */
    public final boolean playWhenReady;

    /** Reason why playback is suppressed even though {@link #playWhenReady} is {@code true}. */
    public final int playbackSuppressionReason;

    /** The {@link Player}.RepeatMode used for playback. */
    public final int repeatMode;

    /** The {@link PlaybackParameters}. */
    public final PlaybackParameters playbackParameters;

    /**
     * The offset from {@link #positionUs} at which the loading period is buffered until in
     * microseconds.
     */
    public volatile long bufferedPositionUs;

    /** The total duration of buffered media from the current position. In microseconds. */
    public volatile long totalBufferedDurationUs;

    /** The current playback position in microseconds. */
    public volatile long positionUs;

    /** The elapsed real time at which {@link #positionUs} was last updated, in milliseconds. */
    public volatile long positionUpdateTimeMs;

    /** Whether playback is allowed to use the offload scheduling. */
    public final boolean sleepingForOffload;

    /**
     * Stores every argument as given, with no checks.
     */
    public PlaybackInfo2(
            Timeline timeline,
            MediaSource.MediaPeriodId periodId,
            long requestedContentPositionUs,
            long discontinuityStartPositionUs,
            int playbackState,
            ExoPlaybackException playbackError,
            boolean isLoading,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List staticMetadata,
            MediaSource.MediaPeriodId loadingMediaPeriodId,
            boolean playWhenReady,
            int playbackSuppressionReason,
            int repeatMode,
            PlaybackParameters playbackParameters,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            long positionUs,
            long positionUpdateTimeMs,
            boolean sleepingForOffload) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.repeatMode = repeatMode;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.sleepingForOffload = sleepingForOffload;
    }

    /** 创建一个虚拟的 @see PlaybackInfo2*/
    public static PlaybackInfo2 createDummy(TrackSelectorResult emptyTrackSelectorResult) {
        // Placeholder state before any media: empty timeline, idle, not loading, all positions and
        // times zero. Both periodId and loadingMediaPeriodId use the shared dummy id.
        return new PlaybackInfo2(
                Timeline.EMPTY,
                DUMMY_MEDIA_PERIOD_ID,
                /* requestedContentPositionUs= */ C.TIME_UNSET,
                /* discontinuityStartPositionUs= */ 0,
                Player.STATE_IDLE,
                /* playbackError= */ null,
                /* isLoading= */ false,
                TrackGroupArray.EMPTY,
                emptyTrackSelectorResult,
                ImmutableList.of(),
                DUMMY_MEDIA_PERIOD_ID,
                /* playWhenReady= */ false,
                Player.PLAYBACK_SUPPRESSION_REASON_NONE,
                Player.REPEAT_MODE_OFF,
                PlaybackParameters.DEFAULT,
                /* bufferedPositionUs= */ 0,
                /* totalBufferedDurationUs= */ 0,
                /* positionUs= */ 0,
                /* positionUpdateTimeMs= */ 0,
                /* sleepingForOffload= */ false);
    }

    /**
     * Fixes the extrapolated position into positionUs and stamps the update time as now. Later
     * estimates then start from this snapshot instead of the older one.
     */
    public PlaybackInfo2 copyWithEstimatedPosition() {
        return new PlaybackInfo2(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                getEstimatedPosition(),
                SystemClock.elapsedRealtime(),
                sleepingForOffload);
    }

    /**
     * Creates a copy with the given loading state.
     */
    public PlaybackInfo2 copyWithIsLoading(boolean isLoading) {
        return new PlaybackInfo2(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /** Creates a copy with the given loading media period id. */
    public PlaybackInfo2 copyWithLoadingMediaPeriodId(MediaSource.MediaPeriodId loadingMediaPeriodId) {
        return new PlaybackInfo2(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * Copies playback info with new playing position.
     *
     * @param periodId The new playing media period id.
     * @param positionUs The new position.
     * @param requestedContentPositionUs The new requested content position.
     * @param discontinuityStartPositionUs The new discontinuity start position.
     * @param totalBufferedDurationUs The new buffered duration.
     * @param trackGroups The track groups for the new position.
     * @param trackSelectorResult The track selector result for the new position.
     * @param staticMetadata The static metadata for the new position.
     * @return Copied playback info with new playing position.
     */
    public PlaybackInfo2 copyWithNewPosition(
            MediaSource.MediaPeriodId periodId,
            long positionUs,
            long requestedContentPositionUs,
            long discontinuityStartPositionUs,
            long totalBufferedDurationUs,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List staticMetadata) {
        // Stamps positionUpdateTimeMs as now, so estimates extrapolate from the new position.
        // bufferedPositionUs and loadingMediaPeriodId carry over unchanged.
        return new PlaybackInfo2(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                SystemClock.elapsedRealtime(),
                sleepingForOffload);
    }

    /**
     * Sets the playing state.
     */
    public PlaybackInfo2 copyWithPlayWhenReady(
            int playbackSuppressionReason, int repeatMode, boolean playWhenReady) {
        // The parameter order differs from the constructor's: suppression reason, repeat mode,
        // then playWhenReady. The position and its timestamp are left as they were.
        return new PlaybackInfo2(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * Sets the error state.
     */
    public PlaybackInfo2 copyWithPlaybackError(ExoPlaybackException error) {
        // Pass null to clear the error. playbackState is not changed here.
        return new PlaybackInfo2(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                error,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /** Copies playback info with new playback parameters. */
    public PlaybackInfo2 copyWithPlaybackParameters(PlaybackParameters playbackParameters) {
        // Only the playback parameters change. The next estimate scales all time elapsed since
        // positionUpdateTimeMs by the new speed.
        return new PlaybackInfo2(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * Sets the playback state.
     */
    public PlaybackInfo2 copyWithPlaybackState(int playbackState) {
        // Leaves playbackError untouched; clearing it takes copyWithPlaybackError(null).
        return new PlaybackInfo2(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * Copies playback info with new value of {@link #sleepingForOffload}.
     */
    public PlaybackInfo2 copyWithSleepingForOffload(boolean sleepingForOffload) {
        return new PlaybackInfo2(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * 复制媒体播放信息并设置新时间轴。
     */
    public PlaybackInfo2 copyWithTimeline(Timeline timeline) {
        // Only the timeline is replaced. periodId, loadingMediaPeriodId and all positions carry
        // over as they are.
        return new PlaybackInfo2(
                timeline,
                periodId,
                requestedContentPositionUs,
                discontinuityStartPositionUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playbackSuppressionReason,
                repeatMode,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * Returns an estimation of the current position in microseconds.
     */
    public long getEstimatedPosition() {
        // When not playing, the stored position is returned with no extrapolation.
        if (!isPlaying()) {
            return positionUs;
        }
        long positionUpdateTime;
        long estimatedPositionMs;
        // The timestamp is read before and after the position. A writer must store positionUs
        // before positionUpdateTimeMs, or a torn pair can pass this check.
        do {
            positionUpdateTime = positionUpdateTimeMs;
            // The position is truncated to whole milliseconds before elapsed time is added.
            estimatedPositionMs = Util.usToMs(positionUs);
            // Repeat in case of previous/current time values have been updated from different threads.
        } while (positionUpdateTime != positionUpdateTimeMs);
        // Example: positionUs 10_000_000, updated 500 ms ago, speed 2.0. This gives 10_000 + 1_000
        // = 11_000 ms, returned as 11_000_000 us.
        long elapsedTimeMs = SystemClock.elapsedRealtime() - positionUpdateTime;
        // The cast truncates. At speed 1.5 with 3 ms elapsed, 4.5 becomes 4.
        estimatedPositionMs += (long) (elapsedTimeMs * playbackParameters.speed);
        return Util.msToUs(estimatedPositionMs);
    }

    /**
     * Requires STATE_READY, playWhenReady and no playback suppression together. Otherwise,
     * getEstimatedPosition returns the stored position.
     */
    public boolean isPlaying() {
        return playbackState == Player.STATE_READY
                && playWhenReady
                && playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }
}
