/*
 * Helpers around media3 downloads: stored request bytes are decoded with Gson into DownloadData,
 * falling back to the DownloadDataWorkaround layout and then to a placeholder. Reported state and
 * stop reason are adjusted for queue and network cases, and host reachability is checked with a
 * blocking DNS lookup. DownloadInfo records are built from UmaInputContent, DownloadableContent or
 * DownloadableDrmContent when no Download is involved, and DRM support is checked against the
 * device.
 */
package tech.galvatix.player.internal.feature.downloading.video

import android.media.MediaDrm
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.exoplayer.offline.Download
import com.google.gson.Gson
import java.net.InetAddress
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadDataWorkaround
import tech.galvatix.player.internal.feature.downloading.video.model.StopReason
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

internal fun Download.convertToDownloadDataWorkaround(gson: Gson): DownloadData =
    request.data.convertToDownloadDataWorkaround(gson)

/**
 * Never throws: a null Gson result or any Throwable falls through to the alternative layout, and a
 * second failure falls through to the placeholder below.
 */
internal fun ByteArray.convertToDownloadDataWorkaround(gson: Gson): DownloadData {
    var result: DownloadData?
    try {
        // Uses the platform default charset, so it must match the charset the bytes were written
        // with.
        result = gson.fromJson(String(this, Charset.defaultCharset()), DownloadData::class.java)
        if (result == null) result = parseDownloadDataFromWorkaround(this, gson)
    } catch (t: Throwable) {
        try {
            result = parseDownloadDataFromWorkaround(this, gson)
        } catch (t: Throwable) {
            result = null
        }
    }
    // The placeholder has queueIndex -1 and every other field null.
    return result ?: DownloadData(null, -1, null, null, null, null, null, null, null, null, null, null)
}

/**
 * Copies field by field between two classes with the same properties in a different order. If Gson
 * returns null here, reading oldDD throws and the caller's catch handles it.
 */
private fun parseDownloadDataFromWorkaround(bytes: ByteArray, gson: Gson): DownloadData {
    val oldDD = gson.fromJson(String(bytes, Charset.defaultCharset()), DownloadDataWorkaround::class.java)
    return DownloadData(
        name = oldDD.name,
        queueIndex = oldDD.queueIndex,
        queueId = oldDD.queueId,
        license = oldDD.license,
        thumbUrl = oldDD.thumbUrl,
        licenseUrl = oldDD.licenseUrl,
        licenseFoulDate = oldDD.licenseFoulDate,
        requestHeaders = oldDD.requestHeaders,
        encryptType = oldDD.encryptType,
        data = oldDD.data,
        qualityType = oldDD.qualityType,
        subtitle = oldDD.subtitle)
}

/**
 * A download stopped because of the queue is reported as queued.
 */
internal fun getState(download: Download): Int =
    if (download.state == Download.STATE_STOPPED && download.stopReason == StopReason.QUEUE) {
        Download.STATE_QUEUED
    } else {
        download.state
    }

/**
 * Reports [StopReason.NO_NETWORK] when nothing else stopped the download and the network type is 0.
 */
internal fun getStopReason(stopReason: Int, state: Int, networkType: Int?): Int =
    if (networkType != null && networkType == 0 && stopReason == StopReason.NONE && state == 0) {
        // Example: stopReason NONE, state 0 and networkType 0 give NO_NETWORK (4). A null
        // networkType keeps the given stopReason.
        StopReason.NO_NETWORK
    } else {
        stopReason
    }

/**
 * runBlocking blocks the calling thread until the host lookup on the IO dispatcher finishes.
 */
internal fun isInternetAvailable(uri: Uri): Boolean = runBlocking(Dispatchers.IO) {
    // A Uri without a host returns false without any lookup.
    pingBy(uri.host ?: return@runBlocking false) { InetAddress.getByName(it) }
}

/**
 * An InetAddress never equals a String, so this is true whenever resolve returns and false when it
 * throws, for example on an unresolved host.
 */
private fun pingBy(host: String?, resolve: (String?) -> InetAddress): Boolean =
    try {
        !resolve(host).equals("")
    } catch (e: Exception) {
        false
    }

/**
 * Uri.EMPTY and an empty title, with both timestamps set to the current time. Only the id and
 * state come from the caller, and the last argument is fixed at 3.
 */
internal fun UmaInputContent.getDownloadInfo(state: Int) = DownloadInfo(Uri.EMPTY,
    id,
    "",
    C.TRACK_TYPE_VIDEO,
    System.currentTimeMillis(),
    C.SELECTION_REASON_UNKNOWN,
    null,
    null,
    null,
    0,
    Int.MAX_VALUE,
    System.currentTimeMillis(),
    state,
    0.0f,
    0,
    3)

/**
 * Same layout as the UmaInputContent variant, except that the state is fixed at 4 and the last
 * argument at 10.
 */
internal fun DownloadableContent.getDownloadInfoForOnlyDrmAndUmaError() = DownloadInfo(Uri.EMPTY,
    id,
    "",
    C.TRACK_TYPE_VIDEO,
    System.currentTimeMillis(),
    C.SELECTION_REASON_UNKNOWN,
    null,
    null,
    null,
    0,
    Int.MAX_VALUE,
    System.currentTimeMillis(),
    4,
    0.0f,
    0,
    10)

/**
 * A null title becomes an empty string; the caller supplies state and failureReason.
 */
internal fun DownloadableDrmContent.getDownloadInfo(state: Int, failureReason: Int) = DownloadInfo(uri,
    id,
    title ?: "",
    C.TRACK_TYPE_VIDEO,
    System.currentTimeMillis(),
    C.SELECTION_REASON_UNKNOWN,
    null,
    null,
    null,
    0,
    Int.MAX_VALUE,
    System.currentTimeMillis(),
    state,
    0.0f,
    0,
    failureReason)

/**
 * Matching is exact and case-sensitive: "Widevine", null or any other value returns false without
 * asking MediaDrm.
 */
internal fun DownloadableDrmContent.isContentSupported(): Boolean {
    val uuid = when (encryptType) {
        "widevine" -> C.WIDEVINE_UUID
        "playready" -> C.PLAYREADY_UUID
        else -> null
    }
    uuid?.let { return MediaDrm.isCryptoSchemeSupported(uuid) }
    return false
}

/**
 * Сравнивает два Uri, причем Uri считается эквивалентным, если два Uri имеют одинаковые шема, хост и путь.
 */
infix fun Uri.isEquals(uri: Uri): Boolean =
    this == uri || (this.scheme == uri.scheme && this.host == uri.host && this.path == uri.path)
