/*
 * Play services availability check; both error callbacks of isGoogleApiAvailable default to doing
 * nothing.
 */
package gpm.tnt_premier.systemdata.playServices

interface PlayServicesAvailability {
    fun isGooglePlayServicesAvailable(): Int

    fun isUserResolvableError(code: Int): Boolean

    fun isGoogleApiAvailable(
        success: () -> Unit,
        userResolvableError: (GoogleApiErrorDetail) -> Unit = {},
        error: (Int) -> Unit = {}
    )
}
