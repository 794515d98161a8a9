/*
 * Holds a response's status code, optional server time and body text for endpoint parsing.
 */
package tech.galvatix.player.uma.data.repository.impl

import java.util.Date

internal class NetworkResponse(

    val code: Int,

    val serverTime: Date?,

    val body: String? = null,
) {

    fun contains(str: String): Boolean {
        return body?.contains(str) ?: false
    }
}
