/*
 * Runtime exception whose optional message goes straight to RuntimeException.
 */
package one.premier.base.errors.models

class ReadCacheError(message: String = "") : RuntimeException(message)
