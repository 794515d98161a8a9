/*
 * Maps a nullable throwable to text; returning null makes ErrorHandlerImpl try the next mapper.
 */
package one.premier.base.errors.mapper

interface ErrorMessageMapper {
    fun map(error: Throwable?): String?
}
