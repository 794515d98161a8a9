/*
 * Each override calls the method of the same name, with the same arguments, on the inherited field
 * a. The constructor only hands the framework controls to the superclass j_2.
 */
package valvovia;

import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.j_2;

/**
 * Forwards play and prepare commands to the framework transport controls.
 */
public class TransportControlsWrapper extends j_2 {

    public TransportControlsWrapper(MediaController.TransportControls controls) {
        super(controls);
    }

    /**
     * The Uri and extras are passed on as received; no checks happen here.
     */
    @Override
    public final void playFromUri(Uri uri, Bundle extras) {
        a.playFromUri(uri, extras);
    }

    @Override
    public final void prepare() {
        a.prepare();
    }

    @Override
    public final void prepareFromMediaId(String mediaId, Bundle extras) {
        a.prepareFromMediaId(mediaId, extras);
    }

    @Override
    public final void prepareFromSearch(String query, Bundle extras) {
        a.prepareFromSearch(query, extras);
    }

    @Override
    public final void prepareFromUri(Uri uri, Bundle extras) {
        a.prepareFromUri(uri, extras);
    }
}
