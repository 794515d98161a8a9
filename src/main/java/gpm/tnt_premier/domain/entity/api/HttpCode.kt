/*
 * Named constants for the HTTP status codes 200 and 404.
 */
package gpm.tnt_premier.domain.entity.api

object HttpCode {
    const val OK = 200
    const val NOT_FOUND = 404
}
