/*
 * Gson-mapped media record. Every field is nullable and defaults to null.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class MediaFile(
	@SerializedName("id") val id: String? = null,
	@SerializedName("status")val status: Int? = null,
	@SerializedName("is_ucontent") val isUcontent: Boolean? = null,
	@SerializedName("vod_id") val vodId: String? = null,
	@SerializedName("media_id") val mediaId: String? = null,
	@SerializedName("video") val video: String? = null
) {
	/**
	 * Valid only for status 0 with isUcontent explicitly false. A null in either field yields
	 * false.
	 */
	val isValid
		get() = status == 0 && isUcontent == false
}
