/*
 * Defers one of two audio-track callbacks to a listener set: the event time and track config are
 * captured at construction and replayed on each listener passed to invoke.
 */
package valvovia;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioTrackEvent implements ListenerSet.Event {
    /**
     * 0 selects onAudioTrackInitialized; any other value selects onAudioTrackReleased, so no id is
     * out of range.
     */
    public final int classId;
    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig config;

    public AudioTrackEvent(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig config, int classId) {
        this.classId = classId;
        this.eventTime = eventTime;
        this.config = config;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The listener set must hold AnalyticsListener instances, or this cast fails.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.classId) {
            case 0:
                analyticsListener.onAudioTrackInitialized(this.eventTime, this.config);
                return;
            default:
                analyticsListener.onAudioTrackReleased(this.eventTime, this.config);
                return;
        }
    }
}
