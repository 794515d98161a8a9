/*
 * Callback that reports whether a page error is present.
 */
package one.premier.features.pages

fun interface PageErrorListener {
    fun onPageError(isPageError: Boolean)
}
