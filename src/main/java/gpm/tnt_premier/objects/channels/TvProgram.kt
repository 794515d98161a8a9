/*
 * Gson model of one TV programme, nesting its pictures, channel and labels; every field is
 * nullable and defaults to null.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

data class TvProgram(
	@SerializedName("id")
	val id: Long? = null,
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("slug")
	val slug: String? = null,
	@SerializedName("ageRestriction")
	val ageRestriction: String? = null,
	@SerializedName("startTs")
	val startTs: String? = null,
	@SerializedName("endTs")
	val endTs: String? = null,
	@SerializedName("pictures")
	val pictures: TvProgramPictures? = null,
	@SerializedName("channel")
	val channel: TvProgramChannel? = null,
	@SerializedName("labelsV2")
	val labelsV2: List<LabelV2>? = null
)
