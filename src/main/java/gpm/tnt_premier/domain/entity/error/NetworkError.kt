/*
 * Groups network and server exceptions as nested classes of a sealed holder; each extends
 * RuntimeException directly, not NetworkError, so callers catch them by their own types.
 */
package gpm.tnt_premier.domain.entity.error

import java.util.HashMap

sealed class NetworkError {
    class ServerError(val errorCode: String) : RuntimeException()
    class SessionTimeoutError : RuntimeException()
    class NetworkConnectionError : RuntimeException()
    class CacheError(val desc: String) : RuntimeException()
    class ValidateInputError(override val message: String) : RuntimeException()
    class PaymentError(code: String, message: String) : RuntimeException(message)
    class ErrorHvsVodNotFound(val errorCode: String, override val message: String) : RuntimeException(message)
    class AuthValidateUserDataError: RuntimeException()
    /**
     * DeviceError carries a map keyed by Long with String values.
     */
    class DeviceError(val devices: HashMap<Long, String>): RuntimeException()
}
