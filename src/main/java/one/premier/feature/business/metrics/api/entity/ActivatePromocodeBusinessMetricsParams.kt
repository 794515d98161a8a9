/*
 * Business metrics parameters for promocode activation, with the entity always fixed to PROMOCODE.
 * The companion object holds the message constants and two factories: one for a success event and
 * one that turns a throwable into an error event.
 */
package one.premier.feature.business.metrics.api.entity

import gpm.tnt_premier.extensions.nullIfBlank
import gpm.tnt_premier.objects.ApiException

class ActivatePromocodeBusinessMetricsParams(
    cause: Cause,
    messageCode: Int,
    messageType: MessageType,
    message: String,
    messageDescription: String
) : BusinessMetricsParams(
    cause,
    messageCode,
    messageType,
    message,
    messageDescription,
    Entity.PROMOCODE
) {
    companion object {
        const val ACTIVATE_PROMO_SUCCESS_MESSAGE = "Успешная активация промокода"
        const val ACTIVATE_PROMO_ERROR_MESSAGE = "Ошибка активации промокода"
        const val POLLING_PROMO_ERROR_MESSAGE = "Ошибка при поллинге check-promocode-activation - превышен таймаут"
        const val ACTIVATE_PROMOCODE_ERROR_MESSAGE = "Ошибка получения данных /app/v2/pay/activate-promocode"
        const val CHECK_PROMOCODE_ERROR_MESSAGE = "Ошибка получения данных /app/v2/pay/check-promocode"
        const val CHECK_PROMOCODE_ACTIVATION_ERROR_MESSAGE = "Ошибка получения данных /app/v2/pay/check-promocode-activation"

        /**
         * Uses SERVER cause and code 200, with the same success constant for both the message and
         * the description.
         */
        fun buildSuccessMessage() = ActivatePromocodeBusinessMetricsParams(
            cause = Cause.SERVER,
            messageCode = 200,
            messageType = MessageType.SUCCESS,
            message = ACTIVATE_PROMO_SUCCESS_MESSAGE,
            messageDescription = ACTIVATE_PROMO_SUCCESS_MESSAGE
        )

        /**
         * The code comes from ApiException, and any other throwable gets 500. The message falls
         * back to the generic error constant when nullIfBlank yields null. The description falls
         * back only when it is null. Example: a non-API exception with a null message gives code
         * 500 and ACTIVATE_PROMO_ERROR_MESSAGE in both fields.
         */
        fun buildErrorMessage(error: Throwable, messageDescription: String?) = ActivatePromocodeBusinessMetricsParams(
            cause = Cause.SERVER,
            messageCode = if (error is ApiException) error.code else 500,
            messageType = MessageType.ERROR,
            message = error.message.nullIfBlank() ?: ACTIVATE_PROMO_ERROR_MESSAGE,
            messageDescription = messageDescription ?: ACTIVATE_PROMO_ERROR_MESSAGE
        )
    }
}
