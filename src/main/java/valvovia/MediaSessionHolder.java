/*
 * Pairs a media router with an optional MediaSessionCompat and tracks the remote player currently
 * in use.
 */
package valvovia;

import android.support.v4.media.session.MediaSessionCompat;

public final class MediaSessionHolder {
    public androidx.mediarouter.media.c_2 remotePlayer;
    public final androidx.mediarouter.media.j_2 router;
    public final MediaSessionCompat session;

    public MediaSessionHolder(androidx.mediarouter.media.j_2 jVar, MediaSessionCompat mediaSessionCompat) {
        this.router = jVar;
        this.session = mediaSessionCompat;
    }

    /**
     * With no session nothing changes, including remotePlayer; otherwise playback returns to local
     * on the playbackStream of the router's o, and the remote player is cleared.
     */
    public final void switchToLocalPlayback() {
        MediaSessionCompat mediaSessionCompat = this.session;
        if (mediaSessionCompat != null) {
            mediaSessionCompat.setPlaybackToLocal(this.router.o.playbackStream);
            this.remotePlayer = null;
        }
    }
}
