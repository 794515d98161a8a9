/*
 * Reacts to changes in a Cast MediaQueue by having the RemoteCastPlayer run r and then flush the
 * events held on its p.
 */
package valvovia;

import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.DeviceInfo;

import com.google.android.gms.cast.framework.media.MediaQueue;

public final class RemoteQueueCallback extends MediaQueue.Callback {
    public final RemoteCastPlayer player;

    public RemoteQueueCallback(RemoteCastPlayer remoteCastPlayer) {
        this.player = remoteCastPlayer;
    }

    @Override // com.google.android.gms.cast.framework.media.MediaQueue.Callback
    public void mediaQueueChanged() {
        DeviceInfo deviceInfo = RemoteCastPlayer.DEVICE_INFO_REMOTE_EMPTY;
        RemoteCastPlayer remoteCastPlayer = this.player;
        // The flush comes after r so that any events queued during r are sent out in this same
        // callback.
        remoteCastPlayer.r();
        remoteCastPlayer.p.flushEvents();
    }
}
