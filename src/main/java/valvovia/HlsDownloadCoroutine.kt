package valvovia

import androidx.media3.exoplayer.hls.offline.HlsDownloader
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * Скачивание всех сегментов потока.
 *
 * @param downloader загрузчик сегментов.
 * */
private fun CoroutineScope.download(
    downloader: WeakReference<HlsDownloader>,
) = runCatching {
    // If the downloader was already collected, nothing is downloaded and the result is success
    // with null. Exceptions become a failure result.
    downloader.get()?.download(
        CancelOnLargeProgress(downloader),
    )
}
