/*
 * Holds per-key ad playback data in four maps and two sets that all share one key, so a single
 * removal can drop every trace of that key.
 */
package valvovia;

import androidx.media3.common.AdPlaybackState;

import java.util.HashMap;
import java.util.HashSet;

public final class AdPlaybackStateStore {
    public final HashMap mediaIds = new HashMap();
    public final HashMap playbackStates = new HashMap();
    public final HashMap positions = new HashMap();
    public final HashMap timelines = new HashMap();
    public final HashSet pending = new HashSet();
    public final HashSet prepared = new HashSet();

    public final AdPlaybackState getPlaybackState(Object key) {
        return (AdPlaybackState) this.playbackStates.get(key);
    }

    /**
     * Clears the key from all six collections and returns the state that was stored, or null if
     * none was.
     */
    public final AdPlaybackState remove(Object key) {
        this.mediaIds.remove(key);
        this.positions.remove(key);
        this.timelines.remove(key);
        this.prepared.remove(key);
        this.pending.remove(key);
        return (AdPlaybackState) this.playbackStates.remove(key);
    }
}
