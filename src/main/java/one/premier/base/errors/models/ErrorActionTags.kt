/*
 * String tags for ErrorAction entries; ErrorHandlerImpl itself uses only RETRY and DOWNLOADS.
 */
package one.premier.base.errors.models

object ErrorActionTags {

    const val RESTRICTED = "restricted"
    const val AUTH = "auth"
    const val RETRY = "retry"
    const val SUBSCRIPTION = "subscription"
    const val DOWNLOADS = "downloads"
}
