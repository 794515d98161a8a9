/*
 * Holds one user record that Gson reads from JSON, with each property bound to its JSON key by
 * SerializedName; every property is mutable and, except isEmpty, nullable.
 */
package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves null, and isEmpty stays
 * false; isFemale is typed Any?, so it takes whatever JSON value arrives.
 */
data class UmaUser(
		@field:SerializedName("avatar_url")
		var avatarUrl: String? = null,
		@field:SerializedName("birthdate")
		var birthdate: String? = null,
		@field:SerializedName("email")
		var email: String? = null,
		@field:SerializedName("id")
		var id: Int? = null,
		@field:SerializedName("is_confirmed")
		var isConfirmed: Boolean? = null,
		@field:SerializedName("is_female")
		var isFemale: Any? = null,
		@field:SerializedName("name")
		var name: String? = null,
		@field:SerializedName("nickname")
		var nickname: String? = null,
		@field:SerializedName("pass_media_id")
		var passMediaId: String? = null,
		@field:SerializedName("permission")
		var permission: List<String>? = null,
		@field:SerializedName("pm_email")
		var pmEmail: String? = null,
		@field:SerializedName("pm_phone")
		var pmPhone: String? = null,
		@field:SerializedName("remaining_active")
		var remainingActive: Int? = null,
		@field:SerializedName("isEmpty")
		var isEmpty: Boolean = false
)
