/*
 * Extracts one raw component of a Ktor Url, chosen by type, by slicing urlString instead of
 * reading the parsed values. Offsets after the scheme are found from the protocol name's length
 * plus 3 for "://".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.http.Url

private class UrlComponentExtractor(
    private val url: Url,
    private val type: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            // Query: between '?' and '#' (or the end)
            0 -> {
                val queryStart = url.urlString.indexOf('?') + 1
                if (queryStart == 0) return ""
                val queryEnd = url.urlString.indexOf('#', queryStart)
                if (queryEnd == -1) url.urlString.substring(queryStart) else url.urlString.substring(queryStart, queryEnd)
            }

            // Path and query: from the first '/' after "scheme://" up to '#' (or the end)
            1 -> {
                val pathStart = url.urlString.indexOf('/', url.protocol.name.length + 3)
                if (pathStart == -1) return ""
                val pathEnd = url.urlString.indexOf('#', pathStart)
                if (pathEnd == -1) url.urlString.substring(pathStart) else url.urlString.substring(pathStart, pathEnd)
            }

            // User: after "scheme://" up to ':' or '@'
            2 -> {
                // A null user yields null, while an empty user yields "".
                val user = url.user ?: return null
                if (user.isEmpty()) return ""
                val userStart = url.protocol.name.length + 3
                val userEnd = url.urlString.indexOfAny(charArrayOf(':', '@'), userStart)
                url.urlString.substring(userStart, userEnd)
            }

            // Password: after the ':' following "scheme://" up to '@'
            3 -> {
                val password = url.password ?: return null
                if (password.isEmpty()) return ""
                val passwordStart = url.urlString.indexOf(':', url.protocol.name.length + 3) + 1
                val passwordEnd = url.urlString.indexOf('@')
                url.urlString.substring(passwordStart, passwordEnd)
            }

            // Fragment: everything after '#'
            else -> {
                val fragmentStart = url.urlString.indexOf('#') + 1
                // With no '#', indexOf gives -1, so fragmentStart becomes 0 and the result is "".
                if (fragmentStart == 0) return ""
                url.urlString.substring(fragmentStart)
            }
        }
    }
}
