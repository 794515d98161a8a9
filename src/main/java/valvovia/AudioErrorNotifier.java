/*
 * Carries one audio error to the listener held by a Media3 audio event dispatcher, choosing the
 * callback by kind when run on whatever thread executes it.
 */
package valvovia;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorNotifier implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception error;

    public AudioErrorNotifier(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.error = exception;
    }

    @Override
    public final void run() {
        // Kind 0 reports a codec error, and every other value, not just 1, reports a sink error;
        // the listener is read from the dispatcher's b at run time, not at construction.
        switch (this.kind) {
            case 0:
                AudioRendererEventListener audioRendererEventListener = this.dispatcher.b;
                Util.castNonNull(audioRendererEventListener);
                audioRendererEventListener.onAudioCodecError(this.error);
                return;
            default:
                audioRendererEventListener = this.dispatcher.b;
                Util.castNonNull(audioRendererEventListener);
                audioRendererEventListener.onAudioSinkError(this.error);
                return;
        }
    }
}
