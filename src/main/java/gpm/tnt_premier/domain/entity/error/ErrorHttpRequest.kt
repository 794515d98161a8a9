/*
 * Exception pairing an error code with a message that defaults to empty.
 */
package gpm.tnt_premier.domain.entity.error

data class ErrorHttpRequest(
    val errorCode: String,
    override val message: String = ""
): RuntimeException(message)
