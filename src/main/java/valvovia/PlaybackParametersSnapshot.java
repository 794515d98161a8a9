/*
 * Immutable pairing of a PlaybackParameters value with start and end positions, plus one mutable
 * lastPosition that starts at 0 and is left for other code to update.
 */
package valvovia;

import androidx.media3.common.PlaybackParameters;

/**
 * Holds playback parameters together with the positions they belong to.
 */
public final class PlaybackParametersSnapshot {
    public final long endPosition;
    public final PlaybackParameters playbackParameters;
    public final long startPosition;
    public long lastPosition;

    public PlaybackParametersSnapshot(PlaybackParameters playbackParameters, long startPosition, long endPosition) {
        this.playbackParameters = playbackParameters;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }
}
