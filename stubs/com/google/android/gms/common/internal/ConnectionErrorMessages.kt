// Stand-in for com.google.android.gms.common.internal.ConnectionErrorMessages of Google Play
// services (play-services-base 17 and earlier); the play-services-base the build uses (18.x) keeps
// these texts only behind obfuscated names. It reads the same play-services-base string resources.
package com.google.android.gms.common.internal

import android.content.Context
import com.google.android.gms.base.R
import com.google.android.gms.common.ConnectionResult

/**
 * The user-facing title, text and button label for a Google Play services availability code.
 */
object ConnectionErrorMessages {

    /** The dialog title for [errorCode], or null where the library gives none. */
    @JvmStatic
    fun getErrorTitle(context: Context, errorCode: Int): String? {
        val res = context.resources
        return when (errorCode) {
            ConnectionResult.SERVICE_MISSING -> res.getString(R.string.common_google_play_services_install_title)
            ConnectionResult.SERVICE_DISABLED -> res.getString(R.string.common_google_play_services_enable_title)
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> res.getString(R.string.common_google_play_services_update_title)
            else -> null
        }
    }

    /** The dialog text for [errorCode], naming the app where the text has a place for it. */
    @JvmStatic
    fun getErrorMessage(context: Context, errorCode: Int): String {
        val res = context.resources
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        return when (errorCode) {
            ConnectionResult.SERVICE_MISSING -> res.getString(R.string.common_google_play_services_install_text, appName)
            ConnectionResult.SERVICE_DISABLED -> res.getString(R.string.common_google_play_services_enable_text, appName)
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> res.getString(R.string.common_google_play_services_update_text, appName)
            ConnectionResult.SERVICE_UPDATING -> res.getString(R.string.common_google_play_services_updating_text, appName)
            ConnectionResult.SERVICE_INVALID -> res.getString(R.string.common_google_play_services_unsupported_text, appName)
            else -> res.getString(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue, appName)
        }
    }

    /** The label of the dialog's button that resolves [errorCode]. */
    @JvmStatic
    fun getErrorDialogButtonMessage(context: Context, errorCode: Int): String {
        val res = context.resources
        return when (errorCode) {
            ConnectionResult.SERVICE_MISSING -> res.getString(R.string.common_google_play_services_install_button)
            ConnectionResult.SERVICE_DISABLED -> res.getString(R.string.common_google_play_services_enable_button)
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> res.getString(R.string.common_google_play_services_update_button)
            else -> res.getString(android.R.string.ok)
        }
    }
}
