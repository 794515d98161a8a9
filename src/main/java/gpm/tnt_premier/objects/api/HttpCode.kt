/*
 * Named HTTP status constants that the compiler inlines at each use.
 */
package gpm.tnt_premier.objects.api

object HttpCode {
    const val OK = 200
    const val NOT_FOUND = 404
}
