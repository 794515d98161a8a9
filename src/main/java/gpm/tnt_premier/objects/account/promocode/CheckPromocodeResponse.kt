/*
 * Gson-mapped model of a promocode check reply: a result holding optional promocode details
 * (campaign dates, rules link, type, product and tariff) and an optional rejection reason. Every
 * field is nullable with a null default, so keys absent from the JSON stay null.
 */
package gpm.tnt_premier.objects.account.promocode

import com.google.gson.annotations.SerializedName

data class CheckPromocodeResponse(
	@SerializedName("result") val result: Result? = null,
) {
	/**
	 * Nothing here makes the two fields exclusive, so callers must null-check each one.
	 */
	data class Result(
		@SerializedName("promocodeInfo") val promocodeInfo: PromocodeInfo? = null,
		@SerializedName("rejectionReason") val rejectionReason: RejectionReason? = null,
	) {
		data class PromocodeInfo(
			@SerializedName("promocode") val promocode: String? = null,
			@SerializedName("promoCampaignStartAt") val promoCampaignStartAt: String? = null,
			@SerializedName("promoCampaignFinishAt") val promoCampaignFinishAt: String? = null,
			@SerializedName("linkOnRules") val linkOnRules: String? = null,
			@SerializedName("type") val type: String? = null,
			@SerializedName("productCode") val productCode: String? = null,
			@SerializedName("tariff") val tariff: Tariff? = null,
		) {
			data class Tariff(
				@SerializedName("tariffCode") val tariffCode: String? = null,
				@SerializedName("paymentValue") val paymentValue: Int? = null,
				@SerializedName("descriptionFull") val descriptionFull: String? = null,
			)
		}

		data class RejectionReason(
			@SerializedName("description") val description: String? = null,
			@SerializedName("descriptionButton") val descriptionButton: String? = null,
			@SerializedName("title") val title: String? = null,
			@SerializedName("redirectUrl") val redirectUrl: String? = null,
		)
	}
}
