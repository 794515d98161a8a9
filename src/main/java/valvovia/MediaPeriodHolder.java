/*
 * Owns one media period in a linked chain of holders. The constructor creates the period through
 * the MediaSourceList, registers it there and may wrap it for clipping; the holder then tracks its
 * track groups, current track selection and per-renderer sample streams. selectTracks2 asks the
 * TrackSelector for a new result, applyTrackSelection2 swaps that result in and rebinds the
 * streams, and release hands the period back to the list. Track selections are enabled or disabled
 * only while next is null, so only the last holder in the chain toggles them.
 */
package valvovia;

import com.google.android.exoplayer2.AbstractConcatenatedTimeline;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ClippingMediaPeriod;
import com.google.android.exoplayer2.source.EmptySampleStream;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;

public final class MediaPeriodHolder {

    /**
     * Holds either the created MediaPeriod or a ClippingMediaPeriod around it. It is typed Object,
     * so callers cast it, and release unwraps the clipping layer.
     */
    public final Object mediaPeriod;
    public final Object uid;

    /**
     * One slot per renderer, sized from rendererCapabilities and filled by the period's
     * selectTracks during applyTrackSelection2.
     */
    public final SampleStream[] sampleStreams;

    /**
     * Per-renderer flags rebuilt on every applyTrackSelection2; true lets the period keep that
     * renderer's existing stream.
     */
    public final boolean[] mayRetainStreams;

    public final RendererCapabilities[] rendererCapabilities;

    public final TrackSelector trackSelector;

    public final MediaSourceList mediaSourceList;

    public MediaPeriodHolder next;

    public TrackGroupArray trackGroups;
    public TrackSelectorResult trackSelectorResult;

    public MediaPeriodInfo info;

    public boolean needsContinueLoading;

    public boolean prepared;

    public long rendererPositionOffset;
    public boolean hasEnabledTracks;

    public MediaPeriodHolder(RendererCapabilities[] rendererCapabilities, long rendererPositionOffset, TrackSelector trackSelector, Allocator allocator, MediaSourceList mediaSourceList, MediaPeriodInfo info, TrackSelectorResult emptyTrackSelectorResult) {
        MediaSource.MediaPeriodId noChildPeriodId;
        this.rendererCapabilities = rendererCapabilities;
        this.rendererPositionOffset = rendererPositionOffset;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        MediaSource.MediaPeriodId id = info.id;
        this.uid = id.periodUid;
        this.info = info;
        this.trackGroups = TrackGroupArray.EMPTY;
        this.trackSelectorResult = emptyTrackSelectorResult;
        this.sampleStreams = new SampleStream[rendererCapabilities.length];
        this.mayRetainStreams = new boolean[rendererCapabilities.length];
        long startPositionUs = info.startPositionUs;
        long endPositionUs = info.endPositionUs;
        // The period uid is a concatenated uid. It is split into the child timeline uid, which
        // finds the MediaSourceHolder, and the child period uid, which becomes the id the child
        // source sees.
        Object concatenatedUid = id.periodUid;
        Object childTimelineUidFromConcatenatedUid = AbstractConcatenatedTimeline.getChildTimelineUidFromConcatenatedUid(concatenatedUid);
        Object childPeriodUidFromConcatenatedUid = AbstractConcatenatedTimeline.getChildPeriodUidFromConcatenatedUid(concatenatedUid);
        noChildPeriodId = id.copyWithPeriodUid(childPeriodUidFromConcatenatedUid);
        // checkNotNull fails if no holder is registered for that timeline uid, so the list must
        // already contain the source.
        MediaSourceHolder holder = Assertions.checkNotNull((MediaSourceHolder) mediaSourceList.mediaSourceByUid.get(childTimelineUidFromConcatenatedUid));
        // Marks the holder enabled. If a MediaSourceEnabler is registered for it, its source is
        // enabled with its caller before the period is created.
        mediaSourceList.enabledMediaSourceHolders.add(holder);
        MediaSourceEnabler enabler = (MediaSourceEnabler) mediaSourceList.childSources.get(holder);
        if (enabler != null) {
            enabler.mediaSource.enable(enabler.caller);
        }
        holder.activeMediaPeriodIds.add(noChildPeriodId);
        MediaPeriod mediaPeriod = holder.mediaSource.createPeriod(noChildPeriodId, allocator, startPositionUs);
        // Records which holder owns the period so that releasePeriod can find it later;
        // updateEnabledSources then runs with this holder in its enabled set.
        mediaSourceList.mediaSourceByMediaPeriod.put(mediaPeriod, holder);
        mediaSourceList.updateEnabledSources();
        // Wraps the period in a ClippingMediaPeriod from 0 to endPositionUs, passing true as the
        // second argument. When endPositionUs equals the sentinel Long.MIN_VALUE + 1, the raw
        // period is used instead.
        this.mediaPeriod = endPositionUs != -9223372036854775807L ? new ClippingMediaPeriod(mediaPeriod, true, 0L, endPositionUs) : mediaPeriod;
    }

