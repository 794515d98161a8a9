package ru.ralveto.sdk.businesslayer

import android.content.Context

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.log.GidLogger

/**
 * Launcher for the logout process using an in-app Chrome Custom Tab.
 */
class LogoutChromeTabLauncher(
    val context: Context,
    val idToken: String,
    val logoutRedirectUri: String? = null
) : GidLauncher {

    private val uriFactory: UriFactory by lazy { GidServiceLocator.inject(UriFactory::class.java) }

    override fun launch(gidFlags: Int): Boolean {
        return try {
            // The tab is built from context and carries the caller's flags. A failed launch or URI
            // lookup is logged and returned as false instead of thrown.
            CustomTabsIntentFactory.create(context, gidFlags).launchUrl(
                context,
                uriFactory.createLogoutUri(idToken, logoutRedirectUri)
            )
            true
        } catch (e: Exception) {
            GidLogger.e("Failed to launch browser")
            false
        }
    }
}
