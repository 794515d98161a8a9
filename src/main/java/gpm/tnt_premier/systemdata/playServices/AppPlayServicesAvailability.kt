/*
 * Checks whether Google Play services can be used on this device and reports the result through
 * one of three callbacks. isGoogleApiAvailable reads the status code once and routes it to
 * success, to a user-resolvable error carrying title, message and button texts for that code, or
 * to the plain error callback with the raw code.
 */
package gpm.tnt_premier.systemdata.playServices

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.internal.ConnectionErrorMessages

class AppPlayServicesAvailability(private val context: Context) : PlayServicesAvailability {
    /**
     * Singleton instance from the Play services library, fetched once per object.
     */
    private val apiAvailability = GoogleApiAvailability.getInstance()

    override fun isGooglePlayServicesAvailable(): Int {
        return apiAvailability.isGooglePlayServicesAvailable(context)
    }

    override fun isUserResolvableError(code: Int): Boolean {
        return apiAvailability.isUserResolvableError(code)
    }

    override fun isGoogleApiAvailable(
        success: () -> Unit,
        userResolvableError: (GoogleApiErrorDetail) -> Unit,
        error: (Int) -> Unit
    ) {
        val i = isGooglePlayServicesAvailable()
        if (i == ConnectionResult.SUCCESS) {
            success()
        } else if (isUserResolvableError(i)) {
            // A null title becomes an empty string; the message and button texts are passed on as
            // returned.
            val errorTitle = ConnectionErrorMessages.getErrorTitle(context, i) ?: ""
            val errorText = ConnectionErrorMessages.getErrorMessage(context, i)
            val errorButtonText = ConnectionErrorMessages.getErrorDialogButtonMessage(context, i)
            userResolvableError(GoogleApiErrorDetail(i, errorTitle, errorText, errorButtonText))
        } else {
            error(i)
        }
    }
}
