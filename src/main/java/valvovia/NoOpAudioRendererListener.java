/*
 * Adds no code, so every callback falls back to AudioRendererEventListener's default methods.
 */
package valvovia;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class NoOpAudioRendererListener implements AudioRendererEventListener {
}
