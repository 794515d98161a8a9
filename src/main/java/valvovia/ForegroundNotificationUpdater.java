/*
 * Builds the download service's foreground notification from the download manager's current
 * downloads and unmet requirements, and shows it under one fixed notification id. The first call
 * promotes the service with startForeground, and later calls re-post through NotificationManager,
 * which replaces the shown notification. While repeating is set, each call clears the handler's
 * queue and posts a CleanupRunnable built with this updater after updateIntervalMs. All of it runs
 * on a main-looper handler.
 */
package valvovia;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.util.Assertions;

public final class ForegroundNotificationUpdater {
    public final DownloadService downloadService;
    public final Handler handler;
    public final int notificationId;
    public boolean repeating;
    public final long updateIntervalMs;
    public boolean foregroundStarted;

    public ForegroundNotificationUpdater(DownloadService downloadService, int i, long j) {
        this.downloadService = downloadService;
        this.notificationId = i;
        this.updateIntervalMs = j;
        // Bound to the main looper, so delayed tasks run on the main thread whichever thread built
        // this.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void updateNotification() {
        DownloadService downloadService = this.downloadService;
        // checkNotNull throws if the service's downloadManagerHelper has not been set yet.
        DownloadManager downloadManager = ((com.google.android.exoplayer2.offline.d_2) Assertions.checkNotNull(downloadService.downloadManagerHelper)).b;
        Notification foregroundNotification = downloadService.getForegroundNotification(downloadManager.getCurrentDownloads(), downloadManager.getNotMetRequirements());
        // startForeground must come first; after that, notify with the same id replaces the
        // notification.
        if (!this.foregroundStarted) {
            downloadService.startForeground(this.notificationId, foregroundNotification);
            this.foregroundStarted = true;
        } else {
            ((NotificationManager) downloadService.getSystemService("notification")).notify(this.notificationId, foregroundNotification);
        }
        if (this.repeating) {
            Handler handler = this.handler;
            // Dropping everything pending first leaves a single delayed task queued, however often
            // this is called.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new CleanupRunnable(this, 26), this.updateIntervalMs);
        }
    }
}
