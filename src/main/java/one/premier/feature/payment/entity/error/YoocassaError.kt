/*
 * Represents payment failures as a sealed Throwable hierarchy, so they can be thrown and matched
 * exhaustively; variants carry a reason, validation params, an optional type, or a fixed message.
 */
package one.premier.feature.payment.entity.error

/**
 * Type defaults to null, so the payment and fixed-message variants never set it.
 */
sealed class YoocassaError(
    message: String?,
    val type: YoocassaErrorType? = null,
): Throwable(message) {

    class YoocassaPaymentError(
        val reason: String
    ): YoocassaError(reason)

    class YoocassaValidationError(
        message: String,
        val params: List<YoocassaValidationParams>,
        type: YoocassaErrorType?
    ): YoocassaError(message, type)

    class YoocassaConnectionError(
        message: String,
        type: YoocassaErrorType?
    ): YoocassaError(message, type)

    class YoocassaUnhandledError(
        message: String,
        type: YoocassaErrorType?
    ): YoocassaError(message, type)

    class ConfirmationError(): YoocassaError(CONFIRMATION_ERROR)

    class ParseError(): YoocassaError(PARSE_ERROR)

    /**
     * Passes a null message, so its message property reads as null.
     */
    class CancelledByUserError(): YoocassaError(null)

    companion object {
        @Deprecated("")
        const val CONFIRMATION_ERROR = "3ds confirmation not supported"
        @Deprecated("")
        const val PARSE_ERROR = "Ошибка обработки данных, повторите позже"
    }
}
