/*
 * Runnable that delivers one video renderer event to the listener in the dispatcher's b field:
 * mode 0 reports dropped frames, and mode 1 reports a frame processing offset.
 */
package valvovia;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
  public final int mode;
  public final VideoRendererEventListener.EventDispatcher
      dispatcher;
  public final long timeMs;
  public final int count;

  /**
   * The constructors differ only in parameter order: (int, long) selects dropped frames and (long,
   * int) selects processing offset, and both feed the same count and timeMs fields.
   */
  public VideoEventRunnable(
      VideoRendererEventListener.EventDispatcher dispatcher, int count, long timeMs) {
    this.mode = 0;
    this.dispatcher = dispatcher;
    this.count = count;
    this.timeMs = timeMs;
  }

  public VideoEventRunnable(
      VideoRendererEventListener.EventDispatcher dispatcher, long timeMs, int count) {
    this.mode = 1;
    this.dispatcher = dispatcher;
    this.timeMs = timeMs;
    this.count = count;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        // The dropped-frame callback receives count first, then timeMs.
        Util.castNonNull(this.dispatcher.b)
            .onDroppedFrames(this.count, this.timeMs);
        break;
      default:
        // The offset callback receives the same fields in the reverse order, timeMs first.
        Util.castNonNull(this.dispatcher.b)
            .onVideoFrameProcessingOffset(this.timeMs, this.count);
        break;
    }
  }
}
