/*
 * Wraps one of two static EventDispatcher calls as a Runnable, each given the stored dispatcher
 * and DecoderCounters object. Kind 0 calls EventDispatcher.c, and any other kind calls
 * EventDispatcher.g. Both fields are final, so each run passes the same objects it was built with.
 */
package valvovia;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEventRunnable2 implements Runnable {

  public final int kind;
  public final VideoRendererEventListener.EventDispatcher eventDispatcher;
  public final DecoderCounters decoderCounters;

  public VideoEventRunnable2(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
    this.kind = i;
    this.eventDispatcher = eventDispatcher;
    this.decoderCounters = decoderCounters;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        VideoRendererEventListener.EventDispatcher.c(this.eventDispatcher, this.decoderCounters);
        return;
      default:
        VideoRendererEventListener.EventDispatcher.g(this.eventDispatcher, this.decoderCounters);
        return;
    }
  }
}
