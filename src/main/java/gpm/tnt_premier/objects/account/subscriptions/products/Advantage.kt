/*
 * Gson model of one product advantage, filled from the JSON keys named in each annotation.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import com.google.gson.annotations.SerializedName

/**
 * Only title is non-null, and each entry in images holds both a dimension and a url.
 */
data class Advantage(
    @SerializedName("position")
    val position: Int?,

    @SerializedName("title")
    val title: String,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("moreInfo")
    val moreInfo: String? = null,

    @SerializedName("images")
    val images: List<ProductImage>? = null
)
