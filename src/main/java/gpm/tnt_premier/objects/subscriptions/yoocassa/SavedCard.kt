/*
 * Describes one saved payment card as Gson maps it from JSON. Payment id, creation time and active
 * flag are required. Card digits, logos, background colour and payment method are optional and are
 * held in small nested types.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property createdDate is read from the JSON key createDate, not createdDate.
 */
data class SavedCard(
    @SerializedName("paymentId")
    val paymentId: String,
    @SerializedName("createDate")
    val createdDate: Long,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("card")
    val card: Card? = null,
    @SerializedName("cardTypeLogo")
    val cardTypeLogo: TypeLogo? = null,
    @SerializedName("bankLogo")
    val bankLogo: TypeLogo? = null,
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethod? = null,
) {
    /**
     * Holds only the last four digits of the card, kept as text.
     */
    data class Card(
        @SerializedName("last4")
        val last4: String,
    ) : Serializable

    data class TypeLogo(
        @SerializedName("url")
        val url: String? = null,
    ) : Serializable

    data class PaymentMethod(
        @SerializedName("type")
        val type: PaymentType? = null,
        @SerializedName("id")
        val id: String,
    ) : Serializable
}
