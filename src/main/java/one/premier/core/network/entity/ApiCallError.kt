package one.premier.core.network.entity

/**
 * Why an API call failed; carried by ApiCallResult.Failure.
 */
public sealed class ApiCallError {

    /**
     * The server could not be reached; exception is the original I/O failure.
     */
    public data class ConnectivityError(val type: Type, val exception: Throwable) : ApiCallError() {
        public enum class Type {
            NO_CONNECTION,
            TIMEOUT,
            OTHER,
        }
    }

    /**
     * The server answered with an error; apiError is set only when its body held a parsable API error.
     */
    public data class HttpError(val httpCode: Int, val apiError: ApiError? = null) : ApiCallError()

    public data object SessionExpired : ApiCallError()

    public data class OtherNetworkError(val exception: Throwable) : ApiCallError()
}
