/*
 * Sealed class with one nested class, Success, whose Int code defaults to 200.
 */
package gpm.tnt_premier.domain.entity

sealed class HttpResponseCode {
    class Success(val code: Int = 200)
}
