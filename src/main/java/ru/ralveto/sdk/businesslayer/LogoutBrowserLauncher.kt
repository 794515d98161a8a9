/*
 * Opens the logout URI, built from the ID token and optional redirect, in an external browser
 * through an intent carrying the caller's flags. The URI factory is resolved lazily on the first
 * launch, and any failure there or in startActivity is logged and returned as false.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.log.GidLogger

/**
 * Launcher for the logout process using an external browser.
 */
class LogoutBrowserLauncher(
    val context: Context,
    val idToken: String,
    val logoutRedirectUri: String? = null
) : GidLauncher {

    private val uriFactory: UriFactory by lazy { GidServiceLocator.inject(UriFactory::class.java) }

    override fun launch(gidFlags: Int): Boolean {
        return try {
            context.startActivity(
                BrowserIntentFactory.create(
                    context,
                    uriFactory.createLogoutUri(idToken, logoutRedirectUri),
                    gidFlags
                )
            )
            true
        } catch (e: Exception) {
            GidLogger.e("Failed to launch browser")
            false
        }
    }
}
