/*
 * Receives media-source and DRM events from one child source and raises them again on the owning
 * list's handler, with ids rewritten into the concatenated timeline. Each callback first calls
 * mapPeriodId, which adds the holder's firstWindowIndex to the window index and prefixes the
 * period uid with the holder's uid; if the period is no longer active, the event is dropped.
 * Otherwise a task carrying the mapped pair and the event data is posted, so handling happens on
 * the handler's thread rather than the caller's. Several callbacks share a task class and differ
 * only in its integer argument.
 */
package valvovia;

import android.util.Pair;

import androidx.media3.exoplayer.AbstractConcatenatedTimeline;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaEventForwarder implements MediaSourceEventListener, DrmSessionEventListener {
    /**
     * Supplies the handler that all forwarded events are posted to.
     */
    public final MediaSourceList host;
    /**
     * Per-child state read on every event: active period ids, uid and first window index.
     */
    public final MediaSourceHolder mediaPeriodTracker;

    public MediaEventForwarder(MediaSourceList mediaSourceList, MediaSourceHolder mediaSourceHolder) {
        this.host = mediaSourceList;
        this.mediaPeriodTracker = mediaSourceHolder;
    }

    // Translates a child window index and period id into the concatenated ones; null if the period is not active.
    public final Pair mapPeriodId(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        MediaSource.MediaPeriodId mediaPeriodWithLegacyPeriodUid;
        MediaSourceHolder holder = this.mediaPeriodTracker;
        // A null period id is allowed and skips the active-period check, so window-level events
        // still pass with only the index shifted.
        if (mediaPeriodId != null) {
            MediaSource.MediaPeriodId mappedId = null;
            int index = 0;
            while (true) {
                // Linear scan that compares only the window sequence number, so any active period
                // in the same window matches.
                if (index >= holder.activeMediaPeriodIds.size()) {
                    break;
                }
                MediaSource.MediaPeriodId activeId = (MediaSource.MediaPeriodId) holder.activeMediaPeriodIds.get(index);
                if (activeId.windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    // Only the first match is used; the caller's id keeps its other fields and
                    // gets a uid that combines holder.uid with its own periodUid.
                    mappedId = mediaPeriodId.copyWithPeriodUid(AbstractConcatenatedTimeline.getConcatenatedUid(holder.uid, mediaPeriodId.periodUid));
                    break;
                }
                index++;
            }
            if (mappedId == null) {
                // An id from a window no longer tracked as active yields null, and every callback
                // below then drops the event.
                return null;
            }
            mediaPeriodWithLegacyPeriodUid = mappedId;
        } else {
            mediaPeriodWithLegacyPeriodUid = null;
        }
        // Example: child window 2 with firstWindowIndex 5 maps to window 7 of the combined
        // timeline.
        return Pair.create(i + holder.firstWindowIndex, mediaPeriodWithLegacyPeriodUid);
    }

    @Override // androidx.media3.exoplayer.source.MediaSourceEventListener
    public final void onDownstreamFormatChanged(int i, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            // Mapping runs now on the calling thread, capturing holder state at event time; only
            // the delivery is deferred to the handler.
            this.host.handler.post(new MediaEventTask(this, pairMapPeriodId, mediaLoadData, 1));
        }
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionEventListener
    public final void onDrmKeysLoaded(int i, MediaSource.MediaPeriodId mediaPeriodId, KeyRequestInfo keyRequestInfo) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            this.host.handler.post(new DispatchingRunnable(this, pairMapPeriodId, keyRequestInfo, 6));
        }
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionEventListener
    public final void onDrmKeysRemoved(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            // onDrmKeysRemoved, onDrmKeysRestored and onDrmSessionReleased share DrmEventTask and
            // are told apart by 0, 1 and 2.
            this.host.handler.post(new DrmEventTask(this, pairMapPeriodId, 0));
        }
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionEventListener
    public final void onDrmKeysRestored(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            this.host.handler.post(new DrmEventTask(this, pairMapPeriodId, 1));
        }
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionEventListener
    public final void onDrmSessionAcquired(int i, MediaSource.MediaPeriodId mediaPeriodId, int state) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            // The acquired session state is forwarded alongside the mapped ids.
            this.host.handler.post(new NavigationEventTask(this, pairMapPeriodId, state, 10));
        }
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionEventListener
    public final void onDrmSessionManagerError(int i, MediaSource.MediaPeriodId mediaPeriodId, Exception exc) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            this.host.handler.post(new DispatchingRunnable(this, pairMapPeriodId, exc, 7));
        }
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionEventListener
    public final void onDrmSessionReleased(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            this.host.handler.post(new DrmEventTask(this, pairMapPeriodId, 2));
        }
    }

    @Override // androidx.media3.exoplayer.source.MediaSourceEventListener
    public final void onLoadCanceled(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            this.host.handler.post(new LoadEventTask(this, pairMapPeriodId, loadEventInfo, mediaLoadData, 0));
        }
    }

    @Override // androidx.media3.exoplayer.source.MediaSourceEventListener
    public final void onLoadCompleted(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            this.host.handler.post(new LoadEventTask(this, pairMapPeriodId, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override // androidx.media3.exoplayer.source.MediaSourceEventListener
    public final void onLoadError(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            // Unlike the other tasks, LoadErrorTask takes its integer first, followed by the ids,
            // load data, the exception and the cancellation flag.
            this.host.handler.post(new LoadErrorTask(1, this, pairMapPeriodId, loadEventInfo, mediaLoadData, iOException, z));
        }
    }

    @Override // androidx.media3.exoplayer.source.MediaSourceEventListener
    public final void onLoadStarted(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            // The retry count travels with the load data, so the started event reports which
            // attempt began.
            this.host.handler.post(new LoadStartedTask(this, pairMapPeriodId, loadEventInfo, mediaLoadData, retryCount, 3));
        }
    }

    @Override // androidx.media3.exoplayer.source.MediaSourceEventListener
    public final void onUpstreamDiscarded(int i, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair pairMapPeriodId = mapPeriodId(i, mediaPeriodId);
        if (pairMapPeriodId != null) {
            // Shares MediaEventTask with onDownstreamFormatChanged, which passes 1 where this
            // passes 0.
            this.host.handler.post(new MediaEventTask(this, pairMapPeriodId, mediaLoadData, 0));
        }
    }
}
