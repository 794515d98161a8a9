/*
 * Signals that the server could not start on the given port, optionally carrying the underlying
 * cause.
 */
package com.dorsaren.core.server

class StartServerException : RuntimeException {
    constructor(port: Int, cause: Exception) : super("Can`t start server on port=$port", cause)
    constructor(port: Int) : super("Can`t start server on port=$port")
}
