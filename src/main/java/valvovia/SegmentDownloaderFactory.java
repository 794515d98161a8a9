/*
 * Builds segment downloaders for media items. The setters return the factory, so a start position,
 * a duration and an executor can be chained before create.
 */
package valvovia;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.offline.SegmentDownloader;

import java.util.concurrent.Executor;

public interface SegmentDownloaderFactory {
    SegmentDownloader create(MediaItem mediaItem);

    SegmentDownloaderFactory setDurationUs(long durationUs);

    SegmentDownloaderFactory setExecutor(Executor executor);

    SegmentDownloaderFactory setStartPositionUs(long startPositionUs);
}
