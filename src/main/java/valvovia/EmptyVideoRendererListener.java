/*
 * Video renderer event listener that adds nothing, so each callback keeps the interface's default
 * behavior.
 */
package valvovia;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class EmptyVideoRendererListener implements VideoRendererEventListener {
}