    public final long applyTrackSelection2(TrackSelectorResult trackSelectorResult, long positionUs, boolean forceRecreateStreams, boolean[] streamResetFlags) {
        boolean mayRetain;
        int rendererIndex = 0;
        // First pass: a renderer may keep its stream only if forceRecreateStreams is false and the
        // new result is equivalent to the current one at that index. For example, with force false
        // and only renderer 1 changed, three renderers get true, false, true.
        while (true) {
            int rendererCount = trackSelectorResult.length;
            mayRetain = true;
            if (rendererIndex >= rendererCount) {
                break;
            }
            if (forceRecreateStreams || !trackSelectorResult.isEquivalent(this.trackSelectorResult, rendererIndex)) {
                mayRetain = false;
            }
            this.mayRetainStreams[rendererIndex] = mayRetain;
            rendererIndex++;
        }
        int i = 0;
        // Second pass nulls the slots of renderers whose track type is -2, so the period receives
        // null there; those slots are refilled after selection.
        while (true) {
            RendererCapabilities[] capabilities = this.rendererCapabilities;
            int length = capabilities.length;
            SampleStream[] streams = this.sampleStreams;
            if (i < length) {
                int trackType = capabilities[i].getTrackType();
                if (trackType == -2) {
                    streams[i] = null;
                }
                i++;
            } else {
                // Order matters: the old selections are disabled while trackSelectorResult still
                // points at them, then the new result is stored and its selections enabled, all
                // before the period selects tracks.
                disableTrackSelections();
                this.trackSelectorResult = trackSelectorResult;
                enableTrackSelections();
                // The period may settle on a different position from the one requested, and that
                // position is what this method returns.
                long selectedPositionUs = ((MediaPeriod) this.mediaPeriod).selectTracks(trackSelectorResult.selections, this.mayRetainStreams, streams, streamResetFlags, positionUs);
                // Renderers without tracks (type -2) get an empty stream when enabled
                for (int streamIndex = 0; streamIndex < capabilities.length; streamIndex++) {
                    if (capabilities[streamIndex].getTrackType() == -2 && this.trackSelectorResult.isRendererEnabled(streamIndex)) {
                        streams[streamIndex] = new EmptySampleStream();
                    }
                }
                // Validation pass: every non-null stream must belong to an enabled renderer and
                // every null slot must have no selection, otherwise checkState throws.
                // hasEnabledTracks becomes true only for a stream whose renderer type is not -2.
                this.hasEnabledTracks = false;
                for (int streamIndex = 0; streamIndex < streams.length; streamIndex++) {
                    if (streams[streamIndex] != null) {
                        Assertions.checkState(trackSelectorResult.isRendererEnabled(streamIndex));
                        if (capabilities[streamIndex].getTrackType() != -2) {
                            this.hasEnabledTracks = true;
                        }
                    } else {
                        Assertions.checkState(trackSelectorResult.selections[streamIndex] == null);
                    }
                }
                return selectedPositionUs;
            }
        }
    }

