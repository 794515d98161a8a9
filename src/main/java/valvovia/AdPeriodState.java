/*
 * Mutable record that ties an AdsMediaSource to one media period id; its media source, timeline
 * and media item stay null until assigned.
 */
package valvovia;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import java.util.ArrayList;

public final class AdPeriodState {
    public final AdsMediaSource adsMediaSource;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public MediaSource mediaSource;
    public Timeline timeline;
    public final ArrayList pendingCallbacks;
    public MediaItem mediaItem;

    public AdPeriodState(AdsMediaSource adsMediaSource, MediaSource.MediaPeriodId mediaPeriodId) {
        this.adsMediaSource = adsMediaSource;
        this.mediaPeriodId = mediaPeriodId;
        // The callback list starts empty and stays the same instance; only its contents change.
        this.pendingCallbacks = new ArrayList();
    }
}
