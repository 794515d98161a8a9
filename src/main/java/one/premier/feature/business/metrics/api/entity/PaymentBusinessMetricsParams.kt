/*
 * Builds metrics parameters for payment events under Entity.PAY. The constants supply the message
 * and description texts. One factory covers a server failure that carries an ApiException, and the
 * other covers a success whose text the caller passes in. Both factories are marked deprecated, so
 * the compiler warns at each call site.
 */
package one.premier.feature.business.metrics.api.entity

import gpm.tnt_premier.extensions.nullIfBlank
import gpm.tnt_premier.objects.ApiException
import java.net.HttpURLConnection

/**
 * Like the other parameter classes, it only forwards the five constructor values to
 * BusinessMetricsParams and pins the entity; it adds no state of its own.
 */
class PaymentBusinessMetricsParams(
    cause: Cause,
    messageCode: Int,
    messageType: MessageType,
    message: String,
    messageDescription: String,
) : BusinessMetricsParams(
    cause = cause,
    messageCode = messageCode,
    messageType = messageType,
    message = message,
    messageDescription = messageDescription,
    entity = Entity.PAY,
) {


    /**
     * buildServerError needs an ApiException, so it uses that exception's code directly with no
     * fallback to 500, and the message falls back to PAYMENT_ERROR_MESSAGE. buildSuccess reports
     * cause CLIENT rather than SERVER, and uses the given text as both the message and the
     * description.
     */
    companion object {
        const val CREATE_PAYMENT_ERROR_MESSAGE = "Ошибка при создании платежа"
        const val PAYMENT_ERROR_MESSAGE = "Ошибка при оплате"
        const val PAYMENT_SUCCESSFUL_MESSAGE = "Платежная операция завершена"
        const val EXTRA_CARD_ERROR_STATUS_DESCRIPTION = "Ошибка при получении информации о привязанной карте"
        const val EXTRA_CARD_SUCCESSFUL_STATUS_DESCRIPTION = "Привязка карты прошла успешно"
        const val EXTRA_CARD_ERROR_DESCRIPTION = "Ошибка привязки карты"
        const val CHECK_PAYMENT_STATUS_ERROR_MESSAGE = "Ошибка при получении информации о статусе платежа"

        /**
         * Старая реализация api/impl, метод переехал в модуль one.premier.feature.payment.impl.domain
         * */
        @Deprecated("Старая реализация api/impl, метод переехал в модуль one.premier.feature.payment.impl.domain")
        fun buildServerError(
            error: ApiException,
            messageDescription: String,
        ) = PaymentBusinessMetricsParams(
            cause = Cause.SERVER,
            messageCode = error.code,
            messageType = MessageType.ERROR,
            message = error.message.nullIfBlank() ?: PAYMENT_ERROR_MESSAGE,
            messageDescription = messageDescription,
        )

        /**
         * Старая реализация api/impl, метод переехал в модуль one.premier.feature.payment.impl.domain
         * */
        @Deprecated("Старая реализация api/impl, метод переехал в модуль one.premier.feature.payment.impl.domain")
        fun buildSuccess(message: String) = PaymentBusinessMetricsParams(
            cause = Cause.CLIENT,
            messageCode = HttpURLConnection.HTTP_OK,
            messageType = MessageType.SUCCESS,
            message = message,
            messageDescription = message,
        )
    }
}
