/*
 * Chooses which tracks of a media item to download and turns that choice into Media3
 * TrackSelectionParameters. select wraps every supported track in SupportedTrack and splits the
 * tracks by type. It passes the audio, text and image tracks through overridable hooks that keep
 * them all by default. selectVideoTracks then sees those choices and by default keeps the single
 * highest-quality video track. The chosen tracks are grouped per TrackGroup into overrides on a
 * builder created from context, so initialize must run before select.
 */
package ru.renritec.player.offline.impls.selector

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renritec.player.offline.core.DownloadTrackSelector
import ru.renritec.player.offline.utils.calculateSizeByFixedBitrate
import ru.renritec.player.offline.utils.getFixedBitrate
import ru.renritec.player.offline.utils.smallestHeightPx

@OptIn(UnstableApi::class)
open class SimpleDownloadTrackSelector : DownloadTrackSelector {

    var context: Context by Delegates.notNull()
        private set

    /**
     * This method is final, as is select, so subclasses change behaviour only through the select
     * hooks. Reading context before this call throws IllegalStateException.
     */
    final override fun initialize(applicationContext: Context) {
        this.context = applicationContext
    }

    final override suspend fun select(
        tracks: Tracks,
        videoId: String,
        additionalData: Any?,
        hlsAudioBitrate: Int,
        contentDurationMs: Long,
    ): TrackSelectionParameters = withContext(Dispatchers.IO) {
        val supportedTracks = tracks.groups.flatMap { it.toSupportedTracks(contentDurationMs, hlsAudioBitrate) }
        val audioTracks = selectAudioTracks(
            videoId,
            supportedTracks.filter { it.group.type == C.TRACK_TYPE_AUDIO },
            additionalData,
        )
        val textTracks = selectTextTracks(
            videoId,
            supportedTracks.filter { it.group.type == C.TRACK_TYPE_TEXT },
            additionalData,
        )
        val imageTracks = selectImageTracks(
            videoId,
            supportedTracks.filter { it.group.type == C.TRACK_TYPE_IMAGE },
            additionalData,
        )
        // Video is chosen last so that an override can weigh it against the audio, text and image
        // tracks already kept.
        val otherSelectedTracks = audioTracks + textTracks + imageTracks
        val videoTracks = selectVideoTracks(
            videoId,
            supportedTracks.filter { it.group.type == C.TRACK_TYPE_VIDEO },
            additionalData,
            otherSelectedTracks,
        )
        val builder = TrackSelectionParameters.Builder(context)
        (videoTracks + otherSelectedTracks).toTrackSelectionOverride().values.forEach { builder.addOverride(it) }
        builder.build()
    }

    /**
     * Отфильтровывает максимально допустимое качество для видео по списку.
     * Приоритет по [SupportedTrack.bitrate], если считать, что битрейты отличаются, и по разрешению [SupportedTrack.smallestHeightPx], если нужно продолжить сравнение.
     * @param videoTracks список треков.
     * @return один трек из группы, если пришел список. ни одного, если список пуст.
     */
    open suspend fun selectVideoTracks(
        videoId: String,
        videoTracks: List<SupportedTrack>,
        additionalData: Any?,
        otherSelectedTracks: List<SupportedTrack>,
    ): List<SupportedTrack> {
        return videoTracks.getMaxVideoQualityTracks()
    }

    open suspend fun selectTextTracks(
        videoId: String,
        textTracks: List<SupportedTrack>,
        additionalData: Any?,
    ): List<SupportedTrack> = textTracks

    open suspend fun selectAudioTracks(
        videoId: String,
        audioTracks: List<SupportedTrack>,
        additionalData: Any?,
    ): List<SupportedTrack> = audioTracks

    open suspend fun selectImageTracks(
        videoId: String,
        imageTracks: List<SupportedTrack>,
        additionalData: Any?,
    ): List<SupportedTrack> = imageTracks

    /**
     * @return true если в треках есть что скачивать.
     */
    override fun willHaveContent(tracks: Tracks): Boolean {
        // This counts any video group, whether or not its tracks are supported, so it can return
        // true while select finds no video track to keep.
        return tracks.groups.any { it.type == C.TRACK_TYPE_VIDEO }
    }

    /**
     * Отфильтровывает максимально допустимое качество для видео по массиву по критериям [SupportedTrack.bitrate] и [SupportedTrack.smallestHeightPx].
     *
     * @return максимально доступные треки.
     */
    fun List<SupportedTrack>.getMaxVideoQualityTracks(): List<SupportedTrack> {
        // если трек всего один, не сортируем.
        return if (isEmpty()) {
            emptyList()
        } else if (size == 1) {
            this
        } else {
            // One track is chosen across all the given video groups: the highest bitrate wins, and
            // a larger smallestHeightPx breaks ties. For example, tracks with
            // bitrate/smallestHeightPx of 800k/480, 1200k/720 and 1200k/1080 sort in that order,
            // and 1200k/1080 is returned. If both values tie, the later track in the input wins,
            // because the sort is stable.
            this.sortedWith(
                compareBy<SupportedTrack> { it.bitrate }
                    .thenBy { it.smallestHeightPx }
            ).last().asList()
        }
    }

    /**
     * Sums contentBytes over the tracks; an empty list gives 0.
     */
    fun List<SupportedTrack>.getAllBytes(): Long {
        var allBytes = 0L

        for (track in this) {
            allBytes += track.contentBytes
        }

        return allBytes
    }

    // Треки группы, пригодные к скачиванию, с расчётом размера по длительности контента.
    internal fun Tracks.Group.toSupportedTracks(durationMs: Long, hlsAudioBitrate: Int): List<SupportedTrack> {
        // Indexes run from 0 to length - 1. Tracks for which isTrackSupported is false are
        // dropped, and each kept track carries its index within the group for the later override.
        return (0..length - 1).asSequence()
            .filter { isTrackSupported(it) }
            .map { SupportedTrack(this, it, getTrackFormat(it), durationMs, hlsAudioBitrate) }
            .toList()
    }

    // Группирует выбранные треки по их MediaTrackGroup в переопределения выбора.
    internal fun List<SupportedTrack>.toTrackSelectionOverride(): Map<TrackGroup, TrackSelectionOverride> {
        return groupBy { it.group.mediaTrackGroup }
            .mapValues { (group, tracks) -> TrackSelectionOverride(group, tracks.map { it.index }) }
    }

    /**
     * bitrate, contentBytes and smallestHeightPx are computed once from format when the track is
     * built. Because they are body properties, they are left out of the data-class equals and
     * hashCode.
     */
    data class SupportedTrack(
        val group: Tracks.Group,
        /**
         * Индекс в [group]
         */
        val index: Int,
        val format: Format,
        val durationMs: Long,
        val hlsAudioBitrate: Int,
    ) {
        val bitrate = format.getFixedBitrate(hlsAudioBitrate)
        val contentBytes = format.calculateSizeByFixedBitrate(durationMs, hlsAudioBitrate)
        val smallestHeightPx = format.smallestHeightPx()

        fun asList() = listOf(this)
    }
}
