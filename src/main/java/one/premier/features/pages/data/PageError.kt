package one.premier.features.pages.data

/**
 * A page that could not be loaded or must not be shown; error is the failure behind it, when known.
 */
class PageError(val error: Throwable? = null) : Exception(error)
