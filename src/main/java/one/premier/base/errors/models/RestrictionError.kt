/*
 * Sealed exception whose two subtypes, DownloadOnMobile and PlayOnMobile, separate the two
 * restricted actions.
 */
package one.premier.base.errors.models

sealed class RestrictionError : RuntimeException() {
    class DownloadOnMobile : RestrictionError()
    class PlayOnMobile : RestrictionError()
}
