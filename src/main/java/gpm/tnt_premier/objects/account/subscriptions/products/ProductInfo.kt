/*
 * Holds one subscription product as read from JSON by Gson, with its display texts, images,
 * tariffs, advantages, legal links and an optional service offer. The JSON key "productCode" is
 * kept as a raw string in productPayCode, and the productCode property turns it into a ProductCode
 * each time it is read.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.subscriptions.ProductCode

data class ProductInfo(
    @SerializedName("title")
    val title: String,
    @SerializedName("slogan")
    val slogan: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("productIds")
    val productIds: List<String>,
    @SerializedName("tariffs")
    val tariffs: List<ProductTariff>,
    @SerializedName("advantages")
    val advantages: List<Advantage>? = null,
    @SerializedName("subscriptionBackground")
    val subscriptionBackground: String? = null,
    @SerializedName("shortInfo")
    val shortInfo: String? = null,
    @SerializedName("productCode")
    val productPayCode: String? = null,
    @SerializedName("productTabBackground")
    val productTabBackground: String? = null,
    @SerializedName("hidden")
    val isHidden: Boolean = false,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("images")
    val images: List<ProductImage>? = null,
    @SerializedName("moreInfo")
    val moreInfo: String? = null,
    @SerializedName("serviceProductName")
    val serviceProductName: String? = null,
    @SerializedName("advantagesHeader")
    val advantagesHeader: String? = null,
    @SerializedName("advantageIconsMoreInfo")
    val advantageIconsMoreInfo: String? = null,
    @SerializedName("advantageIcons")
    val advantageIcons: List<ProductAdvantageIcon>? = null,
    @SerializedName("linksUserAgreement")
    val linksUserAgreement: String? = null,
    @SerializedName("personalDataLink")
    val personalDataLink: String? = null,
    @SerializedName("promotionRulesLink")
    val promotionRulesLink: String? = null,
    @SerializedName("legalInfoBlock")
    val legalInfoBlock: String? = null,
    @SerializedName("serviceOffer")
    val serviceOffer: ProductServiceOffer? = null,
    @SerializedName("descriptionPay")
    val descriptionPay: String? = null,
    @SerializedName("image")
    val image: String? = null
) {

    // Nothing is cached: each read calls ProductCode.deserialize again on productPayCode, and
    // passes it on even when it is null.
    val productCode: ProductCode get() = ProductCode.deserialize(productPayCode)
}
