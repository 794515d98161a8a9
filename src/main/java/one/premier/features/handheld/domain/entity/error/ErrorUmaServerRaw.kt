/*
 * An exception pairing a code with a raw JSON body, which may be null and also becomes the
 * message.
 */
package one.premier.features.handheld.domain.entity.error

internal data class ErrorUmaServerRaw(
    val code: Int,
    val rawJson: String?
) : RuntimeException(rawJson)
