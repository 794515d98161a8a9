/*
 * An exception holding a numeric code; its message defaults to empty and is also passed to
 * RuntimeException.
 */
package one.premier.features.handheld.domain.entity.error

internal data class ErrorOcServer(
    val code: Int,
    override val message: String = ""
) : RuntimeException(message)
