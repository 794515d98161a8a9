/*
 * Models one purchasable tariff of a product, read from JSON by Gson, with its price, trial days,
 * the shops that sell it and optional display data. Gson fills the fields by reflection, so the
 * Kotlin default values take effect only when the object is built in code.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import java.io.Serializable
import kotlinx.collections.immutable.ImmutableList

/**
 * serviceImages is marked transient, so Gson and Java serialization both skip it; it holds a value
 * only when passed to the constructor.
 */
data class ProductTariff(
    @SerializedName("tariffId")
    val id: String?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("umaProductId")
    val umaProductId: Int,
    @SerializedName("trialPeriodDays")
    val trialPeriodDays: Int?,
    @SerializedName("ocTariffAttributes")
    val ocTariffAttributes: Tariff? = null,
    @SerializedName("shops")
    val shops: List<TariffShop>,
    @SerializedName("descriptionFull")
    val descriptionFull: String? = null,
    @SerializedName("conditions")
    val conditions: ImmutableList<String>? = null,
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("billingPeriod")
    val billingPeriod: Int? = null,
    @SerializedName("billingPeriod")
    val billingPeriodTimeUnit: String? = null,
    @SerializedName("discount")
    val discount: String? = null,
    @Transient
    val serviceImages: List<ServiceImage>? = null
) : Serializable
