/*
 * Converts a VideoContent into a Media3 MediaItem and reads player data back out of it.
 * toMediaItem picks the stream URI and display metadata, and toRequestMetadata packs the content
 * object, its id, restriction settings, cue points and appearance into the request-metadata extras
 * Bundle. The MediaItem extension properties below read those same Bundle keys, so the keys
 * written and read must stay in step. Each Parcelable reader sets the Bundle class loader first
 * and uses the typed getter on API 33 and later.
 */
package one.premier.features.player.plugins.content.utils

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes

import gpm.tnt_premier.objects.uma.PlayOptionsDto
import gpm.tnt_premier.objects.uma.TrackInfoDto

import java.util.UUID

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.collections.immutable.toImmutableList

import one.premier.features.player.data.CuePoint
import one.premier.features.player.data.Restrictions
import one.premier.features.player.data.UiAppearance
import one.premier.features.player.mappers.toDomain
import one.premier.features.player.mappers.toUiAppearance
import one.premier.features.player.plugins.content.VideoContent

import ru.renritec.adsdk.sdk.api.media3.setAdvertSupportIfPossible
import ru.renritec.player.core.utils.serializable

/**
 * Bundle key for the video id string written by toRequestMetadata for every kind of content.
 */
const val VIDEO_ID_METADATA_KEY = "VIDEO_ID_METADATA_KEY"

/**
 * Shorthand for the request-metadata extras; null when none were set.
 */
val MediaItem.extras: Bundle?
    get() = this.requestMetadata.extras

fun VideoContent.toMediaItem(): MediaItem {
    // A Success with a non-empty live HLS list uses the first entry's URL, otherwise the balancer
    // default; any other VideoContent gets a random UUID string as its URI. A null from either
    // branch becomes Uri.EMPTY.
    val uri = when (this) {
        is VideoContent.Success -> {
            // Live HLS streams take precedence over the balancer URL when any are present.
            if (!this.playOptions.liveStreams?.hls.isNullOrEmpty()) {
                // If the first HLS entry has no url the result is null and falls to Uri.EMPTY; the
                // balancer is not tried in that case.
                this.playOptions.liveStreams?.hls?.firstOrNull()?.url?.let { Uri.parse(it) }
            } else {
                this.playOptions.videoBalancer?.default?.let { Uri.parse(it) }
            }
        }

        else -> Uri.parse(UUID.randomUUID().toString())
    } ?: Uri.EMPTY

    // The MIME type is HLS for every item and metadata starts empty; only a Success replaces it
    // below.
    val builder = MediaItem.Builder()
        .setUri(uri)
        .setMimeType(MimeTypes.APPLICATION_M3U8)
        .setMediaMetadata(MediaMetadata.EMPTY)
        .setRequestMetadata(this.toRequestMetadata(uri))
    if (this is VideoContent.Success) {
        val videoContent: VideoContent.Success = this
        builder.setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(videoContent.trackInfo.tv?.name ?: videoContent.trackInfo.title)
                .setSubtitle(videoContent.trackInfo.titleForPlayer ?: videoContent.trackInfo.title.takeIf { !videoContent.trackInfo.tv?.name.isNullOrEmpty() })
                .setArtist(videoContent.trackInfo.titleForPlayer)
                .setArtworkUri(Uri.parse("${videoContent.trackInfo.thumbnailUrl}?size=m"))
                .setTrackNumber(videoContent.trackInfo.episode)
                .setDescription(videoContent.trackInfo.description)
                .build()
        )
            .setCaptions(videoContent.playOptions.captionsList)
            .setAdvertSupportIfPossible(
                videoContent.videoId,
                videoContent.advert,
                videoContent.trackInfo.duration,
                false,
            )
    }
    return builder.build()
}

/**
 * Every kind of content stores itself and its id in the extras; restriction, cue point and
 * appearance entries are added only for a Success, and the readers below return null otherwise.
 */
