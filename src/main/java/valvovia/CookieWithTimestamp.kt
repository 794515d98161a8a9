package valvovia

import io.ktor.http.Cookie

/**
 * A cookie with timestamp of creation.
 */
data class CookieWithTimestamp(
    val cookie: Cookie,
    val createdAt: Long,
)
