/*
 * Listener-set event that delivers one metadata change, with its event time, to an
 * AnalyticsListener. Mode 0 reports it as a playlist metadata change; any other mode reports it as
 * a media metadata change. Every listener the event is invoked on receives the same eventTime and
 * metadata objects.
 */
package valvovia;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class MetadataChangedEvent implements ListenerSet.Event {
    public final int mode;

    public MetadataChangedEvent(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, int mode) {
        this.mode = mode;
        this.eventTime = eventTime;
        this.metadata = mediaMetadata;
    }

    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata metadata;

    @Override
    public final void invoke(Object listener) {
        MediaMetadata mediaMetadata = metadata;
        if (mode == 0) {
            ((AnalyticsListener) listener).onPlaylistMetadataChanged(eventTime, mediaMetadata);
        } else {
            ((AnalyticsListener) listener).onMediaMetadataChanged(eventTime, mediaMetadata);
        }
    }
}
