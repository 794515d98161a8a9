/*
 * One float carried into several callback interfaces, where mode picks the use: a player volume or
 * speed command, a marquee spacing, or a volume change sent to listeners. Each interface method
 * reads mode on its own, so the same mode can lead to different branches in different methods.
 */
package valvovia;

import androidx.compose.foundation.MarqueeSpacing;
import androidx.compose.ui.unit.Density;
import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerVolumeOrSpeed implements MarqueeSpacing, ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event, Consumer, yads.of1 {
    public final int mode;
    public final float value;

    public PlayerVolumeOrSpeed(float value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            // Mode 6 sets the playback speed; every other mode sets the volume.
            case 6:
                ((PlayerCommands) obj).setPlaybackSpeed(this.value);
                return;
            default:
                ((PlayerCommands) obj).setVolume(this.value);
                return;
        }
    }

    @Override
    public int calculateSpacing(Density density, int spacing, int containerWidth) {
        switch (this.mode) {
            // Mode 0 treats value as Dp and rounds it to pixels, e.g. 8 at density 2 gives 16;
            // other modes treat it as a fraction of the container, e.g. 0.25 of 400 gives 100.
            case 0:
                return density.roundToPx_0680j_4(this.value);
            default:
                return RoundingKt.roundToInt(this.value * containerWidth);
        }
    }

    @Override
    public void invoke(Object obj) {
        float f = this.value;
        switch (this.mode) {
            // Modes 1, 4, 5 and 8 notify a media3 listener and mode 2 an ExoPlayer 2 listener,
            // each with the stored volume.
            case 1:
                ((Player.Listener) obj).onVolumeChanged(f);
                return;
            case 2:
                ((com.google.android.exoplayer2.Player.Listener) obj).onVolumeChanged(f);
                return;
            case 4:
                ((Player.Listener) obj).onVolumeChanged(f);
                return;
            case 5:
                ((Player.Listener) obj).onVolumeChanged(f);
                return;
            case 8:
                Player.Listener listener = (Player.Listener) obj;
                DeviceInfo info = RemoteCastPlayer.DEVICE_INFO_REMOTE_EMPTY;
                listener.onVolumeChanged(f);
                return;
            default:
                yads.ao0.a(f, (yads.oe2) obj);
                return;
        }
    }
}
