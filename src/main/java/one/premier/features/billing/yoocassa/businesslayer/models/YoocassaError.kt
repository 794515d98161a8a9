package one.premier.features.billing.yoocassa.businesslayer.models

/**
 * Defines the sealed set of Yoocassa failures, so a when over them can be exhaustive. Each one
 * passes an optional message to Throwable and carries an optional type.
 */
sealed class YoocassaError(message: String?, val type: String? = null) : Throwable(message = message) {
    class ConfirmationError : YoocassaError(CONFIRMATION_ERROR)

    /**
     * Both message and type are null here, so callers have to tell this case apart by its class.
     */
    class CancelledByUserError : YoocassaError(null, null)

    class YoocassaValidationError(
        message: String,
        public val params: List<YoocassaValidationParams>,
        type: String?
    ) : YoocassaError(message, type)

    /**
     * The reason also becomes the Throwable message.
     */
    class YoocassaPaymentError(public val reason: String) : YoocassaError(reason, null)

    class YoocassaConnectionError(
        message: String,
        type: String?
    ) : YoocassaError(message, type)

    class YoocassaUnhandledError(
        message: String,
        type: String?
    ) : YoocassaError(message, type)


    companion object {
        const val CONFIRMATION_ERROR: String = "3ds confirmation not supported"
    }
}
