/*
 * A contract for turning params and a JSON string into either a success value or a failure.
 */
package com.dorsaren.core.webview.handlers

internal interface ResolveHandler {

    fun invoke(params: Any?, json: String): Result<Any>
}
