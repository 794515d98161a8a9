/*
 * Wraps a trial's billing period, which may be null when absent.
 */
package gpm.tnt_premier.objects.account.subscriptions.tariff

import com.google.gson.annotations.SerializedName

data class TariffTrial(
    @SerializedName("billingPeriod") val billingPeriod: Int?
)
