/*
 * Runs one of two follow-up steps for a preloading media period on a media3 PreloadMediaSource.
 * Variant 0 selects tracks for the period, stores the selection on its holder and reports it to
 * the load control. Any other variant checks how far loading has got and asks the preload control
 * whether to continue. Both return at once when prepareSourceCalled() is true. On success, both
 * set d to -1 and pass the period and its id to a on the shared state.
 */
package valvovia;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

import com.google.common.base.Preconditions;

public final class PreloadTask implements Runnable {
    public final int variant;
    public final MediaPeriod mediaPeriod;
    public final androidx.media3.exoplayer.source.preload.g_2 preloadState;

    public PreloadTask(androidx.media3.exoplayer.source.preload.g_2 preloadState, MediaPeriod mediaPeriod, int variant) {
        this.variant = variant;
        this.preloadState = preloadState;
        this.mediaPeriod = mediaPeriod;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        androidx.media3.exoplayer.source.preload.g_2 state = this.preloadState;
        switch (this.variant) {
            case 0:
                // Select tracks for the prepared period and hand them to the load control.
                PreloadMediaSource preloadMediaSource = state.f;
                if (preloadMediaSource.prepareSourceCalled()) {
                    return;
                }
                // mediaPeriod must be a PeriodHolder2, or this cast throws. The period wrapped
                // inside it supplies the track groups.
                PeriodHolder2 periodHolder = (PeriodHolder2) mediaPeriod;
                TrackGroupArray trackGroups = periodHolder.mediaPeriod.getTrackGroups();
                // checkNotNull throws NullPointerException if A is null. The period id comes from
                // the second field of that value.
                MediaSource.MediaPeriodId mediaPeriodId = ((PeriodInfo) Preconditions.checkNotNull(preloadMediaSource.A).second).mediaPeriodId;
                TrackSelectorResult trackSelectorResult;
                try {
                    trackSelectorResult = preloadMediaSource.m.selectTracks(preloadMediaSource.q, trackGroups, mediaPeriodId, Preconditions.checkNotNull(preloadMediaSource.z));
                } catch (ExoPlaybackException e) {
                    Log.e("PreloadMediaSource", "Failed to select tracks", e);
                    trackSelectorResult = null;
                }
                if (trackSelectorResult == null) {
                    preloadMediaSource.e();
                    return;
                }
                ExoTrackSelection[] selections = trackSelectorResult.selections;
                long positionUs = state.b;
                // The three arrays are sized to the selections and start out as null and false.
                // Every mayRetainStreamFlags entry is therefore false when selectTracksInternal
                // runs at position b.
                SampleStream[] streams = new SampleStream[selections.length];
                boolean[] streamResetFlags = new boolean[selections.length];
                boolean[] mayRetainStreamFlags = new boolean[selections.length];
                long selectedPositionUs = periodHolder.selectTracksInternal(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
                // The holder keeps the selections, the three arrays and the returned position
                // together in one TrackSelectionState.
                periodHolder.trackSelectionState = new TrackSelectionState(selections, mayRetainStreamFlags, streams, streamResetFlags, selectedPositionUs);
                // If the preload control answers false, e() is called and the load control is
                // never told about these tracks.
                if (!preloadMediaSource.l.onTracksSelected(preloadMediaSource)) {
                    preloadMediaSource.e();
                    return;
                }
                LoadControl loadControl = preloadMediaSource.r;
                PlayerId playerId = preloadMediaSource.getPlayerId();
                Timeline timeline = Preconditions.checkNotNull(preloadMediaSource.z);
                long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
                // The parameters give position 0, the period's buffered position, speed 1.0 and
                // both booleans false. The two time fields are Long.MIN_VALUE + 1, the value
                // media3 uses for an unset time.
                loadControl.onTracksSelected(new LoadControl.Parameters(playerId, timeline, mediaPeriodId, 0L, bufferedPositionUs, 1.0f, false, false, -9223372036854775807L, -9223372036854775807L), trackGroups, trackSelectorResult.selections);
                state.d = -1;
                state.a(periodHolder, mediaPeriodId);
                return;
            default:
                // Continue loading unless the source reached its end or the preload control stops it.
                PreloadMediaSource mediaSource = state.f;
                boolean prepareSourceCalled = mediaSource.prepareSourceCalled();
                PreloadMediaSource.PreloadControl preloadControl = mediaSource.l;
                if (prepareSourceCalled) {
                    return;
                }
                PeriodHolder2 loadingPeriod = (PeriodHolder2) mediaPeriod;
                // When c is false, the buffered position is not checked, and the period goes
                // straight on to a.
                if (state.c) {
                    long loadedPositionUs = mediaPeriod.getBufferedPositionUs();
                    // Long.MIN_VALUE is media3's end-of-source value for a buffered position. In
                    // that case the preload control is told the source is loaded to its end, and
                    // e() is called.
                    if (loadedPositionUs == Long.MIN_VALUE) {
                        preloadControl.onLoadedToTheEndOfSource(mediaSource);
                        mediaSource.e();
                        return;
                    } else if (!preloadControl.onContinueLoadingRequested(mediaSource, loadedPositionUs - state.b)) {
                        mediaSource.e();
                        return;
                    }
                }
                // This lookup happens only after the checks pass. It throws NullPointerException
                // if A is null.
                PeriodInfo periodInfo = (PeriodInfo) Preconditions.checkNotNull(mediaSource.A).second;
                state.d = -1;
                state.a(loadingPeriod, periodInfo.mediaPeriodId);
                return;
        }
    }
}
