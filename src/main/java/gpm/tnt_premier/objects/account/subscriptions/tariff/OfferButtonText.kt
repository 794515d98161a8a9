/*
 * Holds the two strings shown on a tariff's offer button, read from JSON by Gson.
 */
package gpm.tnt_premier.objects.account.subscriptions.tariff

import com.google.gson.annotations.SerializedName

data class OfferButtonText(
    @SerializedName("mainPrice") val mainPrice: String,
    @SerializedName("descriptionButton") val descriptionButton: String
)
