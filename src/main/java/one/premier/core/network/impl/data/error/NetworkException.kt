package one.premier.core.network.impl.data.error

import java.io.IOException

/**
 * Base of the errors the network layer maps itself. It is an IOException, so OkHttp passes it out
 * of interceptors to the caller, where ApiCallHandlerImpl turns it into a Failure.
 */
internal abstract class NetworkException(
    message: String,
    cause: Throwable? = null,
) : IOException(message, cause)
