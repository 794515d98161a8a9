/*
 * Runs a Downloader on its own thread. It either downloads with retries or removes the content,
 * and reports through an f_2 callback. Progress from the downloader is stored in volatile fields
 * that other threads read. Each update, and then the final outcome, is posted through the callback
 * as a PreloadCallbackTask tagged 0 or 1. The canceled flag ends the retry loop. A failed download
 * keeps its IOException in error instead of throwing it.
 */
package valvovia;

import androidx.media3.exoplayer.offline.Downloader;
import androidx.media3.exoplayer.source.preload.f_2;

import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class DownloadThread extends Thread implements Downloader.ProgressListener {
    /**
     * Checked before each attempt and after each failure. Once set, no further attempt starts.
     */
    public volatile boolean canceled;
    /**
     * Stays null unless a download or removal ends with an IOException.
     */
    public volatile IOException error;
    public volatile long totalBytesDownloaded;
    public volatile float totalPercentDownloaded;
    public final Downloader downloader;
    public final boolean isRemove;
    /**
     * Limit on consecutive failures at the same byte count; progress between failures restarts the
     * count.
     */
    public final int minRetryCount;
    public f_2 progressCallback;
    /**
     * Holds -1 until the first progress report.
     */
    public volatile long contentLength;

    public DownloadThread(Downloader downloader, boolean isRemove, f_2 progressCallback) {
        this.downloader = downloader;
        this.isRemove = isRemove;
        this.minRetryCount = 5;
        this.progressCallback = progressCallback;
        this.contentLength = -1L;
    }

    @Override // androidx.media3.exoplayer.offline.Downloader.ProgressListener
    public final void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded) {
        this.contentLength = contentLength;
        this.totalBytesDownloaded = bytesDownloaded;
        this.totalPercentDownloaded = percentDownloaded;
        f_2 callback = this.progressCallback;
        if (callback != null) {
            // The update is posted through the callback rather than run on this download thread.
            callback.k.e.post(new PreloadCallbackTask(callback, this, 0));
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            if (!this.isRemove) {
                // Starts at -1 so the first failure never matches the byte count, which resets
                // errorCount to 0.
                long errorPosition = -1L;
                int errorCount = 0;
                while (!this.canceled) {
                    try {
                        this.downloader.download(this);
                        break;
                    } catch (IOException e) {
                        if (!this.canceled) {
                            // progress since the last failure resets the retry count
                            if (this.totalBytesDownloaded != errorPosition) {
                                errorPosition = this.totalBytesDownloaded;
                                errorCount = 0;
                            }
                            int nextErrorCount = errorCount + 1;
                            // With no progress, failures sleep 0, 1, 2, 3 and 4 seconds. The sixth
                            // failure makes nextErrorCount 6, which is greater than 5, so the
                            // exception is rethrown and ends in error.
                            if (nextErrorCount > this.minRetryCount) {
                                throw e;
                            }
                            Thread.sleep(Math.min(errorCount * 1000, 5000));
                            errorCount = nextErrorCount;
                        }
                    }
                }
            } else {
                this.downloader.remove();
            }
        } catch (InterruptedException unused) {
            // Restores the interrupt flag cleared by the interrupted sleep, so later code can
            // still see it.
            Thread.currentThread().interrupt();
        } catch (CancellationException unused2) {
        } catch (IOException e2) {
            this.error = e2;
        }
        // Runs after success, cancellation, interruption or a stored error, so the callback always
        // hears a final tag-1 report for those outcomes.
        f_2 callback = this.progressCallback;
        if (callback != null) {
            callback.k.e.post(new PreloadCallbackTask(callback, this, 1));
        }
    }
}
