package com.dorsaren.core.http

import com.dorsaren.core.internal.ResponseInternal

/**
 * Sealed, so a when over results stays exhaustive: a response, or the exception the handler threw.
 */
internal sealed class HandlerResult {
    class Success(val response: ResponseInternal) : HandlerResult()

    class Error(val exception: Exception) : HandlerResult()
}
