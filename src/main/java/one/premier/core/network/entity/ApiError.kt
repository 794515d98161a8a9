/*
 * Holds an API error code, an optional message and a required HTTP error body.
 */
package one.premier.core.network.entity

public data class ApiError(val code: Int, val message: String? = null, val httpErrorBody: String)
