package gpm.tnt_premier.objects

open class ApiException(
    val code: Int,
    message: String,
    val url: String? = null
) : java.lang.RuntimeException(message) {

    /**
     * These application codes sit in 1400..1411 or at -1, so isServerError is false for all of
     * them.
     */
    companion object Codes {
        /**
         * Код необработанной ошибки.
         */
        const val ERROR_CODE_UNHANDLED = -1

        /**
         * Not Authorized - пользователь не авторизован.
         */
        const val TOKEN_ERROR_UNAUTHORIZED = 1401

        /**
         * Token error expired - надо обновить токен.
         */
        const val TOKEN_ERROR_EXPIRED = 1402

        /**
         * Not Found - устройство не найдено.
         */
        const val DEVICE_NOT_FOUND = 1403

        /**
         * Device not activated - устройство не активировано.
         */
        const val DEVICE_NOT_ACTIVATED = 1404

        /** Request data validation - запрос не прошел валидацию  */
        const val REQUEST_DATA_VALIDATION = 1405

        /** Профиль не выбран  */
        const val PROFILE_NOT_CHOSEN = 1411

        /** Bad Request - некоректный запрос  */
        const val BAD_REQUEST = 1400
    }

    /**
     * The server's message, or defaultMessage when it is null or empty.
     */
    fun getMessageOrDefault(defaultMessage: String): String =
        message?.takeIf { it.isNotEmpty() } ?: defaultMessage

    fun isServerError(): Boolean {
        // Inclusive range: 500 and 599 count as server errors; 499 and 600 do not.
        return code in 500..599
    }

}
