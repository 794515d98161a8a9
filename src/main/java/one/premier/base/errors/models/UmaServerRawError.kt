/*
 * Data-class exception holding a code and raw JSON; the JSON also becomes the message.
 */
package one.premier.base.errors.models

data class UmaServerRawError(val code: Int, val rawJson: String?) : RuntimeException(rawJson)
