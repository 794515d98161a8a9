/*
 * Holds category, action and element location strings as value data, and toString prints them
 * under the name Params.
 */
package valvovia

data class EventParams(
    val category: String,
    val action: String,
    val elementLocation: String
) {
    override fun toString(): String =
        "Params(category=$category, action=$action, elementLocation=$elementLocation)"
}
