/*
 * Holds an HTTP status code, an optional body and optional header map; toString prints all three.
 */
package com.misavel.prevention

data class HttpResponse2 internal constructor(
    val responseCode: Int,
    val response: String?,
    val headerFields: Map<String?, List<String?>>?
) {
    override fun toString(): String =
        "HttpResponse(responseCode=$responseCode, response=$response, headerFields=$headerFields)"
}
