package com.dorsaren.core.http

import com.dorsaren.core.internal.ResponseInternal

/**
 * Sealed, so a when over results stays exhaustive; Success is the only case.
 */
internal sealed class HandlerResult {
    class Success(val response: ResponseInternal) : HandlerResult()
}
