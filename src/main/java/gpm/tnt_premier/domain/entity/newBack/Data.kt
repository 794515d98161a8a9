/*
 * Gson model for a backend record where every field is nullable with a null default, so keys
 * absent from the JSON stay null. The start, finish, expiry and activation times are Long, while
 * createAt is an Int and subscriptionTime a Double.
 */
package gpm.tnt_premier.domain.entity.newBack

import com.google.gson.annotations.SerializedName

data class Data (
	@SerializedName("id")
	val id : String? = null,
	@SerializedName("isPaid")
	val isPaid : Boolean? = null,
	@SerializedName("startAt")
	val startAt : Long? = null,
	@SerializedName("finishAt")
	val finishAt : Long? = null,
	@SerializedName("subscriptionTime")
	val subscriptionTime : Double? = null,
	@SerializedName("productIds")
	val productIds : List<String>? = null,
	@SerializedName("campaignId")
	val campaignId : String? = null,
	@SerializedName("activatedBy")
	val activatedBy : String? = null,
	@SerializedName("clientType")
	val clientType : String? = null,
	@SerializedName("expiresDate")
	val expiresDate : Long? = null,
	@SerializedName("createAt")
	val createAt : Int? = null,
	@SerializedName("activatedAt")
	val activatedAt : Long? = null,
	@SerializedName("activationType")
	val activationType : String? = null,
	@SerializedName("multiActivated")
	val multiActivated : Boolean? = null
)
