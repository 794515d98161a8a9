/*
 * An exception with no fields, message or cause, so it signals only by its type.
 */
package one.premier.features.handheld.domain.entity.error

internal class ErrorNetworkConnection : RuntimeException()
