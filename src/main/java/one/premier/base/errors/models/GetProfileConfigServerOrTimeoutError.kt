/*
 * Keeps the wrapped throwable in a property instead of passing it as the exception cause.
 */
package one.premier.base.errors.models

class GetProfileConfigServerOrTimeoutError(val throwable: Throwable) : RuntimeException()
