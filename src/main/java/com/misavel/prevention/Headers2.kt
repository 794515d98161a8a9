/*
 * Serializable counter, device tag and session id, stored under the keys device_tag and
 * session_id; toString labels it Headers, like the end of its serial name.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.statistics.Headers")
public data class Headers2(
        public val counter: Int,
        @SerialName("device_tag")
        public val deviceTag: String,
        @SerialName("session_id")
        public val sessionId: String
) {
    override fun toString(): String =
        "Headers(counter=$counter, deviceTag=$deviceTag, sessionId=$sessionId)"
}
