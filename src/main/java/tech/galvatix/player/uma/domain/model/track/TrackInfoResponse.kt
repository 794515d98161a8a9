/*
 * Describes one track's metadata as parsed from a JSON response, and implements both TrackInfo and
 * LockScreen so one parsed object can serve either role. Gson fills each property: @SerializedName
 * maps a snake_case key to the Kotlin name, and properties without it read a key spelled exactly
 * like the property.
 */
package tech.galvatix.player.uma.domain.model.track

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tech.galvatix.player.components.captions.CaptionFromBack
import tech.galvatix.player.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.uma.domain.model.lockscreen.LockScreen

/**
 * Every property is nullable because any key may be missing from the response. postingAuthorId,
 * tags and pepper are typed Any, so their values keep whatever shape Gson gives untyped JSON. Only
 * detail is a var, so it is the one value that can be replaced after parsing.
 */
internal class TrackInfoResponse(
        @Expose override val id: String?,
        @SerializedName("video_url")
        @Expose override val videoUrl: String?,
        @Expose override val html: String?,
        @SerializedName("is_licensed")
        @Expose override val isLicensed: Boolean?,
        @SerializedName("gpmd_id")
        @Expose override val gpmdId: Int?,
        @SerializedName("gpmd_puidl")
        @Expose override val gpmdPuidl: Int?,
        @SerializedName("author")
        @Expose override val author: Author?,
        @Expose override val size: Int?,
        @Expose override val duration: Int?,
        @SerializedName("posting_author_id")
        @Expose override val postingAuthorId: Any?,
        @SerializedName("has_video")
        @Expose override val hasVideo: Boolean?,
        @SerializedName("captions")
        @Expose override val captions: Array<CaptionFromBack>?,
        @SerializedName("cuepoints")
        @Expose override val cuePoints: Array<CuePoint>?,
        @Expose override val tags: Array<Any?>?,
        @Expose override val category: Category?,
        @SerializedName("thumbnail_url")
        @Expose override val thumbnailUrl: String?,
        @SerializedName("is_livestream")
        @Expose override val isLivestream: Boolean?,
        @SerializedName("title")
        @Expose override val title: String?,
        @SerializedName("is_adult")
        @Expose override val isAdult: Boolean?,
        @SerializedName("is_hidden")
        @Expose override val isHidden: Boolean?,
        @SerializedName("track_id")
        @Expose override val trackId: Int?,
        @SerializedName("is_external")
        @Expose override val isExternal: Boolean?,
        @Expose override val pepper: Any?,
        @SerializedName("age_restriction")
        @Expose override val ageRestriction: String?,
        @SerializedName("smoking_restriction")
        @Expose override val smokingRestriction: String?,
        @SerializedName("detail")
        @Expose
        override var detail: Detail?,
) : TrackInfo, LockScreen
