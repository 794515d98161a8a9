/*
 * Holds one video-on-demand entry as Gson reads it from JSON, with each property bound to its JSON
 * key through SerializedName, imported here under the alias b. Every field is nullable, so a key
 * absent from the payload leaves null, and number-like values such as counts, scores, price and
 * flags stay strings that callers must parse themselves.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

/**
 * The b key strings, not the property names, drive the mapping: "VODType" fills vODType and "ID"
 * fills id. Renaming a property is therefore harmless, but editing a key string silently leaves
 * that field null.
 */
data class VodsItem(

	@b("subjectIDs")
	val subjectIDs: List<String>?,

	@b("code")
	val code: String?,

	@b("isLike")
	val isLike: String?,

	@b("episodeCount")
	val episodeCount: String?,

	@b("cpId")
	val cpId: String?,

	@b("companyName")
	val companyName: String?,

	@b("rating")
	val rating: RatingResponse?,

	@b("VODType")
	val vODType: String?,

	@b("rentPeriod")
	val rentPeriod: String?,

	@b("userScore")
	val userScore: String?,

	@b("averageScore")
	val averageScore: String?,

	@b("produceZones")
	val produceZones: List<ProduceZonesItem>?,

	@b("produceDate")
	val produceDate: String?,

	@b("isSubscribed")
	val isSubscribed: String?,

	@b("seriesType")
	val seriesType: String?,

	@b("genres")
	val genres: List<GenresItem>?,

	@b("price")
	val price: String?,

	@b("isLocked")
	val isLocked: String?,

	@b("episodeTotalCount")
	val episodeTotalCount: String?,

	@b("startTime")
	val startTime: String?,

	@b("ID")
	val id: String?,

	@b("scoreTimes")
	val scoreTimes: String?,

	@b("contentType")
	val contentType: String?,

	@b("likes")
	val likes: String?,

	@b("VODNum")
	val vODNum: String?,

	@b("introduce")
	val introduce: String?,

	@b("produceZone")
	val produceZone: ProduceZone?,

	@b("picture")
	val picture: PictureVodHomeVodsItem?,

	@b("name")
	val name: String?,

	@b("maxSitcomNO")
	val maxSitcomNO: String?,

	@b("endTime")
	val endTime: String?,

	@b("visitTimes")
	val visitTimes: String?,
)
