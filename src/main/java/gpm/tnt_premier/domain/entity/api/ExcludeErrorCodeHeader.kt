/*
 * Builds a name:value header line from a fixed key and a code.
 */
package gpm.tnt_premier.domain.entity.api

object ExcludeErrorCodeHeader {
    const val HEADER_KEY = "ExcludeErrorCodeHeaderKey"

    /**
     * For "404" this returns "ExcludeErrorCodeHeaderKey:404"; the code is inserted unchecked.
     */
    fun buildExcludeCodeHeader(code: String) = "$HEADER_KEY:$code"
}
