/*
 * Event holding a payload with an optional key, headers and body; ttl defaults to one minute.
 */
package com.misavel.prevention

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

class CachedResponse(
    val payload: Any,
    val key: String?,
    val ttl: Duration = 1.minutes,
    val headers: Map<*, *>? = null,
    val body: ByteArray? = null
) : Event2() {

}
