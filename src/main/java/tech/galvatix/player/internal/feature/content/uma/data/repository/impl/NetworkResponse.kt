package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import java.util.Date

/**
 * Represents network response.
 *
 * @property serverTime the date and time received from server header
 * @property code the http code
 * @property body the response body
 */
internal class NetworkResponse(
    val code: Int,
    val serverTime: Date?,
    val body: String? = null
) {
    /**
     * Lets callers write "text" in response. A null body always gives false.
     */
    operator fun contains(str: String): Boolean {
        return body?.contains(str) == true
    }
}
