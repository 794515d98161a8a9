/*
 * Models a saved-card response that Gson maps from JSON. It holds a payment id, a creation time as
 * a Long, an active flag and a nested Card. The property createdDate is filled from the JSON key
 * createDate, so renaming only one side stops that field from being read.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

/**
 * Ответ с данными о сохраненной карте в формате JSON
 */
data class SavedCardResponse(
    @SerializedName("paymentId")
    val paymentId: String,
    @SerializedName("createDate")
    val createdDate: Long,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("card")
    val card: Card
) {
    override fun toString(): String {
        return "SavedCardResponse(paymentId=$paymentId, createdDate=$createdDate, active=$active, card=$card)"
    }

    /**
     * Информация о сохраненной карте
     */
    data class Card(
        @SerializedName("last4")
        val last4: String,
        @SerializedName("expiry_year")
        val expiryYear: String,
        @SerializedName("expiry_month")
        val expiryMonth: String,
        @SerializedName("card_type")
        val cardType: String
    ) {
        /**
         * Includes last4 and both expiry fields in the text, and the outer toString embeds this
         * text through card.
         */
        override fun toString(): String {
            return "Card(last4=$last4, expiryYear=$expiryYear, expiryMonth=$expiryMonth, cardType=$cardType)"
        }
    }
}
