/*
 * Extension helpers around Media3's DownloadHelper that create a helper, prepare it, choose
 * tracks, estimate size, build a request and release it. createDownloadHelper picks a factory
 * based on the MIME type. The suspend prepare turns the callback API into a coroutine, and
 * prepareOrThrowPlayerDownloadException converts its failures into the player's own exception
 * types. After preparation, setSelectionParametersForAllPeriods sets the tracks, which
 * calculateEstimateTotalSize and buildDownloadRequest then read. use releases the helper at the
 * end.
 */
package ru.renritec.player.offline.utils

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import ru.renritec.player.offline.core.PlayerDownloadException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * @return [DownloadRequest] with [DownloadRequest.id] set to [id], [DownloadRequest.data] set to
 *         [data] and [DownloadRequest.keySetId] set to [license].
 */
@OptIn(UnstableApi::class)
fun DownloadHelper.buildDownloadRequest(
    id: String,
    data: ByteArray? = null,
    license: ByteArray? = null,
): DownloadRequest {
    // getDownloadRequest turns the current track selections into a request carrying data. The
    // copies then replace its id and set the key set id to license.
    return getDownloadRequest(data)
        .copyWithId(id)
        .copyWithKeySetId(license)
}

@OptIn(UnstableApi::class)
fun DownloadHelper.calculateEstimateTotalSize(
    hlsAudioBitrate: Int = 0
): Long {
    // The duration comes from the manifest, so content without one of the three adaptive manifest
    // types is sized with a duration of 0.
    val durationMs = getContentDurationMs()
    var sumBytes: Long = 0

    // Sizes are summed over every period, renderer and selection. Only the first format of each
    // selection counts, and each is sized against the whole content duration.
    for (period in 0 until periodCount) {
        // TODO: как по-другому?
        @Suppress("DEPRECATION")
        val mappedTrackInfo = getMappedTrackInfo(period)
        for (renderer in 0 until mappedTrackInfo.rendererCount) {
            val trackSelections = getTrackSelections(period, renderer)
            for (selection in trackSelections) {
                val format = selection.getFormat(0)
                val bytes = format.calculateSizeByFixedBitrate(
                    durationMs,
                    hlsAudioBitrate,
                )
                sumBytes += bytes
            }
        }
    }
    return sumBytes
}

@OptIn(UnstableApi::class)
fun createDownloadHelper(
    context: Context,
    mediaItem: MediaItem,
    dataSourceFactory: DataSource.Factory,
    renderersFactory: RenderersFactory?
): DownloadHelper {
    // HLS, SmoothStreaming and DASH get the renderers and data source factories. Any other type,
    // including a null MIME type or no local configuration, uses the two-argument overload.
    return when (mediaItem.localConfiguration?.mimeType) {
        MimeTypes.APPLICATION_M3U8,
        MimeTypes.APPLICATION_SS,
        MimeTypes.APPLICATION_MPD,
        -> {
            DownloadHelper.forMediaItem(context, mediaItem, renderersFactory, dataSourceFactory)
        }

        else -> DownloadHelper.forMediaItem(context, mediaItem)
    }
}

@OptIn(UnstableApi::class)
fun DownloadHelper.getContentDurationMs(): Long {
    // SmoothStreaming and HLS report microseconds, so 90_000_000 µs becomes 90_000 ms. DASH
    // already reports milliseconds.
    val durationMs = when (val manifest = getManifest()) {
        is SsManifest -> manifest.durationUs / 1_000L

        is HlsManifest -> manifest.mediaPlaylist.durationUs / 1_000L

        is DashManifest -> manifest.durationMs

        else -> 0L
    }
    return durationMs
}

@OptIn(UnstableApi::class)
fun DownloadHelper.getTracksSafely(
    periodIndex: Int = 0
): Tracks {
    // Any exception from getTracks yields Tracks.EMPTY, so callers cannot tell a failure from a
    // period with no tracks.
    return runCatching { getTracks(periodIndex) }
        .getOrNull() ?: Tracks.EMPTY
}

/**
 * Asynchronously prepares media to select download options.
 *
 * @param releaseOnCancel Нужно ли освобождать ресурсы от медиаисточника contentUri при отмене вызова.
 *
 * @throws DownloadHelper.LiveContentUnsupportedException Если трансляция.
 * @throws IOException Если произошла ошибка при получении метаданных.
 */
@OptIn(UnstableApi::class)
suspend fun DownloadHelper.prepare(
    releaseOnCancel: Boolean = false,
) = suspendCancellableCoroutine { cont ->
    val safeCallback = object : DownloadHelper.Callback {
        // tracksInfoAvailable is ignored, so success resumes with Unit either way.
        override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
            cont.resumeIfActive(Unit)
        }

        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            cont.resumeErrorIfActive(e)
        }
    }

    // Cancelling this call releases the helper only when releaseOnCancel is true. Otherwise the
    // caller still owns the helper and must release it, for example through use.
    prepare(safeCallback)
    cont.invokeOnCancellation {
        if (releaseOnCancel) release()
    }
}

@OptIn(UnstableApi::class)
suspend fun DownloadHelper.prepareOrThrowPlayerDownloadException() {
    // The CancellationException catch must come first, or the Throwable branch would wrap
    // coroutine cancellation into FailedToPrepareDownloadException.
    try {
        prepare()
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (_: DownloadHelper.LiveContentUnsupportedException) {
        throw PlayerDownloadException.LiveContentUnsupportedException()
    } catch (throwable: Throwable) {
        throw PlayerDownloadException.FailedToPrepareDownloadException(throwable)
    }
}

@OptIn(UnstableApi::class)
fun DownloadHelper.setSelectionParametersForAllPeriods(
    selectionParameters: TrackSelectionParameters
) {
    // Clearing before adding makes the parameters replace earlier selections instead of adding to
    // them.
    for (periodIndex in 0 until periodCount) {
        clearTrackSelections(periodIndex)
        addTrackSelection(
            periodIndex,
            selectionParameters
        )
    }
}

/**
 * Supports [use] semantics for [DownloadHelper]
 */
@OptIn(UnstableApi::class)
suspend fun DownloadHelper.use(block: suspend (DownloadHelper) -> Unit) {
    try {
        block(this)
    } finally {
        // NonCancellable lets release run even when the block ended through cancellation.
        // runCatching keeps a release failure from hiding the block's own exception.
        withContext(NonCancellable) {
            runCatching { release() }
        }
    }
}
