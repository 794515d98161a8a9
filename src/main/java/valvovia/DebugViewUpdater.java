/*
 * Refreshes a DebugTextViewHelper whenever playback changes: the play-when-ready, playback-state
 * and position-discontinuity callbacks, as well as a direct run(), all just call updateAndPost and
 * ignore their arguments. Registered as a player listener and also usable as a posted Runnable, it
 * keeps the helper's text current without reading player state itself.
 */
package valvovia;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.DebugTextViewHelper;

public final class DebugViewUpdater implements Player.Listener, Runnable {
    public final DebugTextViewHelper helper;

    public DebugViewUpdater(DebugTextViewHelper debugTextViewHelper) {
        this.helper = debugTextViewHelper;
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        this.helper.updateAndPost();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        this.helper.updateAndPost();
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        this.helper.updateAndPost();
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.helper.updateAndPost();
    }
}
