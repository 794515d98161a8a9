/*
 * Describes one promocode as a record parsed by Gson, with its start and finish times, campaign
 * times, activation counts and the tariffs it carries. It only holds data: nothing here compares
 * the timestamps or checks activationsNumbers against limit, so isLimitReached keeps whatever
 * value was parsed.
 */
package gpm.tnt_premier.objects.account.promocode

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.subscriptions.Tariff

/**
 * Most fields are nullable, but id, isPaid, tariffId, isLimitReached and tariffs are not.
 * daysToUnlock is a String while limit and activationsNumbers are Int, and times are Long values
 * whose unit the code does not fix.
 */
data class PromocodeResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("startAt")
    val startAt: Long?,
    @SerializedName("finishAt")
    val finishAt: Long?,
    @SerializedName("subscriptionTime")
    val subscriptionTime: Long?,
    @SerializedName("productIds")
    val productIds: List<String>? = null,
    @SerializedName("isPaid")
    val isPaid: Boolean,
    @SerializedName("partnersPromo")
    val partnersPromo: Boolean?,
    @SerializedName("b2bRetail")
    val b2bRetail: Boolean?,
    @SerializedName("daysToUnlock")
    val daysToUnlock: String?,
    @SerializedName("createAt")
    val createAt: Long?,
    @SerializedName("activationType")
    val activationType: String?,
    @SerializedName("multiActivated")
    val multiActivated: Boolean?,
    @SerializedName("campaignId")
    val campaignId: String?,
    @SerializedName("tariffId")
    val tariffId: String,
    @SerializedName("termsLink")
    val termsLink: String?,
    @SerializedName("promoCampaignStartAt")
    val promoCampaignStartAt: Long?,
    @SerializedName("promoCampaignEndAt")
    val promoCampaignEndAt: Long?,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("activationsNumbers")
    val activationsNumbers: Int?,
    @SerializedName("isLimitReached")
    val isLimitReached: Boolean,
    @SerializedName("tariffs")
    val tariffs: List<Tariff>
)
