/*
 * Holds a shared request code constant, 1, for result-returning activity starts.
 */
package gpm.tnt_premier.navigation

object ScreensRequestCode {

    const val PLAY_SERVICES_RESOLUTION_REQUEST = 1

}
