/*
 * Exception whose only content is a message, empty unless given.
 */
package gpm.tnt_premier.domain.entity.error

data class ErrorUmaServer(
    override val message: String = ""
): RuntimeException(message)
