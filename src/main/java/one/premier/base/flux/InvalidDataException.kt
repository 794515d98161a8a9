/*
 * Unchecked exception with an optional message that defaults to null.
 */
package one.premier.base.flux

class InvalidDataException(message: String? = null) : RuntimeException(message)
