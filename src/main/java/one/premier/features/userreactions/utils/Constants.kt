/*
 * Holds one internal delay constant for the user reactions feature.
 */
package one.premier.features.userreactions.utils

internal object Constants {
    const val BEFORE_CLOSE_DELAY = 5000L
}
