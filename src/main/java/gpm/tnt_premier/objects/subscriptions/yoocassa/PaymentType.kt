package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

/**
 * Way of paying through YooKassa; value is the string the API uses.
 */
enum class PaymentType(val value: String) {
    @SerializedName("bank_card")
    BANK_CARD("bank_card"),

    @SerializedName("sbp")
    SBP("sbp"),
}
