/*
 * Runnable that passes a saved EventDispatcher and DecoderCounters to one of two static
 * EventDispatcher methods. Kind 0 calls e and any other kind calls i.
 */
package valvovia;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class AudioEventRunnable implements Runnable {
    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher listener, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.counters = counters;
    }

    public final AudioRendererEventListener.EventDispatcher listener;
    public final DecoderCounters counters;
    public final int kind;

    @Override
    public final void run() {
        // Both fields are handed over as stored; no null check happens here.
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e(listener, counters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.i(listener, counters);
                return;
        }
    }
}
