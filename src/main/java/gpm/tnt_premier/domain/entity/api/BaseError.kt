/*
 * Holds an optional numeric error code and message, both defaulting to null.
 */
package gpm.tnt_premier.domain.entity.api

data class BaseError(
    val code: Int? = null,
    val message: String? = null
)
