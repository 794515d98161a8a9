package gpm.tnt_premier.objects.subscriptions

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.subscriptions.UmaTransaction

/**
 * Класс покупки подписки.
 * @property expired - дата окончания подписки
 * @property billingPeriodExpired - дата окончания периода биллинга
 * @property id - уникальный идентификатор подписки
 * @property productId - уникальный идентификатор продукта
 * @property subscriberId - идентификатор подписчика
 * @property system - идентификатор платежной системы
 * @property trial - признак пробной подписки
 * @property umaTransactions - транзакции по подписке
 * @property enabledRecurringPayment - перезаключение подписки
 */
data class Purchase(
    @SerializedName("expired")
    val expired: Long? = null,
    @SerializedName("billingPeriodExpired")
    val billingPeriodExpired: Long? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("subscriberId")
    val subscriberId: String? = null,
    @SerializedName("system")
    val system: String? = null,
    @SerializedName("trial")
    val trial: Boolean? = null,
    @SerializedName("umaTransactions")
    val umaTransactions: List<UmaTransaction>? = null,
    @SerializedName("enabledRecurringPayment")
    val enabledRecurringPayment: Boolean? = null,
    @SerializedName("source")
    val source: String? = null,
)