    /**
     * Returns at once when a next holder exists; otherwise disables each non-null selection whose
     * renderer is enabled.
     */
    public final void disableTrackSelections() {
        if (this.next != null) {
            return;
        }
        int i = 0;
        while (true) {
            TrackSelectorResult trackSelectorResult = this.trackSelectorResult;
            if (i < trackSelectorResult.length) {
                boolean isRendererEnabled = trackSelectorResult.isRendererEnabled(i);
                ExoTrackSelection exoTrackSelection = this.trackSelectorResult.selections[i];
                if (isRendererEnabled && exoTrackSelection != null) {
                    exoTrackSelection.disable();
                }
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Mirror of disableTrackSelections that calls enable instead, with the same check on next.
     */
    public final void enableTrackSelections() {
        if (this.next != null) {
            return;
        }
        int i = 0;
        while (true) {
            TrackSelectorResult trackSelectorResult = this.trackSelectorResult;
            if (i < trackSelectorResult.length) {
                boolean isRendererEnabled = trackSelectorResult.isRendererEnabled(i);
                ExoTrackSelection exoTrackSelection = this.trackSelectorResult.selections[i];
                if (isRendererEnabled && exoTrackSelection != null) {
                    exoTrackSelection.enable();
                }
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Before preparation this returns the start position. After it, Long.MIN_VALUE from the
     * period, or having no enabled tracks, counts as buffered to the end and maps to
     * info.durationUs; for example, a prepared holder with no enabled tracks returns durationUs.
     */
    public final long getBufferedPositionUs2() {
        if (!this.prepared) {
            return this.info.startPositionUs;
        }
        long bufferedPositionUs = this.hasEnabledTracks ? ((MediaPeriod) this.mediaPeriod).getBufferedPositionUs() : Long.MIN_VALUE;
        return bufferedPositionUs == Long.MIN_VALUE ? this.info.durationUs : bufferedPositionUs;
    }

    /**
     * Sum of the period's start position and the renderer offset; a start of 5000000 and an offset
     * of 1000000 give 6000000.
     */
    public final long getRendererOffset() {
        return this.info.startPositionUs + this.rendererPositionOffset;
    }

    /**
     * Disables selections first, then releases the underlying period, unwrapping a
     * ClippingMediaPeriod. A RuntimeException from the release is logged and swallowed, so release
     * does not propagate it.
     */
    public final void release() {
        disableTrackSelections();
        Object period = this.mediaPeriod;
        try {
            boolean isClipping = period instanceof ClippingMediaPeriod;
            MediaSourceList mediaSourceList = this.mediaSourceList;
            if (isClipping) {
                mediaSourceList.releasePeriod(((ClippingMediaPeriod) period).mediaPeriod);
            } else {
                mediaSourceList.releasePeriod((MediaPeriod) period);
            }
        } catch (RuntimeException e) {
            Log.e("MediaPeriodHolder", "Period release failed.", e);
        }
    }

    /**
     * Computes a fresh result from the current trackGroups without applying it, and tells each
     * non-null selection the playback speed. The result takes effect only once it is passed to
     * applyTrackSelection2.
     */
    public final TrackSelectorResult selectTracks2(float playbackSpeed, Timeline timeline) throws ExoPlaybackException {
        TrackSelectorResult selectTracks = this.trackSelector.selectTracks(this.rendererCapabilities, this.trackGroups, this.info.id, timeline);
        for (ExoTrackSelection exoTrackSelection : selectTracks.selections) {
            if (exoTrackSelection != null) {
                exoTrackSelection.onPlaybackSpeed(playbackSpeed);
            }
        }
        return selectTracks;
    }

    /**
     * Acts only on a clipping period: the sentinel end value is converted to Long.MIN_VALUE before
     * updateClipping is called, and an unclipped period is left untouched.
     */
    public final void updateClipping2() {
        Object period = this.mediaPeriod;
        if (period instanceof ClippingMediaPeriod) {
            long endPositionUs = this.info.endPositionUs;
            ClippingMediaPeriod clippingMediaPeriod = (ClippingMediaPeriod) period;
            if (endPositionUs == -9223372036854775807L) {
                endPositionUs = Long.MIN_VALUE;
            }
            clippingMediaPeriod.updateClipping(0L, endPositionUs);
        }
    }
}
