/*
 * Starts logout in an auth tab through an ActivityResultLauncher supplied by the caller. launch
 * builds the logout URI from the ID token and optional redirect. It hands that URI to the auth tab
 * intent together with the redirect scheme string resource, and any exception is logged as false.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.log.GidLogger

/**
 * Launcher for the logout process using an in-app AuthTab.
 */
class LogoutAuthTabLauncher(
    val context: Context,
    val idToken: String,
    val logoutRedirectUri: String? = null,
    private val authTabLauncher: ActivityResultLauncher<Intent>?
) : GidLauncher {

    private val uriFactory: UriFactory by lazy { GidServiceLocator.inject(UriFactory::class.java) }

    override fun launch(gidFlags: Int): Boolean {
        return try {
            val intent = AuthTabIntentFactory.create()
            // With a null launcher nothing is opened, yet launch still returns true.
            authTabLauncher?.let {
                intent.launch(
                    it,
                    uriFactory.createLogoutUri(idToken, logoutRedirectUri),
                    context.getString(R.string.gid_redirect_url_scheme)
                )
            }
            true
        } catch (e: Exception) {
            GidLogger.e("Failed to launch AuthTab")
            false
        }
    }
}
