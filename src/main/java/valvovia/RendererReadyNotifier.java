/*
 * Carries a renderer index and readiness flag captured at construction and, when run, hands them
 * with the renderer's track type to the analytics collector.
 */
package valvovia;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

// Reports a renderer's readiness change to the player's analytics collector.
public final class RendererReadyNotifier implements Runnable {
    public final boolean rendererReady;
    public final int rendererIndex;
    public final androidx.media3.exoplayer.n player;

    public RendererReadyNotifier(androidx.media3.exoplayer.n player, int rendererIndex, boolean rendererReady) {
        this.player = player;
        this.rendererIndex = rendererIndex;
        this.rendererReady = rendererReady;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.media3.exoplayer.n player = this.player;
        AnalyticsCollector analyticsCollector = player.B;
        RendererSlot[] rendererSlots = player.b;
        // The slot and track type are looked up at run time, so rendererIndex must still be in
        // range of the slot array then.
        analyticsCollector.onRendererReadyChanged(this.rendererIndex, rendererSlots[this.rendererIndex].primaryRenderer.getTrackType(), this.rendererReady);
    }
}
