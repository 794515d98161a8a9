/*
 * Gson-mapped pair of a code and an external id, both nullable.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class ExternalId(

	@SerializedName("code")
	val code: String? = null,

	@SerializedName("external_id")
	val externalId: String? = null
)