fun VideoContent.toRequestMetadata(manifestUri: Uri?): MediaItem.RequestMetadata {
    return MediaItem.RequestMetadata.Builder()
        .setMediaUri(manifestUri)
        .setExtras(
            Bundle(5).apply {
                putSerializable("VIDEO_CONTENT_METADATA_KEY", this@toRequestMetadata)
                putString(VIDEO_ID_METADATA_KEY, this@toRequestMetadata.videoId)
                if (this@toRequestMetadata is VideoContent.Success) {
                    val videoContent: VideoContent.Success = this@toRequestMetadata
                    val showAgeRestriction = videoContent.playOptions.appearanceDto?.showAgeRestriction ?: false
                    val showRestrictionNotice = videoContent.playOptions.appearanceDto?.showRestrictionNotice ?: false
                    // Seconds are converted to milliseconds; a missing value, zero, or one longer
                    // than the track duration (null duration counts as 0) becomes 0. Example: 30 s
                    // on a 600000 ms track gives 30000; 900 s on that track gives 0.
                    val showAgeRestrictionTime = videoContent.playOptions.appearanceDto?.showAgeRestrictionTime?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds
                        ?.takeIf {
                            it <= (videoContent.trackInfo.duration ?: 0L)
                        }
                        ?.takeIf { it != 0L }
                        ?: 0L
                    val showRestrictionNoticeTime = videoContent.playOptions.appearanceDto?.showRestrictionNoticeTime?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds
                        ?.takeIf {
                            it <= (videoContent.trackInfo.duration ?: 0L)
                        }
                        ?.takeIf { it != 0L }
                        ?: 0L
                    // Notices without text are dropped and the rest ordered by ascending weight
                    // before mapping; a null list yields an empty list.
                    val restrictionList =
                        videoContent.trackInfo.restrictionNotices
                            ?.asSequence()
                            ?.filterNot { it.text.isNullOrEmpty() }
                            ?.sortedBy { it.weight }
                            .orEmpty()
                            .map { it.toDomain() }
                            .toImmutableList()
                    putParcelable(
                        "RESTRICTION",
                        Restrictions(
                            showAgeRestriction = showAgeRestriction,
                            showAgeRestrictionTime = showAgeRestrictionTime,
                            showRestrictionNotice = showRestrictionNotice,
                            showRestrictionNoticeTime = showRestrictionNoticeTime,
                            ageRestriction = videoContent.trackInfo.ageRestriction,
                            restrictionNotices = restrictionList,
                        ),
                    )
                    putParcelableArrayList("CUEPOINTS", arrayListOf(*videoContent.trackInfo.cuePoints.orEmpty().toDomain(videoContent.playOptions.appearanceDto, videoContent.trackInfo).toTypedArray()))
                    // Stored as null when appearanceDto is null, which uiAppearance then returns.
                    putParcelable("APPEARANCE", videoContent.playOptions.appearanceDto?.toUiAppearance())
                }
            },
        ).build()
}

val MediaItem.uiAppearance: UiAppearance?
    get() {
        // The class loader must be set before unparcelling so UiAppearance can be found; a missing
        // key or a value of another type gives null.
        return extras?.also {
            it.classLoader = UiAppearance::class.java.classLoader
        }?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("APPEARANCE", UiAppearance::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("APPEARANCE") as? UiAppearance
            }
        }
    }

val MediaItem.cuePoints: ArrayList<CuePoint>?
    get() {
        // Same pattern as uiAppearance, returning the cue point list stored by toRequestMetadata.
        return extras?.also {
            it.classLoader = CuePoint::class.java.classLoader
        }?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("CUEPOINTS", CuePoint::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList("CUEPOINTS")
            }
        }
    }

/**
 * Returns null when there are no extras or no content entry; otherwise deserialises the stored
 * VideoContent.
 */
fun MediaItem.getVideoContent(): VideoContent? {
    val bundle = requestMetadata.extras ?: return null
    return if (bundle.containsKey("VIDEO_CONTENT_METADATA_KEY")) {
        bundle.serializable("VIDEO_CONTENT_METADATA_KEY", VideoContent::class.java)
    } else {
        return null
    }
}

/**
 * Each access deserialises the whole content again from the extras, as does trackInfo.
 */
val MediaItem.playOptions: PlayOptionsDto?
    get() = videoContentSuccess?.playOptions

val MediaItem.trackInfo: TrackInfoDto?
    get() = videoContentSuccess?.trackInfo

/**
 * The stored Restrictions are copied with the item's title and track number, which come from the
 * display metadata set in toMediaItem rather than from the Bundle.
 */
val MediaItem.restrictions: Restrictions?
    get() {
        return extras?.also {
            it.classLoader = Restrictions::class.java.classLoader
        }?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("RESTRICTION", Restrictions::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("RESTRICTION") as? Restrictions
            }
        }?.copy(
            title = this.mediaMetadata.title?.toString(),
            trackNumber = this.mediaMetadata.trackNumber,
        )
    }

/**
 * Null for content that is not a Success or when no content is stored.
 */
val MediaItem.videoContentSuccess: VideoContent.Success?
    get() = getVideoContent() as? VideoContent.Success
