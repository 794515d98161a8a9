/*
 * Gson-mapped set of optional parameters, each nullable and null by default, and Serializable as a
 * whole.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Five fields (style, styleNew, pictureType, sensitive, cardgroupId) are var, so they can be
 * reassigned after parsing; note the JSON key sensitive_content maps to sensitive.
 */
data class ExtraParams(

	@SerializedName("quantity")
	val quantity: Int? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("style")
	var style: String? = null,

	@SerializedName("style_new")
	var styleNew: String? = null,

	@SerializedName("authorized")
	val authorized: Boolean? = null,

	@SerializedName("subscription")
	val subscription: Boolean? = null,

	@SerializedName("alias")
	val alias: String? = null,

	@SerializedName("picture_type")
	var pictureType: String? = null,

	@SerializedName("sensitive_content")
	var sensitive: Boolean? = null,

	@SerializedName("cardgroup_id")
	var cardgroupId: String? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("limit")
	val limit: Int? = null
): Serializable {
	/**
	 * Plain style strings; nothing here checks style or styleNew against them.
	 */
	companion object STYLES {
		const val LITTLE_PORTRAIT = "little_portrait"
		const val VIDEO = "video"
	}
}
