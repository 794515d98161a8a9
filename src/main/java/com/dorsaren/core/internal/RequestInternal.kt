/*
 * Internal copy of a request's URI, HTTP method and headers; the secondary constructor builds it
 * straight from a TeleportRequest.
 */
package com.dorsaren.core.internal

import android.net.Uri
import com.dorsaren.core.TeleportRequest

internal data class RequestInternal(
    val uri: Uri,
    val httpMethod: TeleportRequest.HttpMethod,
    val headers: Map<String, String>
) {
    constructor(request: TeleportRequest) : this(request.uri, request.httpMethod, request.headers)
}
