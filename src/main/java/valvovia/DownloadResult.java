/*
 * Immutable bundle of one download outcome: the Download, a stopped flag, a list of downloads and
 * an optional error.
 */
package valvovia;

import androidx.media3.exoplayer.offline.Download;

import java.util.ArrayList;

public final class DownloadResult {
    public final Download download;
    public final ArrayList downloads;
    public final Exception error;
    public final boolean stopped;

    /**
     * Arguments come in a different order from the field declarations: stopped second, the list
     * third.
     */
    public DownloadResult(Download download, boolean stopped, ArrayList downloads, Exception error) {
        this.download = download;
        this.stopped = stopped;
        this.downloads = downloads;
        this.error = error;
    }
}
