/*
 * Contract for turning a RequestInternal into a ResponseInternal, with release for cleanup.
 */
package com.dorsaren.core.http

import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal

internal interface RequestHandler {
    suspend fun handle(request: RequestInternal): ResponseInternal

    fun release()
}
