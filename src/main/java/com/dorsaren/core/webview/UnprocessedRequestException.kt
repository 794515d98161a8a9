package com.dorsaren.core.webview

import java.io.IOException

/**
 * The SDK did not take the request (see UnprocessedReasons); the caller loads it another way.
 */
class UnprocessedRequestException : IOException {
    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)
}
