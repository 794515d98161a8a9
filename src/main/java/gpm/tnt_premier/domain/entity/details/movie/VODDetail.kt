/*
 * Holds the detail record of one video-on-demand item as read from JSON through Gson, with nested
 * lists for episodes, sibling seasons, media files, cast, genres and series. The SerializedName
 * annotation, imported under the alias b, ties each property to its JSON key, so a key like
 * "VODType", "ID" or "VODNum" can differ from the Kotlin name. The use-site target field puts each
 * annotation on the backing field, which is where Gson reads it.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

/**
 * Counts, prices, scores, times and yes/no flags are all kept as nullable strings, so callers must
 * parse them and handle null. Every property defaults to null except clipfiles, which Kotlin
 * callers must pass. The advisories elements have no fixed type.
 */
data class VODDetail(

	@field:b("episodeCount") var episodeCount: String? = null,

	@field:b("companyName") var companyName: String? = null,

	@field:b("rating") var rating: Rating? = null,

	@field:b("VODType") var vodType: String? = null,

	@field:b("userScore") var userScore: String? = null,

	@field:b("playable") var playable: String? = null,

	@field:b("produceDate") var produceDate: String? = null,

	@field:b("isSubscribed") var isSubscribed: String? = null,

	@field:b("price") var price: String? = null,

	@field:b("isLocked") var isLocked: String? = null,

	@field:b("episodeTotalCount") var episodeTotalCount: String? = null,

	@field:b("ID") var id: String? = null,

	@field:b("scoreTimes") var scoreTimes: String? = null,

	@field:b("contentType") var contentType: String? = null,

	@field:b("brotherSeasonVODs") var brotherSeasonVODs: List<BrotherSeasonVOD>? = null,

	@field:b("episodes") var episodes: List<Episode>? = null,

	@field:b("favorite") var favorite: Favorite? = null,

	@field:b("likes") var likes: String? = null,

	@field:b("subscriptionType") var subscriptionType: String? = null,

	@field:b("name") var name: String? = null,

	@field:b("maxSitcomNO") var maxSitcomNO: String? = null,

	@field:b("advisories") var advisories: List<Any>? = null,

	@field:b("subjectIDs") var subjectIDs: List<String>? = null,

	@field:b("code") var code: String? = null,

	@field:b("isLike") var isLike: String? = null,

	@field:b("cpId") var cpId: String? = null,

	@field:b("mediaFiles") var mediaFiles: List<MediaFile>? = null,

	@field:b("customFields") var customFields: List<CustomFieldsItem>? = null,

	@field:b("rentPeriod") var rentPeriod: String? = null,

	@field:b("averageScore") var averageScore: String? = null,

	@field:b("produceZones") var produceZones: List<ProduceZone>? = null,

	@field:b("seriesType") var seriesType: String? = null,

	@field:b("genres") var genres: List<Genre_>? = null,

	@field:b("startTime") var startTime: String? = null,

	@field:b("VODNum") var vodNum: String? = null,

	@field:b("castRoles") var castRoles: List<CastRole>? = null,

	@field:b("introduce") var introduce: String? = null,

	@field:b("produceZone") var produceZone: ProduceZone_? = null,

	@field:b("picture") var picture: Picture_? = null,

	@field:b("clipfiles") val clipfiles: List<ClipfilesItem>?,

	@field:b("endTime") var endTime: String? = null,

	@field:b("visitTimes") var visitTimes: String? = null,

	@field:b("series") var series: List<Series>? = null
)
