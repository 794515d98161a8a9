package gpm.tnt_premier.domain.entity

import gpm.tnt_premier.domain.entity.api.billing.PurchaseInfo

/**
 * Итог оплаты подписки по тарифу hvspId
 */
sealed class PaymentStatus(val hvspId: String) {
    /** Оплата прошла; purchaseInfo - данные покупки, если есть. */
    class Successful(hvspId: String, val purchaseInfo: PurchaseInfo? = null) : PaymentStatus(hvspId)

    /** Пользователь отменил оплату. */
    class Cancelled(hvspId: String) : PaymentStatus(hvspId)

    /** Не удалось сообщить об оплате. */
    class FailedReport(hvspId: String) : PaymentStatus(hvspId)
}
