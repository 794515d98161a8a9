/*
 * Watches download progress and cancels the referenced HLS downloader once the reported byte count
 * reaches 3145728.
 */
package valvovia;

import androidx.media3.exoplayer.hls.offline.HlsDownloader;
import androidx.media3.exoplayer.offline.Downloader;
import androidx.media3.exoplayer.offline.SegmentDownloader;

import java.lang.ref.WeakReference;

public final class CancelOnLargeProgress implements Downloader.ProgressListener {
    /**
     * Held weakly so this listener does not keep the downloader reachable; after collection get
     * returns null and nothing is cancelled.
     */
    public final WeakReference downloaderRef;

    public CancelOnLargeProgress(WeakReference weakReference) {
        this.downloaderRef = weakReference;
    }

    @Override
    public final void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded) {
        // Stop the download once 3 MiB have been fetched.
        if (bytesDownloaded >= 3145728) {
            WeakReference weakReference = this.downloaderRef;
            // A referent that is not an HlsDownloader would throw ClassCastException here.
            SegmentDownloader hlsDownloader = (HlsDownloader) weakReference.get();
            if (hlsDownloader != null) {
                hlsDownloader.cancel();
            }
        }
    }
}
