/*
 * Declares a string constant whose value repeats its own name exactly.
 */
package one.premier.base.errors.mapper

const val ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG: String = "ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"
